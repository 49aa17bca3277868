/*
 * Asks the API to create a guide from the already checked name, the phone, and the cabinet name
 * and attestation number passed through nonBlank; the GuideCreated result goes to onCreated.
 */
package com.cysatec.spolokh.features.admin

import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.app.AppModel
import com.cysatec.spolokh.core.api.CreateGuideRequest
import com.cysatec.spolokh.core.api.GuideCreated
import com.cysatec.spolokh.core.api.adminCreateGuide
import com.cysatec.spolokh.core.util.nonBlank

internal suspend fun submitCreateGuide(
    app: AppModel,
    validName: String,
    onCreated: (GuideCreated) -> Unit,
    busy: MutableState<Boolean>,
    phone: MutableState<String>,
    cabinetName: MutableState<String>,
    attestationNo: MutableState<String>,
    error: MutableState<String?>,
) {
    busy.value = true
    try {
        val req = CreateGuideRequest(
            name = validName,
            phone = phone.value,
            cabinetName = cabinetName.value.nonBlank,
            attestationNo = attestationNo.value.nonBlank,
        )
        onCreated(app.api.adminCreateGuide(req))
    } catch (e: Throwable) {
        // Any Throwable, including one thrown from onCreated, is shown through its message rather
        // than rethrown.
        error.value = e.message
    } finally {
        busy.value = false
    }
}
