package com.cysatec.spolokh.features.guide

import androidx.compose.runtime.MutableState

/** Saves the product form dialog with the stay flag set; the last flag keeps its default. */
private suspend fun productFormSaveFlagged(
    store: GuideStore,
    onSaved: () -> Unit,
    onDismiss: () -> Unit,
    titleDelegate: MutableState<String>,
    priceDelegate: MutableState<String>,
    prepayDelegate: MutableState<Int>,
    errorDelegate: MutableState<String?>,
    currentDelegate: MutableState<ProductDto?>,
    askRepriceDelegate: MutableState<Boolean>,
    busyDelegate: MutableState<Boolean>,
    detailsDelegate: MutableState<String?>,
    durationMinDelegate: Resolver<Int?>,
    defaultSeatsDelegate: Resolver<Int?>,
    ownHoldDelegate: MutableState<Int>,
    holdMinDelegate: Resolver<Int?>,
    cutoffMinDelegate: Resolver<Int?>,
    meetingNoteDelegate: MutableState<String?>,
    tourLanguageDelegate: MutableState<String?>,
    archivedDelegate: MutableState<Boolean>,
    savedBannerDelegate: MutableState<String?>,
) = productFormDialogSave(store, onSaved, onDismiss, titleDelegate, priceDelegate, prepayDelegate, errorDelegate, currentDelegate, askRepriceDelegate, busyDelegate, detailsDelegate, durationMinDelegate, defaultSeatsDelegate, ownHoldDelegate, holdMinDelegate, cutoffMinDelegate, meetingNoteDelegate, tourLanguageDelegate, archivedDelegate, savedBannerDelegate, true)
