/*
 * Serializable point with mutable fields: a name, optional note, and lat and lon doubles.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

@Serializable
data class RoutePoint(
    var name: String,
    var note: String? = null,
    var lat: Double,
    var lon: Double,
)
