/*
 * Serializable request carrying a decision, optional target and note, notified ids, version and
 * client id.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

@Serializable
data class DecisionRequest(
    val decision: String,
    val target: DecisionTarget? = null,
    val note: String? = null,
    val notifiedBySim: List<Long>,
    val version: Int,
    val clientId: String,
)
