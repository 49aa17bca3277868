/*
 * Mirrors PickupInput's fields and adds an optional id, which, like the coordinates, is null when
 * omitted.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

@Serializable
data class PickupUpdateInput(
    val id: Long? = null,
    val place: String,
    val atTime: String,
    val lat: Double? = null,
    val lon: Double? = null,
)
