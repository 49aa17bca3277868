/*
 * Runs the app's API client end to end against a stub backend, always from a signed-in guide. Each
 * test gets a fresh process and a running StubBackend from the rule chain, then signIn builds a
 * new AppModel, logs in as the seeded guide and refreshes the guide store. The request helper
 * plays the tourist through the public calls and hands back the tourist's secret with the booking
 * as the guide's list shows it. The tests then confirm bookings, send stale versions, flush the
 * check-in and decision outboxes, chat both ways and verify signed vouchers, comparing what
 * model.api returns with what the server reports.
 */
package com.cysatec.spolokh.core.api

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cysatec.spolokh.FreshProcess
import com.cysatec.spolokh.StubBackend
import com.cysatec.spolokh.app.AppModel
import com.cysatec.spolokh.awaitMain
import com.cysatec.spolokh.core.security.VoucherProblem
import com.cysatec.spolokh.core.security.VoucherVerifier
import com.cysatec.spolokh.core.security.VoucherVerifyResult
import com.cysatec.spolokh.core.store.CheckinOutbox
import com.cysatec.spolokh.core.store.DecisionOutbox
import java.time.Instant
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import stubs.backend.State

@RunWith(AndroidJUnit4::class)
class BackendTest {
    private val server = StubBackend()

    /**
     * FreshProcess is the outer rule, so its setup runs before the server starts and its teardown
     * runs after the server stops.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(FreshProcess()).around(server)

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var model: AppModel
    /**
     * A getter rather than a stored value, since model is a lateinit set only in signIn; reading
     * it earlier would throw.
     */
    private val api get() = model.api

    @Before
    fun signIn() = runBlocking {
        model = AppModel(context)
        model.login(State.GUIDE_PHONE, State.GUIDE_PIN)
        // Refreshing here fills the departures and requests lists that departure() and request()
        // read; without it, first() in departure() would throw NoSuchElementException.
        model.guideStore.refresh()
    }

    private fun departure() = model.guideStore.departures.first()

    /** A tourist's request on the seeded departure, as the guide then sees it. */
    private fun request(seats: Int = 2): Pair<String, Booking> = runBlocking {
        val code = api.catalog().first().publicCode
        val pickup = api.publicDeparture(code).pickups.first().id
        val created = api.createRequest(code, TouristRequest("Иван", "+79001234567", seats, pickup, true))
        model.guideStore.refresh()
        // The booking is looked up on the guide side by contact name, so the returned booking
        // carries the id and version the guide would send, paired with the secret the tourist-side
        // calls take.
        created.secret to model.guideStore.requests.first { it.booking.contactName == "Иван" }.booking
    }

    @Test
    fun guideSignsInAndLoadsTheProfile() = runBlocking {
        assertEquals(AppModel.Phase.GUIDE, model.phase)
        // Clearing me means the name checked next can only come from loadMe, not from state left
        // by login.
        model.me = null
        model.loadMe()
        assertEquals("Анна Гид", model.me?.member?.name)
        assertTrue(model.me?.cardUrl!!.startsWith(server.backend.baseUrl + "/g/"))
        // A wrong PIN must surface as APIError.Server carrying status 401 and the server's
        // message; any other outcome, including no exception, fails the cast.
        val wrong = runCatching { api.login(State.GUIDE_PHONE, "97531", "test") }.exceptionOrNull() as APIError.Server
        assertEquals(401, wrong.status)
        assertEquals("Неверный телефон или PIN", wrong.message)
        // The failed login went through the raw api, so the model's phase is still the one set in
        // signIn.
        assertEquals(AppModel.Phase.GUIDE, model.phase)
    }

    @Test
    fun confirmedRequestCarriesAVoucherTheDeviceVerifies() = runBlocking {
        val (secret, requested) = request()
        assertEquals(BookingStatus.REQUESTED, requested.status)
        // The version read from the guide's list goes with the call, so the server can refuse a
        // confirmation made on stale data.
        val confirmed = api.confirmBooking(requested.id, requested.version)
        assertEquals(BookingStatus.CONFIRMED, confirmed.status)
        val voucher = api.touristBooking(secret).voucher!!
        model.guideStore.refreshVoucherKeys()
        val result = VoucherVerifier.verify(voucher, model.guideStore.voucherKeys) as VoucherVerifyResult.Success
        assertEquals(confirmed.id, result.claims.bookingId)
        assertEquals(departure().id, result.claims.departureId)
        assertEquals(confirmed.voucherJti, result.claims.jti)
        // Two seats is request()'s default, carried into the signed claims.
        assertEquals(2, result.claims.seats)
    }

    @Test
    fun staleVersionIsAVersionConflict() = runBlocking {
        val (_, booking) = request()
        // Changing the seats moves the booking past booking.version, so the confirm below sends a
        // stale version.
        api.updateSeats(booking.id, 3, booking.version)
        val error = runCatching { api.confirmBooking(booking.id, booking.version) }.exceptionOrNull() as APIError
        assertTrue(error.isVersionConflict)
    }

