package com.cysatec.spolokh.features.guide

import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.core.api.APIClient

/**
 * Same pass-through as reloadFromEditor. All arguments reach reload untouched, so the panel and
 * editor paths stay identical unless this body diverges.
 */
internal suspend fun reloadFromPanel(
    busy: Boolean,
    api: APIClient,
    productId: Long,
    language: TranslationLanguage,
    onStatusChanged: Function1<*, Unit>,
    loadingState: MutableState<*>,
    loadErrorState: MutableState<*>,
    translationState: MutableState<*>,
    editsState: MutableState<*>,
    conflictState: MutableState<*>,
    alertErrorState: MutableState<*>
) {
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
