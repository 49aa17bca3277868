/*
 * Serializable record of one photo: an id, url and thumbUrl, and its width and height.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

@Serializable
data class TourPhoto(
    val id: Long,
    val url: String,
    val thumbUrl: String,
    val width: Int,
    val height: Int,
)
