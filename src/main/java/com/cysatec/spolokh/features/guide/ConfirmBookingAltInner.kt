/*
 * Asks the store's API to confirm a booking, passing its id and version.
 */
package com.cysatec.spolokh.features.guide

import com.cysatec.spolokh.core.api.Booking
import com.cysatec.spolokh.core.api.confirmBooking

internal suspend fun confirmBookingAltInner(store: GuideStore, booking: Booking) =
    store.api.confirmBooking(booking.id, booking.version)
