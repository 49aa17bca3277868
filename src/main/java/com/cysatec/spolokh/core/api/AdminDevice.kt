/*
 * Serializable record of a device linked to a member, with its creation, last-seen and revocation
 * times encoded through InstantSerializer.
 */
package com.cysatec.spolokh.core.api

import java.time.Instant
import kotlinx.serialization.Serializable

/**
 * lastSeenAt and revokedAt default to null when absent from the input.
 */
@Serializable
data class AdminDevice(
    val id: Long,
    val memberId: Long,
    val memberName: String,
    val name: String,
    @Serializable(with = InstantSerializer::class) val createdAt: Instant,
    @Serializable(with = InstantSerializer::class) val lastSeenAt: Instant? = null,
    @Serializable(with = InstantSerializer::class) val revokedAt: Instant? = null,
)
