package com.cysatec.spolokh.features.guide

import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.core.api.TourPhoto

// Removes an existing gallery photo through the section's shared per-photo handler, which is given the
// working-photo state and the error callback.
internal class PhotoRemovalAction(
    private val photo: TourPhoto,
    private val store: GuideStore,
    private val productId: Long,
    private val onError: (String) -> Unit,
    private val workingPhotoId: MutableState<Long?>,
) {
    /**
     * The store call is passed as `body` instead of running here, so it runs under whatever
     * handling actOnPhoto applies around it.
     */
    suspend operator fun invoke() {
        actOnPhoto(
            store = store,
            onError = onError,
            workingPhotoId = workingPhotoId,
            photo = photo,
            body = {
                store.removePhoto(productId, photo.id)
            },
        )
    }
}
