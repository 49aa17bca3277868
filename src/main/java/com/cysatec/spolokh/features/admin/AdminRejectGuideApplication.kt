/*
 * Rejects one guide application by id, sending the note from rejectNote through nonBlank, then
 * drops the row from the admin store and clears rejectingRow.
 */
package com.cysatec.spolokh.features.admin

import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.app.AppModel
import com.cysatec.spolokh.core.api.AdminStore
import com.cysatec.spolokh.core.api.GuideApplicationRow
import com.cysatec.spolokh.core.api.adminRejectGuideApplication
import com.cysatec.spolokh.core.util.nonBlank

internal suspend fun rejectGuideApplication(
    row: GuideApplicationRow,
    app: AppModel,
    store: AdminStore,
    busyID: MutableState<Long?>,
    rejectNote: MutableState<String>,
    rejectingRow: MutableState<GuideApplicationRow?>,
    error: MutableState<String?>,
) {
    busyID.value = row.id
    try {
        app.api.adminRejectGuideApplication(row.id, rejectNote.value.nonBlank)
        store.removeApplication(row.id)
        // Cleared only on success, so after a failure rejectingRow keeps its row and the note
        // stays for another try.
        rejectingRow.value = null
    } catch (e: Throwable) {
        error.value = e.message
    } finally {
        busyID.value = null
    }
}
