/*
 * Forwards a reload request from the editor to the package's shared reload routine, passing every
 * argument through unchanged.
 */
package com.cysatec.spolokh.features.guide

import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.core.api.APIClient
import com.cysatec.spolokh.core.api.TourTranslation

/**
 * The caller owns the MutableState holders, and this function only hands them on, so all state
 * updates happen inside reload.
 */
internal suspend fun reloadFromEditor(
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
    // Named arguments keep each value matched to the right parameter even if reload's parameter
    // order changes.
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
