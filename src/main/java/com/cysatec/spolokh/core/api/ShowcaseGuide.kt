/*
 * Serializable guide record: a required name plus an optional badge that defaults to null when
 * omitted.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

@Serializable
data class ShowcaseGuide(val name: String, val badge: GuideBadge? = null)
