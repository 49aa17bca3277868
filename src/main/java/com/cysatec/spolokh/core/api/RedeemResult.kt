/*
 * Serializable redeem response pairing a token string with Member and Org values; all three are
 * required.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

@Serializable
data class RedeemResult(val token: String, val member: Member, val org: Org)
