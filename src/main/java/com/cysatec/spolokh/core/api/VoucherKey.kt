/*
 * Serializable record of four required strings: kid, crv, x and y.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

@Serializable
data class VoucherKey(val kid: String, val crv: String, val x: String, val y: String)
