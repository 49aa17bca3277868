/*
 * Replaces a departure's whole pickup list with the edited rows, then upserts and reloads the
 * departure and closes the dialog. The departure's version goes with the request. Failures other
 * than cancellation set error, and busy resets in finally.
 */
package com.cysatec.spolokh.features.guide

import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.core.api.Departure
import com.cysatec.spolokh.core.api.PickupUpdateInput
import com.cysatec.spolokh.core.api.ReplacePickupsRequest
import com.cysatec.spolokh.core.api.replacePickups
import kotlin.coroutines.cancellation.CancellationException

suspend fun savePickups(
    items: MutableList<EditableRow>,
    store: GuideStore,
    departure: Departure,
    onDismiss: () -> Unit,
    busy: MutableState<Boolean>,
    error: MutableState<String?>,
) {
    busy.value = true
    // Blank rows are dropped and places are trimmed, so "  " is skipped and " Pier " is sent as
    // "Pier". Rows keep serverID as id, which is null for rows never saved.
    val pts = items
        .filter { it.place.trim().isNotEmpty() }
        .map { PickupUpdateInput(id = it.serverID, place = it.place.trim(), atTime = it.atTime, lat = it.lat, lon = it.lon) }
    try {
        val updated = store.api.replacePickups(
            departure.id,
            ReplacePickupsRequest(pickups = pts, version = departure.version),
        )
        store.upsert(updated)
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
