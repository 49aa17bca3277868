package com.cysatec.spolokh.features.chat

import com.cysatec.spolokh.core.api.ChatMessage

/**
 * Always yields null for any message, meaning no content type.
 */
internal object ChatThreadMessageNoType : Function1<ChatMessage, Any?> {
    override fun invoke(message: ChatMessage): Any? {
        return null
    }
}
