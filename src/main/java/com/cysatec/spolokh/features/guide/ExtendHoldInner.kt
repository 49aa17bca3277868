package com.cysatec.spolokh.features.guide

import com.cysatec.spolokh.core.api.Booking
import com.cysatec.spolokh.core.api.extendHold

// Extends the hold by 30 minutes.
internal suspend fun extendHoldInner(store: GuideStore, booking: Booking) =
    store.api.extendHold(booking.id, 30, booking.version)
