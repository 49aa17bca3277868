package com.cysatec.spolokh.features.guide

import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.core.api.RoutePoint
import com.cysatec.spolokh.core.api.saveRoute
import java.util.concurrent.CancellationException

/**
 * Saves the edited route of the product, stores the returned product and closes the dialog; on
 * failure the error message is shown instead.
 */
internal suspend fun saveRouteFromEditor(
    store: GuideStore,
    productID: Long,
    currentRoute: List<RoutePoint>,
    onDismiss: () -> Unit,
    busy: MutableState<Boolean>,
    error: MutableState<String?>,
) {
    // Set before the call; the finally block clears it on success, failure and cancellation.
    busy.value = true
    try {
        val product = store.api.saveRoute(productID, currentRoute)
        store.upsert(product)
        // Runs only after the save and local upsert both succeed, so a failed save keeps the
        // dialog open.
        onDismiss()
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation is not shown as a save error.
        throw e
    } catch (e: Exception) {
        // The message may be null.
        error.value = e.message
    } finally {
        busy.value = false
    }
}
