/*
 * Passes the booking secret and error state to the three-argument load overload.
 */
package com.cysatec.spolokh.features.tourist

import androidx.compose.runtime.MutableState

suspend fun loadBookingOnEntry(tourist: TouristStore, secret: String, loadError: MutableState<String?>) {
    load(tourist, secret, loadError)
}
