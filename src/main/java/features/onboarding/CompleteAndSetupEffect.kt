package com.cysatec.spolokh.features.onboarding

import android.content.SharedPreferences
import android.view.View
import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.app.AppModel
import com.cysatec.spolokh.core.api.Product

/**
 * Runs the onboarding completion with the screen's state holders passed through unchanged.
 */
suspend fun runCompleteAndSetup(
    app: AppModel,
    existingProducts: List<Product>,
    onProductCreated: (Product) -> Unit,
    view: View,
    busy: MutableState<Boolean>,
    prepayInfo: MutableState<String>,
    replyNote: MutableState<String>,
    createSelectedTours: MutableState<Boolean>,
    selectedPresets: MutableState<Set<String>>,
    prefs: SharedPreferences,
    onDismiss: () -> Unit,
) = completeAndSetup(
    app,
    existingProducts,
    onProductCreated,
    view,
    busy,
    prepayInfo,
    replyNote,
    createSelectedTours,
    selectedPresets,
    prefs,
    onDismiss
)
