package com.cysatec.spolokh.core.api

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Read-only legal documents. ``legalWebURL`` joins a relative doc path onto the client's base URL.
 */

/**
 * GET [path] → ``LegalDocContent``: a bare JSON string is treated as Markdown; an object reads
 * `markdown`/`content`/`text`/`body` (and `id`/`title`/`version`/`url`/`html`).
 */
suspend fun APIClient.legalDocumentContent(path: String): LegalDocContent {
    val data = raw("GET", path, null, emptyList())
    val element = try {
        APIClient.json.decodeFromString(JsonElement.serializer(), data)
    } catch (t: Throwable) {
        // Decode failures surface as APIError.Decoding.
        throw APIError.Decoding(t.message ?: t.toString())
    }
    // Any shape not handled below falls through to an empty document rather than an error.
    when (element) {
        is JsonPrimitive -> if (element.isString) return LegalDocContent(markdown = element.content)
        is JsonObject -> {
            fun str(key: String): String? = (element[key] as? JsonPrimitive)?.takeIf { it.isString }?.content
            // Markdown takes the first non-null of markdown, content, text and body, and falls
            // back to an empty string.
            return LegalDocContent(
                id = str("id"),
                title = str("title"),
                version = str("version"),
                url = str("url"),
                markdown = str("markdown") ?: str("content") ?: str("text") ?: str("body").orEmpty(),
                html = str("html"),
            )
        }
        else -> {}
    }
    return LegalDocContent(markdown = "") // unknown shape — empty doc
}

/** GET /api/v1/legal — the legal documents index. */
suspend fun APIClient.legalDocuments(): List<LegalDocSummary> {
    val data = raw("GET", "/api/v1/legal", null, emptyList())
    return try {
        APIClient.json.decodeFromString(ListSerializer(LegalDocSummary.serializer()), data)
    } catch (t: Throwable) {
        throw APIError.Decoding(t.message ?: t.toString())
    }
}

/** The fully-qualified web URL to open for [summary] (see the file doc). */
fun APIClient.legalWebURL(summary: LegalDocSummary): String {
    // The "http" prefix also matches "https", so both are returned unchanged.
    if (summary.url.startsWith("http")) return summary.url // already absolute
    // Trimming the slashes on both sides gives exactly one separator, e.g. base "a/" and url "/b"
    // join to "a/b".
    val base = baseURL.trimEnd('/')
    val rel = summary.url.trimStart('/')
    return "$base/$rel"
}
