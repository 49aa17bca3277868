/*
 * Raises a booking's seat count by one inside act, sending the patch with the booking's version
 * alongside the new count.
 */
package com.cysatec.spolokh.features.guide

import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.core.api.Booking
import com.cysatec.spolokh.core.api.ChatMessage
import com.cysatec.spolokh.core.api.BookingPatch
import com.cysatec.spolokh.core.api.patchBooking

internal suspend fun incrementSeats(
    store: GuideStore,
    booking: Booking,
    bookingID: Long,
    busy: MutableState<Boolean>,
    recentMessages: MutableState<List<ChatMessage>>,
    error: MutableState<String?>
) = act(store, bookingID, busy, recentMessages, error) {
    // Counted from the passed-in booking, so 3 seats sends seats = 4.
    store.api.patchBooking(booking.id, BookingPatch(seats = booking.seats + 1, version = booking.version))
}
