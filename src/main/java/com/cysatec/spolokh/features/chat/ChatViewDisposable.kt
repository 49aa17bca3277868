package com.cysatec.spolokh.features.chat

import androidx.compose.runtime.DisposableEffectResult
import com.cysatec.spolokh.core.push.PushRegistrar

/** Clear the active chat key, but only if it is still this chat's. */
internal class ChatViewDisposable(
    private val key: String?,
) : DisposableEffectResult {
    override fun dispose() {
        // Another chat may have set its key since; clearing it would drop that one.
        if (PushRegistrar.activeChatKey == key) PushRegistrar.activeChatKey = null
    }
}
