/*
 * A serializable departure record whose startsAt Instant is encoded and decoded through
 * InstantSerializer; coverUrl may be omitted from input and then decodes as null.
 */
package com.cysatec.spolokh.core.api

import java.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class ShowcaseDeparture(
    val publicCode: String,
    val title: String,
    @Serializable(with = InstantSerializer::class)
    val startsAt: Instant,
    val durationMin: Int,
    val seatsFree: Int,
    val priceRub: Int,
    val prepayRub: Int,
    val coverUrl: String? = null,
)
