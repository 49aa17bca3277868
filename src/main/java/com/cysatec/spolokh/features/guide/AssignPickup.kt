/*
 * Patches a booking with the given pickup's id and the booking's current version, returning
 * patchBooking's result directly rather than going through act.
 */
package com.cysatec.spolokh.features.guide

import com.cysatec.spolokh.core.api.Booking
import com.cysatec.spolokh.core.api.BookingPatch
import com.cysatec.spolokh.core.api.Pickup
import com.cysatec.spolokh.core.api.patchBooking

internal suspend fun assignPickup(store: GuideStore, booking: Booking, pickup: Pickup) =
    store.api.patchBooking(booking.id, BookingPatch(pickupId = pickup.id, version = booking.version))
