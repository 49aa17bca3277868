/*
 * Checks two tourist rules without the UI. One is how `TouristLink.parse` tells a guide card code
 * from a booking secret, in links and in bare text. The other is how `TouristStore` splits saved
 * bookings into upcoming and archive lists by status and start time.
 */
package com.cysatec.spolokh.features.tourist

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cysatec.spolokh.FreshProcess
import com.cysatec.spolokh.core.api.APIClient
import com.cysatec.spolokh.core.api.BookingStatus
import com.cysatec.spolokh.core.api.DepartureStatus
import com.cysatec.spolokh.core.api.TouristBooking
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class TouristRulesTest {
    @get:Rule
    val process = FreshProcess()

    @Test
    fun linkReadsGuideCodesAndBookingSecretsInTheirForms() {
        val secret = "Abcdefghij_klmnopqr-12"
        // Guide codes are upper-cased and lose separators: `ab2-cd3` becomes `AB2CD3`, and `k7q
        // 2m9` becomes `K7Q2M9`.
        assertEquals(TouristLink.Guide("AB2CD3"), TouristLink.parse("https://spolokh.example/g/ab2-cd3"))
        // Surrounding spaces and any path after the secret, such as `/chat`, are dropped.
        assertEquals(TouristLink.Booking(secret), TouristLink.parse(" https://spolokh.example/b/$secret/chat "))
        assertEquals(TouristLink.Guide("K7Q2M9"), TouristLink.parse("k7q 2m9"))
        assertEquals(TouristLink.Booking(secret), TouristLink.parse(secret))
        // 0 and 1 are not in the card alphabet; /i/ is an invite, not a tourist link.
        assertNull(TouristLink.parse("https://spolokh.example/g/AB1CD0"))
        assertNull(TouristLink.parse("https://spolokh.example/i/AB2CD3"))
        // Five characters are too few for a guide code, and this text is not read as a secret
        // either.
        assertNull(TouristLink.parse("K7Q2M"))
    }

    @Test
    fun bookingGoesToTheArchiveWhenInactiveOrSixHoursAfterItsStart() {
        // The client points at loopback port 9; these checks only save to and read from the store.
        val store = TouristStore(ApplicationProvider.getApplicationContext(), APIClient("http://127.0.0.1:9", null))
        fun snapshot(status: BookingStatus, startsInHours: Long) = TouristBooking(
            status = status, seats = 1, canCancel = false,
            departure = TouristBooking.Trip("Выезд", Instant.now().plus(startsInHours, ChronoUnit.HOURS), DepartureStatus.OPEN),
            guide = TouristBooking.Contact("Анна", "+79110000001", "Северное сияние"),
            prepay = TouristBooking.Prepay(0, 0), unread = 0,
        )
        store.save("soon", snapshot(BookingStatus.CONFIRMED, 2))
        store.save("started", snapshot(BookingStatus.REQUESTED, -5))
        store.save("over", snapshot(BookingStatus.CONFIRMED, -7))
        store.save("cancelled", snapshot(BookingStatus.CANCELLED, 24))
        store.keep("unread")
        // Upcoming keeps active bookings that started less than six hours ago, earliest first. So
        // started (−5 h) comes before soon (+2 h), and unread, kept with no snapshot, comes last.
        assertEquals(listOf("started", "soon", "unread"), store.upcoming.map { it.secret })
        // `cancelled` is archived for its status despite starting in 24 h. `over` is archived
        // because it started 7 h ago, past the six-hour mark.
        assertEquals(listOf("cancelled", "over"), store.archive.map { it.secret })
    }
}
