/*
 * Serializable check-in record whose happenedAt is encoded through InstantSerializer.
 */
package com.cysatec.spolokh.core.api

import java.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class CheckinInfo(
    val kind: String,
    val method: String,
    val seats: Int,
    @Serializable(InstantSerializer::class) val happenedAt: Instant,
) {
    /**
     * Exact, case-sensitive match, so a kind such as "arrived" gives false.
     */
    val arrived: Boolean get() = kind == "ARRIVED"
}
