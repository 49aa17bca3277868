/*
 * Confirms a booking by running confirmBookingInner as the block given to act, which also gets the
 * booking ID and UI states.
 */
package com.cysatec.spolokh.features.guide

import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.core.api.Booking
import com.cysatec.spolokh.core.api.ChatMessage

internal suspend fun confirmBooking(
    store: GuideStore,
    booking: Booking,
    bookingID: Long,
    busy: MutableState<Boolean>,
    recentMessages: MutableState<List<ChatMessage>>,
    error: MutableState<String?>
) {
    act(store, bookingID, busy, recentMessages, error) {
        // Only store and booking reach this inner call.
        confirmBookingInner(store = store, booking = booking)
    }
}
