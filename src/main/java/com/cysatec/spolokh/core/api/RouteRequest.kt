/*
 * Serializable request body that carries an ordered list of route points.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

@Serializable
data class RouteRequest(
    val points: List<RoutePoint>,
)
