package com.cysatec.spolokh.features.guide

import com.cysatec.spolokh.core.api.Booking
import com.cysatec.spolokh.core.api.BookingPatch
import com.cysatec.spolokh.core.api.ContactResult
import com.cysatec.spolokh.core.api.patchBooking

// Only the contact result and the booking's version are sent; other fields keep their defaults.
internal suspend fun patchBookingInner(store: GuideStore, booking: Booking, opt: ContactResult) =
    store.api.patchBooking(
        booking.id,
        BookingPatch(
            contactResult = opt,
            version = booking.version
        )
    )
