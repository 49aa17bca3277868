package com.cysatec.spolokh.features.guide

import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.core.api.Booking

/**
 * Cancels through cancelRequestTrue, so this action always reports that a call attempt was made.
 */
suspend fun cancelAction(
    store: GuideStore,
    booking: Booking,
    bookingID: Long,
    busy: MutableState<Boolean>,
    recentMessages: MutableState<List<String>>,
    error: MutableState<String?>,
) = act(store, bookingID, busy, recentMessages, error) { cancelRequestTrue(store, booking) }
