/*
 * Serializable request body with one optional note, null when omitted.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

@Serializable
data class RejectGuideAppRequest(val note: String? = null)
