/*
 * Hands every apply-dialog state holder to performSubmit, so submitting after the push permission
 * result takes the same path as applyDialogSubmit.
 */
package com.cysatec.spolokh.features.onboarding

import android.view.View
import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.app.AppModel

// Submits the application once the push permission request has returned.
internal suspend fun applyDialogPushPermLauncher(app: AppModel, view: View, name: MutableState<String>, busy: MutableState<Boolean>, phone: MutableState<String>, cabinetName: MutableState<String>, attestationNo: MutableState<String>, note: MutableState<String>, consent: MutableState<Boolean>, hasPush: MutableState<Boolean>, sent: MutableState<Boolean>, error: MutableState<String?>) {
    // Keep this argument order identical to performSubmit's, because the five String states share
    // a type and a swap would still compile.
    performSubmit(app, view, name, busy, phone, cabinetName, attestationNo, note, consent, hasPush, sent, error)
}
