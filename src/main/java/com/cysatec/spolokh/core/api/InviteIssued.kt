package com.cysatec.spolokh.core.api

import java.time.Instant
import kotlinx.serialization.Serializable

/** Issued invite: link, code and expiry. */
@Serializable
data class InviteIssued(
    val inviteUrl: String,
    val code: String,
    @Serializable(with = InstantSerializer::class)
    val expiresAt: Instant,
)
