/*
 * Holds one serializable chat message, with its author and creation time encoded by custom
 * serializers.
 */
package com.cysatec.spolokh.core.api

import java.time.Instant
import kotlinx.serialization.Serializable

/**
 * Only event has a default of null, so input may omit it when decoding.
 */
@Serializable
data class ChatMessage(
    val id: Long,
    @Serializable(with = ChatAuthor.Serializer::class) val author: ChatAuthor,
    val event: String? = null,
    val text: String,
    @Serializable(with = InstantSerializer::class) val createdAt: Instant,
)
