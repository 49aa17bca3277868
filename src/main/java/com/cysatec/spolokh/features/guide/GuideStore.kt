/*
 * Keeps a guide's departures, booking details, products and voucher keys as Compose state. At
 * construction it fills them from the saved snapshot and key cache, and after that it keeps them
 * current by polling a sync endpoint with a cursor. refresh applies a full or delta sync response,
 * stamps lastSync, saves a snapshot and then re-checks voucher keys if they are stale. Local
 * upserts patch the same maps and lists and save too. Chats, requests, expired and unreadTotal are
 * recomputed from details on every read rather than stored.
 */
package com.cysatec.spolokh.features.guide

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import com.cysatec.spolokh.core.api.APIClient
import com.cysatec.spolokh.core.api.Booking
import com.cysatec.spolokh.core.api.BookingStatus
import com.cysatec.spolokh.core.api.Departure
import com.cysatec.spolokh.core.api.Pickup
import com.cysatec.spolokh.core.api.Product
import com.cysatec.spolokh.core.api.SyncResponse
import com.cysatec.spolokh.core.api.VoucherKey
import com.cysatec.spolokh.core.api.deletePhoto
import com.cysatec.spolokh.core.api.departure
import com.cysatec.spolokh.core.api.products
import com.cysatec.spolokh.core.api.sync
import com.cysatec.spolokh.core.api.voucherKeys
import com.cysatec.spolokh.core.store.GuideSnapshot
import com.cysatec.spolokh.core.store.VoucherKeyCache
import java.time.Instant
import kotlinx.coroutines.delay
import kotlin.coroutines.cancellation.CancellationException
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.setValue

