/*
 * Holds decoded voucher fields: identifier, departure, booking, seat count and expiry.
 */
package com.cysatec.spolokh.core.security

import java.time.Instant

data class VoucherClaims(
    val jti: String,
    val departureId: Long,
    val bookingId: Long,
    val seats: Int,
    val expiresAt: Instant,
)
