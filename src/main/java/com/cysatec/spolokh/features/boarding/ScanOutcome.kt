/*
 * Immutable result of one scan; each instance gets a fresh random UUID string as its id unless the
 * caller passes one.
 */
package com.cysatec.spolokh.features.boarding

import java.util.UUID

/**
 * The outcome of one scan.
 */
internal data class ScanOutcome(
    val id: String = UUID.randomUUID().toString(),
    val tone: Tone,
    val title: String,
    val detail: String? = null,
    val record: AcceptOffer? = null,
    val offer: AcceptOffer? = null,
    val keyProblem: Boolean = false,
) {
    enum class Tone { OK, WARN, BAD }
}
