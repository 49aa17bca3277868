/*
 * Base class for the Compose tests of the guide screens. It starts MainActivity in a fresh process
 * with StubBackend answering the API. Subclasses get helpers to sign in, to send tourist requests
 * straight through the API, to tap labelled or unlabelled controls, and to read bookings from both
 * the app's GuideStore and the backend state. The rule chain nests FreshProcess, then the server,
 * then the Compose rule, with the failure dump innermost, so the activity still exists when the
 * dump prints. Helpers that wait poll for up to 10 seconds before failing.
 */
package com.cysatec.spolokh.features.guide

import androidx.compose.ui.test.ExperimentalTestApi
import android.app.DatePickerDialog
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cysatec.spolokh.FreshProcess
import com.cysatec.spolokh.onMainThread
import com.cysatec.spolokh.MainActivity
import com.cysatec.spolokh.StubBackend
import com.cysatec.spolokh.app.AppModel
import com.cysatec.spolokh.core.api.Booking
import com.cysatec.spolokh.core.api.BookingStatus
import com.cysatec.spolokh.core.api.TouristRequest
import com.cysatec.spolokh.core.api.catalog
import com.cysatec.spolokh.core.api.createRequest
import com.cysatec.spolokh.core.api.publicDeparture
import com.cysatec.spolokh.core.api.sendTouristMessage
import com.cysatec.spolokh.core.api.updateSeats
import com.cysatec.spolokh.core.util.Fmt
import com.cysatec.spolokh.core.util.LocalTime
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import java.time.Instant
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.backend.State

/** A guide's session from the app's start against the stand-in server, and the taps the tests share. */
abstract class GuideUiTest {
    protected val server = StubBackend()
    @OptIn(ExperimentalTestApi::class)
    protected val compose = onMainThread { createAndroidComposeRule<MainActivity>(it) }

    /** What the screen held when a test failed. */
    private val dumpOnFailure = object : TestWatcher() {
        override fun failed(e: Throwable, description: Description) {
            // Prints the unmerged tree at full depth. runCatching keeps an error while dumping
            // from replacing the test's own failure.
            runCatching { println(compose.onAllNodes(isRoot(), useUnmergedTree = true).printToString(Int.MAX_VALUE)) }
        }
    }

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(FreshProcess()).around(server).around(compose).around(dumpOnFailure)

    /**
     * These are getters, so every read goes through the current activity, including after the
     * activity is recreated.
     */
    protected val model: AppModel get() = compose.activity.appModel
    protected val store get() = model.guideStore
    /**
     * The backend state is shared with the server's side, so the tests read it inside
     * synchronized(state).
     */
    protected val state get() = server.backend.state

    protected fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** Taps the control showing [text] (or, failing an exact match, containing it) once it is enabled. */
    protected fun tap(text: String) {
        // Waits until some enabled node contains the text, so the tap does not land on a control
        // that is still disabled or loading.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text, substring = true) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        // An exact match is preferred; substring matching is used only when no node shows the text
        // exactly. In both cases onNodeWithText needs exactly one node to match.
        val exact = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
        val node = compose.onNodeWithText(text, substring = !exact)
        // Scrolling fails for a node outside any scrollable container; that failure is ignored and
        // the click still goes ahead.
        runCatching { node.performScrollTo() }
        node.performClick()
    }

    /** From the app's start: sign in as the seeded guide, accept the terms, skip the intro tour. */
    protected fun signIn() {
        compose.onNodeWithText("Я гид").performClick()
        // The phone goes into the first text field; the PIN field is found by its masked
        // placeholder.
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement(State.GUIDE_PHONE)
        compose.onNode(hasSetTextAction() and hasText("•••••")).performTextReplacement(State.GUIDE_PIN)
        compose.onNodeWithText("Войти в кабинет").performClick()
        tap("Принимаю и продолжить")
        tap("Пропустить")
        // The seeded tour's title appearing shows that the guide's home screen has loaded.
        waitForText("Охота за сиянием")
    }

    /** A tourist's request on the seeded departure, sent from another phone. */
    protected fun request(name: String, seats: Int = 2): String = runBlocking {
        val code = model.api.catalog().first().publicCode
        val pickup = model.api.publicDeparture(code).pickups.first().id
        // Uses the first catalog tour and its first pickup. The returned secret is what
        // sendTouristMessage needs to write as that tourist.
        model.api.createRequest(code, TouristRequest(name, "+79001234567", seats, pickup, true)).secret
    }

    protected fun booking(name: String): Booking {
        // The store updates asynchronously after a refresh, so this polls until the name shows up
        // in one of its lists.
        compose.waitUntil(10_000) { store.ref(name) != null }
        return store.ref(name)!!.booking
    }

    /**
     * Searches requests, then chats, then expired, and returns the first booking whose contact
     * name matches, or null if none does.
     */
    protected fun GuideStore.ref(name: String) = (requests + chats + expired).firstOrNull { it.booking.contactName == name }

    /**
     * Throws NoSuchElementException if the backend has no booking with that id.
     */
    protected fun serverBooking(id: Long) = synchronized(state) { state.bookings.first { it.id == id } }

    protected fun openRequest(name: String) {
        tap("Заявки")
        tap(name)
        // This label shows that the booking's detail screen has opened.
        waitForText("Результат связи")
    }

    /** The icon buttons without a label in the row of [text], left to right. */
    protected fun iconButtonsBeside(text: String): List<SemanticsNodeInteraction> {
        // A button belongs to the row when its bounds span the vertical centre of the labelled
        // node.
        val y = compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.center.y
        return iconButtons().filter { y in it.second.top..it.second.bottom }.map { it.first }
    }

    /** The icon buttons without a label, top to bottom, then left to right. */
    protected fun iconButtons(): List<Pair<SemanticsNodeInteraction, Rect>> {
        // Unlabelled means clickable with neither a Text nor a ContentDescription semantics
        // property.
        val bare = hasClickAction() and SemanticsMatcher("no label") {
            SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config
        }
        val nodes = compose.onAllNodes(bare)
        // The index i in the fetched list is the same node as nodes[i], so each interaction stays
        // paired with its own bounds.
        return nodes.fetchSemanticsNodes().mapIndexed { i, node -> nodes[i] to node.boundsInRoot }
            .sortedWith(compareBy({ it.second.top }, { it.second.left }))
    }

}
