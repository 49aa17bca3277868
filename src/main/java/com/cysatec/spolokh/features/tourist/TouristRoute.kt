/*
 * Tourist navigation stack entries: guide and departure screens keyed by code, booking and chat
 * screens keyed by secret.
 */
package com.cysatec.spolokh.features.tourist

sealed class TouristRoute {
    data class Guide(val code: String) : TouristRoute()
    data class Booking(val secret: String) : TouristRoute()
    data class Departure(val code: String) : TouristRoute()
    data class Chat(val secret: String) : TouristRoute()
}
