/*
 * Serializable organization record: id, name, phone and holdMin are required, and decoding fails
 * without them, while the other fields default to null when absent.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

@Serializable
data class Org(
    val id: Long,
    val name: String,
    val publicCode: String? = null,
    val phone: String,
    val prepayInfo: String? = null,
    val prepayLink: String? = null,
    val replyNote: String? = null,
    val holdMin: Int,
    val catalogVisible: Boolean? = null,
)
