/*
 * Holds one pickup row under edit, with a random uid; serverID stays null unless given.
 */
package com.cysatec.spolokh.features.guide

import java.util.UUID

data class EditableRow(
    val uid: String = UUID.randomUUID().toString(),
    val serverID: Long? = null,
    val place: String = "",
    val atTime: String = "20:30",
    val lat: Double? = null,
    val lon: Double? = null,
)
