/*
 * Shows one chat thread, either for a guide about a booking or for a tourist holding a booking
 * secret. Each entry point registers its chat key while on screen, builds its title, and hands
 * ChatThreadScreen three lambdas: one to load messages after an id, one to send under a client id,
 * and one to mark messages read. ChatThreadScreen owns the delivered messages, which it keeps in
 * id order without duplicates, and the pending bubbles. It refreshes on open, every 10 s and on
 * each refresh event, and marks the newest message read once per id. deliver moves a text from a
 * pending bubble into the thread, or marks it failed so it can be retried under the same id.
 */
package com.cysatec.spolokh.features.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cysatec.spolokh.app.LocalAppModel
import com.cysatec.spolokh.core.api.Booking
import com.cysatec.spolokh.core.api.ChatAuthor
import com.cysatec.spolokh.core.api.ChatMessage
import com.cysatec.spolokh.core.api.ChatThread
import com.cysatec.spolokh.core.api.Departure
import com.cysatec.spolokh.core.api.NetworkMonitor
import com.cysatec.spolokh.core.api.Org
import com.cysatec.spolokh.core.api.markRead
import com.cysatec.spolokh.core.api.markTouristRead
import com.cysatec.spolokh.core.api.messages
import com.cysatec.spolokh.core.api.sendMessage
import com.cysatec.spolokh.core.api.sendTouristMessage
import com.cysatec.spolokh.core.api.touristMessages
import com.cysatec.spolokh.core.push.PushRegistrar
import com.cysatec.spolokh.core.util.Fmt
import com.cysatec.spolokh.designsystem.Palette
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** The client-minted id of a message, which every retry of it reuses. */
typealias MessageId = String

/** The guide's thread with the tourist of one booking. */
@Composable
fun ChatView(bookingID: Long, booking: Booking?, departure: Departure?, onBack: () -> Unit) {
    // The guide store is used only to reload the guide's lists after marking the thread read.
    val model = LocalAppModel.current
    val store = model.guideStore
    // The booking id as text is the chat key, both for the push registrar and for the effect's
    // key.
    val key = bookingID.toString()
    // While the thread is on screen, pushes for this booking's messages are not shown.
    DisposableEffect(key) {
        // The key is set when the thread enters composition. ChatViewDisposable, built with the
        // same key, is what the effect runs on disposal or when the key changes.
        PushRegistrar.activeChatKey = key
        ChatViewDisposable(key)
    }
    val org = model.me?.org
    // The quick replies are rebuilt only when the booking, the departure or the organisation
    // changes.
    val replies = remember(booking, departure, org) { guideReplies(booking, departure, org) }
    // store.refresh runs inside markRead without a catch. If it throws, refresh treats the mark as
    // failed, leaves markedRead unchanged, and marks the same id again on the next cycle.
    ChatThreadScreen(
        title = booking?.contactName ?: "Чат",
        subtitle = departure?.let { it.title + " · " + Fmt.short(it.startsAt) },
        mine = ChatAuthor.GUIDE,
        quickReplies = replies,
        load = { after -> model.api.messages(bookingID, after) },
        send = { id, text -> model.api.sendMessage(bookingID, text, id) },
        // The unread counts of the chats list come from the guide's lists, so they are reloaded.
        markRead = { last ->
            model.api.markRead(bookingID, last)
            store.refresh()
        },
        onBack = onBack,
    )
}

/** The tourist's thread with the guide of the booking behind [secret]. */
@Composable
fun TouristChatView(secret: String, onBack: () -> Unit) {
    val model = LocalAppModel.current
    // This mirrors the guide's effect but is keyed by the booking secret.
    DisposableEffect(secret) {
        PushRegistrar.activeChatKey = secret
        TouristChatViewDisposable(secret)
    }
    // The snapshot comes from the saved tourist bookings matching the secret. With no match, the
    // title and subtitle fall back to a default title and no subtitle.
    val snapshot = model.tourist.bookings.firstOrNull { it.secret == secret }?.snapshot
    // The tourist's reload is wrapped in runCatching, so a failing reload does not undo a
    // successful markTouristRead.
    ChatThreadScreen(
        title = snapshot?.guide?.name ?: "Чат с гидом",
        subtitle = snapshot?.let { it.departure.title + " · " + Fmt.short(it.departure.startsAt) },
        mine = ChatAuthor.TOURIST,
        quickReplies = emptyList(),
        load = { after -> model.api.touristMessages(secret, after) },
        send = { id, text -> model.api.sendTouristMessage(secret, id, text) },
        // The saved booking's unread count is refreshed with it.
        markRead = { last ->
            model.api.markTouristRead(secret, last)
            runCatching { model.tourist.refresh(secret) }
        },
        onBack = onBack,
    )
}

