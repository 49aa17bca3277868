/*
 * Serializable result that lists departures; seriesId becomes null when the input omits it.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

@Serializable
data class SeriesCreated(
    val seriesId: String? = null,
    val departures: List<Departure>,
)
