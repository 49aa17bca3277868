/*
 * Deactivates a member through the admin API, then reloads the organization in the admin store. If
 * either call throws, error is set to its message.
 */
package com.cysatec.spolokh.features.admin

import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.app.AppModel
import com.cysatec.spolokh.core.api.AdminStore
import com.cysatec.spolokh.core.api.Member
import com.cysatec.spolokh.core.api.adminDeactivateMember

suspend fun deactivateMemberAndReload(app: AppModel, m: Member, store: AdminStore, orgID: kotlin.Long, error: MutableState<String?>) {
    runCatching {
        app.api.adminDeactivateMember(m.id)
        // Skipped when deactivation throws, so the store is not reloaded.
        store.loadOrg(orgID)
    }.onFailure { error.value = it.message }
}
