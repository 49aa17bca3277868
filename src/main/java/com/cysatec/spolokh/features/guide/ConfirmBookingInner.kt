/*
 * Confirms a booking through the store's API, sending the booking's id and version.
 */
package com.cysatec.spolokh.features.guide

import com.cysatec.spolokh.core.api.Booking
import com.cysatec.spolokh.core.api.confirmBooking

internal suspend fun confirmBookingInner(store: GuideStore, booking: Booking) =
    store.api.confirmBooking(booking.id, booking.version)
