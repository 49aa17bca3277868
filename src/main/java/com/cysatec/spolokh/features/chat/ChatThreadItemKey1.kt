package com.cysatec.spolokh.features.chat

import com.cysatec.spolokh.core.api.ChatMessage

/**
 * Index-to-key adapter over messages; an index outside items throws IndexOutOfBoundsException.
 */
internal class ChatThreadItemKey1(
    private val key: Function1<ChatMessage, Any>,
    private val items: List<ChatMessage>,
) : Function1<Int, Any> {
    override fun invoke(p1: Int): Any {
        return key.invoke(items[p1])
    }
}
