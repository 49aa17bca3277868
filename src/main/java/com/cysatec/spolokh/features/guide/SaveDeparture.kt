/*
 * Builds a partial departure update from edit-dialog state, sends it, then syncs the GuideStore
 * and closes the dialog. busy is set at the start and cleared in finally, whether the call
 * succeeds or fails. On success the returned departure is upserted, a series edit also refreshes
 * the store, and reload runs for the edited id before onDismiss. Any failure except cancellation
 * puts its message in error and leaves the dialog open.
 */
package com.cysatec.spolokh.features.guide

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.app.AppModel
import com.cysatec.spolokh.core.api.Departure
import com.cysatec.spolokh.core.api.PatchDepartureRequest
import com.cysatec.spolokh.core.api.patchDeparture
import java.time.Instant
import kotlin.coroutines.cancellation.CancellationException

suspend fun saveDeparture(
    app: AppModel,
    departure: Departure,
    newPrice: Int?,
    newPrepay: Int,
    store: GuideStore,
    onDismiss: () -> Unit,
    busy: MutableState<Boolean>,
    applyToSeries: MutableState<Boolean>,
    startsAt: MutableState<Instant>,
    seats: MutableIntState,
    leadMyself: MutableState<Boolean>,
    salesOpen: MutableState<Boolean>,
    error: MutableState<String?>,
) {
    busy.value = true
    val myId = app.me?.member?.id
    // Series mode needs a seriesId, so the toggle is ignored otherwise. For example, seats
    // unchanged at 12 sends seatsTotal null on a single edit but 12 on a series edit. Price and
    // prepay are never sent for a departure that has none.
    val includesSeries = applyToSeries.value && departure.seriesId != null
    // Only changed fields are sent, unless the edit applies to the whole series.
    val req = PatchDepartureRequest(
        startsAt = if (startsAt.value != departure.startsAt) startsAt.value else null,
        seatsTotal = if (!includesSeries && seats.intValue == departure.seatsTotal) null else seats.intValue,
        guideId = if (leadMyself.value) myId else null,
        clearGuide = if (leadMyself.value) null else (if (includesSeries || departure.guideId != null) true else null),
        salesOpen = if (!includesSeries && salesOpen.value == departure.salesOpen) null else salesOpen.value,
        priceRub = if (departure.priceRub == null) null else if (!includesSeries && newPrice == departure.priceRub) null else newPrice,
        prepayRub = if (departure.prepayRub == null) null else if (!includesSeries && newPrepay == departure.prepayRub) null else newPrepay,
        applyToSeries = if (includesSeries) true else null,
        version = departure.version,
    )
    try {
        val updated = store.api.patchDeparture(departure.id, req)
        store.upsert(updated)
        if (includesSeries) {
            store.refresh()
        }
        store.reload(departure.id)
        onDismiss()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        error.value = e.message
    } finally {
        busy.value = false
    }
}
