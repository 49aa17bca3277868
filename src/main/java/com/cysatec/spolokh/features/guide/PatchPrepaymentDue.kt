package com.cysatec.spolokh.features.guide

import com.cysatec.spolokh.core.api.Booking
import com.cysatec.spolokh.core.api.BookingPatch
import com.cysatec.spolokh.core.api.patchBooking

/**
 * Records the whole prepayDueRub as prepaid, stamped with the version this booking copy was read at.
 */
suspend fun patchPrepaymentDue(store: GuideStore, booking: Booking): Booking =
    store.api.patchBooking(
        bookingId = booking.id,
        patch = BookingPatch(
            prepaidRub = booking.prepayDueRub,
            version = booking.version,
        ),
    )
