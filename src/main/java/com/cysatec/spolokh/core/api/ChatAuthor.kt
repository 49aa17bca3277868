/*
 * Encodes a chat message's author as its raw value; an unrecognised value decodes as UNKNOWN,
 * never failing.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

@Serializable(with = ChatAuthor.Serializer::class)
enum class ChatAuthor(val rawValue: String) {
    GUIDE("GUIDE"),
    TOURIST("TOURIST"),
    SYSTEM("SYSTEM"),
    UNKNOWN("UNKNOWN");

    object Serializer : RawValueSerializer<ChatAuthor>("ChatAuthor", entries, { it.rawValue }, UNKNOWN)
}
