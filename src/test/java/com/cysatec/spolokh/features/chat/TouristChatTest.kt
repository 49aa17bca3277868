package com.cysatec.spolokh.features.chat

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cysatec.spolokh.FreshProcess
import com.cysatec.spolokh.StubBackend
import com.cysatec.spolokh.app.AppModelProvider
import com.cysatec.spolokh.app.LocalAppModel
import com.cysatec.spolokh.core.api.APIError
import com.cysatec.spolokh.core.api.ChatAuthor
import com.cysatec.spolokh.core.api.ChatMessage
import com.cysatec.spolokh.core.api.TouristRequest
import com.cysatec.spolokh.core.api.catalog
import com.cysatec.spolokh.core.api.createRequest
import com.cysatec.spolokh.core.api.publicDeparture
import com.cysatec.spolokh.core.api.touristMessages
import com.cysatec.spolokh.core.push.PushRegistrar
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.obj

/** The tourist's thread, hosted by itself until the tourist booking screen leads to it. */
@RunWith(AndroidJUnit4::class)
class TouristChatTest {
    private val server = StubBackend()
    private val compose = createComposeRule()

    /** The empty activity the thread is hosted in, known to the system as the test manifest makes it. */
    private val hostActivity = object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            val name = ComponentName(context, ComponentActivity::class.java)
            shadowOf(context.packageManager).addActivityIfNotPresent(name)
            shadowOf(context.packageManager).addIntentFilterForActivity(
                name, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) },
            )
        }
    }

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(FreshProcess()).around(server).around(hostActivity).around(compose)

    @Test
    fun touristReadsTheGuideAndAnswersAndSeesItRead() {
        val model = AppModelProvider.obtain(ApplicationProvider.getApplicationContext<Context>())
        val state = server.backend.state
        val secret = runBlocking {
            val code = model.api.catalog().first().publicCode
            val pickup = model.api.publicDeparture(code).pickups.first().id
            model.api.createRequest(code, TouristRequest("Иван", "+79001234567", 2, pickup, true)).secret
        }
        val booking = synchronized(state) { state.bookings.single() }
        synchronized(state) { state.post(booking, obj("clientId" to "g-1", "text" to "Встречаемся в 20:30"), "GUIDE") }
        runBlocking { model.tourist.addBooking(secret) }
        assertTrue(model.tourist.bookings.single().snapshot!!.unread > 0)
        var open by mutableStateOf(true)
        compose.setContent {
            CompositionLocalProvider(LocalAppModel provides model) { if (open) TouristChatView(secret) { open = false } }
        }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Встречаемся в 20:30").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(PushRegistrar.isChatOpen(secret))
        compose.waitUntil(10_000) { model.tourist.bookings.single().snapshot!!.unread == 0 }
        compose.onNode(hasSetTextAction()).performTextReplacement("Будем вдвоём")
        compose.onNodeWithContentDescription("Отправить").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("Доставлено")).fetchSemanticsNodes().isNotEmpty() }
        val answer = runBlocking { model.api.touristMessages(secret, 0) }.messages.last()
        assertEquals(ChatAuthor.TOURIST to "Будем вдвоём", answer.author to answer.text)
        synchronized(state) { state.read(booking, obj("lastId" to answer.id), guideSide = true) }
        model.triggerRefresh()
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("Прочитано")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Назад").performClick()
        compose.waitForIdle()
        assertFalse(PushRegistrar.isChatOpen(secret))
    }

    @Test
    fun aRetryAfterALostAnswerResendsUnderTheSameIdAndKeepsOneCopy() = runBlocking {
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
        sendTyped(pending, send, messages, "Где вы?")
        assertEquals(listOf(PendingMessage(ids.single(), "Где вы?", failed = true)), pending)
        retryPending(pending, send, messages, pending.single())
        assertEquals(listOf(ids[0], ids[0]), ids)
        assertEquals(listOf(stored.getValue(ids[0])), messages)
        assertTrue(pending.isEmpty())
    }
}
