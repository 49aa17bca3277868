/*
 * Lowers a booking's seat count by one through act, passing the booking's version with the patch.
 */
package com.cysatec.spolokh.features.guide

import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.core.api.Booking
import com.cysatec.spolokh.core.api.ChatMessage
import com.cysatec.spolokh.core.api.BookingPatch
import com.cysatec.spolokh.core.api.patchBooking

internal suspend fun decrementSeats(
    store: GuideStore,
    booking: Booking,
    bookingID: Long,
    busy: MutableState<Boolean>,
    recentMessages: MutableState<List<ChatMessage>>,
    error: MutableState<String?>
) = act(store, bookingID, busy, recentMessages, error) {
    // The new count comes from the local booking copy: 3 seats sends seats = 2.
    store.api.patchBooking(booking.id, BookingPatch(seats = booking.seats - 1, version = booking.version))
}
