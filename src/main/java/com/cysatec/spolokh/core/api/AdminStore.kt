package com.cysatec.spolokh.core.api

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import java.io.File
import java.time.Instant
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString

/** Persisted snapshot of everything the admin panel has fetched. */
class AdminStore(private val context: Context, val api: APIClient) {

    /**
     * Compose-observed state: each assignment notifies readers, and the private setters keep every
     * change inside this class.
     */
    var orgs by mutableStateOf<List<Org>>(emptyList()); private set
    var details by mutableStateOf<Map<Long, AdminOrgDetails>>(emptyMap()); private set
    var queue by mutableStateOf<List<VerifyRow>>(emptyList()); private set
    var applications by mutableStateOf<List<GuideApplicationRow>>(emptyList()); private set
    var lastSync by mutableStateOf<Instant?>(null); private set

    var isLoading by mutableStateOf(false); private set
    /**
     * Public so the UI can dismiss it; a successful loadOrg or refreshAll sets it back to null.
     */
    var error by mutableStateOf<String?>(null)

    @Serializable
    data class Snapshot(
        val orgs: List<Org>,
        val details: Map<Long, AdminOrgDetails>,
        val queue: List<VerifyRow>,
        val applications: List<GuideApplicationRow>? = null,   // optional so snapshots without this field still decode
        @Serializable(with = InstantSerializer::class) val savedAt: Instant,
    )

    /**
     * Re-evaluated on each access, always pointing at the same name in the app's private files
     * directory.
     */
    private val file get() = File(context.filesDir, "admin-snapshot.json")

    /**
     * Restores the last saved snapshot; a missing, unreadable or undecodable file is ignored and
     * the empty defaults stay.
     */
    init {
        runCatching {
            if (file.exists()) {
                val snapshot = APIClient.json.decodeFromString<Snapshot>(file.readText())
                orgs = snapshot.orgs
                details = snapshot.details
                queue = snapshot.queue
                applications = snapshot.applications ?: emptyList()
                lastSync = snapshot.savedAt
            }
        }
    }

    private fun persist() {
        // Nothing is written while there is no token, and write or encode failures are swallowed.
        if (api.token == null) return
        runCatching {
            // If nothing has synced yet, the save time becomes the snapshot's savedAt, so after a
            // restart lastSync shows that time.
            val snapshot = Snapshot(orgs, details, queue, applications, lastSync ?: Instant.now())
            file.writeText(APIClient.json.encodeToString(Snapshot.serializer(), snapshot))
        }
    }

    /** Add an org to the list unless one with the same id is already there. */
    fun append(org: Org) {
        // A duplicate id leaves the list untouched and skips the disk write.
        if (orgs.any { it.id == org.id }) return
        orgs = orgs + org
        persist()
    }

    fun clear() {
        orgs = emptyList(); details = emptyMap(); queue = emptyList()
        applications = emptyList(); lastSync = null
        // Deletes the file regardless of the token, unlike persist.
        runCatching { file.delete() }
    }

    suspend fun loadOrg(id: Long) {
        try {
            val d = api.adminOrgDetails(id)
            details = details + (id to d)
            // Replaces the matching list entry with the fresh org; if no entry has this id, only
            // details gains it.
            orgs = orgs.map { if (it.id == id) d.org else it }
            error = null
            persist()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // The error is shown only when there are no details for this id yet, so already loaded
            // details keep being shown without an error.
            if (details[id] == null) error = e.message
        }
    }

    suspend fun refreshAll() {
        // Skips overlapping refreshes; the finally block always clears the flag.
        if (isLoading) return
        isLoading = true
        try {
            // If orgs or verifications fails, the scope cancels its siblings and the exception
            // reaches the catch below. Assignments run in order, so a verification failure can
            // leave orgs updated but not persisted.
            coroutineScope {
                val oDef = async { api.adminOrgs() }
                val qDef = async { api.adminVerifications() }
                // Applications are best-effort: a failure yields an empty list instead of failing the whole refresh.
                val aDef = async { runCatching { api.adminGuideApplications() }.getOrDefault(emptyList()) }
                orgs = oDef.await()
                queue = qDef.await()
                applications = aDef.await()
                lastSync = Instant.now()
                error = null
                persist()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            error = e.message
        } finally {
            isLoading = false
        }
    }

    /** Drop a verification from the queue locally. */
    fun removeFromQueue(id: Long) {
        // Changes only local state and the snapshot, not the server.
        queue = queue.filter { it.id != id }
        persist()
    }

    fun removeApplication(id: Long) {
        applications = applications.filter { it.id != id }
        persist()
    }
}
