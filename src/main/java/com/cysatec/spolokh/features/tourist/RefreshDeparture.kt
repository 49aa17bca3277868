/*
 * Passes the guide code with the departure and error states to the four-argument load overload.
 */
package com.cysatec.spolokh.features.tourist

import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.core.api.PublicDeparture

suspend fun refreshDeparture(tourist: TouristStore, code: String, departure: MutableState<PublicDeparture?>, error: MutableState<String?>) {
    load(tourist, code, departure, error)
}