    @Test
    fun checkinBatchIsAnsweredIdById() {
        val (_, booking) = request()
        // The outbox sends queued items on its own; the test waits on the main looper until
        // nothing is pending.
        val outbox = CheckinOutbox(context, api)
        outbox.add(booking.id, booking.departureId, null, true, "MANUAL", booking.seats)
        // No seeded booking has id 999_999, so the server rejects just this item while the real
        // one in the same batch is still accepted.
        outbox.add(999_999, booking.departureId, null, false, "MANUAL", 1)
        awaitMain { outbox.pendingCount == 0 }
        val (known, unknown) = outbox.items.partition { it.bookingId == booking.id }
        assertNotNull(known.single().sentAt)
        assertEquals("Бронь не найдена", unknown.single().rejectedReason)
        runBlocking { model.guideStore.refresh() }
        assertEquals("ARRIVED", model.guideStore.ref(booking.id)?.booking?.checkin?.kind)
    }

    @Test
    fun decisionIsAppliedOnceAndReplayedByClientId() = runBlocking {
        val before = departure()
        var sent = 0
        // The callback counts decisions the outbox has sent successfully.
        val outbox = DecisionOutbox(context, api) { sent++ }
        outbox.enqueue(DecisionOutbox.Item("c-1", before.id, before.title, before.startsAt, "GO", null, "Ясно", before.version, Instant.now()))
        outbox.flush()
        assertEquals(1, sent)
        assertEquals(emptyList<DecisionOutbox.Item>(), outbox.items)
        // Sending client id "c-1" again returns replayed = true, and the version below rose by
        // exactly one, so the decision took effect once.
        val replay = api.decide(before.id, DecisionRequest("GO", null, "Ясно", emptyList(), before.version, "c-1"))
        assertEquals(true, replay.replayed)
        val after = api.departure(before.id)
        assertEquals(DepartureStatus.CONFIRMED, after.status)
        assertEquals(before.version + 1, after.version)
    }

    @Test
    fun chatGoesBothWaysWithUnreadCounts() = runBlocking {
        val (secret, booking) = request()
        val start = api.touristBooking(secret).unread
        val fromGuide = api.sendMessage(booking.id, "Встречаемся в 20:30", "g-1")
        // Resending with the same client message id "g-1" returns an equal message, and the
        // tourist's unread count below grows by one, not two.
        assertEquals(fromGuide, api.sendMessage(booking.id, "Встречаемся в 20:30", "g-1"))
        assertEquals(start + 1, api.touristBooking(secret).unread)
        api.markTouristRead(secret, fromGuide.id)
        assertEquals(0, api.touristBooking(secret).unread)

        val fromTourist = api.sendTouristMessage(secret, "t-1", "Будем вдвоём")
        assertEquals(ChatAuthor.TOURIST, fromTourist.author)
        // The guide's unread count lives on the booking inside the departure's bookings list.
        assertEquals(1, api.departure(booking.departureId).bookings!!.first { it.id == booking.id }.unread)
        api.markRead(booking.id, fromTourist.id)
        assertEquals(0, api.departure(booking.departureId).bookings!!.first { it.id == booking.id }.unread)
        assertEquals(fromTourist.id, api.touristMessages(secret, 0).lastReadByOther)
    }

    @Test
    fun forgedAndUnknownKeyVouchersAreRefused() = runBlocking {
        val keys = api.voucherKeys()
        // Signed straight from the stub's own keys, so a valid voucher exists without any booking
        // flow; it expires an hour from now.
        val voucher = server.backend.state.vouchers.sign("j1", 1, 2, 3, Instant.now().plusSeconds(3600))
        assertTrue(VoucherVerifier.verify(voucher, keys) is VoucherVerifyResult.Success)
        val (header, _, signature) = voucher.split(".")
        val moreSeats = """{"jti":"j1","d":1,"b":2,"s":9,"exp":${Instant.now().plusSeconds(3600).epochSecond}}"""
        // Header and signature are kept but the payload is swapped for one with more seats,
        // encoded as unpadded URL-safe Base64, so the signature no longer matches.
        val forged = "$header.${Base64.getUrlEncoder().withoutPadding().encodeToString(moreSeats.toByteArray())}.$signature"
        assertEquals(VoucherVerifyResult.Failure(VoucherProblem.BAD_SIGNATURE), VoucherVerifier.verify(forged, keys))
        // Renaming every key's kid to "old" leaves no key matching the voucher's header.
        assertEquals(VoucherVerifyResult.Failure(VoucherProblem.UNKNOWN_KEY), VoucherVerifier.verify(voucher, keys.map { it.copy(kid = "old") }))
        assertEquals(VoucherVerifyResult.Failure(VoucherProblem.NOT_VOUCHER), VoucherVerifier.verify("not.a-voucher", keys))
    }
}
