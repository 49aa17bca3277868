/*
 * Serializable request body for adding a member, in which the attestation number may be left out.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

@Serializable
data class AddMemberRequest(
    val name: String,
    val phone: String,
    val role: String,
    val attestationNo: String? = null,
)
