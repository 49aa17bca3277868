/*
 * Holds one serializable departure record, with its start time and status read and written through
 * custom serializers and the optional fields defaulting to null when absent; pickup resolves an id
 * against the pickups list.
 */
package com.cysatec.spolokh.core.api

import java.time.Instant
import kotlinx.serialization.Serializable

/**
 * Полные данные отправления: основные поля плюс посадки, версия и, если есть, [bookings].
 */
@Serializable
data class Departure(
    val id: Long,
    val productId: Long,
    val title: String,
    @Serializable(InstantSerializer::class) val startsAt: Instant,
    val dayNum: Int,
    @Serializable(DepartureStatus.Serializer::class) val status: DepartureStatus,
    val salesOpen: Boolean,
    val seatsTotal: Int,
    val seatsConfirmed: Int,
    val seatsHeld: Int,
    val seatsFree: Int,
    val publicUrl: String,
    val guideId: Long? = null,
    val priceRub: Int? = null,
    val prepayRub: Int? = null,
    val seriesId: String? = null,
    val version: Int,
    val pickups: List<Pickup>,
    val bookings: List<Booking>? = null,
) {
    /**
     * Returns null for a null id or no match; with duplicate ids, the first in list order wins.
     */
    fun pickup(pickupId: Long?): Pickup? = pickupId?.let { id -> pickups.firstOrNull { it.id == id } }
}