/** Quick replies from what the booking knows: its pickup, the prepayment due, its link. */
private fun guideReplies(booking: Booking?, departure: Departure?, org: Org?): List<QuickReply> = buildList {
    // Without a booking there are no replies at all.
    if (booking == null) return@buildList
    // The pickup is matched by the booking's pickupId. With no departure or no match, the pickup
    // reply is skipped.
    val pickup = departure?.pickups?.firstOrNull { it.id == booking.pickupId }
    if (pickup != null) add(QuickReply(title = "Место сбора", text = "Сбор: ${pickup.place}, в ${pickup.atTime}."))
    // The amount still due is prepayDueRub − prepaidRub. For 5000 due and 2000 paid it is 3000, so
    // the reply is offered. At 0, or when the booking is overpaid, it is not.
    val due = booking.prepayDueRub - booking.prepaidRub
    if (due > 0) {
        // The organisation's info and link are each added only if non-null. When both are null the
        // text ends in "\n", and trim removes it.
        val details = listOfNotNull(org?.prepayInfo, org?.prepayLink).joinToString("\n")
        add(QuickReply(title = "Предоплата", text = "Предоплата ${Fmt.money(due)}.\n$details".trim()))
    }
    // The link reply is always added once a booking is present.
    add(QuickReply(title = "Бронь и ваучер", text = "Ваша бронь и ваучер: ${booking.shareUrl}"))
}

