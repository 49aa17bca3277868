/*
 * Turns a per-message key function into an index-based one by applying it to items[index].
 */
package com.cysatec.spolokh.features.chat

import com.cysatec.spolokh.core.api.ChatMessage

internal class ChatThreadMessageKey(
    private val key: Function1<ChatMessage, Any>,
    private val items: List<ChatMessage>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
