package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

/**
 * Raw values are the encoded form. Unlike the other enums there is no UNKNOWN, so NONE doubles as
 * the fallback.
 */
@Serializable(with = ContactResult.Serializer::class)
enum class ContactResult(val rawValue: String) {
    NONE("NONE"),
    CHAT("CHAT"),
    REACHED("REACHED"),
    NO_ANSWER("NO_ANSWER"),
    WRONG_NUMBER("WRONG_NUMBER");

    val title: String
        get() = when (this) {
            NONE -> "—"
            CHAT -> "В чате"
            REACHED -> "Дозвонился"
            NO_ANSWER -> "Не отвечает"
            WRONG_NUMBER -> "Ошибка в номере"
        }

    // An unrecognised raw value decodes as NONE and is shown as "—".
    object Serializer : RawValueSerializer<ContactResult>("ContactResult", entries, { it.rawValue }, NONE)
}
