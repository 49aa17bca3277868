/*
 * Flips a departure's salesOpen flag on the server, sending the version it was read at, and
 * upserts the returned departure into the store.
 */
package com.cysatec.spolokh.features.guide

import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.core.api.Departure
import com.cysatec.spolokh.core.api.PatchDepartureRequest
import com.cysatec.spolokh.core.api.patchDeparture
import kotlin.coroutines.cancellation.CancellationException

suspend fun patchSalesOpen(store: GuideStore, departure: Departure, error: MutableState<String?>) {
    try {
        val updated = store.api.patchDeparture(
            departure.id,
            PatchDepartureRequest(
                salesOpen = !departure.salesOpen,
                version = departure.version,
            ),
        )
        store.upsert(updated)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        error.value = e.message
    }
}
