package com.cysatec.spolokh.features.chat

import com.cysatec.spolokh.core.api.ChatMessage

/**
 * Always yields null for any message, meaning no explicit key.
 */
internal object ChatThreadNoKey : Function1<ChatMessage, Any?> {
    override fun invoke(p1: ChatMessage): Any? {
        return null
    }
}
