/*
 * Checks the order in which `Boarding.evaluate` judges a scanned voucher, and checks that
 * `CheckinOutbox.flush` splits its queue into batches. Vouchers are signed by the stub backend's
 * `vouchers` signer, and the matching public key is decoded as the only verification key. Each
 * scan case builds a voucher with `voucher()`, judges it with `judge()` against the fixture
 * departure holding a single booking, and asserts on the verdict, detail or offer. Arrivals added
 * to the shared `outbox` field stay queued and change later verdicts. The second test seeds the
 * outbox's file directly and counts the batch sizes a local HTTP server receives.
 */
package com.cysatec.spolokh.features.boarding

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cysatec.spolokh.core.api.APIClient
import com.cysatec.spolokh.core.api.Booking
import com.cysatec.spolokh.core.api.BookingStatus
import com.cysatec.spolokh.core.api.CheckinBatch
import com.cysatec.spolokh.core.api.CheckinInfo
import com.cysatec.spolokh.core.api.CheckinResult
import com.cysatec.spolokh.core.api.ContactResult
import com.cysatec.spolokh.core.api.Departure
import com.cysatec.spolokh.core.api.VoucherKey
import com.cysatec.spolokh.core.store.CheckinOutbox
import com.cysatec.spolokh.core.util.Fmt
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Instant
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.State

