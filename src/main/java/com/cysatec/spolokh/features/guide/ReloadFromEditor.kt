package com.cysatec.spolokh.features.guide

import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.core.api.APIClient

/**
 * Every argument goes to reload unchanged, so this behaves exactly like reloadFromPanel. Behaviour
 * meant only for the editor path belongs here, not in reload.
 */
internal suspend fun reloadFromEditor(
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
