/*
 * Serializable pickup entry with an id, a place, a time string and optional lat and lon that
 * default to null.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

@Serializable
data class PublicPickup(
  val id: Long,
  val place: String,
  val atTime: String,
  val lat: Double? = null,
  val lon: Double? = null
)
