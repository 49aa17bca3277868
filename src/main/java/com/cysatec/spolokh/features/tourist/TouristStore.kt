/*
 * Holds a tourist's saved bookings, saved guides, last contact and a departure catalog as Compose
 * state, so the UI updates when they change. Bookings are stored as a JSON list in KeychainStore,
 * and guides as JSON in shared preferences; init reads both back. Every change builds a new list,
 * assigns it and then persists it. Fetches through addBooking, refresh and cancel all end in save,
 * which stamps the snapshot and adds the guide's organization on the booking's first snapshot.
 * Adding the first booking on the device also asks for push permission.
 */
package com.cysatec.spolokh.features.tourist

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.cysatec.spolokh.core.api.APIClient
import com.cysatec.spolokh.core.api.CatalogDeparture
import com.cysatec.spolokh.core.api.InstantSerializer
import com.cysatec.spolokh.core.api.TouristBooking
import com.cysatec.spolokh.core.api.cancelTouristBooking
import com.cysatec.spolokh.core.api.catalog
import com.cysatec.spolokh.core.api.touristBooking
import com.cysatec.spolokh.core.push.PushRegistrar
import com.cysatec.spolokh.core.security.KeychainStore
import java.time.Instant
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

import androidx.compose.runtime.mutableStateListOf

/** Походы туриста: тайники — в [KeychainStore], справочник гидов
 * и последний контакт — в prefs. */
