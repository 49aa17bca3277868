/*
 * Serializable target given by a departure id, a start instant, or both, each defaulting to null.
 */
package com.cysatec.spolokh.core.api

import java.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class DecisionTarget(
    val departureId: Long? = null,
    @Serializable(with = InstantSerializer::class) val startsAt: Instant? = null,
)
