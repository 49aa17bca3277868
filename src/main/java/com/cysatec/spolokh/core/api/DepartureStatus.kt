package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

/**
 * Raw values are the encoded form. Editing one changes what serialize writes and what deserialize
 * matches, while renaming a constant does not.
 */
@Serializable(with = DepartureStatus.Serializer::class)
enum class DepartureStatus(val rawValue: String) {
    OPEN("OPEN"),
    CONFIRMED("CONFIRMED"),
    POSTPONED("POSTPONED"),
    CANCELLED("CANCELLED"),
    DONE("DONE"),
    UNKNOWN("UNKNOWN");

    /** Only OPEN and CONFIRMED are active, so POSTPONED and UNKNOWN are not. */
    val isActive: Boolean get() = this == OPEN || this == CONFIRMED

    // A raw value that matches no entry decodes as UNKNOWN, so an unrecognised status never makes
    // deserialize throw.
    object Serializer : RawValueSerializer<DepartureStatus>("DepartureStatus", entries, { it.rawValue }, UNKNOWN)
}
