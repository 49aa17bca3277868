package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

/**
 * Partial update for a booking. Every field except [version] is optional and defaults to null.
 */
@Serializable
data class BookingPatch(
    val seats: Int? = null,
    val pickupId: Long? = null,
    val clearPickup: Boolean? = null,
    /** Amount prepaid in rubles. */
    val prepaidRub: Int? = null,
    val contactResult: ContactResult? = null,
    val guideNote: String? = null,
    val version: Int,
)
