/*
 * Carries one guide application record for serialization, with createdAt encoded through
 * InstantSerializer.
 */
package com.cysatec.spolokh.core.api

import java.time.Instant
import kotlinx.serialization.Serializable

/**
 * Decoding requires id, name, phone and createdAt; the other fields fall back to null when absent.
 */
@Serializable
data class GuideApplicationRow(
    val id: Long,
    val name: String,
    val phone: String,
    val cabinetName: String? = null,
    val attestationNo: String? = null,
    val note: String? = null,
    val apnsToken: String? = null,
    val sandbox: Boolean? = null,
    val status: String? = null,
    @Serializable(InstantSerializer::class) val createdAt: Instant,
)
