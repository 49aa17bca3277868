/*
 * Encodes who or what cancelled as its raw value; an unrecognised value decodes as UNKNOWN, never
 * failing.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

@Serializable(with = CancelReason.Serializer::class)
enum class CancelReason(val rawValue: String) {
    GUIDE("GUIDE"),
    TOURIST("TOURIST"),
    WEATHER("WEATHER"),
    UNKNOWN("UNKNOWN");

    object Serializer : RawValueSerializer<CancelReason>("CancelReason", entries, { it.rawValue }, UNKNOWN)
}
