/*
 * Content-type function for pending messages that gives every message null.
 */
package com.cysatec.spolokh.features.chat

internal object ChatThreadPendingNoType : Function1<PendingMessage, Any?> {
    override fun invoke(message: PendingMessage): Any? {
        return null
    }
}