/**
 * One thread: the messages after the last one shown are fetched on open, every 10 s and on every
 * refresh event, and the newest is marked read; typed text goes out as a pending bubble.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ChatThreadScreen(
    title: String,
    subtitle: String?,
    mine: ChatAuthor,
    quickReplies: List<QuickReply>,
    load: suspend (Long) -> ChatThread,
    send: suspend (MessageId, String) -> ChatMessage,
    markRead: suspend (Long) -> Unit,
    onBack: () -> Unit,
) {
    val model = LocalAppModel.current
    val scope = rememberCoroutineScope()
    // merge keeps messages in ascending id order with no duplicate ids. That order is what lets
    // the last element's id serve as the "after" cursor.
    val messages = remember { mutableStateListOf<ChatMessage>() }
    val pending = remember { mutableStateListOf<PendingMessage>() }
    // This is the other side's last read id, as reported by the server on each load. The message
    // bodies use it for receipts.
    val lastReadByOther = remember { mutableLongStateOf(0L) }
    // This is the highest id this screen has marked read, so the same mark is not posted again on
    // every poll.
    val markedRead = remember { mutableLongStateOf(0L) }
    val draft = remember { mutableStateOf("") }
    val listState = rememberLazyListState()

    suspend fun refresh() {
        // Messages are fetched after the newest id held, or after 0 when the list is empty. Any
        // load failure ends this refresh quietly, and the next tick or event tries again.
        val thread = runCatching { load(messages.lastOrNull()?.id ?: 0L) }.getOrNull() ?: return
        // merge skips ids already held, so a page that overlaps the current list adds nothing
        // twice.
        thread.messages.forEach { merge(messages, it) }
        lastReadByOther.longValue = thread.lastReadByOther
        // An empty thread has nothing to mark.
        val last = messages.lastOrNull()?.id ?: return
        // For example, with markedRead at 40 and a newest id of 42, markRead(42) is called. On
        // success markedRead becomes 42 and later polls skip the call. On failure it stays 40 and
        // the mark is retried next time.
        if (last > markedRead.longValue && runCatching { markRead(last) }.isSuccess) markedRead.longValue = last
    }

    // The poll runs until the screen leaves composition. Refreshes from the timer and from events
    // can overlap, and merge's id check keeps either of them from duplicating messages.
    LaunchedEffect(Unit) {
        while (true) {
            refresh()
            delay(10_000)
        }
    }
    // Each app-wide refresh event triggers an immediate refresh, on top of the 10 s poll.
    LaunchedEffect(Unit) { model.refreshEvents.collect { refresh() } }
    // The list scrolls to the very last item whenever either list changes size. Pending bubbles
    // come after the messages, so count − 1 is the newest bubble.
    LaunchedEffect(messages.size, pending.size) {
        val count = messages.size + pending.size
        if (count > 0) listState.scrollToItem(count - 1)
    }

    Scaffold(
        containerColor = Palette.bg,
        topBar = {
            TopAppBar(
                title = {
                    Column {
                        Text(title, color = Palette.text, fontSize = 17.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
                        if (subtitle != null) Text(subtitle, color = Palette.secondary, fontSize = 12.sp, maxLines = 1)
                    }
                },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Назад") }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Palette.card),
            )
        },
        bottomBar = {
            ChatComposerBar(model.network, draft, quickReplies) { text ->
                scope.launch { sendTyped(pending, send, messages, text) }
            }
        },
    ) { padding ->
        LazyColumn(
            Modifier.fillMaxSize().padding(padding),
            state = listState,
            contentPadding = PaddingValues(12.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // Delivered messages are keyed by their id, with no content types.
            items(
                messages.size,
                ChatThreadMessageKey({ it.id }, messages),
                ChatThreadMessageType(ChatThreadMessageNoType, messages),
                ChatThreadMessageBody(messages, mine, lastReadByOther),
            )
            // Pending bubbles follow, keyed by their MessageId. These are strings and the message
            // keys are not, so the keys of the two sections are never equal.
            items(
                pending.size,
                ChatThreadPendingKey({ it.id }, pending),
                ChatThreadPendingType(ChatThreadPendingNoType, pending),
                ChatThreadPendingBody(pending, scope, send, pending, messages),
            )
        }
    }
}

/**
 * Park the text as pending under [id] and send it; the delivered message joins the thread once,
 * a failure leaves the bubble as failed for a retry under the same id.
 */
internal suspend fun deliver(
    pending: MutableList<PendingMessage>,
    send: suspend (MessageId, String) -> ChatMessage,
    messages: MutableList<ChatMessage>,
    text: String,
    id: MessageId,
) {
    // A retry under an existing id replaces the bubble in place, which clears its failed flag. A
    // new id is appended.
    val at = pending.indexOfFirst { it.id == id }
    if (at >= 0) pending[at] = PendingMessage(id, text) else pending.add(PendingMessage(id, text))
    try {
        // The delivered message joins the thread before its bubble is removed. If it is already
        // there from a refresh, merge leaves it alone.
        merge(messages, send(id, text))
        pending.removeAll { it.id == id }
    } catch (e: Throwable) {
        val i = pending.indexOfFirst { it.id == id }
        if (i >= 0) pending[i] = PendingMessage(id, text, failed = true)
    }
}

/** Adds [message] in id order unless the thread already holds it. */
private fun merge(messages: MutableList<ChatMessage>, message: ChatMessage) {
    if (messages.any { it.id == message.id }) return
    // A message is inserted before the first larger id. For ids [3, 5, 9], id 7 goes to index 2,
    // giving [3, 5, 7, 9]. Id 10 finds no larger id and is appended.
    val at = messages.indexOfFirst { it.id > message.id }
    if (at >= 0) messages.add(at, message) else messages.add(message)
}