@RunWith(AndroidJUnit4::class)
class BoardingRulesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val json = APIClient.json
    private val server = State { "http://127.0.0.1" }
    /**
     * The fixture departure is decoded from the stub's JSON view of its first seeded departure, so
     * it has the shape the app parses.
     */
    private val departure = json.decodeFromJsonElement(Departure.serializer(), server.departureView(server.departuresList.first()))
    /**
     * Its id is offset by 100 so it cannot equal the fixture's id. `judge` returns it from its
     * lookup when a voucher names this id.
     */
    private val other = departure.copy(id = departure.id + 100, title = "Другой тур")
    /**
     * The single real key. The empty-key and unknown-key cases are derived from it by emptying the
     * list or renaming `kid`.
     */
    private val keys = listOf(json.decodeFromJsonElement(VoucherKey.serializer(), server.vouchers.publicKey()))
    /**
     * Booking 50 with 2 seats and jti "j1" matches the defaults of `voucher()`, so an unmodified
     * voucher is valid for it.
     */
    private val ivan = Booking(
        id = 50, departureId = departure.id, status = BookingStatus.CONFIRMED, contactName = "Иван", seats = 2,
        prepayDueRub = 0, prepaidRub = 0, refundDue = false, contactResult = ContactResult.NONE, voucherJti = "j1",
        unread = 0, hasApp = false, version = 1, shareUrl = "",
    )

    /** Marks nowhere to send: they stay queued. */
    private val outbox = CheckinOutbox(context, APIClient("http://127.0.0.1:1", null))

    private fun voucher(jti: String = "j1", departureId: Long = departure.id, bookingId: Long = 50, expires: Instant = Instant.now().plusSeconds(3600)) =
        server.vouchers.sign(jti, departureId, bookingId, 3, expires)

    /**
     * The judged departure carries only the given booking. The lookup resolves only `other`'s id
     * and yields null for any other id, such as 7.
     */
    private fun judge(text: String, booking: Booking = ivan, keys: List<VoucherKey> = this.keys) =
        Boarding.evaluate(text, departure.copy(bookings = listOf(booking)), keys, outbox) { id -> other.takeIf { it.id == id } }

    /**
     * Joins tone and title so one string checks both.
     */
    private val ScanOutcome.verdict get() = "$tone $title"

    @Test
    fun scanIsJudgedBySignatureThenDepartureThenExpiryThenBooking() {
        val (header, _, signature) = voucher().split(".")
        val past = Instant.now().minusSeconds(60)
        assertEquals("BAD Это не ваучер", judge("not.a-voucher").verdict)
        // With no keys the verdict is a warning with `keyProblem` set, not a refusal.
        assertTrue(judge(voucher(), keys = emptyList()).run { verdict == "WARN Нет ключей проверки" && keyProblem })
        assertEquals("BAD Ключ не знаком", judge(voucher(), keys = keys.map { it.copy(kid = "old") }).verdict)
        // Puts the payload of a "j2" voucher between the "j1" header and signature. The format and
        // key are valid, so only the signature check can fail.
        assertEquals("BAD Подпись не сходится", judge("$header.${voucher(jti = "j2").split(".")[1]}.$signature").verdict)
        // The voucher is both for another departure and expired. The detail names the other tour,
        // so the departure check runs before the expiry check.
        assertEquals("Ваучер на «Другой тур», ${Fmt.short(other.startsAt)}.", judge(voucher(departureId = other.id, expires = past)).detail)
        // For a departure the lookup cannot find, the detail cites the booking number instead of a
        // tour name.
        assertEquals("Бронь № 50 — не на этот выезд.", judge(voucher(departureId = 7)).detail)
        assertEquals("BAD Ваучер истёк", judge(voucher(expires = past)).verdict)
        // The offer carries the booking's 2 seats, not the 3 signed into the voucher.
        assertEquals(AcceptOffer(50, "j1", 2), judge(voucher()).record)
        // The scanned jti "j0" differs from the booking's `voucherJti` "j1". The scan warns that
        // the voucher was replaced, yet still offers check-in under the scanned jti.
        assertEquals(AcceptOffer(50, "j0", 2), judge(voucher(jti = "j0")).run { assertEquals("WARN Ваучер заменён", verdict); offer })
        val arrived = ivan.copy(checkin = CheckinInfo("ARRIVED", "QR", 2, Instant.now()))
        assertTrue(judge(voucher(), arrived).verdict.startsWith("WARN Уже отмечен в"))
        assertEquals("BAD Бронь отменена", judge(voucher(), ivan.copy(status = BookingStatus.CANCELLED)).verdict)
        // A still-REQUESTED booking is offered check-in like a confirmed one. A CANCELLED or
        // EXPIRED booking is refused.
        assertEquals(AcceptOffer(50, "j1", 2), judge(voucher(), ivan.copy(status = BookingStatus.REQUESTED)).offer)
        assertEquals("BAD Заявка истекла", judge(voucher(), ivan.copy(status = BookingStatus.EXPIRED)).verdict)
        // Not on the list: the voucher's own seats are offered, until an arrival for it is queued.
        assertEquals(AcceptOffer(60, "j1", 3), judge(voucher(bookingId = 60)).run { assertEquals("WARN Нет в списке", verdict); offer })
        // Queues an entry for unlisted booking 60 in the outbox that `judge` consults. The same
        // voucher then reads as already marked.
        outbox.add(60, departure.id, "j1", true, "QR", 3)
        assertTrue(judge(voucher(bookingId = 60)).verdict.startsWith("WARN Уже отмечен в"))
    }

    @Test
    fun outboxSendsItsQueueInBatchesOfFiftyAndStampsEachItem() {
        val batches = mutableListOf<Int>()
        // Port 0 lets the system pick a free loopback port. The outbox client is pointed at that
        // port below.
        val recorder = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // Each request body is decoded as a `CheckinBatch`. The reply lists every received id in
        // the first list of `CheckinResult` and leaves the second list empty.
        recorder.createContext("/api/v1/checkins") { exchange ->
            val ids = json.decodeFromString(CheckinBatch.serializer(), exchange.requestBody.readBytes().decodeToString()).events.map { it.id }
            // The handler runs on the server's thread, so the shared list is guarded.
            synchronized(batches) { batches += ids.size }
            val reply = json.encodeToString(CheckinResult.serializer(), CheckinResult(ids, emptyList())).toByteArray()
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        recorder.start()
        // 120 items, so batches of 50 leave 50, 50 and a remainder of 20.
        val queued = (1L..120L).map { CheckinOutbox.Item("id-$it", it, departure.id, null, "ARRIVED", "MANUAL", 1, Instant.now()) }
        // The file is written before the outbox is built, so the outbox finds these items as its
        // queue.
        File(context.filesDir, "checkin-outbox.json").writeText(json.encodeToString(ListSerializer(CheckinOutbox.Item.serializer()), queued))
        val outbox = CheckinOutbox(context, APIClient("http://127.0.0.1:${recorder.address.port}", "token"))
        runBlocking { outbox.flush() }
        recorder.stop(0)
        // Batch sizes in send order: two full batches of 50, then the remaining 20.
        assertEquals(listOf(50, 50, 20), batches)
        // Every item carries a send time after the flush, not just the last batch.
        assertTrue(outbox.items.all { it.sentAt != null })
    }
}
