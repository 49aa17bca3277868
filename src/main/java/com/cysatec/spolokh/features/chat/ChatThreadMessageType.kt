/*
 * Turns a per-message content-type function into an index-based one by applying it to the message
 * at that position in items.
 */
package com.cysatec.spolokh.features.chat

import com.cysatec.spolokh.core.api.ChatMessage

internal class ChatThreadMessageType(
    private val contentType: Function1<ChatMessage, Any?>,
    private val items: List<ChatMessage>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
