package com.cysatec.spolokh.features.guide

import android.content.Context
import android.location.Geocoder
import com.cysatec.spolokh.app.AppModelProvider
import java.util.Locale
import okhttp3.Request
import org.json.JSONObject

/**
 * Reverse-geocodes to a short Russian name (feature / street / locality) via the device Geocoder,
 * falling back to Nominatim's reverse lookup as [searchPlaces] does. Best-effort — returns null if
 * nothing is found or both fail. Both calls are blocking.
 */
@Suppress("DEPRECATION") // blocking getFromLocation overload is deprecated
internal suspend fun reverseGeocodeName(context: Context, rLat: Double, rLon: Double): String? {
    // With the server setting, the lookup goes to that server alone.
    val server = placesServer(context)
    val device = if (server != null) null else runCatching {
        // Only the first match is used; a null feature name falls back to street, then locality.
        Geocoder(context, Locale("ru", "RU"))
            .getFromLocation(rLat, rLon, 1)
            ?.firstOrNull()
            ?.let { it.featureName ?: it.thoroughfare ?: it.locality }
    }.getOrNull()
    return device ?: runCatching {
        val req = Request.Builder()
            .url((server ?: "https://nominatim.openstreetmap.org") + "/reverse?format=json&accept-language=ru&lat=$rLat&lon=$rLon")
            .header("User-Agent", "Spolokh-Android/1.0 (guide-app.example)")
            .build()
        AppModelProvider.obtain(context).api.client.newCall(req).execute().use { resp ->
            // The short name is the text before the first comma; a place-less spot has none.
            JSONObject(resp.body?.string() ?: "{}").optString("display_name").substringBefore(",").trim()
                .takeIf { it.isNotEmpty() }
        }
    }.getOrNull()
}
