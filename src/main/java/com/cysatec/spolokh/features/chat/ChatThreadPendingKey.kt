/*
 * Same index-to-item adapter for pending messages: the key comes from items[index].
 */
package com.cysatec.spolokh.features.chat

internal class ChatThreadPendingKey(
    private val key: Function1<PendingMessage, Any>,
    private val items: List<PendingMessage>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
