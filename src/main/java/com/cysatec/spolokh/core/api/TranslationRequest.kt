/*
 * Internal serializable payload with a version, a source revision, and an optional draft map and
 * publish flag.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

@Serializable
internal data class TranslationRequest(
    val version: Int,
    val sourceRevision: String,
    val draft: Map<String, String>? = null,
    val publish: Boolean? = null,
)
