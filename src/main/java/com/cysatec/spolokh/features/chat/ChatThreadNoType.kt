package com.cysatec.spolokh.features.chat

/**
 * Always yields null for any pending message, meaning no content type.
 */
internal object ChatThreadNoType : Function1<PendingMessage, Any?> {
    override fun invoke(p1: PendingMessage): Any? {
        return null
    }
}
