/*
 * Draws the aurora backdrop used behind screens and headers. The sky, the two glows and the two
 * bands are painted on one full-size canvas. Two shorter canvases pinned to the bottom paint the
 * mountain waves over them, the front wave last. Only the sky layers read the pulse and shift
 * values, so they are the only layers that move. AuroraHeader wraps a still backdrop around caller
 * content and inset padding.
 */
package com.cysatec.spolokh.designsystem

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The aurora sky: a gradient, two radial glows and two curved bands, with two mountain waves at the
 * bottom. [animate] pulses the glows and bands; [topOffset] only makes the wave canvases taller.
 */
@Composable
fun AuroraBackground(modifier: Modifier = Modifier, animate: Boolean = false, topOffset: Dp = 0.dp) {
    val isDark = LocalIsDark.current
    // The pulsing and still states are kept apart, so an animation is never read as a plain state.
    val pulse: State<Float>
    val shift: State<Float>
    // The two animations differ in period and easing. A pulse swing takes 5.5 s each way and a
    // shift takes 7.5 s, so the glows and the drift keep falling out of step.
    if (animate) {
        val infinite = rememberInfiniteTransition(label = "aurora")
        pulse = infinite.animateFloat(0.85f, 1.18f, infiniteRepeatable(tween(5500, easing = FastOutSlowInEasing), RepeatMode.Reverse), label = "pulse")
        shift = infinite.animateFloat(-20f, 20f, infiniteRepeatable(tween(7500, easing = LinearEasing), RepeatMode.Reverse), label = "shift")
    } else {
        // The still values give the base alphas and radii (pulse 1) and no sideways drift (shift
        // 0).
        pulse = remember { mutableFloatStateOf(1f) }
        shift = remember { mutableFloatStateOf(0f) }
    }
    Box(modifier.fillMaxSize()) {
        // The values are read inside the draw lambda, so each animation frame only redraws this
        // canvas instead of recomposing the Box.
        Canvas(Modifier.fillMaxSize()) { drawAuroraLayers(isDark, shift.value, pulse.value) }
        // Wave y values are measured from the canvas top against a fixed 120 dp. A topOffset
        // therefore lifts the crests by that amount and lengthens the solid fill beneath them.
        Canvas(Modifier.fillMaxWidth().height(120.dp + topOffset).align(Alignment.BottomCenter)) { drawFirstWave(isDark, 120.dp.toPx()) }
        Canvas(Modifier.fillMaxWidth().height(76.dp + topOffset).align(Alignment.BottomCenter)) { drawSecondWave(isDark, 76.dp.toPx()) }
    }
}

/**
 * Clamps a layer alpha into 0..1. With pulse between 0.85 and 1.18, the largest product is the far
 * band's 0.45 × 1.18 ≈ 0.53.
 */
private fun glow(value: Float) = value.coerceIn(0f, 1f)

