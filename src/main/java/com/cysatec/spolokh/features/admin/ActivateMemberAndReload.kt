/*
 * Activates a member through the admin API, then reloads that organization in the admin store. If
 * either call throws, its message is written to error.
 */
package com.cysatec.spolokh.features.admin

import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.app.AppModel
import com.cysatec.spolokh.core.api.AdminStore
import com.cysatec.spolokh.core.api.Member
import com.cysatec.spolokh.core.api.adminActivateMember

suspend fun activateMemberAndReload(app: AppModel, m: Member, store: AdminStore, orgID: kotlin.Long, error: MutableState<String?>) {
    runCatching {
        app.api.adminActivateMember(m.id)
        // Runs only if activation did not throw.
        store.loadOrg(orgID)
    }.onFailure { error.value = it.message }
}
