/*
 * Serializable response holding an optional withdraw secret, which decodes to null when the field
 * is absent.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

@Serializable
data class GuideApplicationCreated(
    val withdrawSecret: String? = null,
)
