package com.cysatec.spolokh.features.guide

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.cysatec.spolokh.core.api.Product

/** Saves the product form dialog, passing [stayOpen] through with the last flag true. */
internal suspend fun productFormSaveWithStay(
    stayOpen: Boolean,
    store: GuideStore,
    onSaved: (Product) -> Unit,
    onDismiss: () -> Unit,
    titleDelegate: MutableState<String>,
    priceDelegate: MutableState<String>,
    prepayDelegate: MutableState<String>,
    errorDelegate: MutableState<String?>,
    currentDelegate: MutableState<Product?>,
    askRepriceDelegate: MutableState<Boolean>,
    busyDelegate: MutableState<Boolean>,
    detailsDelegate: MutableState<String?>,
    durationMinDelegate: State<Int?>,
    defaultSeatsDelegate: State<Int?>,
    ownHoldDelegate: MutableState<Boolean>,
    holdMinDelegate: State<Int?>,
    cutoffMinDelegate: State<Int?>,
    meetingNoteDelegate: MutableState<String?>,
    tourLanguageDelegate: MutableState<String?>,
    archivedDelegate: MutableState<Boolean>,
    savedBannerDelegate: MutableState<String?>,
) = productFormDialogSave(store, onSaved, onDismiss, titleDelegate, priceDelegate, prepayDelegate, errorDelegate, currentDelegate, askRepriceDelegate, busyDelegate, detailsDelegate, durationMinDelegate, defaultSeatsDelegate, ownHoldDelegate, holdMinDelegate, cutoffMinDelegate, meetingNoteDelegate, tourLanguageDelegate, archivedDelegate, savedBannerDelegate, stayOpen, true)
