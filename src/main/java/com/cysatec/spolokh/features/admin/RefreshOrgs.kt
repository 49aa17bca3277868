/*
 * Raises the refreshing flag while the admin store reloads everything, and lowers it once that
 * call returns.
 */
package com.cysatec.spolokh.features.admin

import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.core.api.AdminStore

suspend fun refreshOrgs(store: AdminStore, isRefreshing: MutableState<Boolean>) {
    isRefreshing.value = true
    store.refreshAll()
    isRefreshing.value = false
}
