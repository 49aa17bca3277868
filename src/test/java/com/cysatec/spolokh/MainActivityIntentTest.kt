/*
 * Drives MainActivity under Robolectric through the intents it can receive, both links and extras,
 * and checks what each leaves in the activity's AppModel. Each test starts from emptied singletons
 * through FreshProcess. A second intent reaches the same activity through newIntent and so lands
 * in the same model.
 */
package com.cysatec.spolokh

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cysatec.spolokh.app.AppModel
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

@RunWith(AndroidJUnit4::class)
class MainActivityIntentTest {
    @get:Rule
    val process = FreshProcess()

    // Frames wait for the clock, so the welcome screen's endless sky animation cannot keep the
    // looper busy while an activity is driven through its lifecycle.
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    /**
     * setup takes the activity through create, start and resume with the given intent.
     */
    private fun launch(intent: Intent): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()

    private fun link(path: String) = Intent(Intent.ACTION_VIEW, Uri.parse("https://api.example$path"))

    /**
     * Longs and Ints go in as typed extras and anything else as text, so a test can send the same
     * key either way.
     */
    private fun extras(vararg pairs: Pair<String, Any>) = Intent(Intent.ACTION_MAIN).apply {
        for ((key, value) in pairs) when (value) {
            is Long -> putExtra(key, value)
            is Int -> putExtra(key, value)
            else -> putExtra(key, value.toString())
        }
    }

    @Test
    fun linksOpenTheirWorkspaces() {
        val controller = launch(link("/i/INV42"))
        val model = controller.get().appModel
        assertEquals("INV42", model.pendingInvite)
        // The invite link makes the tick report true.
        assertTrue(model.consumeInviteTick())

        // The guide code comes back upper-cased without its hyphen, and the link switches the app
        // to the tourist phase.
        controller.newIntent(link("/g/ab2-cd3"))
        assertEquals("AB2CD3", model.pendingGuideCode)
        assertEquals(AppModel.Phase.TOURIST, model.phase)

        val secret = "Abcdefghij_klmnopqr-12"
        // The tourist secret from a booking link is kept exactly as written, case and punctuation
        // included.
        controller.newIntent(link("/b/$secret"))
        assertEquals(secret, model.pendingTouristSecret)
    }

    @Test
    fun inviteExtraKeepsItsExpiryAsNumberOrText() {
        val expiry = Instant.now().plusSeconds(3600).epochSecond
        val numeric = launch(extras("i" to "C1", "x" to expiry)).get().appModel
        assertEquals(Instant.ofEpochSecond(expiry), numeric.savedInvite?.expiresAt)

        // Empties the singletons again, so the second launch gets a new AppModel instead of the
        // first one.
        process.before()
        // An expiry sent as text with ".9" after the seconds still gives the whole second.
        val text = launch(extras("i" to "C2", "x" to "$expiry.9")).get().appModel
        assertEquals("C2", text.pendingInvite)
        assertEquals(Instant.ofEpochSecond(expiry), text.savedInvite?.expiresAt)
    }

    @Test
    fun blankInviteExtraIsIgnored() {
        // A code of only spaces leaves no saved invite and no tick.
        val model = launch(extras("i" to "  ")).get().appModel
        assertNull(model.savedInvite)
        assertFalse(model.consumeInviteTick())
    }

    @Test
    fun bookingExtraOpensAGuideOrTouristBooking() {
        val controller = launch(extras("b" to 7L, "e" to "MESSAGE"))
        val model = controller.get().appModel
        assertEquals(7L, model.pendingBookingID)
        assertTrue(model.pendingBookingOpenChat)

        // Without an "e" extra the chat flag goes back to false, and the Int 8 is read as the Long
        // 8.
        controller.newIntent(extras("b" to 8))
        assertEquals(8L, model.pendingBookingID)
        assertFalse(model.pendingBookingOpenChat)

        controller.newIntent(extras("b" to "9"))
        assertEquals(9L, model.pendingBookingID)

        // A "b" value that is not a number is taken as a tourist secret and switches the app to
        // the tourist phase.
        controller.newIntent(extras("b" to "secret-9"))
        assertEquals("secret-9", model.pendingTouristSecret)
        assertEquals(AppModel.Phase.TOURIST, model.phase)
    }

    @Test
    fun recreatedActivityDoesNotHandleItsIntentAgain() {
        // Passing a saved Bundle to create makes the launch look like a recreation, so the booking
        // extra is left unread.
        val recreated = Robolectric.buildActivity(MainActivity::class.java, extras("b" to 5L)).create(Bundle()).get()
        assertNull(recreated.appModel.pendingBookingID)
    }
}
