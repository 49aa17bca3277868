/*
 * Holds toast text; each instance gets a fresh random UUID id unless one is passed.
 */
package com.cysatec.spolokh.features.guide

import java.util.UUID

internal data class TranslationToast(
    val id: String = UUID.randomUUID().toString(),
    val text: String
)
