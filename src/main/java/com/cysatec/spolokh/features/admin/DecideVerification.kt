/*
 * Sends an admin's verification decision for the row's member to the API, made of the chosen
 * status and the note, and calls onDone only when the request returns without throwing.
 */
package com.cysatec.spolokh.features.admin

import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.app.AppModel
import com.cysatec.spolokh.core.api.VerifyDecisionRequest
import com.cysatec.spolokh.core.api.VerifyRow
import com.cysatec.spolokh.core.api.adminDecideVerification
import com.cysatec.spolokh.core.util.nonBlank

internal suspend fun decideVerification(
    app: AppModel,
    row: VerifyRow,
    onDone: () -> Unit,
    busy: MutableState<Boolean>,
    status: MutableState<String>,
    note: MutableState<String>,
    error: MutableState<String?>,
) {
    busy.value = true
    try {
        app.api.adminDecideVerification(
            row.member.id,
            VerifyDecisionRequest(status.value, note.value.nonBlank),
        )
        onDone()
    } catch (t: Throwable) {
        // Any Throwable is caught here, cancellation included, and its message, which may be null,
        // becomes the error text.
        error.value = t.message
    } finally {
        busy.value = false
    }
}
