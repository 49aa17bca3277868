/*
 * Reloads one organization into the admin store. Exceptions reach the caller.
 */
package com.cysatec.spolokh.features.admin

import com.cysatec.spolokh.core.api.AdminStore

suspend fun reloadOrg(store: AdminStore, orgID: kotlin.Long) {
    store.loadOrg(orgID)
}
