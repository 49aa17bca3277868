/*
 * Asks the API to create an organisation from the already checked name and the current phone,
 * passing the new Org to onCreated.
 */
package com.cysatec.spolokh.features.admin

import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.app.AppModel
import com.cysatec.spolokh.core.api.CreateOrgRequest
import com.cysatec.spolokh.core.api.Org
import com.cysatec.spolokh.core.api.adminCreateOrg

internal suspend fun submitCreateOrg(
    app: AppModel,
    validName: String,
    onCreated: (Org) -> Unit,
    busy: MutableState<Boolean>,
    phone: MutableState<String>,
    error: MutableState<String?>,
) {
    // busy is set before the request and cleared in finally, so it covers the whole call,
    // including onCreated.
    busy.value = true
    try {
        val req = CreateOrgRequest(
            name = validName,
            phone = phone.value,
        )
        onCreated(app.api.adminCreateOrg(req))
    } catch (e: Throwable) {
        error.value = e.message
    } finally {
        busy.value = false
    }
}
