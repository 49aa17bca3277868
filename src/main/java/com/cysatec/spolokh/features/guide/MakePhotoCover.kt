/*
 * Sets a product's cover to the given photo via the store's API.
 */
package com.cysatec.spolokh.features.guide

import com.cysatec.spolokh.core.api.TourPhoto
import com.cysatec.spolokh.core.api.makeCover

internal suspend fun makePhotoCover(store: GuideStore, productID: Long, photo: TourPhoto) =
    store.api.makeCover(productID, photo.id)
