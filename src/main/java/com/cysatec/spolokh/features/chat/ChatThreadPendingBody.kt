package com.cysatec.spolokh.features.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.cysatec.spolokh.core.api.ChatMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Row content for a pending message; tapping retry resends it in [scope]. */
internal fun ChatThreadPendingBody(
    items: List<PendingMessage>,
    scope: CoroutineScope,
    send: suspend (MessageId, String) -> ChatMessage,
    pending: MutableList<PendingMessage>,
    messages: MutableList<ChatMessage>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val p = items[index]
    PendingBubble(p) { scope.launch { retryPending(pending, send, messages, p) } }
}
