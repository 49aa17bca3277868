/*
 * Serializable push-registration body in which fcmToken defaults to the apnsToken value and
 * platform defaults to "android".
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * The opt-in is needed for EncodeDefault, which writes fcmToken and platform into the output even
 * when they keep their default values.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class TouristPushRequest(
    val apnsToken: String,
    @EncodeDefault
    val fcmToken: String? = apnsToken,
    @EncodeDefault
    val platform: String = "android",
    val sandbox: Boolean,
    val secrets: List<String>
)
