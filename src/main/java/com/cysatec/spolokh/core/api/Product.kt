package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

/**
 * Fields without defaults must be present when decoding; gallery and points have no backing field,
 * so serialization never writes or reads them.
 */
@Serializable
data class Product(
    val id: Long,
    val title: String,
    val description: String? = null,
    val durationMin: Int,
    val priceRub: Int,
    val prepayRub: Int,
    val defaultSeats: Int,
    val holdMin: Int? = null,
    val cutoffMin: Int,
    val meetingNote: String? = null,
    val archived: Boolean,
    val version: Int,
    val photos: List<TourPhoto>? = null,
    val route: List<RoutePoint>? = null,
    val tourLanguage: String? = null,
    val translations: Map<String, String>? = null,
) {
    /** Gallery photos, or an empty list when none were sent. */
    val gallery: List<TourPhoto> get() = photos.orEmpty()

    /** Route points, or an empty list when none were sent. */
    val points: List<RoutePoint> get() = route.orEmpty()
}
