/*
 * Drives `MainActivity`'s onboarding screens against the in-process backend. The tests cover guide
 * sign-in by phone and PIN, a wrong PIN, sending and withdrawing a guide application, optional
 * application fields, the legal cover, the intro tour and the invite banner. Each test runs inside
 * a rule chain of `FreshProcess`, the server and a compose rule that launches `MainActivity`.
 * Results are read from the screen, from the activity's `appModel` and from server state. Server
 * state is read under `synchronized(state)`, the lock the server holds while it handles each
 * request.
 */
package com.cysatec.spolokh.features.onboarding

import androidx.compose.ui.test.ExperimentalTestApi
import android.Manifest
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cysatec.spolokh.FreshProcess
import com.cysatec.spolokh.onMainThread
import com.cysatec.spolokh.MainActivity
import com.cysatec.spolokh.StubBackend
import com.cysatec.spolokh.app.AppModel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.State
import stubs.backend.obj

@RunWith(AndroidJUnit4::class)
class OnboardingTest {
    private val server = StubBackend()
    @OptIn(ExperimentalTestApi::class)
    private val compose = onMainThread { createAndroidComposeRule<MainActivity>(it) }

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(FreshProcess()).around(server).around(compose)

    /**
     * A getter rather than a stored value, because the activity exists only once the compose rule
     * has launched it.
     */
    private val model: AppModel get() = compose.activity.appModel

    private fun field(label: String) = compose.onNode(hasSetTextAction() and hasText(label))

    /**
     * Polls for up to 10 s until at least one node shows `text`; it fails the test on timeout.
     */
    private fun waitForText(text: String) = compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Needs the welcome screen to be showing. It picks the guide role, enters the phone and PIN
     * and submits. It does not wait for the outcome, so callers wait for the phase or for a
     * message.
     */
    private fun signIn(pin: String) {
        compose.onNodeWithText("Добро пожаловать\nв Заполярье").assertExists()
        compose.onNodeWithText("Я гид").performClick()
        // The phone field is found by position, as the first settable text node, not by label.
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement(State.GUIDE_PHONE)
        // The PIN field is found by its five-dot placeholder text.
        field("•••••").performTextReplacement(pin)
        compose.onNodeWithText("Войти в кабинет").performClick()
    }

    @Test
    fun guideSignsInWithPhoneAndPin() {
        signIn(State.GUIDE_PIN)
        compose.waitUntil(10_000) { model.phase == AppModel.Phase.GUIDE }
        assertEquals("Анна Гид", model.me?.member?.name)
    }

    @Test
    fun wrongPinShowsTheServersMessage() {
        // The test treats 97531 as a wrong PIN, so the server's refusal text should show and the
        // phase should stay `ONBOARDING`.
        signIn("97531")
        waitForText("Неверный телефон или PIN")
        assertEquals(AppModel.Phase.ONBOARDING, model.phase)
    }

