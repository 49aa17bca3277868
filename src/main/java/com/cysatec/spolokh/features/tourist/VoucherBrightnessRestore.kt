package com.cysatec.spolokh.features.tourist

import android.view.Window
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult

class VoucherBrightnessRestore(
    private val window: Window?,
    private val previousBrightness: Float?
) : DisposableEffectResult {
    /**
     * Writes the saved brightness back, or clears the override when none was saved. Without a
     * window it does nothing.
     */
    override fun dispose() {
        window?.let {
            val attributes = it.attributes
            attributes.screenBrightness = previousBrightness ?: WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            // The modified attributes are assigned back so the window applies them.
            it.attributes = attributes
        }
    }
}
