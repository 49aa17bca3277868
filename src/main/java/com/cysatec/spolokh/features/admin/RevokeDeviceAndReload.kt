/*
 * Revokes an admin device by ID, then reloads the organization so the store shows the change. If
 * either call throws, its message is written to error.
 */
package com.cysatec.spolokh.features.admin

import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.app.AppModel
import com.cysatec.spolokh.core.api.AdminDevice
import com.cysatec.spolokh.core.api.AdminStore
import com.cysatec.spolokh.core.api.adminRevokeDevice

suspend fun revokeDeviceAndReload(app: AppModel, dev: AdminDevice, store: AdminStore, orgID: kotlin.Long, error: MutableState<String?>) {
    runCatching {
        app.api.adminRevokeDevice(dev.id)
        // Runs only after the revoke call returns without throwing.
        store.loadOrg(orgID)
    }.onFailure { error.value = it.message }
}
