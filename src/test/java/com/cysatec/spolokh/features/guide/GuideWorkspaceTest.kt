/*
 * UI tests of the guide's workspace: the tabs and back navigation, the 30-second sync, grouping
 * departures and creating series, and a request's path through confirm, decline, putting back to
 * work, editing, cancelling with a refund and sharing. A typical test signs in, sends a tourist
 * request through the API, and calls model.triggerRefresh so the app fetches it at once. It then
 * taps through the screens and waits until the backend state shows the result. The seat −/+
 * buttons and the ⋮ menu have no labels, so local helpers find them by their position on screen.
 */
package com.cysatec.spolokh.features.guide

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
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cysatec.spolokh.FreshProcess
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
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.backend.State

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GuideWorkspaceTest : GuideUiTest() {
    @Test
    fun tabsShowTheirScreensAndBackPopsARoute() {
        signIn()
        tap("Заявки")
        waitForText("Заявки со страницы выезда появятся здесь с таймером.")
        tap("Чаты")
        waitForText("У каждой брони свой чат с туристом")
        // Without triggerRefresh the request would arrive only with the next sync, as
        // syncLoopBringsInRequestsEveryHalfMinute shows.
        request("Иван")
        model.triggerRefresh()
        openRequest("Иван")
        // Back removes the request route from store.path and returns to the requests list, which
        // now counts one request.
        compose.activity.onBackPressedDispatcher.onBackPressed()
        waitForText("Ждут подтверждения · 1")
        assertTrue(store.path.isEmpty())
    }

    @Test
    fun syncLoopBringsInRequestsEveryHalfMinute() {
        signIn()
        request("Иван")
        compose.waitForIdle()
        // No refresh was triggered, so the new request has not reached the store yet.
        assertTrue(store.requests.isEmpty())
        // Moves the Compose clock 31 seconds forward, one second past the sync interval named in
        // the test, and booking then waits for the request to appear.
        compose.mainClock.advanceTimeBy(31_000)
        booking("Иван")
    }

    @Test
    fun departuresAreGroupedByDayAndFilteredToMine() {
        signIn()
        tap("Выезд")
        tap("Создать выезд")
        // Two departures means the seeded one plus the one just created; the partition below
        // expects exactly one without a guide and one of the guide's own.
        compose.waitUntil(10_000) { store.departures.size == 2 }
        val (unassigned, mine) = store.departures.partition { it.guideId == null }.let { it.first.single() to it.second.single() }
        // Each departure's day header is measured; sorted by start time, the earlier day must sit
        // higher on the screen.
        val tops = listOf(unassigned, mine).sortedBy { it.startsAt }.map { departure ->
            compose.onNodeWithText(Fmt.dayTitle(departure.startsAt)).fetchSemanticsNode().boundsInRoot.top
        }
        assertTrue(tops[0] < tops[1])
        // The "Мои" filter keeps only the guide's own departures, so the unassigned one's day
        // header disappears.
        tap("Мои")
        compose.onNodeWithText(Fmt.dayTitle(unassigned.startsAt)).assertDoesNotExist()
        compose.onNodeWithText(Fmt.dayTitle(mine.startsAt)).assertExists()
    }

    @Test
    fun departureAndThreeDateSeriesAreCreated() {
        signIn()
        tap("Выезд")
        tap("Создать выезд")
        compose.waitUntil(10_000) { store.departures.size == 2 }
        tap("Выезд")
        // Chooses a daily series; "До" then opens the end-date picker.
        tap("Каждый день")
        tap("До")
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val start = LocalDate.ofInstant(store.departures.first { it.guideId != null }.startsAt, LocalTime.zone)
        val until = start.plusDays(2)
        // DatePickerDialog counts months from 0, hence monthValue - 1.
        picker.updateDate(until.year, until.monthValue - 1, until.dayOfMonth)
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        // The button's count follows the chosen range: start to start + 2 gives 3 departures.
        tap("Создать 3 выезда")
        // Five departures on the server: the two from before plus the three of the series.
        compose.waitUntil(10_000) { synchronized(state) { state.departuresList.size } == 5 }
        val series = synchronized(state) { state.departuresList.filter { it.seriesId != null } }
        // The series departures fall on three different days.
        assertEquals(3, series.map { LocalDate.ofInstant(it.startsAt, LocalTime.zone) }.distinct().size)
    }

    @Test
    fun requestShowsItsHoldTimerAndIsConfirmed() {
        signIn()
        request("Иван")
        model.triggerRefresh()
        tap("Заявки")
        waitForText("Ждёт ответа")
        tap("Иван")
        tap("Подтвердить")
        // The server keeps the status as a string; booking("Иван") is read again on each poll.
        compose.waitUntil(10_000) { serverBooking(booking("Иван").id).status == "CONFIRMED" }
        waitForText("Отправить ваучер")
    }

    @Test
    fun requestIsDeclined() {
        signIn()
        request("Иван")
        model.triggerRefresh()
        openRequest("Иван")
        val id = booking("Иван").id
        tap("Отклонить")
        compose.waitUntil(10_000) { serverBooking(id).status == "CANCELLED" }
    }

    @Test
    fun expiredRequestIsPutBackToWork() {
        signIn()
        request("Иван")
        // Sets the hold one second into the past directly in the backend, so the next refresh
        // files the request as expired. This relies on it being the first booking in the state.
        synchronized(state) { state.bookings.first().holdUntil = Instant.now().minusSeconds(1) }
        model.triggerRefresh()
        tap("Заявки")
        tap("Истекли · 1")
        tap("Иван")
        tap("Вернуть в работу")
        compose.waitUntil(10_000) { serverBooking(booking("Иван").id).status == "REQUESTED" }
        // Putting the request back to work gives it a new hold that ends more than 25 minutes from
        // now.
        assertTrue(serverBooking(booking("Иван").id).holdUntil!!.isAfter(Instant.now().plusSeconds(25 * 60)))
    }

    /** The − and + buttons beside the seat count, once no booking request is in flight. */
    private fun seatButtons(): List<SemanticsNodeInteraction> {
        // "В чате" turns enabled once no booking request is in flight. Index 0 of the returned row
        // is −, index 1 is +.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("В чате") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        return iconButtonsBeside("Места")
    }

    @Test
    fun bookingSeatsPickupPrepaymentNoteAndContactReachTheServer() {
        signIn()
        request("Иван", seats = 2)
        model.triggerRefresh()
        openRequest("Иван")
        val id = booking("Иван").id
        compose.onNodeWithText("Дозвонился").performClick()
        compose.waitUntil(10_000) { serverBooking(id).contactResult == "REACHED" }
        tap("Подтвердить")
        compose.waitUntil(10_000) { booking("Иван").status == BookingStatus.CONFIRMED }
        // + raises the seats from 2 to 3, and − brings them back to 2. Each seatButtons call waits
        // again for the previous request to finish.
        seatButtons()[1].performClick()
        compose.waitUntil(10_000) { serverBooking(id).seats == 3 }
        seatButtons()[0].performClick()
        compose.waitUntil(10_000) { serverBooking(id).seats == 2 }
        // Opens the pickup picker from the current pickup and clears the choice; the server's
        // pickupId then becomes null.
        tap("Площадь Пять углов, 20:30")
        tap("Не выбрана")
        compose.waitUntil(10_000) { serverBooking(id).pickupId == null }
        // The cleared pickup now shows as "не выбрана"; the pickup is chosen again through the
        // last node showing its text, because more than one node can match.
        tap("не выбрана")
        compose.onAllNodesWithText("Площадь Пять углов, 20:30").onLast().performClick()
        compose.waitUntil(10_000) { serverBooking(id).pickupId != null }
        tap("Предоплата получена")
        // Marking the prepayment as received sets prepaidRub to exactly the amount due, which is
        // above zero.
        compose.waitUntil(10_000) { serverBooking(id).run { prepaidRub > 0 && prepaidRub == prepayDueRub } }
        waitForText("получена")
        // The note is the only text field on the screen; the IME action submits it.
        compose.onNode(hasSetTextAction()).performScrollTo().performTextReplacement("Встретить у входа")
        compose.onNode(hasSetTextAction()).performImeAction()
        compose.waitUntil(10_000) { serverBooking(id).guideNote == "Встретить у входа" }
    }

    @Test
    fun cancelWithRefundThenRefundIsMarkedDone() {
        signIn()
        request("Иван")
        model.triggerRefresh()
        openRequest("Иван")
        val id = booking("Иван").id
        tap("Предоплата получена")
        // The booking has to be prepaid before the cancel menu offers "Отменить и вернуть".
        compose.waitUntil(10_000) { booking("Иван").isPrepaid }
        menuButton().performClick()
        tap("Отменить бронь")
        tap("Отменить и вернуть")
        // Cancelling with a return leaves the booking cancelled with a refund marked due, until
        // "Возврат выполнен" clears it.
        compose.waitUntil(10_000) { serverBooking(id).status == "CANCELLED" && serverBooking(id).refundDue }
        tap("Возврат выполнен")
        compose.waitUntil(10_000) { !serverBooking(id).refundDue }
    }

    @Test
    fun staleBookingAsksToRepeatTheAction() {
        signIn()
        request("Иван")
        model.triggerRefresh()
        openRequest("Иван")
        val stale = booking("Иван")
        // Changing the seats on the server with the version the app holds makes the app's copy
        // stale. The next tap then sends an outdated version.
        runBlocking { model.api.updateSeats(stale.id, 1, stale.version) }
        seatButtons()[1].performClick()
        waitForText("Бронь только что изменилась. Данные обновлены — повторите действие.")
        // The rejected + leaves the server's count at 1, and the app reloads a newer version of
        // the booking.
        assertEquals(1, serverBooking(stale.id).seats)
        compose.waitUntil(10_000) { booking("Иван").version > stale.version }
    }

    /** The ⋮ menu at the top right of the booking. */
    private fun menuButton() = iconButtons().let { buttons ->
        buttons.filter { it.second.top == buttons.first().second.top }.maxBy { it.second.left }.first
    }

    @Test
    fun voucherIsSentLinkCopiedTouristCalledAndChatOpened() {
        signIn()
        request("Иван")
        model.triggerRefresh()
        openRequest("Иван")
        tap("Подтвердить")
        tap("Отправить ваучер")
        val url = booking("Иван").shareUrl
        compose.waitForIdle()
        // Sending the voucher opens a chooser. The inner EXTRA_INTENT carries text that ends with
        // the booking's shareUrl.
        val chooser = shadowOf(compose.activity).nextStartedActivity
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(url))
        menuButton().performClick()
        tap("Скопировать ссылку")
        val clipboard = compose.activity.getSystemService(ClipboardManager::class.java)!!
        assertEquals(url, clipboard.primaryClip!!.getItemAt(0).text)
        tap("Позвонить")
        // "Позвонить" starts an ACTION_DIAL activity.
        assertEquals(Intent.ACTION_DIAL, shadowOf(compose.activity).nextStartedActivity.action)
        tap("Чат")
        // "Чат" pushes this booking's Chat route onto store.path.
        compose.waitUntil(10_000) { store.path.lastOrNull() == GuideRoute.Chat(booking("Иван").id) }
    }

    @Test
    fun chatsListShowsTheUnreadCount() {
        signIn()
        val secret = request("Иван")
        // A message sent as the tourist, using the request's secret, gives the guide one unread
        // message.
        runBlocking { model.api.sendTouristMessage(secret, "Здравствуйте", "Мы будем вдвоём") }
        model.triggerRefresh()
        tap("Чаты")
        waitForText("Непрочитанных сообщений: 1")
        tap("Иван")
        compose.waitUntil(10_000) { store.path.lastOrNull() == GuideRoute.Chat(booking("Иван").id) }
    }

    @Test
    fun cardShowsAQrCodeOfTheCardLink() {
        signIn()
        tap("Посмотреть")
        waitForText("Код для ввода на сайте, если QR не сканируется")
        compose.waitForIdle()
        // Draws the latest dialog's decor view, or the activity's when there is no dialog, into a
        // bitmap. NATIVE graphics mode makes that drawing real, so ZXing can read the QR code from
        // the pixels.
        val view = compose.activity.window.decorView.rootView
        val dialogView = ShadowDialog.getLatestDialog()?.window?.decorView ?: view
        val bitmap = Bitmap.createBitmap(dialogView.width, dialogView.height, Bitmap.Config.ARGB_8888)
        dialogView.draw(Canvas(bitmap))
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        val text = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
        // The decoded text must equal the signed-in guide's cardUrl.
        assertEquals(model.me!!.cardUrl, text)
    }

    @Test
    fun checklistHidesForGood() {
        signIn()
        // The checklist's menu is the first unlabelled icon button whose top lies below 300 in
        // root coordinates.
        val checklistMenu = iconButtons().first { it.second.top > 300f }.first
        checklistMenu.performClick()
        tap("Скрыть")
        // Recreating the activity checks that the hidden checklist stays hidden beyond the current
        // screen state.
        compose.activityRule.scenario.recreate()
        waitForText("Охота за сиянием")
        compose.onNodeWithText("Быстрый старт гида", substring = true).assertDoesNotExist()
    }
}
