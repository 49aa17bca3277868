/*
 * Serializable result with a secret, a BookingStatus and an optional holdUntil Instant encoded by
 * InstantSerializer.
 */
package com.cysatec.spolokh.core.api

import java.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class RequestCreated(
    val secret: String,
    val status: BookingStatus,
    @Serializable(with = InstantSerializer::class)
    val holdUntil: Instant? = null,
)
