/*
 * Part of the stand-in for the app's backend (see Backend.kt): the map search the app asks
 * OpenStreetMap's Nominatim for (`/search` by name), which cannot be had here. It answers in
 * Nominatim's JSON over a small list of places of the Murmansk region.
 */
package stubs.backend

import kotlinx.serialization.json.JsonObject

class Places {
    class Place(val name: String, val area: String, val lat: Double, val lon: Double) {
        val displayName get() = "$name, $area"
    }

    val list = listOf(
        Place("Мурманск", "Мурманская область", 68.9707, 33.0750),
        Place("Териберка", "Кольский район, Мурманская область", 69.1636, 35.1426),
        Place("Батарейский водопад", "Териберка, Мурманская область", 69.1872, 35.2386),
        Place("Драконьи яйца", "Териберка, Мурманская область", 69.1948, 35.1962),
        Place("Кировск", "Мурманская область", 67.6150, 33.6710),
        Place("Апатиты", "Мурманская область", 67.5677, 33.4040),
        Place("Хибины", "Мурманская область", 67.7300, 33.7200),
        Place("Мончегорск", "Мурманская область", 67.9390, 32.9140),
        Place("Ловозеро", "Мурманская область", 68.0050, 35.0110),
        Place("Кандалакша", "Мурманская область", 67.1560, 32.4120),
    )

    /** Places whose full name holds every word of [q], at most [limit]. */
    fun search(q: String?, limit: Int): List<JsonObject> {
        val words = q.orEmpty().lowercase().split(Regex("[^\\p{L}\\d]+")).filter { it.isNotEmpty() }
        if (words.isEmpty()) return emptyList()
        return list.filter { p -> words.all { it in p.displayName.lowercase() } }.take(limit).map { view(it) }
    }

    private fun view(p: Place) = obj("name" to p.name, "display_name" to p.displayName, "lat" to p.lat.toString(), "lon" to p.lon.toString())
}
