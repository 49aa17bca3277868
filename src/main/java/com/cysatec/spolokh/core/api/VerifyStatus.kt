package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

@Serializable(with = VerifyStatus.Serializer::class)
enum class VerifyStatus(val rawValue: String) {
    /** The raw value differs from the constant name, so decoding matches on rawValue, not name. */
    NOT_SUBMITTED("NONE"),
    SUBMITTED("SUBMITTED"),
    NEEDS_INFO("NEEDS_INFO"),
    VERIFIED("VERIFIED"),
    REJECTED("REJECTED"),
    UNKNOWN("UNKNOWN");

    /** NOT_SUBMITTED and UNKNOWN share one title. */
    val title: String
        get() = when (this) {
            NOT_SUBMITTED, UNKNOWN -> "Не проверен"
            SUBMITTED -> "На проверке"
            NEEDS_INFO -> "Нужны уточнения"
            VERIFIED -> "Аттестат проверен"
            REJECTED -> "Отказ"
        }

    // Unrecognised raw values map to UNKNOWN; NOT_SUBMITTED goes out as "NONE".
    object Serializer : RawValueSerializer<VerifyStatus>("VerifyStatus", entries, { it.rawValue }, UNKNOWN)
}
