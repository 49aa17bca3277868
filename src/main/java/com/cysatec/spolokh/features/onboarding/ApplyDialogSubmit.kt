/*
 * Submits the apply dialog directly by delegating to performSubmit, the same call
 * applyDialogPushPermLauncher makes.
 */
package com.cysatec.spolokh.features.onboarding

import android.view.View
import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.app.AppModel

internal suspend fun applyDialogSubmit(app: AppModel, view: View, name: MutableState<String>, busy: MutableState<Boolean>, phone: MutableState<String>, cabinetName: MutableState<String>, attestationNo: MutableState<String>, note: MutableState<String>, consent: MutableState<Boolean>, hasPush: MutableState<Boolean>, sent: MutableState<Boolean>, error: MutableState<String?>) {
    // Any change to performSubmit's parameters must be mirrored here and in
    // applyDialogPushPermLauncher.
    performSubmit(app, view, name, busy, phone, cabinetName, attestationNo, note, consent, hasPush, sent, error)
}
