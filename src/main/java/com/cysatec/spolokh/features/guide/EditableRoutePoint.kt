/*
 * Holds an editable route point whose coordinates start at fixed defaults. placed tells real
 * positions from those defaults, and the point converts to and from RoutePoint.
 */
package com.cysatec.spolokh.features.guide

import com.cysatec.spolokh.core.api.RoutePoint
import com.cysatec.spolokh.core.util.nonBlank
import java.util.UUID

/**
 * Each instance gets a fresh random id unless one is passed.
 */
data class EditableRoutePoint(
    val id: String = UUID.randomUUID().toString(),
    val name: String = "",
    val note: String = "",
    val lat: Double = 68.9707,
    val lon: Double = 33.0750,
    /** Whether a real position has been set; false while lat/lon hold the defaults. */
    val placed: Boolean = false,
) {
    /**
     * A blank name becomes «Точка» and a blank note becomes null; id and placed are dropped.
     */
    val point: RoutePoint
        get() = RoutePoint(
            name = name.nonBlank ?: "Точка",
            note = note.nonBlank,
            lat = lat,
            lon = lon,
        )

    companion object {
        val empty: EditableRoutePoint
            get() = EditableRoutePoint()

        fun from(point: RoutePoint): EditableRoutePoint = EditableRoutePoint(
            name = point.name,
            note = point.note ?: "",
            lat = point.lat,
            lon = point.lon,
            placed = true,
        )

        // placed is true only when both coordinates are given; a missing one takes its default.
        fun fromCoords(name: String = "", lat: Double? = null, lon: Double? = null): EditableRoutePoint =
            EditableRoutePoint(
                name = name,
                lat = lat ?: 68.9707,
                lon = lon ?: 33.0750,
                placed = lat != null && lon != null,
            )
    }
}
