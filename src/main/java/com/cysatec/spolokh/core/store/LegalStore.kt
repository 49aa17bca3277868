/*
 * Tracks which legal document versions the user has accepted. The document list and the map from
 * id to accepted version live in Compose state and are mirrored as JSON in shared preferences. The
 * constructor restores both from preferences, refresh replaces the list from the API and caches
 * it, and acceptAllCurrent records every current version. A document counts as pending whenever
 * its recorded version differs from its current one.
 */
package com.cysatec.spolokh.core.store

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.cysatec.spolokh.core.api.APIClient
import com.cysatec.spolokh.core.api.LegalDocSummary
import com.cysatec.spolokh.core.api.legalDocuments
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

class LegalStore(context: Context, val api: APIClient) {
    private val prefs = context.getSharedPreferences("com.cysatec.spolokh.prefs", Context.MODE_PRIVATE)
    private val docsSerializer = ListSerializer(LegalDocSummary.serializer())
    private val mapSerializer = MapSerializer(String.serializer(), String.serializer())

    var documents by mutableStateOf<List<LegalDocSummary>>(emptyList()); private set
    var acceptedVersions by mutableStateOf<Map<String, String>>(emptyMap()); private set
    var isChecking by mutableStateOf(false); private set

    init {
        // Cached JSON that fails to decode is ignored and leaves the empty default in place.
        prefs.getString("legal.docs.cache", null)?.let { raw ->
            runCatching { APIClient.json.decodeFromString(docsSerializer, raw) }.getOrNull()?.let { documents = it }
        }
        prefs.getString("legal.docs.accepted", null)?.let { raw ->
            runCatching { APIClient.json.decodeFromString(mapSerializer, raw) }.getOrNull()?.let { acceptedVersions = it }
        }
    }

    /**
     * An empty document list never asks for acceptance, as happens before any fetch or cache.
     */
    val needsAcceptance: Boolean
        get() = documents.isNotEmpty() && pendingDocuments.isNotEmpty()

    /**
     * With accepted {terms: 1} and documents terms v2 and privacy v1, both are pending: terms
     * because its version changed, privacy because its id is absent.
     */
    val pendingDocuments: List<LegalDocSummary>
        get() = documents.filter { acceptedVersions[it.id] != it.version }

    fun isAccepted(document: LegalDocSummary): Boolean =
        acceptedVersions[document.id] == document.version

    val isFirstTimeAcceptance: Boolean
        get() = acceptedVersions.isEmpty()

    fun acceptAllCurrent() {
        // Entries for ids no longer in documents are carried over unchanged.
        val updated = acceptedVersions.toMutableMap()
        for (document in documents) {
            updated[document.id] = document.version
        }
        acceptedVersions = updated
        runCatching {
            prefs.edit().putString("legal.docs.accepted", APIClient.json.encodeToString(mapSerializer, updated)).apply()
        }
    }

    suspend fun refresh() {
        // The flag stops a second refresh from starting while one is running.
        if (isChecking) {
            return
        }
        isChecking = true
        // On any failure the previous list and its cache stay as they were.
        val fetched = runCatching { api.legalDocuments() }.getOrNull()
        if (fetched != null) {
            documents = fetched
            runCatching { prefs.edit().putString("legal.docs.cache", APIClient.json.encodeToString(docsSerializer, fetched)).apply() }
        }
        isChecking = false
    }

    fun resetAccepted() {
        acceptedVersions = emptyMap()
        prefs.edit().remove("legal.docs.accepted").apply()
    }

    companion object {
        private const val DOCS_CACHE_KEY = "legal.docs.cache"
        private const val ACCEPTED_KEY = "legal.docs.accepted"
    }
}