/** The sky gradient, two radial glows and two curved bands, each later layer over the earlier. */
private fun DrawScope.drawAuroraLayers(isDark: Boolean, shiftDp: Float, pulse: Float) {
    val w = size.width
    val h = size.height
    // The shift is in dp and is converted here, so the ±20 dp sway is the same physical distance
    // on any density.
    val drift = shiftDp.dp.toPx()
    val sky = if (isDark) listOf(Color(0xFF050F1C), Color(0xFF0A2036), Color(0xFF0F334C))
    else listOf(Color(0xFFB3E0FA), Color(0xFFD6EFFE), Color(0xFFECF7FE))
    drawRect(Brush.verticalGradient(sky))
    // One glow brightens as the other fades: the second and the mid band follow 2 - pulse.
    drawRect(
        Brush.radialGradient(
            listOf(
                Color(if (isDark) 0xFF2CE5B5 else 0xFF0CA678).copy(alpha = glow((if (isDark) 0.38f else 0.3f) * pulse)),
                Color(0xFF00B4D8).copy(alpha = glow((if (isDark) 0.18f else 0.16f) * pulse)),
                Color.Transparent,
            ),
            Offset(w * 0.22f + drift, h * 0.1f),
            360.dp.toPx() * pulse,
        ),
    )
    // Worked example for the dark theme: at pulse 0.85 the violet centre alpha is 1.15 × 0.34 ≈
    // 0.39, and at 1.18 it is 0.82 × 0.34 ≈ 0.28. The radius still grows with pulse.
    drawRect(
        Brush.radialGradient(
            listOf(
                Color(if (isDark) 0xFF9B87F5 else 0xFF7048E8).copy(alpha = glow((2f - pulse) * (if (isDark) 0.34f else 0.25f))),
                Color(0xFF56CFE1).copy(alpha = glow((if (isDark) 0.14f else 0.16f) * pulse)),
                Color.Transparent,
            ),
            Offset(0.8f * w - drift, 0.06f * h),
            320.dp.toPx() * pulse,
        ),
    )
    // The bands run from -0.1w to 1.1w, so their closed ends stay off-canvas while drift moves them.
    val left = -w * 0.1f
    val right = w * 1.1f
    // The two control points move in opposite directions with drift, so the band bends as it sways
    // rather than sliding rigidly.
    val firstControlX = w * 0.25f + drift
    val secondControlX = 0.58f * w - drift
    val farTop = 0.04f * h
    val farBottom = 0.46f * h
    val lowerEdge = h * 0.34f
    val middleEdge = h * 0.2f
    // A ribbon shape. The upper edge is a cubic from left to right, and the lower edge comes back
    // through the same control x values in reverse order, then the path closes.
    val far = Path().apply {
        moveTo(left, h * 0.18f)
        cubicTo(firstControlX, farTop, secondControlX, h * 0.28f, right, h * 0.12f)
        lineTo(right, lowerEdge)
        cubicTo(secondControlX, farBottom, firstControlX, middleEdge, left, lowerEdge)
        close()
    }
    // The gradient runs from farTop to farBottom with transparent ends. Outside that span it
    // clamps to transparent, so both edges of the ribbon fade out.
    drawPath(
        far,
        Brush.verticalGradient(
            listOf(
                Color.Transparent,
                Color(if (isDark) 0xFF38E5A8 else 0xFF0FB881).copy(alpha = glow(pulse * (if (isDark) 0.45f else 0.38f))),
                Color(if (isDark) 0xFF48CAE4 else 0xFF0096C7).copy(alpha = glow(pulse * (if (isDark) 0.28f else 0.25f))),
                Color.Transparent,
            ),
            farTop,
            farBottom,
        ),
    )
    val midFirstControlX = 0.35f * w - drift
    val midSecondControlX = w * 0.7f + drift
    val midTop = h * 0.02f
    // This band reuses lowerEdge and middleEdge from the far band, so the two ribbons cross and
    // overlap around 0.2–0.34 of the height.
    val mid = Path().apply {
        moveTo(left, 0.08f * h)
        cubicTo(midFirstControlX, h * 0.22f, midSecondControlX, midTop, right, middleEdge)
        lineTo(right, 0.32f * h)
        cubicTo(midSecondControlX, h * 0.16f, midFirstControlX, lowerEdge, left, middleEdge)
        close()
    }
    // The single coloured stop lies midway between midTop (0.02h) and lowerEdge (0.34h), so the
    // band is brightest around 0.18h.
    drawPath(
        mid,
        Brush.verticalGradient(
            listOf(
                Color.Transparent,
                Color(if (isDark) 0xFFA594F9 else 0xFF7C69EF).copy(alpha = glow((2f - pulse) * (if (isDark) 0.36f else 0.28f))),
                Color.Transparent,
            ),
            midTop,
            lowerEdge,
        ),
    )
}

