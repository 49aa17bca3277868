/*
 * Serializable result pairing a notified count with a list of CallEntry values.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

@Serializable
data class ArrivingResult(
    val notified: Int,
    val recipients: List<CallEntry>,
)
