/*
 * Title-and-text value whose id, unless given, is a new random UUID per construction; copy() keeps
 * the existing id.
 */
package com.cysatec.spolokh.features.chat

import java.util.UUID

data class QuickReply(
    val id: String = UUID.randomUUID().toString(),
    val title: String,
    val text: String
)
