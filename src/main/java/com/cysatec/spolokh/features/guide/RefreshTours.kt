/*
 * Holds the refresh flag true while the store reloads its products, then clears it.
 */
package com.cysatec.spolokh.features.guide

import androidx.compose.runtime.MutableState

internal suspend fun refreshTours(store: GuideStore, isRefreshing: MutableState<Boolean>) {
    isRefreshing.value = true
    store.loadProducts()
    isRefreshing.value = false
}
