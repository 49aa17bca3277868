/*
 * Serializable record identifying a legal document by id, version and two URLs.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

@Serializable
data class LegalDocSummary(
    val id: String,
    val title: String,
    val version: String,
    val url: String,
    val apiUrl: String,
)
