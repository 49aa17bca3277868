package com.cysatec.spolokh.features.tourist

import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.app.AppModel
import com.cysatec.spolokh.core.api.showcase

private suspend fun parseAndSubmitCode(
    link: TouristLink,
    store: TouristStore,
    app: AppModel,
    onDismiss: () -> Unit,
    busy: MutableState<Boolean>,
    error: MutableState<String?>
) {
    busy.value = true
    try {
        when (link) {
            is TouristLink.Guide -> {
                // Fetched before anything is stored, so a failed lookup leaves the store and
                // pending codes untouched.
                val showcase = store.api.showcase(link.code)
                store.addGuide(link.code, showcase.name)
                app.setPendingGuideCode(link.code)
            }

            is TouristLink.Booking -> {
                store.addBooking(link.secret)
                app.setPendingTouristSecret(link.secret)
            }
        }
        // Reached only when every step above succeeded; on failure the message is shown and the
        // dialog stays open.
        app.enterTourist()
        onDismiss()
    } catch (e: Throwable) {
        error.value = e.message
    } finally {
        busy.value = false
    }
}

private suspend fun refreshTourist(tourist: TouristStore) {
    tourist.refreshAll()
}

private suspend fun refreshAndLoadCatalog(
    tourist: TouristStore,
    isRefreshing: MutableState<Boolean>
) {
    isRefreshing.value = true
    tourist.refreshAll()
    tourist.loadCatalog()
    isRefreshing.value = false
}
