package com.cysatec.spolokh.features.guide

import java.util.UUID

/** Точка сбора в редакторе выезда. */
data class EditablePickup(
    val id: String = UUID.randomUUID().toString(),
    val place: String = "",
    val atTime: String = "20:30",
    val lat: Double? = null,
    val lon: Double? = null,
)
