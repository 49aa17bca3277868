/*
 * Holds one serializable sync reply: a cursor, a day range, departures and products, plus a list
 * of removed ids.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

@Serializable
data class SyncResponse(
    val cursor: String,
    val full: Boolean,
    val fromDay: Int,
    val toDay: Int,
    val departures: List<Departure>,
    val removed: List<Long>,
    val products: List<Product>,
)
