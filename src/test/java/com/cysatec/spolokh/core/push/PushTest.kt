/*
 * Drives push handling on Robolectric, with FcmHost standing in for the push service and wired to
 * the stub backend. device() grants the notification permission and sets up FcmHost for each test
 * after the rule chain has given a fresh process and server. issueToken hands the app a token to
 * register, fcm.sent() and deliverSent() read and deliver the pushes the backend sent, and
 * deliver() injects a push directly. The tests then check posted notifications, start MainActivity
 * from a notification's own content intent, and read back the AppModel state each push left.
 */
package com.cysatec.spolokh.core.push

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cysatec.spolokh.FreshProcess
import com.cysatec.spolokh.MainActivity
import com.cysatec.spolokh.StubBackend
import com.cysatec.spolokh.app.AppModel
import com.cysatec.spolokh.app.AppModelProvider
import com.cysatec.spolokh.core.api.GuideApplicationRequest
import com.cysatec.spolokh.core.api.TouristRequest
import com.cysatec.spolokh.core.api.catalog
import com.cysatec.spolokh.core.api.createRequest
import com.cysatec.spolokh.core.api.publicDeparture
import com.cysatec.spolokh.core.api.submitGuideApplication
import com.cysatec.spolokh.core.api.submitVerification
import com.cysatec.spolokh.features.guide.GuideRoute
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubs.backend.State
import stubs.backend.obj
import stubs.push.FcmHost

@RunWith(AndroidJUnit4::class)
class PushTest {
    private val server = StubBackend()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(FreshProcess()).around(server)

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val notifications get() = context.getSystemService(NotificationManager::class.java)!!
    private lateinit var fcm: FcmHost

    @Before
    fun device() {
        ShadowChoreographer.setPaused(true)
        // Granted up front so the app can post notifications, which the tests read back from
        // NotificationManager.
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        fcm = FcmHost(server.backend)
    }

