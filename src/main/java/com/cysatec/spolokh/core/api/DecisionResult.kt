/*
 * Serializable result with the departure, an optional moved-to departure, the call list and a
 * nullable replay flag.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

@Serializable
data class DecisionResult(
    val departure: Departure,
    val movedTo: Departure? = null,
    val callList: List<CallEntry>,
    val replayed: Boolean? = null,
)
