/*
 * Serializable wrapper grouping several CheckinUpload events into one object.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

@Serializable
data class CheckinBatch(val events: List<CheckinUpload>)
