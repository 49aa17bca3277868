/*
 * Sends a guide's weather decision for a departure and keeps a call list for phoning the tourists,
 * writing results back into MutableState holders that the dialog owns. A busy guard prevents
 * concurrent sends. The request target is built from the chosen departure id or the picked
 * instant. On success the returned departures are upserted into the store, a sent call list is
 * built from the server entries with any earlier marks kept, it is saved, and a background refresh
 * starts. A network error instead queues an outbox item and, if no list is open, builds an unsent
 * list from the active bookings. Other errors set the error message.
 */
package com.cysatec.spolokh.features.guide

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.core.api.APIError
import com.cysatec.spolokh.core.api.Booking
import com.cysatec.spolokh.core.api.CallEntry
import com.cysatec.spolokh.core.api.DecisionRequest
import com.cysatec.spolokh.core.api.DecisionTarget
import com.cysatec.spolokh.core.api.Departure
import com.cysatec.spolokh.core.api.decide
import com.cysatec.spolokh.core.store.CallList
import com.cysatec.spolokh.core.store.CallListStore
import com.cysatec.spolokh.core.store.DecisionOutbox
import com.cysatec.spolokh.core.util.Fmt
import com.cysatec.spolokh.core.util.nonBlank
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The decision dialog's send: online, or queued in [decisions] with a call list built on the
 * device when there is no network.
 */
