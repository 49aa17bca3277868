/*
 * Serializable request body holding one required Long, lastId, with no default.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

@Serializable
data class ReadRequest(val lastId: Long)
