package com.cysatec.spolokh.core.store

import com.cysatec.spolokh.core.api.CallEntry
import com.cysatec.spolokh.core.api.InstantSerializer
import java.time.Instant
import kotlinx.serialization.Serializable

/**
 * Сохранённый набор обзвона для одного отправления.
 */
@Serializable
data class CallList(
    val departureId: Long,
    val title: String,
    val message: String,
    val pickupNote: Boolean,
    var pushSent: Boolean,
    val entries: List<CallEntry>,
    val marks: Map<String, CallMark> = emptyMap(), // ключ — bookingId.toString()
    val links: Map<String, String> = emptyMap(), // ключ — bookingId.toString(), ссылка на бронь
    @Serializable(with = InstantSerializer::class) val createdAt: Instant,
    /** bookingId, считающиеся прочитанными (null — данных нет). */
    val readIds: Set<Long>? = null,
    /** Переводы сообщения по коду языка. */
    val translatedMessages: Map<String, String> = emptyMap(), // key = language-code
) {
    val id: Long get() = departureId

    /** Сколько записей уже охвачено: прочитано, отправлен push или отмечено sms/reached. */
    val coveredCount: Int
        get() = entries.count { covered(it) }

    /** bookingId записей с отметкой sms или reached. */
    val notifiedBySim: List<Long>
        get() = entries.filter { when (mark(it)) { CallMark.sms, CallMark.reached -> true; else -> false } }.map { it.bookingId }

    fun covered(entry: CallEntry): Boolean {
        // Only sms and reached count as announced; any other mark does not.
        val announced = when (mark(entry)) { CallMark.sms, CallMark.reached -> true; else -> false }
        return read(entry) || pushed(entry) || announced
    }

    /**
     * Keys are the decimal bookingId string, the same form withMark writes.
     */
    fun mark(entry: CallEntry): CallMark? = marks[entry.bookingId.toString()]

    /** Push отправлен, и у записи есть приложение. */
    fun pushed(entry: CallEntry): Boolean = pushSent && entry.hasApp

    /** Прочитано: eventRead == true или bookingId есть в readIds. */
    fun read(entry: CallEntry): Boolean =
        entry.eventRead == true || readIds?.contains(entry.bookingId) == true

    /** Текст для брони: перевод на её язык (иначе исходное сообщение), место сбора и ссылка на бронь. */
    fun text(entry: CallEntry): String {
        // With no preferred language, "ru" is used both to look up a translation and to pick the
        // Russian fragments below.
        val lang = entry.preferredLanguage ?: "ru"
        // A missing translation falls back to the original message, but the fragments below still
        // follow lang.
        var text = translatedMessages[lang] ?: message
        // Место сбора добавляется, только если оно не пустое.
        if (pickupNote) entry.pickup?.takeIf { it.isNotBlank() }?.let {
            // Codes must match exactly: "en-US" or any other code gets the Russian fragment.
            val pickupPart = when (lang) {
                "en" -> " Meeting point: $it."
                "zh-Hans" -> " 集合地点：$it。"
                else -> " Сбор: $it."
            }
            text += pickupPart
        }
        // Ссылка на бронь — в конце текста.
        val booking = links[entry.bookingId.toString()] ?: return text
        // With no stored link the text ends after the pickup part.
        val linkPart = when (lang) {
            "en" -> " Booking: $booking"
            "zh-Hans" -> " 预订详情：$booking"
            else -> " Бронь: $booking"
        }
        return text + linkPart
    }

    fun withMark(mark: CallMark?, entry: CallEntry): CallList {
        // The new map goes into a copy, so this list's marks stay unchanged.
        val newMarks = marks.toMutableMap()
        if (mark == null) {
            // Clearing the mark leaves the entry covered only if it is read or pushed.
            newMarks.remove(entry.bookingId.toString())
        } else {
            newMarks[entry.bookingId.toString()] = mark
        }
        return copy(marks = newMarks)
    }
}
