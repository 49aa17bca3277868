/*
 * UI tests of the guide's "Ещё" tab: tours and legal documents, request and prepayment settings,
 * the attestation check, the operator panel, switching to tourist mode, resetting the intro,
 * logging out and deleting the account. Most tests start with openMore. Results are checked on
 * AppModel.phase, on shared preferences, or on the backend state read under its lock.
 */
package com.cysatec.spolokh.features.guide

import android.content.Context
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cysatec.spolokh.app.AppModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.State

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MoreTest : GuideUiTest() {
    private fun openMore() {
        signIn()
        tap("Ещё")
    }

    /**
     * Polls for up to 10 seconds until the app model reaches the given phase.
     */
    private fun waitForPhase(phase: AppModel.Phase) = compose.waitUntil(10_000) { model.phase == phase }

    /**
     * Needs a signed-in model; model.me!! throws otherwise.
     */
    private val memberId get() = model.me!!.member.id

    @Test
    fun moreOpensTheToursAndTheLegalDocuments() {
        openMore()
        // The card comes before the tab of the same name.
        compose.onAllNodesWithText("Экскурсии")[0].performClick()
        waitForText("Создать свою экскурсию")
        // The last node described "Закрыть" is taken to close the tours screen.
        compose.onAllNodesWithContentDescription("Закрыть").onLast().performClick()
        tap("Пользовательское соглашение")
        waitForText("Сервис помогает гидам вести выезды и заявки туристов.")
    }

    @Test
    fun requestAndPrepaymentSettingsReachTheServer() {
        openMore()
        tap("Изменить")
        compose.onNode(hasSetTextAction() and hasText("Перевод по номеру телефона")).performTextReplacement("СБП +7 900 111-22-33")
        compose.onNode(hasSetTextAction() and hasText("Платёжная ссылка банка")).performTextReplacement("pay.example.ru/guide")
        // "4 ч" is saved as a holdMin of 240, as the assertion below shows.
        tap("4 ч")
        // The screen's single toggle is flipped; it is stored as catalogVisible = false.
        compose.onNode(isToggleable()).performClick()
        tap("Сохранить")
        waitForText("СБП +7 900 111-22-33")
        // The organisation is looked up by the signed-in guide's org id.
        val org = synchronized(state) { state.orgs.single { it.id == model.me!!.org.id } }
        assertEquals(listOf<Any?>("СБП +7 900 111-22-33", 240, false), listOf(org.prepayInfo, org.holdMin, org.catalogVisible))
        // A link that no app opens, as one saved without its scheme, leaves the screen as it is.
        shadowOf(compose.activity.application).checkActivities(true)
        tap("Платёжная ссылка")
        waitForText("СБП +7 900 111-22-33")
    }

    @Test
    fun attestationNumberIsSentForChecking() {
        openMore()
        tap("Проверка гида")
        compose.onNode(hasSetTextAction() and hasText("Номер аттестата")).performTextReplacement("АТ-2041")
        tap("Отправить")
        waitForText("На проверке")
        val member = synchronized(state) { state.member(memberId) }
        assertEquals(listOf("АТ-2041", "SUBMITTED"), listOf(member.attestationNo, member.verifyStatus))
    }

    @Test
    fun operatorOpensTheOperatorPanel() {
        // The same sign-in steps as signIn, but with the operator's seeded phone and PIN.
        compose.onNodeWithText("Я гид").performClick()
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement(State.OPERATOR_PHONE)
        compose.onNode(hasSetTextAction() and hasText("•••••")).performTextReplacement(State.OPERATOR_PIN)
        compose.onNodeWithText("Войти в кабинет").performClick()
        tap("Принимаю и продолжить")
        tap("Пропустить")
        tap("Ещё")
        tap("Панель оператора")
        waitForPhase(AppModel.Phase.ADMIN)
    }

    @Test
    fun guideSwitchesToTouristMode() {
        openMore()
        // A plain guide is not offered the operator panel.
        compose.onNodeWithText("Панель оператора").assertDoesNotExist()
        tap("Экскурсии и мои брони — режим туриста")
        waitForPhase(AppModel.Phase.TOURIST)
    }

    @Test
    fun introIsResetAndShownAgain() {
        openMore()
        tap("Сбросить и показать онбординг сейчас")
        waitForText("Пропустить")
        val prefs = compose.activity.getSharedPreferences("com.cysatec.spolokh.prefs", Context.MODE_PRIVATE)
        // The default is true, so the test fails unless the reset actually wrote false.
        assertFalse(prefs.getBoolean("guide.onboarding.done", true))
    }

    @Test
    fun guideLogsOut() {
        openMore()
        tap("Выйти")
        waitForText("Выйти из аккаунта гида?")
        // The confirm button is the last "Выйти" on screen, after the menu entry.
        compose.onAllNodesWithText("Выйти").onLast().performClick()
        waitForPhase(AppModel.Phase.ONBOARDING)
        // Logging out clears the API token.
        assertNull(model.api.token)
    }

    @Test
    fun accountIsDeletedWithItsPersonalData() {
        openMore()
        // The id is captured before deletion, because memberId reads model.me.
        val id = memberId
        tap("Удалить аккаунт и данные")
        tap("Удалить")
        waitForPhase(AppModel.Phase.ONBOARDING)
        waitForText("Аккаунт гида удалён")
        val member = synchronized(state) { state.member(id) }
        // The member stays on the server, renamed to "Удалённый гид" and no longer active.
        assertEquals(listOf("Удалённый гид", false), listOf(member.name, member.active))
    }
}
