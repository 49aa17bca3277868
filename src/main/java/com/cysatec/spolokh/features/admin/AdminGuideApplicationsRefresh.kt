/*
 * Sets isRefreshing to true while the admin store reloads everything, then back to false.
 */
package com.cysatec.spolokh.features.admin

import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.core.api.AdminStore

internal suspend fun refreshGuideApplications(store: AdminStore, isRefreshing: MutableState<Boolean>) {
    isRefreshing.value = true
    store.refreshAll()
    isRefreshing.value = false
}
