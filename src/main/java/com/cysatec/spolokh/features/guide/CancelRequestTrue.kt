package com.cysatec.spolokh.features.guide

import com.cysatec.spolokh.core.api.Booking
import com.cysatec.spolokh.core.api.cancelBooking

/**
 * Same cancel call as cancelRequestFalse, but it reports that a call attempt was made.
 */
suspend fun cancelRequestTrue(store: GuideStore, booking: Booking): Any =
    store.api.cancelBooking(
        id = booking.id,
        callAttemptMade = true,
        version = booking.version,
    )
