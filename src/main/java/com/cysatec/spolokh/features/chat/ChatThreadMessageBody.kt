package com.cysatec.spolokh.features.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.cysatec.spolokh.core.api.ChatAuthor
import com.cysatec.spolokh.core.api.ChatMessage

/** Row content for a delivered message; own messages up to the other side's last read id show as read. */
internal fun ChatThreadMessageBody(
    items: List<ChatMessage>,
    mine: ChatAuthor,
    lastReadByOther: State<Long>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val m = items[index]
    val isMine = m.author == mine
    MessageBubble(m, isMine, isMine && m.id <= lastReadByOther.value)
}
