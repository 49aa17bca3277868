/*
 * Wraps a call to the shared close routine as a no-argument function object.
 */
package com.cysatec.spolokh.features.guide

import androidx.compose.runtime.MutableState

/**
 * busy and dirty are copied when the object is built, so later changes need a new instance.
 */
internal class TourTranslationEditorCloseAction(
    private val busy: Boolean,
    private val dirty: Boolean,
    private val onDismiss: () -> Unit,
    private val discardState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        close(busy = busy, dirty = dirty, onDismiss = onDismiss, discardState = discardState)
    }
}
