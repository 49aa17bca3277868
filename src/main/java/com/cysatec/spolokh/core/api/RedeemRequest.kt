/*
 * Serializable redeem request body; name defaults to null and is omitted when null under default
 * encoding settings.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

@Serializable
data class RedeemRequest(
    val code: String,
    val deviceName: String,
    val name: String? = null,
    val pin: String,
)
