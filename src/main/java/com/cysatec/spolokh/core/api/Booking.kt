/*
 * Holds one booking as a serializable record whose hold deadline goes through InstantSerializer,
 * plus a prepayment flag computed from the due and paid amounts.
 */
package com.cysatec.spolokh.core.api

import java.time.Instant
import kotlinx.serialization.Serializable

/**
 * Properties given defaults may be left out of the input when decoding.
 */
@Serializable
data class Booking(
    val id: Long,
    val departureId: Long,
    val status: BookingStatus,
    val contactName: String,
    val contactPhone: String? = null,
    val email: String? = null,
    val seats: Int,
    val pickupId: Long? = null,
    val priceTotalRub: Int? = null,
    val prepayDueRub: Int,
    val prepaidRub: Int,
    val refundDue: Boolean,
    @Serializable(with = InstantSerializer::class)
    val holdUntil: Instant? = null,
    val contactResult: ContactResult,
    val voucherJti: String? = null,
    val guideNote: String? = null,
    val unread: Int,
    val eventRead: Boolean? = null,
    val hasApp: Boolean,
    val version: Int,
    val shareUrl: String,
    val checkin: CheckinInfo? = null,
    val preferredLanguage: String? = null,
) {
    /**
     * False whenever nothing is due. For example, a prepayDueRub of 0 gives false, while 500 due
     * with 600 paid gives true.
     */
    val isPrepaid: Boolean
        get() = prepayDueRub > 0 && prepaidRub >= prepayDueRub
}
