/*
 * Serializable translation record holding source and draft string maps, a list of stale keys,
 * publish and auto-availability flags, and an optional status that defaults to null.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

@Serializable
data class TourTranslation(
    val version: Int,
    val sourceRevision: String,
    val source: Map<String, String>,
    val draft: Map<String, String>,
    val stale: List<String>,
    val published: Boolean,
    val autoAvailable: Boolean,
    val status: String? = null,
)
