/*
 * Gives the panel its own entry point to the shared reload routine, forwarding the same eleven
 * arguments without changing any.
 */
package com.cysatec.spolokh.features.guide

import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.core.api.APIClient
import com.cysatec.spolokh.core.api.TourTranslation

/**
 * Suspends for as long as reload does, so it has to be called from a coroutine.
 */
internal suspend fun reloadFromPanel(
    busy: Boolean,
    api: APIClient,
    productId: Long,
    language: TranslationLanguage,
    onStatusChanged: (TranslationStatus) -> Unit,
    loadingState: MutableState<Boolean>,
    loadErrorState: MutableState<String?>,
    translationState: MutableState<TourTranslation?>,
    editsState: MutableState<Map<String, String>>,
    conflictState: MutableState<Boolean>,
    alertErrorState: MutableState<String?>
) {
    // Each state holder is passed by reference, so writes made inside reload are seen by the
    // caller.
    reload(
        busy = busy,
        api = api,
        productId = productId,
        language = language,
        onStatusChanged = onStatusChanged,
        loadingState = loadingState,
        loadErrorState = loadErrorState,
        translationState = translationState,
        editsState = editsState,
        conflictState = conflictState,
        alertErrorState = alertErrorState
    )
}
