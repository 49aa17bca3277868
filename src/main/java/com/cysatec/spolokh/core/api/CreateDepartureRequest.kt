/*
 * Request body for creating a departure: product, start instant, seat total, pickup points, and an
 * optional guide and prices.
 */
package com.cysatec.spolokh.core.api

import java.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class CreateDepartureRequest(
    val productId: Long,
    @Serializable(InstantSerializer::class) val startsAt: Instant,
    val seatsTotal: Int,
    val guideId: Long? = null,
    val pickups: List<PickupInput>,
    val priceRub: Int? = null,
    val prepayRub: Int? = null,
)