/** The taller, jagged back wave; every y is a fraction of [wave], filled down to the bottom. */
private fun DrawScope.drawFirstWave(isDark: Boolean, wave: Float) {
    val w = size.width
    val h = size.height
    // A closed polygon from the bottom-left corner through eight ridge points to the bottom-right
    // corner. The smallest y, 0.14 × wave at 0.56w, is the highest peak.
    val path = Path().apply {
        moveTo(0f, h)
        lineTo(0f, 0.58f * wave)
        lineTo(w * 0.14f, 0.22f * wave)
        lineTo(0.31f * w, 0.2f * wave)
        lineTo(w * 0.42f, 0.48f * wave)
        lineTo(0.56f * w, 0.14f * wave)
        lineTo(0.74f * w, 0.16f * wave)
        lineTo(0.86f * w, 0.42f * wave)
        lineTo(w, 0.28f * wave)
        lineTo(w, h)
        close()
    }
    val colors = if (isDark) listOf(Color(0xFF1A476E).copy(alpha = 0.82f), Color(0xFF0A1C2E).copy(alpha = 0.95f))
    else listOf(Color(0xFF63AEEC).copy(alpha = 0.65f), Color(0xFF9AD1F5).copy(alpha = 0.85f))
    // The gradient ends at 1.4 × wave. With no topOffset the canvas is wave tall, so the bottom
    // edge reaches only 1/1.4 ≈ 71 % of the way to the darker colour.
    drawPath(path, Brush.verticalGradient(colors, 0f, wave * 1.4f))
}

/** The front wave, from cubic curves between 0.15 and 0.62 of [wave]. */
private fun DrawScope.drawSecondWave(isDark: Boolean, wave: Float) {
    val w = size.width
    val h = size.height
    // The same crest height serves as a control y in two different curves, giving the middle and
    // right humps a matching swell.
    val crest = wave * 0.48f
    val path = Path().apply {
        moveTo(0f, h)
        lineTo(0f, 0.45f * wave)
        cubicTo(w * 0.15f, wave * 0.18f, w * 0.26f, wave * 0.62f, w * 0.38f, wave * 0.55f)
        cubicTo(w * 0.52f, crest, w * 0.64f, wave * 0.15f, w * 0.78f, wave * 0.35f)
        cubicTo(0.88f * w, crest, 0.95f * w, 0.5f * wave, w, 0.52f * wave)
        lineTo(w, h)
        close()
    }
    val colors = if (isDark) listOf(Color(0xFF10304E).copy(alpha = 0.92f), Color(0xFF08131F).copy(alpha = 0.98f))
    else listOf(Color(0xFF8CC7F7).copy(alpha = 0.78f), Color(0xFFDDF0FD).copy(alpha = 0.98f))
    // Ends at 1.5 × wave, so with no topOffset the canvas bottom reaches only two thirds of the
    // way to the second colour.
    drawPath(path, Brush.verticalGradient(colors, 0f, wave * 1.5f))
}

/**
 * Header box: a still aurora behind a padded column of caller content, below the status bar, with a
 * 1 dp border line along the bottom.
 */
@Composable
fun AuroraHeader(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    // The status bar inset arrives in pixels and is converted to dp so it can be added to the 8 dp
    // top padding.
    val status = with(LocalDensity.current) { WindowInsets.statusBars.getTop(this).toDp() }
    Box(modifier.fillMaxWidth()) {
        // matchParentSize sizes the backdrop to the Box after the column is measured. The header's
        // height therefore comes from the content, not from the background's fillMaxSize.
        AuroraBackground(Modifier.matchParentSize())
        Column(Modifier.fillMaxWidth().padding(start = 16.dp, top = status + 8.dp, end = 16.dp, bottom = 22.dp), content = content)
        // Composed last and aligned to the bottom, so the border line is drawn over both the
        // backdrop and the content.
        Spacer(Modifier.fillMaxWidth().height(1.dp).background(Palette.glacierBorder.copy(alpha = 0.6f)).align(Alignment.BottomCenter))
    }
}
