package com.cysatec.spolokh.features.guide

import com.cysatec.spolokh.core.api.Booking
import com.cysatec.spolokh.core.api.cancelBooking

/**
 * Same cancel call as cancelRequestFalse, but it asks for the prepayment to be refunded.
 */
suspend fun cancelRequestTrue(store: GuideStore, booking: Booking): Booking =
    store.api.cancelBooking(
        bookingId = booking.id,
        refund = true,
        snapshot = booking.version,
    )
