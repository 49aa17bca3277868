/*
 * Asks the API to add a member to organisation orgID, built from the already checked name and the
 * current phone, role and attestation fields; the new Member goes to onAdded, and a thrown error's
 * message goes to error.
 */
package com.cysatec.spolokh.features.admin

import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.app.AppModel
import com.cysatec.spolokh.core.api.AddMemberRequest
import com.cysatec.spolokh.core.api.Member
import com.cysatec.spolokh.core.api.adminAddMember
import com.cysatec.spolokh.core.util.nonBlank

internal suspend fun submitAddMember(
    app: AppModel,
    orgID: Long,
    validName: String,
    onAdded: (Member) -> Unit,
    busy: MutableState<Boolean>,
    phone: MutableState<String>,
    role: MutableState<String>,
    attestationNo: MutableState<String>,
    error: MutableState<String?>,
) {
    busy.value = true
    try {
        val req = AddMemberRequest(
            name = validName,
            phone = phone.value,
            role = role.value,
            attestationNo = attestationNo.value.nonBlank,
        )
        onAdded(app.api.adminAddMember(orgID, req))
    } catch (e: Throwable) {
        error.value = e.message
    } finally {
        // Runs on success and failure alike, so busy is cleared once the call ends either way.
        busy.value = false
    }
}
