/*
 * UI tests of the tourist side of the app, built on `GuideUiTest` for the compose rule, the
 * server, its state and helpers such as `tap`, `waitForText`, `request` and `iconButtons`. They
 * open the catalog, links and the code dialog, book and cancel. They check the results on screen,
 * in the model's tourist store and in server state read under its lock. The guide's part is played
 * by a separate `APIClient` signed in with the backend's guide credentials. Its confirmations and
 * uploads change the server, and the app sees them when it fetches again.
 */
package com.cysatec.spolokh.features.tourist

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cysatec.spolokh.app.AppModel
import com.cysatec.spolokh.core.api.APIClient
import com.cysatec.spolokh.core.api.RoutePoint
import com.cysatec.spolokh.core.api.confirmBooking
import com.cysatec.spolokh.core.api.login
import com.cysatec.spolokh.core.api.products
import com.cysatec.spolokh.core.api.saveRoute
import com.cysatec.spolokh.core.api.uploadPhoto
import com.cysatec.spolokh.core.security.VoucherVerifier
import com.cysatec.spolokh.core.security.VoucherVerifyResult
import com.cysatec.spolokh.features.guide.GuideUiTest
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.backend.State

/** The tourist's workspace from the app's start, against the stand-in server. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TouristWorkspaceTest : GuideUiTest() {
    private val tourist get() = model.tourist
    /**
     * Looked up under the state lock on each read, matching the org by its name.
     */
    private val orgCode get() = synchronized(state) { state.orgs.first { it.name == "Северное сияние" }.publicCode }

    private fun field(label: String) = compose.onNode(hasSetTextAction() and hasText(label))

    /** A link opened on the phone, as Android hands it to the running app. */
    private fun openLink(path: String) = compose.runOnUiThread {
        val launching = compose.activity.intent
        compose.activity.onNewIntent(Intent(Intent.ACTION_VIEW, Uri.parse(server.backend.baseUrl + path)))
        // The test's ActivityScenario knows its activity by the launching intent.
        compose.activity.intent = launching
    }

    /** The guide's own phone, signed in. */
    private fun guidePhone() = runBlocking {
        // Logs in with the backend's guide phone and PIN under the device name "Телефон гида". It
        // stores the returned token on the client, so later calls from it are authorised.
        APIClient(server.backend.baseUrl, null).also { it.token = it.login(State.GUIDE_PHONE, State.GUIDE_PIN, "Телефон гида").token }
    }

    private suspend fun APIClient.huntId() = products().first { it.title == "Охота за сиянием" }.id

    /** The guide confirms on the guide's own phone. */
    private fun guideConfirms(secret: String) = runBlocking {
        // Takes the booking's id and current version from state and sends both with the confirm.
        val booking = synchronized(state) { state.bookingBySecret(secret) }
        guidePhone().confirmBooking(booking.id, booking.version)
    }

    /** The pixels of [view] as drawn now, row by row. */
    private fun drawnPixels(view: View): IntArray {
        // `ARGB_8888` gives one Int per pixel, and `getPixels` with stride `width` fills rows in
        // order. A 1080 × 1920 view gives 2,073,600 entries.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
    }

    /**
     * ZXing's `decode` throws when it finds no code, which callers treat as "not drawn yet".
     */
    private fun decodeQr(view: View): String =
        MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(view.width, view.height, drawnPixels(view))))).text

    @Test
    fun catalogDepartureTakesARequestWhoseConfirmedVoucherTheDeviceVerifies() {
        // Gives the hunt a route point first, so its departure has a place to open in the map
        // link.
        runBlocking { guidePhone().run { saveRoute(huntId(), listOf(RoutePoint("Причал", lat = 68.97, lon = 33.07))) } }
        tap("Я турист")
        tap("Охота за сиянием")
        // A phone with no app for the map link stays on the departure.
        shadowOf(compose.activity.application).checkActivities(true)
        tap("Открыть на Яндекс Картах")
        tap("Записаться")
        field("Имя").performTextReplacement("Ирина")
        field("Телефон с кодом страны").performTextReplacement("+79001234567")
        compose.onNodeWithContentDescription("Больше").performClick()
        compose.onNode(isToggleable()).performScrollTo().performClick()
        tap("Отправить заявку")
        waitForText("Заявка отправлена")

        // The request made above is the only saved booking, so `single()` gives its secret. After
        // the guide confirms it, `triggerRefresh` makes the app fetch the new status.
        guideConfirms(tourist.bookings.single().secret)
        model.triggerRefresh()
        tap("Показать ваучер")
        waitForText("Покажите гиду при посадке")
        compose.waitForIdle()
        val window = ShadowDialog.getLatestDialog().window!!
        // The voucher dialog raises its window to full brightness, 1.0.
        assertEquals(1f, window.attributes.screenBrightness)
        // The guide store needs the server's public keys before `verify` can check the voucher's
        // signature.
        runBlocking { model.guideStore.refreshVoucherKeys() }
        // Read from the drawn screen, once a frame with the code is drawn.
        var qr: String? = null
        // Each failed decode becomes null through `runCatching`, so `waitUntil` keeps polling for
        // up to 10 s.
        compose.waitUntil(10_000) { qr = runCatching { decodeQr(window.decorView) }.getOrNull(); qr != null }
        val verified = VoucherVerifier.verify(qr!!, model.guideStore.voucherKeys)
        // The cast fails unless verification succeeded; the signed claims must carry two seats.
        assertEquals(2, (verified as VoucherVerifyResult.Success).claims.seats)
    }

    @Test
    fun bookingLinkOpensTheBookingWhichTheTouristCancels() {
        val secret = request("Ирина")
        openLink("/b/$secret")
        waitForText("Заявка отправлена")
        tap("Отменить бронь")
        tap("Отменить")
        waitForText("Вы отменили бронь.")
        assertEquals("CANCELLED", synchronized(state) { state.bookingBySecret(secret).status })
        // The cancelled booking stays in the tourist's saved secrets.
        assertEquals(listOf(secret), tourist.secrets)
    }

    @Test
    fun guideLinkOpensTheShowcaseAndAnUnknownCodeShowsItsError() {
        // A landscape photo: red at its left edge, blue at its right, green between.
        val photo = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.GREEN)
            // The clip limits red to columns 0–39 and, on the next line, blue to columns 280–319.
            Canvas(this).apply { clipRect(0, 0, 40, 240); drawColor(Color.RED) }
            Canvas(this).apply { clipRect(280, 0, 320, 240); drawColor(Color.BLUE) }
        }
        // Quality 95 JPEG. The colour checks below use wide margins, which tolerate compression
        // blur.
        val bytes = ByteArrayOutputStream().also { photo.compress(Bitmap.CompressFormat.JPEG, 95, it) }.toByteArray()
        runBlocking { guidePhone().run { uploadPhoto(huntId(), bytes) } }
        // The link carries the code in lower case, yet the saved guide keeps `orgCode` as the
        // server has it.
        openLink("/g/${orgCode.lowercase()}")
        waitForText("ВИЗИТКА ГИДА")
        waitForText("Охота за сиянием")
        assertEquals(listOf(orgCode), tourist.guides.map { it.code })
        // Full screen on the upright phone, the whole photo shows, both its edges included.
        compose.onNode(hasClickAction() and hasParent(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange))).performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Закрыть").fetchSemanticsNodes().isNotEmpty() }
        compose.waitUntil(10_000) {
            val pixels = drawnPixels(ShadowDialog.getLatestDialog().window!!.decorView)
            // Polls the dialog's drawing for one strongly red pixel (R > 192, G and B < 64) and
            // one strongly blue one. That means both edge strips are on screen and not cropped.
            pixels.any { Color.red(it) > 192 && Color.green(it) < 64 && Color.blue(it) < 64 } &&
                pixels.any { Color.blue(it) > 192 && Color.red(it) < 64 && Color.green(it) < 64 }
        }
        compose.onNodeWithContentDescription("Закрыть").performClick()
        // `ZZZZZZ` is expected to match no org, so the error screen with its message appears.
        openLink("/g/ZZZZZZ")
        waitForText("Не открылось")
        waitForText("Гид не найден")
    }

    @Test
    fun codeDialogRejectsWhatIsNoCodeAndOpensAGuideByCode() {
        tap("Я турист")
        tap("Код")
        // Two digits are not a card code, so Открыть gives an error dialog instead of navigating.
        compose.onNode(hasSetTextAction()).performTextReplacement("12")
        tap("Открыть")
        waitForText("Не похоже на код визитки")
        tap("Понятно")
        compose.onNode(hasSetTextAction()).performTextReplacement(orgCode)
        tap("Открыть")
        waitForText("ВИЗИТКА ГИДА")
        // The navigation path then holds just the guide page for that code.
        assertEquals(listOf(TouristRoute.Guide(orgCode)), tourist.path.toList())
    }

    @Test
    fun pullRefreshesTheCatalog() {
        tap("Я турист")
        waitForText("Охота за сиянием")
        // Closes sales on the only departure. The swipe down then refreshes the catalog, which
        // comes back empty.
        synchronized(state) { state.departuresList.single().salesOpen = false }
        compose.onNode(hasScrollAction()).performTouchInput { swipeDown() }
        waitForText("Пока нет выездов")
    }

    @Test
    fun removingSavedBookingAndGuideLeavesAnEmptyHomeThatBackLeaves() {
        val secret = request("Ирина")
        // Adds the requested booking to the tourist's saved list before the tourist home opens.
        runBlocking { tourist.addBooking(secret) }
        tap("Я турист")
        waitForText("Мои брони")
        waitForText("Код: $orgCode")
        // Clicks the first icon button twice; the test expects the two clicks to remove the saved
        // booking and the saved guide.
        repeat(2) { iconButtons().first().first.performClick() }
        compose.waitUntil(5_000) { tourist.isEmpty }
        compose.waitForIdle()
        // With nothing saved, Back is expected to leave the tourist home for onboarding.
        compose.activity.onBackPressedDispatcher.let { compose.runOnUiThread { it.onBackPressed() } }
        compose.waitUntil(5_000) { model.phase == AppModel.Phase.ONBOARDING }
    }

    @Test
    fun menuLeadsToGuideSignInAndToTheStartScreen() {
        tap("Я турист")
        compose.onNodeWithContentDescription("На стартовый экран и смена режима").performClick()
        tap("Войти как гид")
        waitForText("Войти в кабинет")
        compose.onNodeWithContentDescription("Закрыть").performClick()
        compose.onNodeWithContentDescription("На стартовый экран и смена режима").performClick()
        tap("На стартовый экран")
        compose.waitUntil(5_000) { model.phase == AppModel.Phase.ONBOARDING }
    }
}
