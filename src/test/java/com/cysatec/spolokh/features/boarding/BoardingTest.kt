/*
 * Drives the guide's boarding screen end to end through the UI harness from `GuideUiTest`, with a
 * test camera that is fed QR bitmaps. A confirmed booking is created through the API, and its
 * voucher is shown to the camera. Results are checked both on screen and in the stub server's
 * booking data. Network loss is simulated by marking the backend unreachable and firing the
 * system's connectivity callbacks, so the app both fails its requests and learns that it is
 * offline. A further test covers a denied camera permission leading to the app's settings page.
 */
package com.cysatec.spolokh.features.boarding

import android.Manifest
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cysatec.spolokh.core.api.confirmBooking
import com.cysatec.spolokh.core.api.touristBooking
import com.cysatec.spolokh.designsystem.QRCode
import com.cysatec.spolokh.features.guide.GuideUiTest
import java.time.Instant
import java.util.Base64
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.camera.StandInCamera

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BoardingTest : GuideUiTest() {
    /**
     * Installed into `VoucherScanner` before boarding opens, so the scanner reads whatever bitmap
     * the test points it at.
     */
    private val camera = StandInCamera()

    /** A tourist's request confirmed by the guide: the booking's id and the voucher the tourist's phone shows. */
    private fun confirmed(name: String): Pair<Long, String> {
        // Creates the tourist's request and returns the secret that the tourist endpoints take.
        val secret = request(name)
        // The booking is found by contact name in the shared stub state, under its lock.
        val booking = synchronized(state) { state.bookings.first { it.contactName == name } }
        return runBlocking {
            // Confirming takes the booking's current version. The tourist's view of the booking
            // then carries the voucher, which must exist once the booking is confirmed.
            model.api.confirmBooking(booking.id, booking.version)
            booking.id to model.api.touristBooking(secret).voucher!!
        }
    }

    /** Points the camera at a phone showing [voucher] as its QR, or at nothing. */
    private fun show(voucher: String?) = camera.pointAt(voucher?.let { QRCode.bitmap(it) })

    /**
     * The server-side check-in kind, such as "ARRIVED" or "NO_SHOW", or null while the booking has
     * no check-in.
     */
    private fun checkin(id: Long) = serverBooking(id).checkin?.get("kind")?.jsonPrimitive?.content

    /** Opens boarding on the seeded departure and waits for [name] on its list. */
    private fun openBoarding(name: String?, allowCamera: Boolean = true) {
        VoucherScanner.camera = camera
        // Without the grant the screen asks for the camera permission, which the last test relies
        // on.
        if (allowCamera) shadowOf(compose.activity.application).grantPermissions(Manifest.permission.CAMERA)
        tap("Охота за сиянием")
        tap("Посадка")
        tap("Сканировать ваучеры")
        // A null name skips waiting, for screens that never show a list.
        name?.let(::waitForText)
    }

    /** The phone loses its network, or gets it back, as the system tells the app. */
    private fun network(online: Boolean) {
        val cm = compose.activity.getSystemService(ConnectivityManager::class.java)!!
        // Every callback the app registered is told the same change, then the main looper is
        // drained so the app reacts before this returns.
        for (callback in shadowOf(cm).networkCallbacks) {
            if (online) callback.onAvailable(cm.activeNetwork!!) else callback.onLost(cm.activeNetwork!!)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun scannedVoucherChecksInOnceAndAForgedOneIsRefused() {
        signIn()
        val (id, voucher) = confirmed("Иван")
        openBoarding("Иван")
        // Nobody is marked yet: 0 of the booking's 2 seats.
        waitForText("0 из 2")
        show(voucher)
        waitForText("2 места · отмечено")
        // The server must record the arrival, not only the screen.
        compose.waitUntil(10_000) { checkin(id) == "ARRIVED" }
        waitForText("2 из 2")
        // Clearing the view lets the same voucher be read again as a fresh scan.
        show(null)
        waitForText("Наведите камеру")
        show(voucher)
        waitForText("Уже отмечен в")
        val (header, payload, signature) = voucher.split(".")
        // Raises the signed seat count from 2 to 9 inside the payload, then re-encodes it unpadded
        // under the original header and signature. Only the signature check can catch the change.
        val moreSeats = String(Base64.getUrlDecoder().decode(payload)).replace("\"s\":2", "\"s\":9")
        show("$header.${Base64.getUrlEncoder().withoutPadding().encodeToString(moreSeats.toByteArray())}.$signature")
        waitForText("Подпись не сходится")
    }

    @Test
    fun acceptedOfferIsRejectedAndAnOfflineScanWaitsAndIsSentOnReconnect() {
        signIn()
        val (id, voucher) = confirmed("Иван")
        // The voucher keys must be stored first, so the scan can be verified without the network.
        compose.waitUntil(10_000) { store.voucherKeys.isNotEmpty() }
        openBoarding("Иван")
        // Signs a voucher for booking 999_999, which is not on the list, so the screen offers to
        // accept it anyway.
        show(state.vouchers.sign("lost", serverBooking(id).departureId, 999_999, 1, Instant.now().plusSeconds(3600)))
        waitForText("Нет в списке")
        tap("Принять")
        // Accepting queues it. The server refuses the unknown booking, and the reason lands on the
        // outbox item.
        compose.waitUntil(10_000) { model.outbox.items.singleOrNull()?.rejectedReason == "Бронь не найдена" }
        // The backend fails and the app is told it is offline, so the scan can only wait in the
        // queue.
        server.backend.unreachable = true
        network(online = false)
        show(voucher)
        waitForText("ждёт отправки")
        waitForText("Нет сети")
        server.backend.unreachable = false
        network(online = true)
        // Reconnecting alone must drain the queue, with no further tap.
        compose.waitUntil(10_000) { model.outbox.pendingCount == 0 }
        assertNotNull(model.outbox.latest(id)!!.sentAt)
        assertEquals("ARRIVED", checkin(id))
    }

    @Test
    fun manualMarkArrivesThenChangesToFewerSeatsAndToNoShow() {
        signIn()
        val (id, _) = confirmed("Иван")
        openBoarding("Иван")
        // Tapping the row marks the booking arrived with all of its seats.
        tap("Иван")
        waitForText("2 из 2")
        compose.onNodeWithContentDescription("Изменить отметку").performClick()
        // Lowering the mark to 1 seat replaces the arrival rather than adding a second one.
        tap("Пришли: 1 место")
        waitForText("1 из 2")
        compose.onNodeWithContentDescription("Изменить отметку").performClick()
        tap("Не пришли")
        // The no-show covers both seats and leaves no unmarked seats.
        waitForText("Не пришли: 2 · без отметки: 0")
        compose.waitUntil(10_000) { checkin(id) == "NO_SHOW" }
    }

    @Test
    fun deniedCameraLeadsToTheAppSettings() {
        signIn()
        openBoarding(null, allowCamera = false)
        val activity = shadowOf(compose.activity)
        // Waits for the screen's own camera request, since `openBoarding` skipped the grant.
        compose.waitUntil(10_000) { activity.lastRequestedPermission?.requestedPermissions?.contains(Manifest.permission.CAMERA) == true }
        val request = activity.lastRequestedPermission
        // Delivers the denial as the system would, which makes the screen offer the settings
        // button.
        compose.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        tap("Открыть настройки")
        val settings = activity.nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings intent targets this app's own package detail page.
        assertEquals("package:com.cysatec.spolokh", settings.dataString)
    }
}
