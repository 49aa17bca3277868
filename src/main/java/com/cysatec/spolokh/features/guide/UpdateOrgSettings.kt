/*
 * Sends the edited organization settings from the Compose state holders to the API, applies the
 * response through the app model, and dismisses on success. On failure the exception message goes
 * into error. busy stays true for the whole call and is reset in finally.
 */
package com.cysatec.spolokh.features.guide

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.app.AppModel
import com.cysatec.spolokh.core.api.OrgSettingsRequest
import com.cysatec.spolokh.core.api.updateOrg
import com.cysatec.spolokh.core.util.nonBlank

suspend fun updateOrgSettings(
    app: AppModel,
    onDismiss: () -> Unit,
    busy: MutableState<Boolean>,
    prepayInfo: MutableState<String>,
    prepayLink: MutableState<String>,
    replyNote: MutableState<String>,
    holdMin: MutableIntState,
    catalogVisible: MutableState<Boolean>,
    error: MutableState<String?>
) {
    busy.value = true
    try {
        app.update(
            app.api.updateOrg(
                OrgSettingsRequest(
                    prepayInfo.value.nonBlank,
                    prepayLink.value.nonBlank,
                    replyNote.value.nonBlank,
                    holdMin.intValue,
                    catalogVisible.value
                )
            )
        )
        onDismiss()
    } catch (e: Throwable) {
        error.value = e.message
    } finally {
        busy.value = false
    }
}
