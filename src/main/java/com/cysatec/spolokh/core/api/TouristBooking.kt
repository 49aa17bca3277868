/*
 * A kotlinx.serialization model of a tourist's booking that nests the departure, an optional
 * pickup point, the guide's contact and the prepayment, with Instant fields passed through
 * InstantSerializer.
 */
package com.cysatec.spolokh.core.api

import java.time.Instant
import kotlinx.serialization.Serializable

/**
 * Decoding fails if a field without a default is missing, while defaulted nullable fields may be
 * left out and then become null.
 */
@Serializable
data class TouristBooking(
    val status: BookingStatus,
    val cancelReason: CancelReason? = null,
    val seats: Int,
    @Serializable(with = InstantSerializer::class) val holdUntil: Instant? = null,
    val canCancel: Boolean,
    val departure: Trip,
    val pickup: Meeting? = null,
    val guide: Contact,
    val prepay: Prepay,
    val voucher: String? = null,
    val unread: Int,
) {
    @Serializable
    data class Trip(
        val title: String,
        @Serializable(with = InstantSerializer::class) val startsAt: Instant,
        val status: DepartureStatus,
        val meetingNote: String? = null,
        val decisionNote: String? = null,
    )

    /**
     * lat and lon are nullable separately, so either one may appear without the other, and atTime
     * is plain text rather than an Instant.
     */
    @Serializable
    data class Meeting(
        val place: String,
        val atTime: String,
        val lat: Double? = null,
        val lon: Double? = null,
    )

    @Serializable
    data class Contact(
        val name: String,
        val phone: String,
        val org: String,
        val orgCode: String? = null,
        val replyNote: String? = null,
        val badge: GuideBadge? = null,
    )

    /**
     * Amounts are whole rubles held as Int, and nothing here checks paidRub against dueRub.
     */
    @Serializable
    data class Prepay(val dueRub: Int, val paidRub: Int, val info: String? = null, val link: String? = null)
}