class TouristStore(
    context: Context,
    val api: APIClient,
) {
    @Serializable
    data class SavedBooking(
        val secret: String,
        val snapshot: TouristBooking? = null,
        @Serializable(with = InstantSerializer::class)
        val updatedAt: Instant? = null,
    ) {
        val id get() = secret
    }

    @Serializable
    data class SavedGuide(
        val code: String,
        val name: String,
    ) {
        val id get() = code
    }

    /**
     * Lists are replaced, never changed in place, because mutableStateOf only notices a new value
     * being assigned.
     */
    var bookings by mutableStateOf(listOf<SavedBooking>())
        private set
    var guides by mutableStateOf(listOf<SavedGuide>())
        private set

    /** Каталог выездов; загружается через [loadCatalog]. */
    var catalog by mutableStateOf(listOf<CatalogDeparture>())
        private set
    var catalogLoaded by mutableStateOf(false)
        private set
    val path = mutableStateListOf<TouristRoute>()
    private val prefs = context.getSharedPreferences("com.cysatec.spolokh.prefs", Context.MODE_PRIVATE)

    private val bookingsSerializer = ListSerializer(SavedBooking.serializer())
    private val guidesSerializer = ListSerializer(SavedGuide.serializer())

    /**
     * If a stored payload fails to decode, runCatching swallows the error and the list stays
     * empty.
     */
    init {
        KeychainStore.load(VAULT_KEY)?.let { raw ->
            runCatching { bookings = APIClient.json.decodeFromString(bookingsSerializer, raw) }
        }
        prefs.getString(GUIDES_KEY, null)?.let { raw ->
            runCatching { guides = APIClient.json.decodeFromString(guidesSerializer, raw) }
        }
    }

    /** Добавить тайник и вернуть его снимок. */
    suspend fun addBooking(secret: String): TouristBooking {
        val fresh = api.touristBooking(secret)
        // This is read before save, because save appends the booking and the list would no longer
        // be empty.
        val firstEver = bookings.isEmpty()
        save(secret, fresh)
        didAdd(firstEver)
        return fresh
    }

    /** Отменить бронь и сохранить её новый снимок. */
    suspend fun cancel(secret: String) {
        save(secret, api.cancelTouristBooking(secret))
    }

    fun addGuide(code: String, name: String) {
        // This is an upsert by code. A known code keeps its position and gets the new name; an
        // unknown code is appended at the end.
        val index = guides.indexOfFirst { it.code == code }
        guides = (
            if (index >= 0) {
                guides.toMutableList().apply { this[index] = SavedGuide(code, name) }
            } else {
                guides + SavedGuide(code, name)
            }
        )
        persistGuides()
    }

    /**
     * Newest departures come first. Only bookings that have a snapshot can be archived.
     */
    val archive: List<SavedBooking>
        get() = bookings.filter { isArchived(it) }.sortedByDescending { it.snapshot?.departure?.startsAt ?: Instant.MIN }

    /** Последний сохранённый контакт (имя, телефон). */
    val lastContact: Pair<String, String>
        get() = Pair(prefs.getString(CONTACT_NAME_KEY, "") ?: "", prefs.getString(CONTACT_PHONE_KEY, "") ?: "")

    val secrets: List<String> get() = bookings.map { it.secret }

    /**
     * Bookings with no snapshot fall back to Instant.MAX, so they sort after every dated
     * departure.
     */
    val upcoming: List<SavedBooking>
        get() = bookings.filter { !isArchived(it) }.sortedBy { it.snapshot?.departure?.startsAt ?: Instant.MAX }

    val isEmpty: Boolean get() = bookings.isEmpty() && guides.isEmpty()

    /** Сохранить тайник без снимка, если его ещё нет. */
    fun keep(secret: String) {
        // A duplicate secret is a no-op, so didAdd is not triggered a second time.
        if (bookings.any { it.secret == secret }) return
        val firstEver = bookings.isEmpty()
        bookings = bookings + SavedBooking(secret = secret)
        persistBookings()
        didAdd(firstEver)
    }

    /** Загрузить каталог; при ошибке остаётся прежний. */
    suspend fun loadCatalog() {
        // catalogLoaded becomes true even when the fetch fails. It marks that an attempt finished,
        // not that it succeeded.
        catalog = runCatching { api.catalog() }.getOrNull() ?: catalog
        catalogLoaded = true
    }

    /** Обновить один тайник и сохранить его снимок. */
    suspend fun refresh(
        secret: String,
        includeHistory: Boolean = false,
    ): TouristBooking {
        val fresh = api.touristBooking(secret, includeHistory)
        save(secret, fresh)
        return fresh
    }

    /** Обновить все сохранённые тайники; ошибки пропускаются. */
    suspend fun refreshAll() {
        // Iterating over a copy keeps the loop stable while refresh reassigns bookings. A failed
        // refresh does not stop the remaining ones.
        bookings.toList().forEach { runCatching { refresh(it.secret) } }
    }

    fun remember(
        name: String,
        phone: String,
    ) {
        // apply() writes asynchronously, while lastContact reads the new values straight away.
        prefs.edit().putString(CONTACT_NAME_KEY, name).putString(CONTACT_PHONE_KEY, phone).apply()
    }

    fun remove(secret: String) {
        bookings = bookings.filterNot { it.secret == secret }
        persistBookings()
    }

    fun removeGuide(code: String) {
        guides = guides.filterNot { it.code == code }
        persistGuides()
    }

    /** Записать свежий снимок тайника; гид запоминается при первом снимке. */
    fun save(
        secret: String,
        booking: TouristBooking,
    ) {
        // Unlike addBooking, save never calls didAdd, even when it appends a secret that was not
        // stored before.
        val index = bookings.indexOfFirst { it.secret == secret }
        if (index >= 0) {
            val wasUnknown = bookings[index].snapshot == null
            bookings = bookings.toMutableList().apply {
                this[index] = SavedBooking(secret, booking, Instant.now())
            }
            // The guide is added only when the stored entry had no snapshot before, so later
            // refreshes do not re-add a guide the user removed.
            if (wasUnknown) rememberGuide(booking)
        } else {
            bookings = bookings + SavedBooking(secret, booking, Instant.now())
            rememberGuide(booking)
        }
        persistBookings()
    }

    fun snapshot(secret: String): TouristBooking? = bookings.firstOrNull { it.secret == secret }?.snapshot

    private fun rememberGuide(booking: TouristBooking) {
        // Nothing is added when orgCode is null. The stored name comes from guide.org.
        booking.guide.orgCode?.let { addGuide(it, booking.guide.org) }
    }

    /** Первый тайник на устройстве → запросить разрешение и зарегистрироваться;
     * иначе — только регистрация туриста. */
    private fun didAdd(firstEverOnDevice: Boolean) {
        if (firstEverOnDevice) PushRegistrar.requestAndRegister() else PushRegistrar.registerTourist()
    }

    private fun isArchived(b: SavedBooking): Boolean {
        val snap = b.snapshot ?: return false
        // A booking is archived if its status is inactive, or if the departure started more than
        // six hours ago. For example, a 10:00 start stays upcoming at 15:59 and becomes archived
        // after 16:00.
        return !snap.status.isActive || snap.departure.startsAt.isBefore(Instant.now().minusSeconds(6 * 3600L))
    }

    private fun persistBookings() {
        // Save errors are swallowed, so the in-memory list can run ahead of what was persisted.
        runCatching {
            KeychainStore.save(APIClient.json.encodeToString(bookingsSerializer, bookings), VAULT_KEY)
        }
    }

    private fun persistGuides() {
        runCatching {
            prefs.edit().putString(GUIDES_KEY, APIClient.json.encodeToString(guidesSerializer, guides)).apply()
        }
    }

    companion object {
        private const val VAULT_KEY = "tourist.vault"
        private const val GUIDES_KEY = "tourist.guides"
        private const val CONTACT_NAME_KEY = "tourist.contact.name"
        private const val CONTACT_PHONE_KEY = "tourist.contact.phone"
    }
}
