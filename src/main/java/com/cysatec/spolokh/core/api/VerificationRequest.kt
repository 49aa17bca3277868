/*
 * Serializable payload that wraps a single attestation number string.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

@Serializable
data class VerificationRequest(val attestationNo: String)
