/*
 * Marks a booking as checked in by patching checked_in to true with the booking's version, wrapped
 * in act with the caller's busy, message and error state.
 */
package com.cysatec.spolokh.features.guide

import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.core.api.Booking
import com.cysatec.spolokh.core.api.BookingPatch
import com.cysatec.spolokh.core.api.ChatMessage
import com.cysatec.spolokh.core.api.patchBooking

private suspend fun markCheckedIn(
    store: GuideStore,
    booking: Booking,
    bookingID: Long,
    busy: MutableState<Boolean>,
    recentMessages: MutableState<List<ChatMessage>>,
    error: MutableState<String?>
) = act(store, bookingID, busy, recentMessages, error) {
    store.api.patchBooking(booking.id, BookingPatch(checked_in = true, version = booking.version))
}
