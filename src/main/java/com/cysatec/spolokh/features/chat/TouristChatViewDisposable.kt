package com.cysatec.spolokh.features.chat

import androidx.compose.runtime.DisposableEffectResult
import com.cysatec.spolokh.core.push.PushRegistrar

/** Clear the active chat key on leave, but only if it is still this chat's. */
internal class TouristChatViewDisposable(
    private val secret: String,
) : DisposableEffectResult {
    override fun dispose() {
        // A newer chat may already own the key; only clear our own secret.
        if (PushRegistrar.activeChatKey == secret) PushRegistrar.activeChatKey = null
    }
}