    /**
     * The model comes from AppModelProvider, the one push handling updates, as the invite and
     * refresh tests rely on.
     */
    private fun guide(): AppModel = AppModelProvider.obtain(context).also {
        runBlocking { it.login(State.GUIDE_PHONE, State.GUIDE_PIN) }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A tourist's request on the seeded departure; the server pushes the guide's devices. */
    private fun request(model: AppModel): Long = runBlocking {
        val code = model.api.catalog().first().publicCode
        val pickup = model.api.publicDeparture(code).pickups.first().id
        model.api.createRequest(code, TouristRequest("Иван", "+79001234567", 1, pickup, true))
        // Read under the state's lock since the server writes it from its own thread; last() is
        // the booking just created.
        synchronized(server.backend.state) { server.backend.state.bookings.last().id }
    }

    /** The notification's own tap: its content intent, started as the system starts it. */
    private fun tap(tag: String): MainActivity {
        val posted = notifications.activeNotifications.single { it.tag == tag }
        // The shadow's saved intent is the one the PendingIntent would start when the notification
        // is tapped.
        val intent = shadowOf(posted.notification.contentIntent).savedIntent
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    @Test
    fun tokenHandedOutAtStartIsRegisteredAtTheGuidesSignIn() {
        fcm.issueToken()
        val model = guide()
        // The sleep and the looper idle give the token registration started at sign-in time to
        // reach the server before the request triggers a push.
        Thread.sleep(500)
        idle()
        request(model)
        // Exactly one push went out, and its data field "e" names the event.
        assertEquals("REQUEST", fcm.sent().single()["data"]!!.jsonObject["e"]!!.jsonPrimitive.content)
    }

    @Test
    fun invitePushIsStoredAndItsTapOpensTheInviteSignIn() {
        val model = AppModelProvider.obtain(context)
        fcm.issueToken()
        runBlocking {
            model.api.submitGuideApplication(GuideApplicationRequest("Олег", "+79210001122", apnsToken = fcm.token, sandbox = false, consent = true))
        }
        val state = server.backend.state
        // Approval runs on the stub state under its lock and answers with the invite, whose code
        // the push is expected to carry.
        val code = synchronized(state) { state.approve(state.applications().single()["id"]!!.jsonPrimitive.content.toLong()) }
            .let { it["invite"]!!.jsonObject["code"]!!.jsonPrimitive.content }
        // One push, the one sent to the applicant's token, is delivered.
        assertEquals(1, fcm.deliverSent())
        assertEquals(code, model.savedInvite?.code)
        val opened = tap("spolokh_invite").appModel
        assertEquals(code, opened.pendingInvite)
        assertTrue(opened.consumeInviteTick())
        opened.discardInvite()
        // Discarding the invite also removes its tray notification, found by the tag the tap used.
        assertTrue(notifications.activeNotifications.none { it.tag == "spolokh_invite" })
    }

    @Test
    fun messagePushOpensTheBookingChatAndIsQuietWhileThatChatIsOpen() {
        val model = guide()
        fcm.issueToken()
        val id = request(model)
        fcm.deliverSent()
        // The request push is delivered and cleared, so only the message push's notification is on
        // screen when it is tapped.
        notifications.cancelAll()
        val message = mapOf("e" to "MESSAGE", "b" to id.toString())
        fcm.deliver(message, "Иван", "Мы опоздаем")
        val opened = tap("booking:$id").appModel
        assertEquals(id, opened.pendingBookingID)
        assertTrue(opened.pendingBookingOpenChat)
        notifications.cancelAll()
        // With that booking's chat on top of the guide's path, the next message for it posts no
        // notification.
        model.guideStore.path.add(GuideRoute.Chat(id))
        fcm.deliver(message, "Иван", "Уже едем")
        assertTrue(notifications.activeNotifications.isEmpty())
    }

    @Test
    fun verificationPushReloadsTheProfile() {
        val model = guide()
        fcm.issueToken()
        runBlocking { model.api.submitVerification("51-000123"); model.loadMe() }
        val state = server.backend.state
        // Deciding the verification on the server sends the guide a push, delivered just below.
        synchronized(state) { state.decideVerification(model.me!!.member.id, obj("status" to "VERIFIED")) }
        fcm.deliverSent()
        Thread.sleep(500)
        idle()
        // The status is read from me, so it changes only if the push made the model reload the
        // profile.
        assertEquals("VERIFIED", model.me!!.member.verifyStatus.name)
    }

    @Test
    fun dataOnlyPushRefreshesWithoutANotification() {
        val model = AppModelProvider.obtain(context)
        assertTrue(model.refreshEvents.replayCache.isEmpty())
        // No title or body makes this a data-only push: it adds one refresh event and posts
        // nothing.
        fcm.deliver(mapOf("e" to "CONFIRMED", "b" to "7"))
        assertEquals(1, model.refreshEvents.replayCache.size)
        assertTrue(notifications.activeNotifications.isEmpty())
    }

    @Test
    fun invitePushBeforeTheModelIsBufferedAndATrayInviteIsPickedUpAtStart() {
        // Delivered before any model exists; the model obtained next still sees the invite code.
        fcm.deliver(mapOf("i" to "EARLY1"), "Заявка гида одобрена!", "…")
        assertEquals("EARLY1", AppModelProvider.obtain(context).savedInvite?.code)
        // Running FreshProcess again stands for a restart; PushRegistrar.app is null afterwards,
        // yet the invite is found again on start.
        FreshProcess().before()
        assertNull(PushRegistrar.app)
        assertEquals("EARLY1", AppModelProvider.obtain(context).savedInvite?.code)
    }

    @Test
    fun touristsFirstBookingIsRegisteredWithTheTokenHandedOutAtStart() {
        fcm.issueToken()
        val model = AppModelProvider.obtain(context)
        val secret = runBlocking {
            val code = model.api.catalog().first().publicCode
            val pickup = model.api.publicDeparture(code).pickups.first().id
            model.api.createRequest(code, TouristRequest("Иван", "+79001234567", 1, pickup, true)).secret
        }
        runBlocking { model.tourist.addBooking(secret) }
        idle()
        Thread.sleep(500)
        // The booking's push tokens are exactly the token issued at start.
        assertEquals(setOf(fcm.token), synchronized(server.backend.state) { server.backend.state.bookings.single().pushTokens.toSet() })
    }
}
