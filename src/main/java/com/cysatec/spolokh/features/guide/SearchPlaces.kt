package com.cysatec.spolokh.features.guide

import android.content.Context
import android.location.Geocoder
import com.cysatec.spolokh.app.AppModel
import java.net.URLEncoder
import java.util.Locale
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray

/**
 * Forward-geocodes a Russian place/address query to candidate points: tries the on-device [Geocoder]
 * first, and if it returns nothing — or fails — falls back to the OpenStreetMap Nominatim search API
 * over HTTP. Both lookups are blocking, so this must not run on the main thread.
 */
internal suspend fun searchPlaces(context: Context, q: String, http: OkHttpClient): List<SearchPlace> {
    // A null or empty Geocoder result or any exception falls through to the Nominatim lookup. With
    // the server setting, the search goes to that server alone.
    val server = placesServer(context)
    if (server == null) runCatching {
        val gc = Geocoder(context, Locale("ru", "RU"))
        // Limit the search to the 66–70.5°N, 28–42°E box. This overload is deprecated but usable.
        val south = 66.0; val north = 70.5; val west = 28.0; val east = 42.0
        // Asks for at most 8 results; the box is given lower-left corner (south, west), then
        // upper-right corner (north, east).
        gc.getFromLocationName(q, 8, south, west, north, east)?.map { a ->
            SearchPlace(
                title = a.featureName ?: a.thoroughfare ?: a.locality ?: "Место",
                subtitle = (0..a.maxAddressLineIndex).joinToString(", ") { a.getAddressLine(it) },
                lat = a.latitude,
                lon = a.longitude,
            )
        }
    }.getOrNull()?.takeIf { it.isNotEmpty() }?.let { return it }

    // Any network or parse failure ends in an empty list rather than an exception.
    return runCatching {
        // Prefer results inside the same box (viewbox = left,top,right,bottom as lon,lat,lon,lat);
        // bounded=0 still allows results outside it.
        val url = (server ?: "https://nominatim.openstreetmap.org") + "/search?format=json&limit=8&accept-language=ru" +
            "&viewbox=28.0,70.5,42.0,66.0&bounded=0&q=" + URLEncoder.encode(q, "UTF-8")
        val req = Request.Builder()
            .url(url)
            .header("User-Agent", "Spolokh-Android/1.0 (guide-app.example)")
            .build()
        // use closes the response even when reading or parsing throws.
        http.newCall(req).execute().use { resp ->
            val json = JSONArray(resp.body?.string() ?: "[]")
            (0 until json.length()).map { i ->
                val o = json.getJSONObject(i)
                // The short name is the text before the first comma, e.g. "A, B, C" gives "A".
                val display = o.optString("display_name", "Место")
                SearchPlace(
                    title = display.substringBefore(",").trim(),
                    subtitle = display,
                    lat = o.getString("lat").toDouble(),
                    lon = o.getString("lon").toDouble(),
                )
            }
        }
    }.getOrElse { emptyList() }
}

/** The server the server setting points the app at, which then answers the map search too; null without it. */
internal fun placesServer(context: Context): String? =
    context.getSharedPreferences("com.cysatec.spolokh.prefs", Context.MODE_PRIVATE).getString(AppModel.API_URL_KEY, null)
