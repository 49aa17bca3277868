/*
 * Serializable record of one booking's contact details, seats, app status, read flag, pickup and
 * preferred language.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

/**
 * Nullable fields default to null, so serialized input may omit them.
 */
@Serializable
data class CallEntry(
    val bookingId: Long,
    val contactName: String,
    val contactPhone: String? = null,
    val seats: Int,
    val hasApp: Boolean,
    val eventRead: Boolean? = null,
    val pickup: String? = null,
    val preferredLanguage: String? = null,
)