suspend fun runSendDecision(
    current: Departure,
    clientId: String,
    store: GuideStore,
    departure: Departure,
    scope: CoroutineScope,
    decisions: DecisionOutbox,
    active: List<Booking>,
    busy: MutableState<Boolean>,
    choice: MutableState<WeatherChoice>,
    targetID: MutableLongState,
    newStart: MutableState<Instant>,
    note: MutableState<String>,
    calls: MutableState<CallList?>,
    queueState: MutableState<DecisionQueueState>,
    error: MutableState<String?>
) {
    // Builds a Russian message with English and zh-Hans translations and appends the note to each.
    // For example, the note "Bring boots" gives the Russian message plus " Bring boots" and the
    // English message plus " Guide: Bring boots". A blank note leaves all three messages plain.
    fun makeList(entries: List<CallEntry>, sent: Boolean, movedStartsAt: Instant?): CallList {
        // The spelled-out date and time go into the Russian text; the numeric form is used in the
        // English and Chinese texts.
        val dateText = "${Fmt.date(current.startsAt)}, ${Fmt.time(current.startsAt)}"
        val numericDate = Fmt.numericDateTime(current.startsAt)
        val (ru, en, zh) = when (choice.value) {
            WeatherChoice.GO -> Triple(
                "Выезд «${current.title}» $dateText в силе.",
                "The tour on $numericDate will go ahead.",
                "$numericDate 的行程将按计划进行。",
            )
            // movedStartsAt is null on the offline path, so there the date comes from the store or
            // the picker. A targetID of 0 means no existing departure was chosen, and an id the
            // store cannot find also falls through to the picker.
            WeatherChoice.POSTPONE -> {
                // Новая дата: с сервера, иначе выбранный выезд, иначе дата из пикера.
                val newStartsAt = movedStartsAt
                    ?: (if (targetID.longValue != 0L) store.departure(targetID.longValue)?.startsAt else null)
                    ?: newStart.value
                Triple(
                    "Выезд «${current.title}» $dateText переносится на ${Fmt.date(newStartsAt)}, ${Fmt.time(newStartsAt)} из-за погоды.",
                    "Due to the weather, the tour on $numericDate has been moved to ${Fmt.numericDateTime(newStartsAt)}.",
                    "受天气影响，原定于 $numericDate 的行程已改至 ${Fmt.numericDateTime(newStartsAt)}。",
                )
            }
            WeatherChoice.CANCEL -> Triple(
                "Выезд «${current.title}» $dateText отменён из-за погоды.",
                "The tour on $numericDate has been cancelled due to the weather.",
                "受天气影响，$numericDate 的行程已取消。",
            )
        }
        // Keyed by booking id as a string, so booking 42 maps "42" to its shareUrl. Null bookings
        // give an empty map, and associate keeps the last entry for a repeated id.
        val shareUrls = (current.bookings ?: emptyList()).associate { it.id.toString() to it.shareUrl }
        // The list is stored under departure.id, while its title and texts come from current, e.g.
        // the choice title, then " · ", the tour title, then the short start time.
        return CallList(
            departure.id,
            "${choice.value.title} · ${current.title}, ${Fmt.short(current.startsAt)}",
            note.value.nonBlank?.let { "$ru $it" } ?: ru,
            choice.value == WeatherChoice.GO,
            sent,
            entries,
            links = shareUrls,
            createdAt = Instant.now(),
            translatedMessages = mapOf(
                "en" to en + (note.value.nonBlank?.let { " Guide: $it" } ?: ""),
                "zh-Hans" to zh + (note.value.nonBlank?.let { " 导游备注：$it" } ?: ""),
            ),
        )
    }

    // Re-entry guard: a second send while one is in flight returns without touching any state.
    // busy is cleared only by the finally block below.
    if (busy.value) return
    busy.value = true
    // Only POSTPONE carries a target: the chosen departure id when targetID is nonzero, otherwise
    // the picked start instant. GO and CANCEL send null.
    val target = if (choice.value == WeatherChoice.POSTPONE) {
        if (targetID.longValue != 0L) DecisionTarget(targetID.longValue, null) else DecisionTarget(null, newStart.value)
    } else {
        null
    }
    // Tourists already marked as notified by SIM in an open list are sent along, or an empty list
    // if none is open. The departure version and clientId are sent with the request.
    val request = DecisionRequest(
        choice.value.rawValue,
        target,
        note.value.nonBlank,
        calls.value?.notifiedBySim ?: emptyList(),
        current.version,
        clientId,
    )
    try {
        val result = store.api.decide(departure.id, request)
        store.upsert(result.departure)
        result.movedTo?.let { store.upsert(it) }
        // The server's movedTo start time is passed so a postponed message quotes the date the
        // server actually set.
        var list = makeList(result.callList, sent = true, movedStartsAt = result.movedTo?.startsAt)
        // Отметки, сделанные в уже открытом обзвоне, сохраняются.
        calls.value?.let { previous -> list = list.copy(marks = previous.marks) }
        // The list is persisted before it is published to the dialog, so the state never shows a
        // list that has not been saved.
        CallListStore.save(list)
        calls.value = list
        // The refresh runs in its own coroutine, so busy is cleared without waiting for it.
        scope.launch { store.refresh() }
    } catch (e: APIError.Network) {
        // Нет сети: решение уходит в очередь, обзвон собирается из броней на устройстве.
        decisions.enqueue(
            DecisionOutbox.Item(
                clientId,
                departure.id,
                current.title,
                current.startsAt,
                choice.value.rawValue,
                target,
                note.value.nonBlank,
                current.version,
                Instant.now(),
            ),
        )
        // An offline list is built only when none is open, so an existing list keeps its entries
        // and marks. The queued item carries the same clientId, target, note and version as the
        // failed request.
        if (calls.value == null) {
            // Entries come only from the active bookings passed in. A pickup id that current
            // cannot resolve leaves pickup null.
            val entries = active.map { booking ->
                CallEntry(
                    booking.id,
                    booking.contactName,
                    booking.contactPhone,
                    booking.seats,
                    booking.hasApp,
                    pickup = current.pickup(booking.pickupId)?.place,
                    preferredLanguage = booking.preferredLanguage,
                )
            }
            // sent = false marks this list as not yet confirmed. The dialog's effect flips it
            // once the queue drains.
            val list = makeList(entries, sent = false, movedStartsAt = null)
            CallListStore.save(list)
            calls.value = list
        }
        // Set whether or not a new list was built, so the dialog can show the decision as waiting
        // in the queue.
        queueState.value = DecisionQueueState.QUEUED
    } catch (e: APIError) {
        // Only APIErrors not already caught by the Network clause above reach this branch, because
        // the first matching catch wins.
        if (e.isVersionConflict) {
            // On a version conflict the departure is reloaded so a retry sends its current
            // version; the error message is still shown.
            store.reload(departure.id)
        }
        error.value = e.message
    } catch (e: Throwable) {
        // Any other failure only shows its message; nothing is queued and no call list is built.
        error.value = e.message
    } finally {
        // Runs on success and on every caught failure, so the guard at the top is always released
        // once a send has started.
        busy.value = false
    }
}
