/*
 * Serializable check-in record tied to a booking by bookingId; jti may be omitted and defaults to
 * null, and happenedAt goes through InstantSerializer.
 */
package com.cysatec.spolokh.core.api

import java.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class CheckinUpload(
    val id: String,
    val bookingId: Long,
    val jti: String? = null,
    val kind: String,
    val method: String,
    val seats: Int,
    @Serializable(with = InstantSerializer::class) val happenedAt: Instant
)
