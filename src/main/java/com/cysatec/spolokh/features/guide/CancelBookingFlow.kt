/*
 * Cancels a booking by handing act the store, booking ID and UI states, with a block that makes
 * one cancelBooking API call.
 */
package com.cysatec.spolokh.features.guide

import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.core.api.Booking
import com.cysatec.spolokh.core.api.ChatMessage
import com.cysatec.spolokh.core.api.cancelBooking

internal suspend fun cancelBookingFlow(
    store: GuideStore,
    booking: Booking,
    bookingID: Long,
    busy: MutableState<Boolean>,
    recentMessages: MutableState<List<ChatMessage>>,
    error: MutableState<String?>
) {
    // The block uses booking.id, not bookingID, and sends booking.version along.
    act(store, bookingID, busy, recentMessages, error) {
        // No refund flag is sent
        store.api.cancelBooking(booking.id, null, booking.version)
    }
}
