/*
 * Submits the verification value through the API, hands the response to the app model, then calls
 * onDismiss; on failure it stores the message instead.
 */
package com.cysatec.spolokh.features.guide

import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.app.AppModel
import com.cysatec.spolokh.core.api.submitVerification

suspend fun submitVerification(
    app: AppModel,
    att: String,
    onDismiss: () -> Unit,
    busy: MutableState<Boolean>,
    error: MutableState<String?>
) {
    busy.value = true
    try {
        app.update(app.api.submitVerification(att))
        // Reached only if both the request and the update succeed.
        onDismiss()
    } catch (e: Throwable) {
        error.value = e.message
    } finally {
        busy.value = false
    }
}
