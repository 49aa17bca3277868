/*
 * A serializable showcase that bundles contact fields with lists of guides, departures and tours;
 * replyNote may be omitted and decodes as null.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable

@Serializable
data class Showcase(
    val code: String,
    val name: String,
    val phone: String,
    val replyNote: String? = null,
    val guides: List<ShowcaseGuide>,
    val departures: List<ShowcaseDeparture>,
    val tours: List<ShowcaseTour>,
)
