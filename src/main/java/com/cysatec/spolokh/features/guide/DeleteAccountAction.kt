/*
 * Runs account deletion while the deleting flag is raised, stores any thrown exception's message
 * in deleteError, and clears the flag afterwards.
 */
package com.cysatec.spolokh.features.guide

import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.app.AppModel

suspend fun deleteAccountAction(
    app: AppModel,
    isDeletingAccount: MutableState<Boolean>,
    deleteError: MutableState<String?>
) {
    isDeletingAccount.value = true
    try {
        app.deleteAccount()
    } catch (e: Throwable) {
        deleteError.value = e.message
    } finally {
        isDeletingAccount.value = false
    }
}
