package com.cysatec.spolokh.features.chat

import com.cysatec.spolokh.core.api.ChatMessage
import java.util.UUID

/** A fresh piece of typed text: mint a new id, then deliver it. */
internal suspend fun sendTyped(
    pending: MutableList<PendingMessage>,
    send: suspend (MessageId, String) -> ChatMessage,
    messages: MutableList<ChatMessage>,
    text: String,
) {
    // A later retry resends under this same lowercased id rather than minting another.
    val id = UUID.randomUUID().toString().lowercase()
    deliver(pending, send, messages, text, id)
}
