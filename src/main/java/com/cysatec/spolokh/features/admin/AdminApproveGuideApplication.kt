/*
 * Approves one guide application by id, then updates the admin store: the returned org is appended
 * and the application row removed, and the returned invite is published through issuedInvite.
 */
package com.cysatec.spolokh.features.admin

import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.app.AppModel
import com.cysatec.spolokh.core.api.AdminStore
import com.cysatec.spolokh.core.api.GuideApplicationRow
import com.cysatec.spolokh.core.api.InviteIssued
import com.cysatec.spolokh.core.api.adminApproveGuideApplication

internal suspend fun approveGuideApplication(
    row: GuideApplicationRow,
    app: AppModel,
    store: AdminStore,
    busyID: MutableState<Long?>,
    issuedInvite: MutableState<InviteIssued?>,
    error: MutableState<String?>,
) {
    // busyID marks which row is in progress, and finally resets it to null whether the call
    // succeeds or throws.
    busyID.value = row.id
    try {
        val created = app.api.adminApproveGuideApplication(row.id)
        store.append(created.org)
        store.removeApplication(row.id)
        issuedInvite.value = created.invite
    } catch (e: Throwable) {
        error.value = e.message
    } finally {
        busyID.value = null
    }
}
