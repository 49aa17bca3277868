package com.cysatec.spolokh.features.chat

import com.cysatec.spolokh.core.api.ChatMessage

/** Retry a parked message under its original id. */
internal suspend fun retryPending(
    pending: MutableList<PendingMessage>,
    send: suspend (MessageId, String) -> ChatMessage,
    messages: MutableList<ChatMessage>,
    p: PendingMessage,
) = deliver(pending, send, messages, p.text, p.id)
