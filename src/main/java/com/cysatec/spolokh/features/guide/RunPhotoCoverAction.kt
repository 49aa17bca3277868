/*
 * Makes a photo the product's cover by running that call through actOnPhoto, together with the
 * error callback and working-photo state.
 */
package com.cysatec.spolokh.features.guide

import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.core.api.TourPhoto

internal suspend fun runPhotoCoverAction(
    store: GuideStore,
    productID: Long,
    photo: TourPhoto,
    onError: (String?) -> Unit,
    workingPhotoID: MutableState<Long?>,
) {
    actOnPhoto(store, onError, workingPhotoID, photo) { makePhotoCover(store, productID, photo) }
}
