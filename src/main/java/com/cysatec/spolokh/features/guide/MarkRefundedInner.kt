/*
 * Marks a booking refunded through the store's API, sending its id and version.
 */
package com.cysatec.spolokh.features.guide

import com.cysatec.spolokh.core.api.Booking
import com.cysatec.spolokh.core.api.markRefunded

internal suspend fun markRefundedInner(store: GuideStore, booking: Booking) =
    store.api.markRefunded(booking.id, booking.version)
