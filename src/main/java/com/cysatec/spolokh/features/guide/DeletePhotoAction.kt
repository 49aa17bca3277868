/*
 * Deletes a product's photo through the store's API, passing only the photo's id.
 */
package com.cysatec.spolokh.features.guide

import com.cysatec.spolokh.core.api.TourPhoto
import com.cysatec.spolokh.core.api.deletePhoto

internal suspend fun deletePhotoAction(store: GuideStore, productID: Long, photo: TourPhoto) =
    store.api.deletePhoto(productID, photo.id)
