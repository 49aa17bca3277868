/*
 * Serializable outcome that lists accepted ids and pairs each rejected id with its reason.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

@Serializable
data class CheckinResult(
    val accepted: List<String>,
    val rejected: List<Rejected>
) {
    @Serializable
    data class Rejected(val id: String, val reason: String)
}
