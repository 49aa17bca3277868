package com.cysatec.spolokh.features.guide

import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.core.api.Booking
import com.cysatec.spolokh.core.api.BookingPatch
import com.cysatec.spolokh.core.api.patchBooking

/**
 * note.value is read when the request is built. Only guideNote and this booking's
 * version go in the patch.
 */
suspend fun patchNote(store: GuideStore, booking: Booking, note: MutableState<String>): Booking =
    store.api.patchBooking(
        bookingId = booking.id,
        patch = BookingPatch(
            guideNote = note.value,
            version = booking.version,
        ),
    )
