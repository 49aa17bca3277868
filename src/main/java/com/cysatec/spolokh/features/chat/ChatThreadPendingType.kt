/*
 * Turns a per-pending-message content-type function into one looked up by position in items.
 */
package com.cysatec.spolokh.features.chat

internal class ChatThreadPendingType(
    private val contentType: Function1<PendingMessage, Any?>,
    private val items: List<PendingMessage>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
