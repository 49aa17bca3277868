package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

@Serializable(with = BookingStatus.Serializer::class)
enum class BookingStatus(val rawValue: String) {
    REQUESTED("REQUESTED"),
    CONFIRMED("CONFIRMED"),
    CANCELLED("CANCELLED"),
    EXPIRED("EXPIRED"),
    UNKNOWN("UNKNOWN");

    /** Only REQUESTED and CONFIRMED count as active, so UNKNOWN and the ended states do not. */
    val isActive: Boolean get() = this == REQUESTED || this == CONFIRMED

    object Serializer : RawValueSerializer<BookingStatus>("BookingStatus", entries, { it.rawValue }, UNKNOWN)
}
