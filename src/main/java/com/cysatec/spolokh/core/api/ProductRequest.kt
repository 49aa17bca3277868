/*
 * Holds one product's fields as a single kotlinx-serializable value.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

/**
 * Decoding fails when a parameter without a default is missing, while the ones defaulting to null
 * may be left out of the input.
 */
@Serializable
data class ProductRequest(
    val title: String,
    val description: String?=null,
    val durationMin: Int,
    val priceRub: Int,
    val prepayRub: Int,
    val defaultSeats: Int,
    val holdMin: Int?=null,
    val cutoffMin: Int,
    val meetingNote: String?=null,
    val archived: Boolean,
    val version: Int?=null,
    val applyPriceToFuture: Boolean?=null,
    val tourLanguage: String? = null
)
