/*
 * Drives the operator panel through Compose on Robolectric, building on GuideUiTest for compose,
 * model, state, tap and waitForText. openAdmin starts from the app's first screen, signs in with
 * the seeded operator's phone and PIN, passes the consent and skip steps, waits until the model is
 * an operator and opens the panel from More. Each test then acts in the UI and checks the result
 * in the stub state or through the operator's API. otherPhone gives a separate AppModel standing
 * for a second device, used to redeem invites, be revoked, or submit an attestation.
 */
package com.cysatec.spolokh.features.admin

import android.content.Context
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cysatec.spolokh.app.AppModel
import com.cysatec.spolokh.awaitMain
import com.cysatec.spolokh.core.api.APIClient
import com.cysatec.spolokh.core.api.GuideApplicationRequest
import com.cysatec.spolokh.core.api.adminGuideApplications
import com.cysatec.spolokh.core.api.adminOrgDetails
import com.cysatec.spolokh.core.api.showcase
import com.cysatec.spolokh.core.api.submitGuideApplication
import com.cysatec.spolokh.core.api.submitVerification
import com.cysatec.spolokh.features.guide.GuideUiTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.State

@RunWith(AndroidJUnit4::class)
class AdminTest : GuideUiTest() {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Looked up by name under the state's lock, since the server thread writes the same state.
     */
    private val team get() = synchronized(state) { state.orgs.first { it.name == "Северное сияние" } }

    /** From the app's start: sign in as the seeded operator and open the operator panel from More. */
    private fun openAdmin() {
        compose.onNodeWithText("Я гид").performClick()
        type("", State.OPERATOR_PHONE)
        // The PIN field is found by its masked placeholder rather than a label.
        compose.onNode(hasSetTextAction() and hasText("•••••")).performTextReplacement(State.OPERATOR_PIN)
        compose.onNodeWithText("Войти в кабинет").performClick()
        tap("Принимаю и продолжить")
        tap("Пропустить")
        // Sign-in finishes asynchronously; the wait allows up to 10 seconds for the operator role.
        compose.waitUntil(10_000) { model.isOperator() }
        tap("Ещё")
        tap("Панель оператора")
        waitForText("Северное сияние")
    }

    /** Types into the field labelled [label]; a blank label means the first field on screen. */
    private fun type(label: String, value: String) =
        (if (label.isEmpty()) compose.onAllNodes(hasSetTextAction())[0] else compose.onNode(hasSetTextAction() and hasText(label)))
            .performTextReplacement(value)

