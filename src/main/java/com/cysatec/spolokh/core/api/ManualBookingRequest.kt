/*
 * Serializable manual-booking payload; pickupId and prepaidRub default to null, so decoding
 * accepts their absence.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

@Serializable
data class ManualBookingRequest(
    val contactName: String,
    val contactPhone: String,
    val seats: Int,
    val pickupId: Long? = null,
    val prepaidRub: Int? = null,
    val asRequest: Boolean,
)
