/*
 * Serializable payload with a tourist's contact name and phone, seat count, optional pickup id and
 * consent flag.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

@Serializable
data class TouristRequest(
    val contactName: String,
    val contactPhone: String,
    val seats: Int,
    val pickupId: Long? = null,
    val consent: Boolean,
)
