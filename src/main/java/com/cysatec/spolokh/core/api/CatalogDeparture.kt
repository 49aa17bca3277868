/*
 * Holds one catalog departure for serialization, with the start time and status encoded through
 * custom serializers.
 */
package com.cysatec.spolokh.core.api

import java.time.Instant
import kotlinx.serialization.Serializable

/**
 * The four nullable fields default to null, so input may omit them when decoding.
 */
@Serializable
data class CatalogDeparture(
    val publicCode: String,
    val title: String,
    @Serializable(with = InstantSerializer::class) val startsAt: Instant,
    @Serializable(with = DepartureStatus.Serializer::class) val status: DepartureStatus,
    val durationMin: Int,
    val seatsFree: Int,
    val priceRub: Int,
    val prepayRub: Int,
    val orgName: String,
    val orgCode: String? = null,
    val guideName: String? = null,
    val guideBadge: GuideBadge? = null,
    val coverUrl: String? = null,
)
