/*
 * Maps each TranslationStatus to a Palette colour. The when has no else branch, so it must name
 * every status, and a newly added one needs its colour.
 */
package com.cysatec.spolokh.features.guide

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.cysatec.spolokh.designsystem.Palette

/** The colour each translation status is shown in. */
@Composable
fun TranslationStatus.color(): Color = when (this) {
    TranslationStatus.EMPTY -> Palette.secondary
    TranslationStatus.DRAFT -> Palette.blue
    TranslationStatus.PUBLISHED -> Palette.green
    TranslationStatus.NEEDS_UPDATE -> Palette.amber
}
