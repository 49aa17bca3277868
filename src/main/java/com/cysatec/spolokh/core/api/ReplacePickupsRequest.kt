/*
 * Serializable body pairing a full pickup list with a required integer version.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

@Serializable
data class ReplacePickupsRequest(
    val pickups: List<PickupUpdateInput>,
    val version: Int,
)
