/*
 * Immutable value pairing an id and text, with failed defaulting to false.
 */
package com.cysatec.spolokh.features.chat

data class PendingMessage(
    val id: String,
    val text: String,
    val failed: Boolean = false
)
