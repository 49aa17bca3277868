package com.cysatec.spolokh.features.tourist

import androidx.compose.runtime.MutableState

/**
 * Passes its arguments straight to load(tourist, code, departure, error).
 */
suspend fun refreshDeparture(tourist: TouristStore, code: String, departure: MutableState<PublicDeparture?>, error: MutableState<String?>) {
    load(tourist, code, departure, error)
}
