package com.cysatec.spolokh.core.store

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.cysatec.spolokh.core.api.APIClient
import com.cysatec.spolokh.core.api.CheckinResult
import com.cysatec.spolokh.core.api.CheckinUpload
import com.cysatec.spolokh.core.api.InstantSerializer
import com.cysatec.spolokh.core.api.uploadCheckins
import java.io.File
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * Черга (outbox) офлайн-чекінів: кожна позначка присутності зберігається у файлі
 * й відправляється пакетами через [uploadCheckins] ([flush]). Прийняті сервером записи
 * отримують `sentAt`, відхилені — `rejectedReason`. Під час завантаження файлу
 * надіслані чи відхилені записи, старші за [RETENTION_SECONDS], відкидаються.
 */
class CheckinOutbox(private val context: Context, val api: APIClient) {

  @Serializable
  data class Item(
    val id: String,
    val bookingId: Long,
    val departureId: Long,
    val jti: String? = null,
    val kind: String,
    val method: String,
    val seats: Int,
    @Serializable(with = InstantSerializer::class) val happenedAt: Instant,
    @Serializable(with = InstantSerializer::class) val sentAt: Instant? = null,
    val rejectedReason: String? = null,
  ) {
    val arrived: Boolean get() = kind == "ARRIVED"
    val pending: Boolean get() = sentAt == null && rejectedReason == null
  }

  var items: List<Item> by mutableStateOf(emptyList())
    private set
  var lastError: String? by mutableStateOf(null)
    private set

  private var flushing = false
  // Власний scope черги: SupervisorJob на головному потоці
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

  private val file: File get() = File(context.filesDir, "checkin-outbox.json")

  private val listSerializer = ListSerializer(Item.serializer())

  init {
    // Swallows decode/IO errors so a corrupt file never bricks the class
    try {
      if (file.exists()) {
        val cutoff = Instant.now().minusSeconds(RETENTION_SECONDS)
        val decoded = APIClient.json.decodeFromString(listSerializer, file.readText())
        // Pending items are kept at any age. Only sent or rejected items older than the cutoff are
        // dropped.
        items = decoded.filter { it.pending || it.happenedAt.isAfter(cutoff) }
      }
    } catch (e: Throwable) {}
  }

  // Persist must not fail: write errors are swallowed.
  private fun persist() {
    try { file.writeText(APIClient.json.encodeToString(listSerializer, items)) } catch (e: Throwable) {}
  }

  fun add(bookingId: Long, departureId: Long, ticketJti: String?, arrived: Boolean, method: String, seats: Int) {
    val kind = if (arrived) "ARRIVED" else "NO_SHOW"
    items = items + Item(UUID.randomUUID().toString().lowercase(), bookingId, departureId, ticketJti, kind, method, seats, Instant.now())
    // The item is written to disk before the upload starts, so it survives a failed send or
    // process death.
    persist()
    scope.launch { flush() }
  }

  /** Очищає чергу й видаляє файл. */
  fun clear() {
    items = emptyList()
    try { file.delete() } catch (e: Throwable) {}
  }

  /** Безпечно викликати повторно: поки триває відправка, повертається одразу. */
  suspend fun flush() {
    // The flag is a plain field. The guard holds for calls made on one thread, as the scope's Main
    // launches are.
    if (flushing) return
    flushing = true
    try {
      while (true) {
        val pending = pendingBatch()
        if (pending.isEmpty()) break
        val uploads = pending.map {
          CheckinUpload(it.id, it.bookingId, it.jti, it.kind, it.method, it.seats, it.happenedAt)
        }
        // Each result is persisted before the next batch. If a later batch throws, the earlier
        // stamps are already saved and the rest stays pending for the next flush.
        applyResult(api.uploadCheckins(uploads))
        // A batch that the server answered in neither list stays pending for the next flush.
        if (items.filter { it.pending }.containsAll(pending)) break
      }
    } catch (e: Throwable) {
      lastError = e.message
    } finally {
      flushing = false
    }
  }

  /** Наступний пакет (до 50) ще не надісланих записів. */
  private fun pendingBatch(): List<Item> = items.filter { it.pending }.take(50)

  private fun applyResult(result: CheckinResult) {
    // Ids are compared in lowercase because add() always stores them lowercased, whatever case the
    // server echoes back.
    val accepted = result.accepted.map { it.lowercase() }.toSet()
    val rejected = result.rejected.associate { it.id.lowercase() to it.reason }
    val stamp = Instant.now()
    items = items.map { item ->
      when {
        accepted.contains(item.id) -> item.copy(sentAt = stamp)
        rejected.containsKey(item.id) -> item.copy(rejectedReason = rejected[item.id])
        else -> item
      }
    }
    // Any applied result clears the error from an earlier failed flush.
    lastError = null
    persist()
  }

  val pendingCount: Int get() = items.count { it.pending }

  /** Найпізніший запис для бронювання або null. */
  fun latest(bookingId: Long): Item? = items.filter { it.bookingId == bookingId }.maxByOrNull { it.happenedAt }

  companion object {
    /**
     * 14 days: 14 × 24 × 3600 = 1,209,600 seconds.
     */
    private const val RETENTION_SECONDS: Long = 14 * 24 * 3600
  }
}
