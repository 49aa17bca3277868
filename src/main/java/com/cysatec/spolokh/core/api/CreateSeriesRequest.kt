/*
 * Serializable payload that schedules one product on several dates, with one seat count, guide,
 * pickup list and prices for them all.
 */
package com.cysatec.spolokh.core.api

import java.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class CreateSeriesRequest(
    val productId: Long,
    val dates: List<@Serializable(with = InstantSerializer::class) Instant>,
    val seatsTotal: Int,
    val guideId: Long? = null,
    val pickups: List<PickupInput>,
    val priceRub: Int,
    val prepayRub: Int,
)
