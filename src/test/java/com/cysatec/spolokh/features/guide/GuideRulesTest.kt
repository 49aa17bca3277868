/*
 * Tests the guide-side rules without the UI: how SeriesRule expands into dates, how the guide
 * store orders requests, and when Booking.isPrepaid holds. The request-order test builds an
 * AppModel, signs in with the seeded guide's credentials, creates bookings through the api
 * extension calls and then refreshes guideStore. The other tests build values directly. start is
 * tomorrow at 21:00 in LocalTime.zone, so every series in these tests begins in the future.
 */
package com.cysatec.spolokh.features.guide

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cysatec.spolokh.FreshProcess
import com.cysatec.spolokh.StubBackend
import com.cysatec.spolokh.app.AppModel
import com.cysatec.spolokh.core.api.Booking
import com.cysatec.spolokh.core.api.BookingStatus
import com.cysatec.spolokh.core.api.ContactResult
import com.cysatec.spolokh.core.api.TouristRequest
import com.cysatec.spolokh.core.api.catalog
import com.cysatec.spolokh.core.api.createRequest
import com.cysatec.spolokh.core.api.extendHold
import com.cysatec.spolokh.core.api.publicDeparture
import com.cysatec.spolokh.core.util.LocalTime
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import stubs.backend.State

@RunWith(AndroidJUnit4::class)
class GuideRulesTest {
    private val server = StubBackend()

    /**
     * FreshProcess is the outer rule, so it is applied before the server rule and finishes after
     * it.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(FreshProcess()).around(server)

    /**
     * Seconds and nanos are zeroed so start can be compared for equality with the instants dates()
     * returns.
     */
    private val start: Instant = ZonedDateTime.now(LocalTime.zone).plusDays(1).withHour(21).withMinute(0)
        .withSecond(0).withNano(0).toInstant()
    private val startDay: LocalDate = LocalDate.ofInstant(start, LocalTime.zone)

    /**
     * Maps each instant to its calendar day in LocalTime.zone, so assertions compare days rather
     * than instants.
     */
    private fun days(rule: SeriesRule) = rule.dates().map { LocalDate.ofInstant(it, LocalTime.zone) }

    @Test
    fun seriesDatesFollowTheRuleAtTheStartsWallClockTime() {
        // ONCE yields start alone, even though the end date is nine days later.
        assertEquals(listOf(start), SeriesRule(SeriesRule.Kind.ONCE, emptySet(), start, startDay.plusDays(9)).dates())
        val daily = SeriesRule(SeriesRule.Kind.DAILY, emptySet(), start, startDay.plusDays(2))
        // The end date is inclusive: a start day plus two gives three dates, on days 0, 1 and 2.
        assertEquals((0L..2L).map { startDay.plusDays(it) }, days(daily))
        assertTrue(daily.dates().all { it.atZone(LocalTime.zone).hour == 21 })
        // The two weekdays are start's and the day after it; with the end at day 7 this gives days
        // 0, 1 and 7, and day 8 lies past the end.
        val weekly = SeriesRule(SeriesRule.Kind.WEEKLY, setOf(startDay.dayOfWeek, startDay.dayOfWeek.plus(1)), start, startDay.plusDays(7))
        assertEquals(listOf(0L, 1L, 7L).map { startDay.plusDays(it) }, days(weekly))
    }

    @Test
    fun seriesSkipsPastDatesAndStopsAtItsCaps() {
        // Moves start back four days through LocalTime.plusDays, which keeps the 21:00 wall-clock
        // time.
        val threeDaysAgo = LocalTime.plusDays(start, -4)
        // Every date up to two days before startDay lies in the past, so nothing is left.
        assertEquals(emptyList<Instant>(), SeriesRule(SeriesRule.Kind.DAILY, emptySet(), threeDaysAgo, startDay.minusDays(2)).dates())
        val fromThePast = SeriesRule(SeriesRule.Kind.DAILY, emptySet(), threeDaysAgo, startDay).dates()
        // Past days are dropped, and the end date equal to startDay makes start the last date.
        assertTrue(fromThePast.all { it.isAfter(Instant.now()) } && fromThePast.last() == start)
        val long = SeriesRule(SeriesRule.Kind.DAILY, emptySet(), start, startDay.plusYears(2)).dates()
        // Two years of daily dates are cut off at MAX_COUNT entries.
        assertEquals(SeriesRule.MAX_COUNT, long.size)
        val mondays = days(SeriesRule(SeriesRule.Kind.WEEKLY, setOf(DayOfWeek.MONDAY), start, startDay.plusYears(2)))
        // Mondays over two years are cut off by the MAX_DAYS window instead; the last one falls
        // within the final seven days of that window.
        assertTrue(mondays.last() <= startDay.plusDays(SeriesRule.MAX_DAYS.toLong()))
        assertTrue(mondays.last() > startDay.plusDays(SeriesRule.MAX_DAYS - 7L))
    }

    @Test
    fun requestsAreOrderedByTheirHoldNotByArrival() = runBlocking {
        val model = AppModel(ApplicationProvider.getApplicationContext<Context>())
        model.login(State.GUIDE_PHONE, State.GUIDE_PIN)
        val code = model.api.catalog().first().publicCode
        val pickup = model.api.publicDeparture(code).pickups.first().id
        // Первый is created before Второй, so arrival order alone would list it first.
        for (name in listOf("Первый", "Второй")) model.api.createRequest(code, TouristRequest(name, "+79001234567", 1, pickup, true))
        model.guideStore.refresh()
        val first = model.guideStore.requests.first { it.booking.contactName == "Первый" }.booking
        // Extending Первый's hold by 240 with its current version moves its hold past Второй's,
        // and after the refresh it sorts second.
        model.api.extendHold(first.id, 240, first.version)
        model.guideStore.refresh()
        assertEquals(listOf("Второй", "Первый"), model.guideStore.requests.map { it.booking.contactName })
    }

    @Test
    fun prepaidOnlyWhenSomethingWasDueAndAllOfItCameIn() {
        // 2000 due and nothing paid yet.
        val booking = Booking(
            1, 1, BookingStatus.CONFIRMED, "Иван", seats = 2, prepayDueRub = 2000, prepaidRub = 0, refundDue = false,
            contactResult = ContactResult.NONE, unread = 0, hasApp = false, version = 1, shareUrl = "",
        )
        assertFalse(booking.isPrepaid)
        assertFalse(booking.copy(prepaidRub = 1999).isPrepaid)
        assertTrue(booking.copy(prepaidRub = 2000).isPrepaid)
        // Nothing due and nothing paid does not count as prepaid.
        assertFalse(booking.copy(prepayDueRub = 0).isPrepaid)
    }
}
