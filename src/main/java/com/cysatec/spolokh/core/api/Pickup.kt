package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

/**
 * Точка посадки: `place` — отображаемое название, `ord` — порядок сортировки.
 * lat/lon — координаты точки, nullable и необязательны в JSON.
 */
@Serializable data class Pickup(val id: Long, val place: String, val atTime: String, val ord: Int, val lat: Double? = null, val lon: Double? = null)
