/*
 * Serializable message payload that pairs a client id with its text; both are required.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

@Serializable
data class SendMessageRequest(
    val clientId: String,
    val text: String,
)