class GuideStore(
    private val context: Context,
    val api: APIClient,
) {
    var departures by mutableStateOf<List<Departure>>(emptyList()); private set
    /**
     * Maps a departure id to that departure as last fetched, possibly with its bookings;
     * departure(id) falls back to the departures list when an id is missing here.
     */
    var details by mutableStateOf<Map<Long, Departure>>(emptyMap()); private set
    var products by mutableStateOf<List<Product>>(emptyList()); private set
    var lastSync by mutableStateOf<Instant?>(null); private set
    var voucherKeys by mutableStateOf<List<VoucherKey>>(emptyList()); private set
    var error by mutableStateOf<String?>(null)
    var isLoading by mutableStateOf(false); private set

    /**
     * Passed to api.sync on each refresh and replaced by every applied response's cursor; reset
     * sets it back to null.
     */
    private var cursor: String? = null
    /**
     * Set only when a non-empty key list is fetched and never persisted, so the first refresh
     * after construction always re-checks keys.
     */
    private var keysCheckedAt: Instant? = null
    val path = mutableStateListOf<GuideRoute>()

    init {
        // The snapshot's departures are re-sorted by start time, and its products may be null,
        // which becomes an empty list.
        GuideSnapshot.load(context)?.let { snap ->
            departures = snap.departures.sortedBy { it.startsAt }
            details = snap.details.associateBy { it.id }
            lastSync = snap.savedAt
            cursor = snap.cursor
            products = snap.products ?: emptyList()
        }
        // Keys come from their own cache, so they load even when there is no snapshot.
        voucherKeys = VoucherKeyCache.load(context)
    }

    private val allRefs: List<BookingRef>
        get() = details.values.flatMap { dep -> (dep.bookings ?: emptyList()).map { BookingRef(it, dep) } }

    val activeProducts: List<Product> get() = products.filter { !it.archived }

    val chats: List<BookingRef>
        get() = allRefs
            .filter { it.booking.status.isActive || it.booking.unread > 0 }
            .sortedWith(compareByDescending<BookingRef> { it.booking.unread > 0 }.thenBy { it.departure.startsAt })

    val expired: List<BookingRef>
        get() = allRefs
            .filter { it.booking.status == BookingStatus.EXPIRED && it.departure.status.isActive && it.departure.startsAt.isAfter(Instant.now()) }
            .sortedBy { it.departure.startsAt }

    val requests: List<BookingRef>
        get() = allRefs.filter { it.booking.status == BookingStatus.REQUESTED }
            .sortedBy { it.booking.holdUntil ?: Instant.MAX }

    val unreadTotal: Int get() = allRefs.sumOf { it.booking.unread }

    /**
     * Scans all detailed departures and returns the first booking with this id, or null.
     */
    fun ref(id: Long): BookingRef? {
        for (dep in details.values) {
            val booking = dep.bookings?.firstOrNull { it.id == id }
            if (booking != null) return BookingRef(booking, dep)
        }
        return null
    }

    fun departure(id: Long): Departure? = details[id] ?: departures.firstOrNull { it.id == id }

    fun unread(id: Long): Int = details[id]?.bookings.orEmpty().sumOf { it.unread }

    /**
     * Picks this product's latest departure that has pickups, preferring its detailed copy, and
     * returns its start time with the pickups ordered by ord; null if none has pickups.
     */
    fun lastPickups(productId: Long): Pair<Instant, List<Pickup>>? = departures
        .filter { it.productId == productId }
        .mapNotNull { details[it.id] ?: it }
        .filter { it.pickups.isNotEmpty() }
        .maxByOrNull { it.startsAt }
        ?.let { Pair(it.startsAt, it.pickups.sortedBy { p -> p.ord }) }

    fun offlineReadiness(departure: Departure): OfflineReadiness {
        if (!departure.status.isActive) return OfflineReadiness.NONE
        // The window runs from 3 hours after start back to 3 hours before it: a start 2 hours
        // ahead gives 7200 and counts, while a start 4 hours ago gives -14400 and yields NONE.
        val secondsUntilStart = departure.startsAt.epochSecond - Instant.now().epochSecond
        val withinWindow = secondsUntilStart > -3 * 3600L &&
            secondsUntilStart <= 3 * 3600L
        if (!withinWindow) return OfflineReadiness.NONE
        val syncedAt = lastSync
        // READY needs loaded bookings for this departure, at least one voucher key and a sync
        // under an hour old; missing any of these inside the window gives STALE.
        val baked = details[departure.id]?.bookings != null
        val ready = baked && voucherKeys.isNotEmpty() && syncedAt != null &&
            syncedAt.isAfter(Instant.now().minusSeconds(3600))
        return when {
            ready -> OfflineReadiness.READY
            else -> OfflineReadiness.STALE
        }
    }

    /**
     * Other active, future departures of the same product, in start order.
     */
    fun postponeTargets(departure: Departure): List<Departure> = departures.filter {
        it.id != departure.id && it.productId == departure.productId &&
            it.status.isActive && it.startsAt.isAfter(Instant.now())
    }

    // Refreshes now, then every 30 seconds until cancelled.
    suspend fun pollWhileVisible() {
        refresh()
        while (true) {
            delay(30_000)
            refresh()
        }
    }

    suspend fun refresh() {
        // A call made while another is loading returns at once and skips the key check as well.
        if (isLoading) return
        isLoading = true
        try {
            applySync(api.sync(cursor))
            // lastSync and the snapshot change only on success; on failure the message goes to
            // error and earlier data stay.
            lastSync = Instant.now()
            error = null
            saveSnapshot()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that stopping the poll is not recorded as an error.
            throw e
        } catch (e: Throwable) {
            error = e.message
        } finally {
            isLoading = false
        }
        // Runs after the sync whether it succeeded or failed, but not when it was cancelled.
        refreshKeysIfStale()
    }

    // Re-checks the keys when none are cached or the last check is over an hour old.
    private suspend fun refreshKeysIfStale() {
        val checked = keysCheckedAt
        // Skips the fetch when keys are cached and were checked less than an hour ago.
        if (voucherKeys.isNotEmpty() && checked != null &&
            checked.isAfter(Instant.now().minusSeconds(3600))
        ) return
        refreshVoucherKeys()
    }

    // Delta merge; a full response replaces everything.
    private fun applySync(response: SyncResponse) {
        val products = response.products
        // A full response replaces products and rebuilds details from the response alone. A delta
        // overwrites departures by id, drops removed ids and upserts each product, and every
        // upsert saves a snapshot.
        val merged = if (response.full) {
            this.products = products
            response.departures.associateBy { it.id }
        } else {
            val acc = details.toMutableMap()
            for (dep in response.departures) acc[dep.id] = dep
            for (id in response.removed) acc.remove(id.toLong())
            for (product in products) upsert(product)
            acc
        }
        // Keep only departures within the response's day range.
        val kept = merged.filterValues { it.dayNum in response.fromDay..response.toDay }
        details = kept
        // Rebuilt from the kept details, so the departures list drops any entry outside the range,
        // including ones added by upsert.
        departures = kept.values.sortedBy { it.startsAt }
        cursor = response.cursor
    }

    suspend fun reload(id: Long) {
        try {
            upsert(api.departure(id))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            error = e.message
        }
    }

    suspend fun loadProducts() {
        try {
            products = api.products()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            error = e.message
        }
    }

    suspend fun refreshVoucherKeys(): Boolean {
        // Any failure or an empty list returns false and leaves the current keys; true only when a
        // different list was stored and cached.
        val keys = runCatching { api.voucherKeys() }.getOrNull() ?: return false
        if (keys.isEmpty()) return false
        keysCheckedAt = Instant.now()
        // The check time is stamped even when the keys are unchanged, so the next check waits
        // another hour.
        if (keys == voucherKeys) return false
        voucherKeys = keys
        VoucherKeyCache.save(context, keys)
        return true
    }

    // Client-side patches.
    fun upsert(departure: Departure) {
        // A fetch can arrive without bookings; keep the ones already loaded.
        val patched = if (departure.bookings != null) departure
            else details[departure.id]?.bookings?.let { departure.copy(bookings = it) } ?: departure
        // An existing departure keeps its list position; a new one is appended and the list
        // re-sorted by start.
        details = details + (patched.id to patched)
        val index = departures.indexOfFirst { it.id == patched.id }
        departures = if (index >= 0) {
            departures.toMutableList().apply { this[index] = patched }
        } else {
            (departures + patched).sortedBy { it.startsAt }
        }
        saveSnapshot()
    }

    // Patches a product's translation status locally and caches it.
    internal fun setTranslationStatus(status: TranslationStatus, productId: Long, language: TranslationLanguage) {
        val index = products.indexOfFirst { it.id == productId }
        if (index < 0) return
        val product = products[index]
        val translations = (product.translations.orEmpty()).toMutableMap()
        val value = status.apiValue
        // A status without an API value removes the language's entry instead of storing one.
        if (value != null) translations[language.code] = value else translations.remove(language.code)
        products = products.toMutableList().apply {
            this[index] = product.copy(translations = translations)
        }
        saveSnapshot()
    }

    fun upsert(product: Product) {
        val index = products.indexOfFirst { it.id == product.id }
        // Replaces in place by id, or appends a new product at the end without sorting.
        products = if (index >= 0) {
            products.toMutableList().apply { this[index] = product }
        } else {
            products + product
        }
        saveSnapshot()
    }

    // Removes one photo of a product on the server; the product comes back without it.
    suspend fun removePhoto(productId: Long, photoId: Long): Product = api.deletePhoto(productId, photoId)

    /**
     * Clears in-memory data and navigation but keeps voucherKeys and the files on disk.
     */
    fun reset() {
        departures = emptyList()
        details = emptyMap()
        products = emptyList()
        lastSync = null
        error = null
        cursor = null
        keysCheckedAt = null
        path.clear()
    }

    // Saves the loaded data to disk; skipped when the client has no token.
    private fun saveSnapshot() {
        // Without a token nothing is written, so local patches stay in memory only.
        if (api.token == null) return
        GuideSnapshot(
            departures = departures,
            details = details.values.toList(),
            savedAt = lastSync ?: Instant.now(),
            cursor = cursor,
            products = products,
        ).save(context)
    }

    /**
     * Pairs a booking with the departure it belongs to; id is the booking's id.
     */
    data class BookingRef(val booking: Booking, val departure: Departure) { val id get() = booking.id }

    /**
     * NONE for an inactive departure or one outside the three-hour window.
     */
    enum class OfflineReadiness { NONE, READY, STALE }
}
