/*
 * Holds one public tour departure as exchanged with the API, using custom serializers for the
 * start instant and status, and derives whether a request can be sent.
 */
package com.cysatec.spolokh.core.api

import java.time.Instant
import kotlinx.serialization.Serializable

/**
 * Nullable fields default to null, so input may omit them; pickups has no default and must be
 * present, though it may be empty.
 */
@Serializable
data class PublicDeparture(
    val title: String,
    val description: String? = null,
    @Serializable(with = InstantSerializer::class)
    val startsAt: Instant,
    @Serializable(with = DepartureStatus.Serializer::class)
    val status: DepartureStatus,
    val acceptingRequests: Boolean,
    val seatsFree: Int,
    val priceRub: Int,
    val prepayRub: Int,
    val durationMin: Int,
    val meetingNote: String? = null,
    val orgName: String,
    val orgCode: String? = null,
    val replyNote: String? = null,
    val guideName: String? = null,
    val phone: String,
    val guideBadge: GuideBadge? = null,
    val pickups: List<PublicPickup>,
    val photos: List<TourPhoto>? = null,
    val route: List<RoutePoint>? = null,
) {
    /**
     * Both conditions must hold: acceptingRequests true with seatsFree 0 or negative gives false.
     */
    val canRequest: Boolean get() = acceptingRequests && seatsFree > 0
}