    @Test
    fun applicationIsSentThenWithdrawn() {
        // Notifications already allowed, so the form is sent at once, not after the permission prompt.
        shadowOf(compose.activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        compose.onNodeWithText("Я гид").performClick()
        compose.onNodeWithText("Подать заявку").performScrollTo().performClick()
        field("Имя и фамилия").performTextReplacement("Олег Тундра")
        field("Телефон").performTextReplacement("+7 921 000-11-22")
        // `onNode` fails unless exactly one node matches, so the form must show a single toggle
        // here.
        compose.onNode(isToggleable()).performScrollTo().performClick()
        compose.onNodeWithText("Отправить").performClick()
        // Without a push token the app waits for one for a while, then sends the application anyway.
        compose.waitUntil(20_000) {
            // The main clock is advanced by hand, one second per check, so the app's wait for a
            // push token runs out without real time passing.
            compose.mainClock.advanceTimeBy(1000)
            compose.onAllNodesWithText("Заявка отправлена!").fetchSemanticsNodes().isNotEmpty()
        }
        // `single()` also asserts that exactly one application reached the server.
        val sent = synchronized(server.backend.state) { server.backend.state.applications().single() }
        // Optional fields left empty must be absent from the stored JSON, so each lookup gives
        // null rather than a value.
        assertEquals(listOf(null, null, null), listOf("cabinetName", "attestationNo", "note").map { sent[it] })
        // The withdraw label can match more than one node, so the last match is clicked, then the
        // confirm button of the dialog.
        compose.onAllNodesWithText("Отозвать заявку и удалить данные").onLast().performClick()
        compose.onNodeWithText("Отозвать").performClick()
        waitForText("Заявка отозвана")
        assertNull(model.savedApplication)
        // Withdrawing removes the application from the server too, leaving zero.
        assertEquals(0, synchronized(server.backend.state) { server.backend.state.applications().size })
    }

    @Test
    fun applicationsOptionalFieldsReachTheServerAndNameTheCabinet() {
        shadowOf(compose.activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        compose.onNodeWithText("Я гид").performClick()
        compose.onNodeWithText("Подать заявку").performScrollTo().performClick()
        field("Имя и фамилия").performTextReplacement("Олег Тундра")
        field("Телефон").performTextReplacement("+7 921 000-11-22")
        field("Название кабинета или команды (необязательно)").performTextReplacement("Тундра-тур")
        field("Номер аттестата гида РФ (если есть)").performTextReplacement("51-000123")
        field("О ваших экскурсиях (Териберка, Хибины, Сияние…)").performTextReplacement("Сияние и Териберка")
        compose.onNode(isToggleable()).performScrollTo().performClick()
        compose.onNodeWithText("Отправить").performClick()
        compose.waitUntil(20_000) {
            compose.mainClock.advanceTimeBy(1000)
            compose.onAllNodesWithText("Заявка отправлена!").fetchSemanticsNodes().isNotEmpty()
        }
        val state = server.backend.state
        val sent = synchronized(state) { state.applications().single() }
        assertEquals(
            listOf("Тундра-тур", "51-000123", "Сияние и Териберка"),
            listOf("cabinetName", "attestationNo", "note").map { sent[it]!!.jsonPrimitive.content },
        )
        // Approves the application as the operator would, straight in the state. The org it
        // creates must take the cabinet name typed into the form.
        val created = synchronized(state) { state.approve(sent["id"]!!.jsonPrimitive.content.toLong()) }
        assertEquals("Тундра-тур", (created["org"] as JsonObject)["name"]!!.jsonPrimitive.content)
    }

    @Test
    fun legalCoverBlocksUntilAcceptedAndStaysAcceptedAfterARestart() {
        // Signs in and loads the legal documents through the model on the test thread, which skips
        // the sign-in screen so the cover shows at once.
        runBlocking {
            model.login(State.GUIDE_PHONE, State.GUIDE_PIN)
            model.legal.refresh()
        }
        waitForText("Принимаю и продолжить")
        compose.onNodeWithText("Пользовательское соглашение").performClick()
        waitForText("Сервис помогает гидам вести выезды и заявки туристов.")
        // Back is sent on the UI thread to close the opened document and return to the cover.
        compose.activity.onBackPressedDispatcher.let { compose.runOnUiThread { it.onBackPressed() } }
        compose.onNodeWithText("Принимаю и продолжить").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Принимаю и продолжить").fetchSemanticsNodes().isEmpty() }
        // A new `AppModel` on the same context reads what was stored, so this checks that
        // acceptance outlives a restart.
        assertFalse(AppModel(ApplicationProvider.getApplicationContext()).legal.needsAcceptance)
    }

    @Test
    fun introTourWalksFivePagesThenOpensSignIn() {
        compose.onNodeWithText("Как устроен Сполох для гида · обзор за 1 мин").performClick()
        waitForText("ШАГ 1 · ЭКСКУРСИИ И МАРШРУТЫ")
        // Four taps on Далее move from page 1 to page 5, where the button reads Начать.
        repeat(4) { compose.onNodeWithText("Далее").performClick() }
        compose.onNodeWithText("Начать").performClick()
        waitForText("Войти в кабинет")
    }

    @Test
    fun inviteBannerOpensTheInviteAndStaysHiddenOnceHidden() {
        // Receiving an invite opens its PIN screen. The first close leaves a banner that reopens
        // the invite. After the second close, Скрыть hides it, so the same code sent again must
        // show no banner.
        compose.runOnUiThread { model.receiveApprovedInvite("BANNER1") }
        waitForText("Сохранить PIN и войти")
        compose.onNodeWithContentDescription("Закрыть").performClick()
        waitForText("Вам пришло приглашение гида")
        compose.onNodeWithText("Войти по приглашению").performClick()
        waitForText("Сохранить PIN и войти")
        compose.onNodeWithContentDescription("Закрыть").performClick()
        compose.onNodeWithText("Скрыть").performClick()
        compose.runOnUiThread { model.receiveApprovedInvite("BANNER1") }
        // Lets recomposition settle before counting, so an empty result is not merely an early
        // read.
        compose.waitForIdle()
        assertEquals(0, compose.onAllNodesWithText("Вам пришло приглашение гида").fetchSemanticsNodes().size)
    }
}
