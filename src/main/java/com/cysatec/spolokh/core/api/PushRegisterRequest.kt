/*
 * Serializable push-registration body. fcmToken defaults to apnsToken, and EncodeDefault makes
 * fcmToken and platform encode even when left at their defaults.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
data class PushRegisterRequest(
    val apnsToken: String,
    @EncodeDefault val fcmToken: String? = apnsToken,
    @EncodeDefault val platform: String = "android",
    val sandbox: Boolean,
)
