/*
 * Cancels the booking for the secret, keeping busy true throughout and putting any failure's
 * message in error.
 */
package com.cysatec.spolokh.features.tourist

import androidx.compose.runtime.MutableState

suspend fun cancelBooking(tourist: TouristStore, secret: String, busy: MutableState<Boolean>, error: MutableState<String?>) {
    busy.value = true
    try { tourist.cancel(secret) } catch (e: Throwable) { error.value = e.message } finally { busy.value = false }
}
