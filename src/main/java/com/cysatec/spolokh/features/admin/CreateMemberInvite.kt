/*
 * Asks the admin API for an invite for a member and puts the result in issuedInvite. If the call
 * throws, its message goes to error instead.
 */
package com.cysatec.spolokh.features.admin

import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.app.AppModel
import com.cysatec.spolokh.core.api.InviteIssued
import com.cysatec.spolokh.core.api.Member
import com.cysatec.spolokh.core.api.adminCreateInvite

suspend fun createMemberInvite(app: AppModel, m: Member, issuedInvite: MutableState<InviteIssued?>, error: MutableState<String?>) {
    runCatching {
        val res = app.api.adminCreateInvite(m.id)
        // After a failure, issuedInvite keeps its previous value.
        issuedInvite.value = res
    }.onFailure { error.value = it.message }
}
