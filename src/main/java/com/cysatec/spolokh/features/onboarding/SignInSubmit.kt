/*
 * Logs in with phone and PIN or redeems an invite with a new PIN, depending on mode. Success
 * dismisses the dialog, failure clears the PIN and shows the error, and busy covers the whole
 * attempt.
 */
package com.cysatec.spolokh.features.onboarding

import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.app.AppModel
import com.cysatec.spolokh.core.util.nonBlank
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun signInSubmit(app: AppModel, onDismiss: () -> Unit, busy: MutableState<Boolean>, mode: MutableState<SignInMode>, phone: MutableState<String>, pin: MutableState<String>, invite: MutableState<String>, name: MutableState<String>, newPin: MutableState<String>, error: MutableState<String?>) {
    busy.value = true

    try {
        when (mode.value) {
            SignInMode.LOGIN -> app.login(phone.value, pin.value)
            SignInMode.INVITE -> app.redeem(invite.value, name.value.nonBlank, newPin.value)
        }
        onDismiss()
    } catch (exception: CancellationException) {
        // Cancellation is rethrown so that coroutine cancellation propagates instead of showing up
        // as a sign-in error.
        throw exception
    } catch (exception: Throwable) {
        pin.value = ""
        error.value = exception.message
    } finally {
        busy.value = false
    }
}
