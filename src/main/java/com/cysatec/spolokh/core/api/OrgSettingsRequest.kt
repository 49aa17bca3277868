/*
 * Serializable settings payload: unlike Org, catalogVisible is a required non-null flag here,
 * while the three text fields default to null.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

@Serializable
data class OrgSettingsRequest(
    val prepayInfo: String? = null,
    val prepayLink: String? = null,
    val replyNote: String? = null,
    val holdMin: Int,
    val catalogVisible: Boolean,
)