    /** Waits for [text] on the screen itself, not in a field still being typed into. */
    private fun waitForListed(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text) and !hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }

    private fun openTeam() {
        tap("Северное сияние")
        waitForText("Анна Гид")
    }

    /** Another phone with the app, signed in or not. */
    private fun otherPhone() = AppModel(context)

    @Test
    fun sectionsSearchAndLeavingForTheGuideWorkspace() {
        openAdmin()
        type("Имя, телефон или код визитки", "сиян")
        // Searching for the team's name removes "Платформа" from the list; waiting for that shows
        // the filter has applied.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Платформа").fetchSemanticsNodes().isEmpty() }
        tap("Аттестаты")
        waitForText("Очередь пуста")
        tap("Заявки гидов")
        waitForText("Новых заявок нет")
        tap("Кабинеты")
        compose.onNodeWithContentDescription("Режим").performClick()
        tap("Режим гида")
        waitForText("Выезды")
        assertEquals(AppModel.Phase.GUIDE, model.phase)
    }

    @Test
    fun createATeamAndAPrivateGuideWithItsInvite() {
        openAdmin()
        compose.onNodeWithContentDescription("Добавить").performClick()
        tap("Новая команда (кабинет)")
        type("Название команды", "Полярный круг")
        type("Контактный телефон", "+79110000009")
        tap("Создать")
        waitForListed("Полярный круг")

        compose.onNodeWithContentDescription("Добавить").performClick()
        tap("Новый частный гид")
        type("Имя гида", "Ольга Север")
        type("Телефон", "+79110000010")
        tap("Создать")
        waitForText("Отправить приглашение")
        tap("Готово")
        waitForListed("Ольга Север")
        val created = synchronized(state) { state.orgs.first { it.name == "Ольга Север" } }
        // Creating a private guide makes an org whose single owner member has the guide's name.
        assertEquals("Ольга Север", runBlocking { model.api.adminOrgDetails(created.id) }.members.single { it.isOwner }.name)
    }

    @Test
    fun addedMemberSignsInWithTheInviteLink() {
        openAdmin()
        openTeam()
        tap("Добавить гида в команду")
        type("Имя", "Пётр Гид")
        type("Телефон", "+79110000011")
        tap("Добавить")
        waitForListed("Пётр Гид")
        val invites = compose.onAllNodesWithText("Выдать инвайт")
        // Several rows offer an invite; the one with the largest top bound, the lowest on screen,
        // is taken as the member just added.
        invites[invites.fetchSemanticsNodes().withIndex().maxBy { it.value.boundsInRoot.top }.index].performClick()
        waitForText("Отправить приглашение")
        // The link is read from the dialog's text containing "/i/".
        val link = compose.onNodeWithText("/i/", substring = true).fetchSemanticsNode()
            .config[SemanticsProperties.Text].first().text
        tap("Отправить приглашение")
        // Sending goes through a chooser, so the share intent is inside EXTRA_INTENT; its text
        // must be the link shown.
        val send = shadowOf(compose.activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(link, send.getStringExtra(Intent.EXTRA_TEXT))
        tap("Готово")

        val phone = otherPhone()
        // The second device redeems the link with a new PIN and lands in a guide session as the
        // added member.
        runBlocking { phone.redeem(link, null, "11111") }
        assertEquals(AppModel.Phase.GUIDE, phone.phase)
        runBlocking { phone.loadMe() }
        assertEquals("Пётр Гид", phone.me?.member?.name)
    }

    @Test
    fun deactivateAndReactivateAMember() {
        openAdmin()
        openTeam()
        tap("Отключить")
        waitForText("Включить гида")
        // The team has one member, so single() is the guide just switched off.
        assertFalse(runBlocking { model.api.adminOrgDetails(team.id) }.members.single().active)
        tap("Включить гида")
        waitForText("Выдать инвайт")
        assertTrue(runBlocking { model.api.adminOrgDetails(team.id) }.members.single().active)
    }

    @Test
    fun revokedDeviceIsSignedOutOnItsNextCall() {
        val phone = otherPhone()
        runBlocking { phone.login(State.GUIDE_PHONE, State.GUIDE_PIN) }
        openAdmin()
        openTeam()
        tap("Отозвать")
        // The revoke button disappears once the revoke is done.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Отозвать").fetchSemanticsNodes().isEmpty() }
        runBlocking { phone.loadMe() }
        // The revoked device learns of it on its next call, loadMe here; the phase change is
        // awaited on the main looper.
        awaitMain { phone.phase == AppModel.Phase.ONBOARDING }
        assertEquals("Сессия завершена — войдите по телефону и PIN", phone.notice)
    }

    // A text field in a platform-width dialog never settles under Robolectric when the screen
    // width is set (robolectric/robolectric#8460), so this test keeps the default width.
    @Test
    @Config(qualifiers = "h780dp-xhdpi")
    fun approveOneApplicationAndRejectAnother() {
        // A separate client, apart from the operator's model, files the applications.
        val public = APIClient(server.backend.baseUrl, null)
        fun apply(name: String, token: String) = runBlocking {
            // The phone ends in the name's length: "Мария" gives "+79110000025" and "Иннокентий"
            // gives "+791100000210", so the two never clash.
            public.submitGuideApplication(GuideApplicationRequest(name, "+7911000002${name.length}", apnsToken = token, sandbox = false, consent = true))
        }
        apply("Мария", "push-maria")
        openAdmin()
        tap("Заявки гидов")
        waitForText("Мария")
        // An application sent while the list is open comes in on a pull.
        apply("Иннокентий", "push-ink")
        // Swiping down on the scrolling list pulls a refresh that brings in the second
        // application.
        compose.onNode(hasScrollAction()).performTouchInput { swipeDown() }
        waitForText("Иннокентий")

        // The first approve button belongs to Мария, as the push check below confirms.
        compose.onAllNodesWithText("Одобрить и выслать пуш")[0].performClick()
        waitForText("Отправить приглашение")
        tap("Готово")
        // The approval sent a push to Мария's token whose data carries an "i" field.
        val push = synchronized(state) { state.pushes.single { it["to"].toString() == "\"push-maria\"" } }
        assertTrue("\"i\"" in push["data"].toString())

        tap("Отклонить")
        waitForText("Отклонить заявку?")
        type("Причина (необязательно)", "Нет аттестата")
        // The dialog's own button is picked, not the row's button with the same text.
        compose.onNode(hasText("Отклонить") and hasAnyAncestor(isDialog())).performClick()
        waitForText("Новых заявок нет")
        assertTrue(runBlocking { model.api.adminGuideApplications() }.isEmpty())
    }

    @Test
    fun verifiedAttestationGivesTheGuideItsBadge() {
        val phone = otherPhone()
        runBlocking {
            phone.login(State.GUIDE_PHONE, State.GUIDE_PIN)
            // Submitted from the second device, the attestation appears in the operator's queue.
            phone.api.submitVerification("ГИД-0042")
        }
        openAdmin()
        tap("Аттестаты")
        tap("Анна Гид")
        waitForText("Проверка аттестата")
        tap("Отправить")
        waitForText("Очередь пуста")
        tap("Кабинеты")
        openTeam()
        waitForText("Аттестат проверен")
        // The public showcase of the team lists its one guide with a badge once the attestation is
        // verified.
        val badge = runBlocking { model.api.showcase(team.publicCode) }.guides.single().badge
        assertNotNull(badge)
    }
}
