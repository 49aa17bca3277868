/*
 * Serializable request body: name, phone, sandbox and consent have no defaults and must be given,
 * while the other fields fall back to null or to the android platform string.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class GuideApplicationRequest(
    val name: String,
    val phone: String,
    val cabinetName: String? = null,
    val attestationNo: String? = null,
    val note: String? = null,
    val apnsToken: String? = null,
    // Falls back to apnsToken and is always written out.
    @EncodeDefault
    val fcmToken: String? = apnsToken,
    @EncodeDefault
    val platform: String = "android",
    val sandbox: Boolean,
    val consent: Boolean,
)
