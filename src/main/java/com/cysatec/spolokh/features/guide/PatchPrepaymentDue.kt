package com.cysatec.spolokh.features.guide

import com.cysatec.spolokh.core.api.Booking
import com.cysatec.spolokh.core.api.BookingPatch
import com.cysatec.spolokh.core.api.patchBooking

/**
 * Sends only prepayDueRub, stamped with the version this booking copy was read at.
 */
suspend fun patchPrepaymentDue(store: GuideStore, booking: Booking): Any =
    store.api.patchBooking(
        id = booking.id,
        patch = BookingPatch(
            prepayDueRub = booking.prepayDueRub,
            version = booking.version,
        ),
    )
