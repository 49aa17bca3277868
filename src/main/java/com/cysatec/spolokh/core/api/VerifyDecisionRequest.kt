/*
 * Serializable verification decision: a status string plus an optional note defaulting to null.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

@Serializable
data class VerifyDecisionRequest(val status: String, val note: String? = null)
