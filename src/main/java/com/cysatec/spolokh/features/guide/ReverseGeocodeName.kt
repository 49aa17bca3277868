package com.cysatec.spolokh.features.guide

import android.content.Context
import android.location.Geocoder
import java.util.Locale

/**
 * Reverse-geocodes to a short Russian name (feature / street / locality) via the device Geocoder.
 * Best-effort — returns null if nothing is found or the Geocoder fails. The Geocoder call is blocking.
 */
@Suppress("DEPRECATION") // blocking getFromLocation overload is deprecated
internal suspend fun reverseGeocodeName(context: Context, rLat: Double, rLon: Double): String? =
    runCatching {
        // Only the first match is used; a null feature name falls back to street, then locality.
        Geocoder(context, Locale("ru", "RU"))
            .getFromLocation(rLat, rLon, 1)
            ?.firstOrNull()
            ?.let { it.featureName ?: it.thoroughfare ?: it.locality }
    }.getOrNull()
