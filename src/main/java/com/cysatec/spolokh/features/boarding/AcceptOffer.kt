/*
 * Holds a booking id, a jti value and a seat count together.
 */
package com.cysatec.spolokh.features.boarding

data class AcceptOffer(
    val bookingId: Long,
    val jti: String,
    val seats: Int,
)
