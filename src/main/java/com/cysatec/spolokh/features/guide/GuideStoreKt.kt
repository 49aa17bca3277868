@file:JvmName("GuideStoreKt")

package com.cysatec.spolokh.features.guide

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.cysatec.spolokh.core.store.CallList

/**
 * Reading this without a provider throws.
 */
val LocalGuideStore: ProvidableCompositionLocal<GuideStore> =
    staticCompositionLocalOf<GuideStore> { error("GuideStore not provided") }

/**
 * Adds to the read ids every entry whose booking the store already reports as read.
 */
fun CallList.syncRead(store: GuideStore): CallList {
    // Existing read ids plus bookings the store marks read. Ids are never removed here.
    val keep = buildSet {
        addAll(readIds.orEmpty())
        entries.forEach { entry ->
            val read = store.ref(entry.bookingId)?.booking?.eventRead == true
            if (read) add(entry.bookingId)
        }
    }
    // Returns the same instance when nothing was added.
    return if (keep != readIds.orEmpty()) copy(readIds = keep) else this
}