/** A delivered message; system events sit centred, own messages on the right with their receipt. */
@Composable
internal fun MessageBubble(message: ChatMessage, mine: Boolean, read: Boolean) {
    // System messages have no bubble or receipt. They show as a centred line with their time.
    if (message.author == ChatAuthor.SYSTEM) {
        Text(
            message.text + " · " + Fmt.time(message.createdAt),
            Modifier.fillMaxWidth().padding(vertical = 4.dp),
            color = Palette.secondary,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
        )
        return
    }
    // Own messages are blue with white text. Messages from others use the card colour.
    Bubble(mine, if (mine) Palette.blue else Palette.card) {
        Text(message.text, color = if (mine) Color.White else Palette.text, fontSize = 15.sp)
        Row(Modifier.align(Alignment.End), verticalAlignment = Alignment.CenterVertically) {
            Text(Fmt.time(message.createdAt), color = if (mine) Color.White.copy(alpha = 0.8f) else Palette.secondary, fontSize = 11.sp)
            // Only own messages show a receipt: a double tick when the caller says it is read, a
            // single tick otherwise.
            if (mine) {
                Icon(
                    if (read) Icons.Filled.DoneAll else Icons.Filled.Done,
                    if (read) "Прочитано" else "Доставлено",
                    Modifier.padding(start = 4.dp).size(14.dp),
                    tint = Color.White.copy(alpha = 0.8f),
                )
            }
        }
    }
}

/** An own message not yet delivered: sending, or failed with a retry. */
@Composable
internal fun PendingBubble(message: PendingMessage, onRetry: () -> Unit) {
    // The see-through own colour sets a pending message apart from a delivered one.
    Bubble(true, Palette.blue.copy(alpha = 0.55f)) {
        Text(message.text, color = Color.White, fontSize = 15.sp)
        // A failed send shows a retry button that calls onRetry. While the send is in progress,
        // only a clock icon shows.
        if (message.failed) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Не отправлено", color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                TextButton(onClick = onRetry) { Text("Повторить", color = Color.White, fontWeight = FontWeight.Bold) }
            }
        } else {
            Icon(Icons.Filled.Schedule, "Отправляется", Modifier.align(Alignment.End).size(14.dp), tint = Color.White)
        }
    }
}

/**
 * The full-width box pushes own bubbles to the right and others to the left, and each bubble is at
 * most 280 dp wide.
 */
@Composable
private fun Bubble(mine: Boolean, color: Color, content: @Composable ColumnScope.() -> Unit) {
    Box(Modifier.fillMaxWidth(), contentAlignment = if (mine) Alignment.CenterEnd else Alignment.CenterStart) {
        Column(
            Modifier
                .widthIn(max = 280.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(color)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            content = content,
        )
    }
}

/** Whether the phone has a network, under the message field. */
@Composable
internal fun OnlineStatusText(network: NetworkMonitor) {
    // The line is re-read from the monitor on each composition of the composer.
    if (network.isOnline) Text("В сети", color = Palette.green, fontSize = 12.sp)
    else Text("Нет связи — сообщение можно будет отправить повторно", color = Palette.amber, fontSize = 12.sp)
}

/** Quick replies, the message field with the network line, and the send button. */
@Composable
internal fun ChatComposerBar(
    network: NetworkMonitor,
    draft: MutableState<String>,
    quickReplies: List<QuickReply>,
    onSend: (String) -> Unit,
) {
    // imePadding keeps the composer above the on-screen keyboard.
    Column(Modifier.fillMaxWidth().background(Palette.card).imePadding().padding(8.dp)) {
        if (quickReplies.isNotEmpty()) {
            // A quick reply fills the field, so the text can still be edited before sending.
            LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // Chips are keyed by reply id, and tapping one replaces the draft with its text.
                items(quickReplies, key = { it.id }) { reply ->
                    SuggestionChip(onClick = { draft.value = reply.text }, label = { Text(reply.title) })
                }
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                value = draft.value,
                onValueChange = { draft.value = it },
                modifier = Modifier.weight(1f),
                maxLines = 4,
                supportingText = { OnlineStatusText(network) },
            )
            // The trimmed text decides both whether the button is enabled and what is sent. The
            // draft is cleared before onSend, so the field empties even if sending later fails.
            val text = draft.value.trim()
            IconButton(
                onClick = {
                    draft.value = ""
                    onSend(text)
                },
                enabled = text.isNotEmpty(),
            ) {
                Icon(Icons.AutoMirrored.Filled.Send, "Отправить", tint = if (text.isNotEmpty()) Palette.blue else Palette.secondary)
            }
        }
    }
}
