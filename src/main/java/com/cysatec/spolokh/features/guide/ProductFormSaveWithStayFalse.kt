package com.cysatec.spolokh.features.guide

import androidx.compose.runtime.MutableState

/** Saves the product form dialog, passing [stayOpen] through with the last flag false. */
private suspend fun productFormSaveWithStayFalse(
    stayOpen: Boolean, store: GuideStore, onSaved: () -> Unit, onDismiss: () -> Unit,
    titleDelegate: MutableState<String>, priceDelegate: MutableState<String>,
    prepayDelegate: MutableState<Int>, errorDelegate: MutableState<String?>,
    currentDelegate: MutableState<ProductDto?>,
    askRepriceDelegate: MutableState<Boolean>,
    busyDelegate: MutableState<Boolean>,
    detailsDelegate: MutableState<String?>,
    durationMinDelegate: Resolver<Int?>,
    defaultSeatsDelegate: Resolver<Int?>,
    ownHoldDelegate: MutableState<Int>, holdMinDelegate: Resolver<Int?>,
    cutoffMinDelegate: Resolver<Int?>,
    meetingNoteDelegate: MutableState<String?>,
    tourLanguageDelegate: MutableState<String?>,
    archivedDelegate: MutableState<Boolean>,
    savedBannerDelegate: MutableState<String?>,
) = productFormDialogSave(store, onSaved, onDismiss, titleDelegate, priceDelegate, prepayDelegate, errorDelegate, currentDelegate, askRepriceDelegate, busyDelegate, detailsDelegate, durationMinDelegate, defaultSeatsDelegate, ownHoldDelegate, holdMinDelegate, cutoffMinDelegate, meetingNoteDelegate, tourLanguageDelegate, archivedDelegate, savedBannerDelegate, stayOpen, false)
