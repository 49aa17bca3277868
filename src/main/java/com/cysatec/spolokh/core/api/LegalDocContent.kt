package com.cysatec.spolokh.core.api

/**
 * Content of a stored legal document. `markdown` holds the body text; the other fields are
 * optional metadata and an optional `html` rendering.
 */
data class LegalDocContent(
    val id: String? = null,
    val title: String? = null,
    val version: String? = null,
    val url: String? = null,
    val markdown: String,
    val html: String? = null,
)
