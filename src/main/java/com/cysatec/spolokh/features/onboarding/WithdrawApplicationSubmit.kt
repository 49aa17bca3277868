/*
 * Withdraws the application, then gives confirm haptic feedback and calls onWithdrawn. A thrown
 * error's message is stored in error, and busy is cleared whatever the outcome.
 */
package com.cysatec.spolokh.features.onboarding

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.app.AppModel

internal suspend fun withdrawApplicationSubmit(app: AppModel, view: View, onWithdrawn: () -> Unit, busy: MutableState<Boolean>, error: MutableState<String?>) {
    busy.value = true

    try {
        app.withdrawApplication()
        view.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
        onWithdrawn()
    } catch (exception: Throwable) {
        error.value = exception.message
    } finally {
        busy.value = false
    }
}
