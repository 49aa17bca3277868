/*
 * Holds one integer minutes value as a kotlinx-serializable request body.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

@Serializable
data class ArrivingRequest(
    val minutes: Int,
)
