/*
 * Drives the guide's departure detail screen through the UI harness from `GuideUiTest`. It covers
 * the tabs, link sharing, series edits, sales toggling, pickups, arriving notices with call lists,
 * taking over a departure, phone bookings and weather decisions. Checks read the stub server's
 * state under its lock, through `seeded`, which always returns the live first seeded departure.
 * Some checks read the app's store or `CallListStore`. The weather-decision tests hold a send
 * button on the virtual clock. Offline cases fail the backend and fire the system's connectivity
 * callbacks together, so queued decisions go out only after reconnecting.
 */
package com.cysatec.spolokh.features.guide

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.ClipboardManager
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cysatec.spolokh.core.api.CreateSeriesRequest
import com.cysatec.spolokh.core.api.PickupInput
import com.cysatec.spolokh.core.api.createSeries
import com.cysatec.spolokh.core.api.messages
import com.cysatec.spolokh.core.api.registerTouristPush
import com.cysatec.spolokh.core.store.CallListStore
import com.cysatec.spolokh.core.util.LocalTime
import java.time.LocalDate
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DepartureDetailTest : GuideUiTest() {
    /**
     * Read afresh under the lock on every access, so assertions see changes the app made on the
     * server.
     */
    private val seeded get() = synchronized(state) { state.departuresList.first() }

    /** Opens the seeded departure from the departures list. */
    private fun openSeeded() {
        // The departures list shows the seeded tour by its title. The share button shows that the
        // detail screen has opened.
        tap("Охота за сиянием")
        waitForText("Поделиться ссылкой")
    }

    @Test
    fun detailShowsBookingsPickupsAndBoarding() {
        signIn()
        request("Иван")
        openSeeded()
        waitForText("Иван")
        // The pickup tab shows the seeded pickup point.
        tap("Сбор")
        waitForText("Площадь Пять углов")
        tap("Посадка")
        waitForText("Сканировать ваучеры")
        tap("Брони")
        tap("Иван")
        // Opening a booking from the bookings tab shows the contact result section.
        waitForText("Результат связи")
    }

    @Test
    fun linkIsSharedCopiedAndShownAsQr() {
        signIn()
        openSeeded()
        tap("Поделиться ссылкой")
        compose.waitForIdle()
        // The share action starts a chooser, and the actual send intent travels inside it as
        // `EXTRA_INTENT`.
        val send = shadowOf(compose.activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The shared text ends with the departure's public URL from the app's store.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(seeded.let { store.departure(it.id)!!.publicUrl }))
        compose.onNodeWithContentDescription("Меню").performClick()
        tap("Скопировать ссылку на выезд")
        val clipboard = compose.activity.getSystemService(ClipboardManager::class.java)!!
        assertEquals(store.departure(seeded.id)!!.publicUrl, clipboard.primaryClip!!.getItemAt(0).text)
        compose.onNodeWithContentDescription("Меню").performClick()
        tap("QR-код выезда")
        compose.onAllNodes(hasContentDescription("QR-код выезда")).onLast().assertExists()
    }

    @Test
    fun timeAndSeatsChangeForTheWholeSeries() {
        signIn()
        // Three days, 2 to 4 days from today in the app's time zone.
        val days = (2L..4L).map { LocalDate.now(LocalTime.zone).plusDays(it) }
        runBlocking {
            // Creates a three-departure series starting at 21:00 with 7 seats and one pickup
            // point, directly through the API.
            model.api.createSeries(
                CreateSeriesRequest(
                    seeded.productId, days.map { it.atTime(21, 0).atZone(LocalTime.zone).toInstant() }, 7, null,
                    listOf(PickupInput("Вокзал", "20:30", null, null)), 4500, 1000,
                ),
            )
        }
        model.triggerRefresh()
        // Waits until the store holds all three series departures.
        compose.waitUntil(10_000) { store.departures.count { it.seriesId != null } == 3 }
        // Edits the earliest one, so "all following" covers the whole series.
        val first = store.departures.filter { it.seriesId != null }.minBy { it.startsAt }
        // Opens the detail by pushing its route, without going through the list.
        store.path.add(GuideRoute.DepartureDetail(first.id))
        waitForText("Поделиться ссылкой")
        compose.onNodeWithContentDescription("Меню").performClick()
        tap("Изменить выезд")
        tap("Старт")
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val time = ShadowDialog.getLatestDialog() as TimePickerDialog
        // Only the time changes, to 22:30.
        time.updateTime(22, 30)
        time.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick()
        // One tap raises the seats from 7 to 8.
        tap("+")
        tap("Применить ко всем следующим выездам серии")
        tap("Сохранить")
        // The new seat count of 8 on every series departure shows the save reached them all.
        compose.waitUntil(10_000) { synchronized(state) { state.departuresList.filter { it.seriesId != null }.all { it.seatsTotal == 8 } } }
        val series = synchronized(state) { state.departuresList.filter { it.seriesId != null }.sortedBy { it.startsAt } }
        // Dates stay on the same days and only the clock time moves.
        assertEquals(days, series.map { LocalDate.ofInstant(it.startsAt, LocalTime.zone) })
        assertTrue(series.all { ZonedDateTime.ofInstant(it.startsAt, LocalTime.zone).run { hour == 22 && minute == 30 } })
    }

    @Test
    fun salesAreClosedAndOpened() {
        signIn()
        openSeeded()
        val id = seeded.id
        // The screen's single toggle switches sales. The store and the server must both follow.
        compose.onNode(isToggleable()).performClick()
        compose.waitUntil(10_000) { store.departure(id)?.salesOpen == false }
        assertFalse(seeded.salesOpen)
        compose.onNode(isToggleable()).performClick()
        compose.waitUntil(10_000) { store.departure(id)?.salesOpen == true }
        assertTrue(seeded.salesOpen)
    }

    @Test
    fun pickupIsAddedAndARemovedOneLeavesItsBookings() {
        signIn()
        request("Иван")
        openSeeded()
        compose.onNodeWithContentDescription("Меню").performClick()
        tap("Изменить точки сбора")
        tap("Добавить точку сбора")
        // The newly added pickup is the last address field.
        compose.onAllNodes(hasSetTextAction() and hasText("Гостиница или адрес")).onLast().performTextReplacement("Отель Арктика")
        // Deletes the first listed pickup, which is the seeded one that the booking used.
        compose.onAllNodes(hasContentDescription("Удалить"))[0].performClick()
        tap("Сохранить")
        compose.waitUntil(10_000) { seeded.pickups.map { it.place } == listOf("Отель Арктика") }
        // The booking stays but loses its pickup.
        assertNull(synchronized(state) { state.bookings.single().pickupId })
    }

    @Test
    fun arrivingNoticeReportsTheNotifiedAndListsTheRestToCall() {
        signIn()
        request("Иван")
        openSeeded()
        tap("Сбор")
        tap("Отправить")
        tap("Буду через 10 мин")
        // The report counts in-app notifications against bookings, here 0 of 1, and opens a call
        // list for the rest.
        waitForText("в приложении уведомлено 0 из 1")
        waitForText("Обзвон")
        waitForText("Иван")
        // The notice also appears as a message in the booking's chat.
        val thread = runBlocking { model.api.messages(booking("Иван").id, 0) }
        assertTrue(thread.messages.any { it.text.contains("через 10 мин") })
        // A phone without an SMS app, such as a tablet, keeps the list open.
        shadowOf(compose.activity.application).checkActivities(true)
        compose.onNodeWithContentDescription("SMS").performClick()
        // The list is still shown after the SMS tap.
        waitForText("Иван")
        // A later notice that fails builds no list from the earlier notice's recipients.
        compose.onAllNodesWithContentDescription("Закрыть").onLast().performClick()
        server.backend.unreachable = true
        tap("Отправить")
        tap("Буду через 5 мин")
        waitForText("Нет сети")
        // The stored call list still carries the earlier notice's text ending.
        assertTrue(CallListStore.load(seeded.id)!!.message.endsWith("через 10 мин."))
    }

    @Test
    fun guideTakesOverADepartureLedByAnotherGuide() {
        synchronized(state) {
            // Makes a newly added member lead the seeded departure, so the signed-in guide is not
            // its leader.
            seeded.guideId = state.addMember(seeded.orgId, buildJsonObject { put("name", "Пётр"); put("phone", "+79007778899") }).id
        }
        signIn()
        openSeeded()
        compose.onNodeWithContentDescription("Меню").performClick()
        tap("Изменить выезд")
        // The label's vertical center finds its row.
        val row = compose.onNodeWithText("Веду этот выезд сам").fetchSemanticsNode().boundsInRoot.center.y
        // Picks the toggle whose bounds span that center, the last one if several do.
        compose.onAllNodes(isToggleable()).filter(SemanticsMatcher("beside") { row in it.boundsInRoot.top..it.boundsInRoot.bottom }).onLast().performClick()
        tap("Сохранить")
        // Saving makes the signed-in member the departure's guide.
        compose.waitUntil(10_000) { seeded.guideId == model.me!!.member!!.id }
    }

    @Test
    fun bookingTakenByPhoneIsConfirmed() {
        signIn()
        openSeeded()
        tap("Новая бронь")
        compose.onNode(hasSetTextAction() and hasText("Имя")).performTextReplacement("Мария")
        compose.onNode(hasSetTextAction() and hasText("Телефон с кодом страны")).performTextReplacement("+79005556677")
        tap("Сохранить")
        waitForText("Мария")
        // A booking made by the guide is stored already confirmed.
        assertEquals("CONFIRMED", synchronized(state) { state.bookings.single { it.contactName == "Мария" }.status })
    }

    /** Opens the weather decision on the open departure, picks [choice] and holds the send button. */
    private fun decide(choice: String) {
        compose.onNodeWithContentDescription("Меню").performClick()
        tap("Решение по погоде")
        tap(choice)
        val hold = compose.onNodeWithText("Удерживайте: " + choice.lowercase())
        hold.performTouchInput { down(center) }
        // Holds for 2 s of virtual time, enough for the hold to complete.
        compose.mainClock.advanceTimeBy(2_000)
        // Once held long enough the dialog moves on and the button may be gone: the finger lifts
        // off the dialog itself.
        compose.onAllNodes(isRoot()).onLast().performTouchInput { up() }
    }

    /** The phone loses its network, or gets it back, as the system tells the app. */
    private fun network(online: Boolean) {
        val cm = compose.activity.getSystemService(ConnectivityManager::class.java)!!
        for (callback in shadowOf(cm).networkCallbacks) {
            if (online) callback.onAvailable(cm.activeNetwork!!) else callback.onLost(cm.activeNetwork!!)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun postponeToANewDateMovesTheBookingsAndBuildsACallListThatKeepsItsMarks() {
        signIn()
        request("Иван")
        openSeeded()
        decide("Перенос")
        waitForText("Предупреждены")
        // The postponement moves the booking onto a new departure, while the old one is marked
        // POSTPONED.
        val moved = synchronized(state) { state.bookings.single().departureId }
        assertEquals("POSTPONED", seeded.status)
        assertTrue(moved != seeded.id)
        // Marks the first person on the call list as reached.
        compose.onNodeWithContentDescription("Отметить").performClick()
        tap("Дозвонился")
        tap("Готово")
        tap("Обзвон")
        waitForText("Дозвонился")
        // The mark is stored in the persisted call list and survives reopening it.
        assertEquals(1, CallListStore.load(seeded.id)!!.coveredCount)
    }

    @Test
    fun decisionMadeOfflineWaitsAndIsSentOnReconnectWithoutPushingWhoWasWarnedBySms() {
        signIn()
        for (name in listOf("Иван", "Мария")) {
            // Two one-seat bookings, each registered for push under its own token and secret.
            val secret = request(name, seats = 1)
            runBlocking { model.api.registerTouristPush("push-$name", false, listOf(secret)) }
        }
        openSeeded()
        waitForText("Мария")
        server.backend.unreachable = true
        network(online = false)
        decide("Едем")
        waitForText("Решение «Едем» ждёт сети")
        // The first person on the list is marked as warned by SMS while the decision is still
        // unsent.
        compose.onAllNodesWithContentDescription("Отметить")[0].performClick()
        tap("SMS отправлено")
        tap("Готово")
        waitForText("«Едем» ждёт сети")
        // The server still has the departure open while the decision waits.
        assertEquals("OPEN", seeded.status)
        // The booking id recorded as warned by SMS.
        val warned = CallListStore.load(seeded.id)!!.notifiedBySim.single()
        server.backend.unreachable = false
        network(online = true)
        // Reconnecting sends the decision, and the server confirms the departure.
        compose.waitUntil(10_000) { seeded.status == "CONFIRMED" }
        compose.waitUntil(10_000) { model.decisions.pending(seeded.id) == null }
        val other = synchronized(state) { state.bookings.single { it.id != warned }.contactName }
        val pushed = synchronized(state) {
            // Collects the targets of pushes whose data event is DECISION.
            state.pushes.filter { it["data"]!!.jsonObject["e"]!!.jsonPrimitive.content == "DECISION" }.map { it["to"]!!.jsonPrimitive.content }
        }
        // Only the booking not warned by SMS gets a push.
        assertEquals(listOf("push-$other"), pushed)
    }
}
