/*
 * Serializable action with a required version; minutes and refundDue default to null and may be
 * omitted.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

@Serializable
data class BookingAction(
    val version: Int,
    val minutes: Int? = null,
    val refundDue: Boolean? = null,
)
