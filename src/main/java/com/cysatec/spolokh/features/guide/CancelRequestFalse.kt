package com.cysatec.spolokh.features.guide

import com.cysatec.spolokh.core.api.Booking
import com.cysatec.spolokh.core.api.cancelBooking

/**
 * Identical to cancelRequestTrue except that callAttemptMade is false. version comes from the
 * passed booking.
 */
suspend fun cancelRequestFalse(store: GuideStore, booking: Booking): Any =
    store.api.cancelBooking(
        id = booking.id,
        callAttemptMade = false,
        version = booking.version,
    )
