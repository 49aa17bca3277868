/*
 * Serializable payload for creating an organization: name and phone are required, and the prepay
 * and reply fields default to null.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

@Serializable
data class CreateOrgRequest(
    val name: String,
    val phone: String,
    val prepayInfo: String? = null,
    val prepayLink: String? = null,
    val replyNote: String? = null,
)
