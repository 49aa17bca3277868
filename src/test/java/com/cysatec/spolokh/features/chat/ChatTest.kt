/*
 * Drives the guide's chat with a tourist through the UI harness from `GuideUiTest`. The tourist
 * side is played through the tourist API calls, and `triggerRefresh` makes the app pull those
 * changes without waiting. The tests check unread counts, the delivered and read icons, whether
 * `PushRegistrar` reports the thread as open, and that a send that failed offline is retried into
 * exactly one server copy. Offline is simulated by failing the backend and firing the system's
 * connectivity callbacks together.
 */
package com.cysatec.spolokh.features.chat

import android.net.ConnectivityManager
import android.os.Looper
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cysatec.spolokh.core.api.ChatAuthor
import com.cysatec.spolokh.core.api.markTouristRead
import com.cysatec.spolokh.core.api.messages
import com.cysatec.spolokh.core.api.sendTouristMessage
import com.cysatec.spolokh.core.api.touristMessages
import com.cysatec.spolokh.core.push.PushRegistrar
import com.cysatec.spolokh.features.guide.GuideUiTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class ChatTest : GuideUiTest() {
    /**
     * Finds the single text field, replaces its content and taps the send button. This assumes one
     * editable field is on screen.
     */
    private fun send(text: String) {
        compose.onNode(hasSetTextAction()).performTextReplacement(text)
        compose.onNodeWithContentDescription("Отправить").performClick()
    }

    /**
     * Waits up to 10 s for any node with this content description, such as the delivered or read
     * icon.
     */
    private fun waitForIcon(description: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription(description)).fetchSemanticsNodes().isNotEmpty() }

    /** The phone loses its network, or gets it back, as the system tells the app. */
    private fun network(online: Boolean) {
        val cm = compose.activity.getSystemService(ConnectivityManager::class.java)!!
        // Every registered callback hears the change, then the main looper is drained so the app
        // reacts first.
        for (callback in shadowOf(cm).networkCallbacks) {
            if (online) callback.onAvailable(cm.activeNetwork!!) else callback.onLost(cm.activeNetwork!!)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun guideReadsTheTouristAndAnswersAndSeesItRead() {
        signIn()
        val secret = request("Иван")
        // The tourist writes first under client id "t-1". The refresh pulls the message in, so the
        // unread badge shows 1.
        runBlocking { model.api.sendTouristMessage(secret, "t-1", "Мы будем вдвоём") }
        model.triggerRefresh()
        tap("Чаты")
        waitForText("Непрочитанных сообщений: 1")
        tap("Иван")
        waitForText("Мы будем вдвоём")
        val id = booking("Иван").id
        // While the guide's thread is open, the registrar reports it as open under the booking id,
        // as a string.
        assertTrue(PushRegistrar.isChatOpen("$id"))
        // Opening the thread marks it read, bringing the store's unread total to 0.
        compose.waitUntil(10_000) { store.unreadTotal == 0 }
        send("Встречаемся в 20:30")
        waitForIcon("Доставлено")
        // Reads the tourist's whole thread from id 0. The guide's answer is the last message.
        val answer = runBlocking { model.api.touristMessages(secret, 0) }.messages.last()
        assertEquals(ChatAuthor.GUIDE to "Встречаемся в 20:30", answer.author to answer.text)
        // The tourist marks everything up to the answer as read. The refresh carries that back,
        // and the icon turns to read.
        runBlocking { model.api.markTouristRead(secret, answer.id) }
        model.triggerRefresh()
        waitForIcon("Прочитано")
        compose.onNodeWithContentDescription("Назад").performClick()
        waitForText("У каждой брони свой чат с туристом")
        // Leaving the thread clears the open flag.
        assertFalse(PushRegistrar.isChatOpen("$id"))
    }

    @Test
    fun sendFailedOfflineStaysPendingAndItsRetrySendsOnce() {
        signIn()
        request("Иван")
        model.triggerRefresh()
        openRequest("Иван")
        tap("Чат")
        // The chat must first show it is online, so the later change to no connection is observed.
        waitForText("В сети")
        // Both the backend and the system network go down, so the send fails and the screen knows
        // why.
        server.backend.unreachable = true
        network(online = false)
        waitForText("Нет связи")
        send("Где вы?")
        waitForText("Не отправлено")
        server.backend.unreachable = false
        network(online = true)
        // A single tap on retry after reconnecting sends the held message.
        tap("Повторить")
        waitForIcon("Доставлено")
        compose.onNodeWithText("Не отправлено").assertDoesNotExist()
        val thread = runBlocking { model.api.messages(booking("Иван").id, 0) }
        // The server holds exactly one copy, so the retry did not add a duplicate.
        assertEquals(1, thread.messages.count { it.text == "Где вы?" })
        // The screen also shows one bubble, so the pending entry was replaced rather than kept
        // alongside the delivered one.
        assertEquals(1, compose.onAllNodesWithText("Где вы?").fetchSemanticsNodes().size)
    }
}
