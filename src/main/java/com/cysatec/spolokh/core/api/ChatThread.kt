/*
 * Serializable container pairing a list of chat messages with the lastReadByOther value.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

@Serializable
data class ChatThread(val messages: List<ChatMessage>, val lastReadByOther: Long)
