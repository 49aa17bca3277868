/*
 * Serializable tour record whose nullable fields all default to null, so input may leave them out.
 */
package com.cysatec.spolokh.core.api

import java.time.Instant
import kotlinx.serialization.Serializable

/**
 * The start time is encoded through InstantSerializer, while title, duration, price and prepayment
 * have no defaults and must be present.
 */
@Serializable
data class ShowcaseTour(
    val title: String,
    val description: String? = null,
    val durationMin: Int,
    val priceRub: Int,
    val prepayRub: Int,
    val meetingNote: String? = null,
    @Serializable(with = InstantSerializer::class) val nextStartsAt: Instant? = null,
    val photos: List<TourPhoto>? = null,
    val route: List<RoutePoint>? = null,
)
