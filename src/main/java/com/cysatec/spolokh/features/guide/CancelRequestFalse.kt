package com.cysatec.spolokh.features.guide

import com.cysatec.spolokh.core.api.Booking
import com.cysatec.spolokh.core.api.cancelBooking

/**
 * Identical to cancelRequestTrue except that refund is false. version comes from the
 * passed booking.
 */
suspend fun cancelRequestFalse(store: GuideStore, booking: Booking): Booking =
    store.api.cancelBooking(
        bookingId = booking.id,
        refund = false,
        snapshot = booking.version,
    )
