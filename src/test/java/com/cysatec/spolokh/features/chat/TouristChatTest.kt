/*
 * Covers the tourist's side of the chat. The first test reaches the thread through a booking link
 * delivered as a new intent, then reads, answers and sees the guide's read mark, writing the
 * guide's actions straight into the stub backend state. The second test calls `sendTyped` and
 * `retryPending` without any UI, using a send function that stores the first attempt but fails to
 * answer it. This shows that a retry reuses the message id and leaves one copy.
 */
package com.cysatec.spolokh.features.chat

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cysatec.spolokh.core.api.APIError
import com.cysatec.spolokh.core.api.ChatAuthor
import com.cysatec.spolokh.core.api.ChatMessage
import com.cysatec.spolokh.core.api.touristMessages
import com.cysatec.spolokh.core.push.PushRegistrar
import com.cysatec.spolokh.features.guide.GuideUiTest
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.obj

/** The tourist's thread, opened from the tourist's booking. */
@RunWith(AndroidJUnit4::class)
class TouristChatTest : GuideUiTest() {
    @Test
    fun touristReadsTheGuideAndAnswersAndSeesItRead() {
        // The stub backend's state is shared with its server thread, so it is read and changed
        // only under its lock.
        val state = server.backend.state
        val secret = request("Иван")
        // The request just made is the only booking.
        val booking = synchronized(state) { state.bookings.single() }
        // Posts the guide's message directly into the state with client id "g-1", bypassing the
        // guide UI.
        synchronized(state) { state.post(booking, obj("clientId" to "g-1", "text" to "Встречаемся в 20:30"), "GUIDE") }
        compose.runOnUiThread {
            val launching = compose.activity.intent
            // Opens the tourist booking at the `/b/<secret>` link as a new intent on the running
            // activity.
            compose.activity.onNewIntent(Intent(Intent.ACTION_VIEW, Uri.parse(server.backend.baseUrl + "/b/$secret")))
            // The test's ActivityScenario knows its activity by the launching intent.
            compose.activity.intent = launching
        }
        tap("Чат")
        waitForText("Встречаемся в 20:30")
        // The tourist's open thread is registered under the booking secret, not the booking id.
        assertTrue(PushRegistrar.isChatOpen(secret))
        // Opening the thread brings the tourist booking's unread count to 0.
        compose.waitUntil(10_000) { model.tourist.bookings.single().snapshot!!.unread == 0 }
        compose.onNode(hasSetTextAction()).performTextReplacement("Будем вдвоём")
        compose.onNodeWithContentDescription("Отправить").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("Доставлено")).fetchSemanticsNodes().isNotEmpty() }
        val answer = runBlocking { model.api.touristMessages(secret, 0) }.messages.last()
        assertEquals(ChatAuthor.TOURIST to "Будем вдвоём", answer.author to answer.text)
        // The guide's read mark up to the tourist's answer is written straight into the state. The
        // refresh carries it back to the phone.
        synchronized(state) { state.read(booking, obj("lastId" to answer.id), guideSide = true) }
        model.triggerRefresh()
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("Прочитано")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Назад").performClick()
        // Lets the back navigation finish before checking that the thread is no longer open.
        compose.waitForIdle()
        assertFalse(PushRegistrar.isChatOpen(secret))
    }

    @Test
    fun aRetryAfterALostAnswerResendsUnderTheSameIdAndKeepsOneCopy() = runBlocking {
        // Records the id of every send attempt, in order.
        val ids = mutableListOf<MessageId>()
        val stored = mutableMapOf<MessageId, ChatMessage>()
        val send: suspend (MessageId, String) -> ChatMessage = { id, text ->
            ids += id
            val message = stored.getOrPut(id) { ChatMessage(stored.size + 1L, ChatAuthor.GUIDE, null, text, Instant.now()) }
            // The server keeps the first attempt, but its answer never reaches the phone.
            if (ids.size == 1) throw APIError.Network("Нет сети")
            message
        }
        val pending = mutableListOf<PendingMessage>()
        val messages = mutableListOf<ChatMessage>()
        // The first attempt is stored and then throws. The message stays pending, marked failed,
        // under the id that was sent.
        sendTyped(pending, send, messages, "Где вы?")
        assertEquals(listOf(PendingMessage(ids.single(), "Где вы?", failed = true)), pending)
        // Retries the single pending entry.
        retryPending(pending, send, messages, pending.single())
        // Both attempts used the same id.
        assertEquals(listOf(ids[0], ids[0]), ids)
        // The list gets the server's stored copy once.
        assertEquals(listOf(stored.getValue(ids[0])), messages)
        assertTrue(pending.isEmpty())
    }
}
