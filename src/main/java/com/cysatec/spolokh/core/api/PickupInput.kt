/*
 * Serializable pickup data: place and time strings, plus optional coordinates that default to
 * null.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

@Serializable
data class PickupInput(
    val place: String,
    val atTime: String,
    val lat: Double? = null,
    val lon: Double? = null,
)
