package com.cysatec.spolokh.core.store

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.cysatec.spolokh.core.api.APIClient
import com.cysatec.spolokh.core.api.APIError
import com.cysatec.spolokh.core.api.DecisionRequest
import com.cysatec.spolokh.core.api.DecisionTarget
import com.cysatec.spolokh.core.api.InstantSerializer
import com.cysatec.spolokh.core.api.decide
import com.cysatec.spolokh.features.guide.WeatherChoice
import java.io.File
import java.time.Instant
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * Weather decisions made without a connection, kept in decision-outbox.json and sent by [flush]
 * under their own clientId, so a replay is answered by the server instead of applied twice, with the
 * marks of the departure's call list at that time. A decision the server refuses stays with its
 * [Item.problem] until it is sent again or discarded.
 */
class DecisionOutbox(private val context: Context, val api: APIClient, private val onSent: () -> Unit) {

    @Serializable
    data class Item(
        val id: String,
        val departureId: Long,
        val title: String,
        @Serializable(with = InstantSerializer::class) val startsAt: Instant,
        val decision: String,
        val target: DecisionTarget? = null,
        val note: String? = null,
        val version: Int,
        @Serializable(with = InstantSerializer::class) val createdAt: Instant,
        val problem: String? = null,
    ) {
        val decisionTitle: String
            get() = WeatherChoice.values().firstOrNull { it.rawValue == decision }?.title ?: decision
    }

    var items: List<Item> by mutableStateOf(emptyList())
        private set

    /** Why the last send did not go through, when it was not the server refusing an item. */
    var lastMessage: String? by mutableStateOf(null)
        private set

    private var flushing = false
    private val file: File get() = File(context.filesDir, "decision-outbox.json")
    private val listSerializer = ListSerializer(Item.serializer())

    init {
        try {
            if (file.exists()) items = APIClient.json.decodeFromString(listSerializer, file.readText())
        } catch (e: Throwable) {}
    }

    private fun persist() {
        try { file.writeText(APIClient.json.encodeToString(listSerializer, items)) } catch (e: Throwable) {}
    }

    /** Queues [item]; one with the same id replaces the earlier one. */
    fun enqueue(item: Item) {
        items = items.filter { it.id != item.id } + item
        persist()
    }

    fun pending(departureId: Long): Item? = items.firstOrNull { it.departureId == departureId }

    /** Clears the item's problem and sends it again. */
    suspend fun retry(id: String) {
        items = items.map { if (it.id == id) it.copy(problem = null) else it }
        persist()
        flush(id)
    }

    fun discard(id: String) {
        items = items.filter { it.id != id }
        persist()
    }

    /** Sends every item without a problem, oldest first; stops at the first network failure. */
    suspend fun flush() {
        if (flushing) return
        flushing = true
        try {
            for (item in items.filter { it.problem == null }) {
                if (!send(item)) break
            }
        } finally {
            flushing = false
        }
    }

    /** Sends the item [id] now, a refused one too. */
    suspend fun flush(id: String) {
        items.firstOrNull { it.id == id }?.let { send(it) }
    }

    fun clear() {
        items = emptyList()
        lastMessage = null
        try { file.delete() } catch (e: Throwable) {}
    }

    // False when the connection failed and the item stays queued as it was.
    private suspend fun send(item: Item): Boolean {
        try {
            api.decide(
                item.departureId,
                DecisionRequest(item.decision, item.target, item.note, CallListStore.load(item.departureId)?.notifiedBySim ?: emptyList(), item.version, item.id),
            )
            items = items.filter { it.id != item.id }
            lastMessage = null
            persist()
            onSent()
            return true
        } catch (e: APIError.Network) {
            lastMessage = e.message
            return false
        } catch (e: APIError) {
            items = items.map { if (it.id == item.id) it.copy(problem = e.message) else it }
            persist()
            return true
        }
    }
}
