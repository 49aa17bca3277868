package com.cysatec.spolokh.features.guide

import androidx.compose.runtime.MutableState

/**
 * Clears the flag only after refresh returns normally.
 */
private suspend fun refreshDepartures(store: GuideStore, isRefreshing: MutableState<Boolean>) {
    isRefreshing.value = true
    store.refresh()
    isRefreshing.value = false
}
