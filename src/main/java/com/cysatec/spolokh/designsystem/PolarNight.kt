package com.cysatec.spolokh.designsystem

import android.app.Activity
import android.provider.Settings
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import kotlin.math.pow
import kotlin.math.sin
import kotlin.random.Random

private const val TWO_PI = 6.2831855f

/** Light system-bar icons while shown (dark icons are hard to see on the night sky); restored after. */
@Composable
fun LightSystemBarIconsWhileShown(key: Any?) {
    val view = LocalView.current
    DisposableEffect(key, view) {
        val window = (view.context as? Activity)?.window
        val controller = window?.let { WindowCompat.getInsetsController(it, view) }
        val previousStatusBars = controller?.isAppearanceLightStatusBars
        val previousNavBars = controller?.isAppearanceLightNavigationBars
        controller?.isAppearanceLightStatusBars = false
        controller?.isAppearanceLightNavigationBars = false
        onDispose {
            if (controller != null && previousStatusBars != null && previousNavBars != null) {
                controller.isAppearanceLightStatusBars = previousStatusBars
                controller.isAppearanceLightNavigationBars = previousNavBars
            }
        }
    }
}

/**
 * The polar night: a starry sky with three aurora curtains over mountain ridges and hills. The
 * horizon sits at [intensity] of the height. The 30 s loop follows the system animator scale.
 */
@Composable
fun PolarNightBackground(modifier: Modifier = Modifier, animationsEnabled: Boolean = true, intensity: Float = 0.6f) {
    val context = LocalContext.current
    val canAnimate = remember(animationsEnabled) {
        animationsEnabled && Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) > 0f
    }
    val t: State<Float> = if (canAnimate) {
        rememberInfiniteTransition(label = "polarNight")
            .animateFloat(0f, 1f, infiniteRepeatable(tween(30000, easing = LinearEasing), RepeatMode.Restart), label = "t")
    } else {
        // With animation off, the scene is frozen at 0.2 of the cycle.
        remember { mutableFloatStateOf(0.2f) }
    }
    val stars = remember(intensity) { makeStars(intensity) }
    Box(modifier.fillMaxSize()) {
        Canvas(Modifier.fillMaxSize()) { drawSky(t.value * TWO_PI, intensity, stars) }
        Canvas(Modifier.fillMaxSize()) { drawMountains(intensity) }
    }
}

/** A fixed star field: the same seed gives the same stars every time. */
private fun makeStars(horizon: Float): List<Star> {
    val random = Random(1937)
    return List(64) {
        Star(
            random.nextFloat(),
            random.nextFloat().pow(1.35f) * horizon * 0.92f,
            random.nextFloat() * 1.0f + 0.5f,
            random.nextFloat() * 0.6f + 0.4f,
            random.nextFloat() * TWO_PI,
            random.nextInt(4) + 1,
        )
    }
}

private fun DrawScope.drawSky(time: Float, horizon: Float, stars: List<Star>) {
    val width = size.width
    val height = size.height
    drawRect(
        Brush.verticalGradient(listOf(Color(0xFF030A14), Color(0xFF061628), Color(0xFF0C2B43), Color(0xFF123A55)), 0f, height * horizon),
    )
    val glowRadius = 0.95f * width
    val glowCenter = Offset(0.35f * width, 0.24f * height)
    // The glow alpha swings between 0.09 and 0.17, twice per cycle.
    val glow = listOf(Color(0xFF2CE5B5).copy(alpha = sin(2f * time) * 0.04f + 0.13f), Color(0xFF1B6E8F).copy(alpha = 0.06f), Color.Transparent)
    drawCircle(Brush.radialGradient(glow, glowCenter, glowRadius), glowRadius, glowCenter)
    for (star in stars) {
        val twinkle = sin(star.speed * time + star.phase) * 0.5f + 0.5f
        drawCircle(
            Color(0xFFEAF4FC).copy(alpha = twinkle * 0.62f * star.brightness + 0.18f),
            star.radiusDp.dp.toPx(),
            Offset(star.x * width, star.y * height),
        )
    }
    // The curtains are drawn after the stars so they sit on top; the middle one is the strongest.
    drawCurtain(time, height * 0.3f, height * 0.035f, height * 0.13f, 1.3f, 1, 2.1f, Color(0xFF9B87F5), 0.3f)
    drawCurtain(time, height * 0.36f, height * 0.045f, height * 0.2f, 1.0f, 1, 0.0f, Color(0xFF38E5A8), 0.55f)
    drawCurtain(time, height * 0.43f, height * 0.03f, height * 0.12f, 1.6f, 2, 4.2f, Color(0xFF48CAE4), 0.3f)
}

private fun curtainEdge(baseY: Float, amplitude: Float, frequency: Float, time: Float, speed: Int, phase: Float, progress: Float): Float {
    val wave = progress * frequency
    // Every multiplier of time is a whole number, so the frame at t = 1 matches t = 0.
    val edge = sin(speed * time + wave * TWO_PI + phase) * amplitude + baseY
    return amplitude * 0.45f * sin(phase * 1.7f + (wave * 2.3f * TWO_PI - time * (speed + 1))) + edge
}

/** The ray reaches 0.4 to 1.0 of [rayHeight] above the lower edge. */
private fun curtainRay(rayHeight: Float, time: Float, phase: Float, progress: Float): Float =
    (sin(time * 2f + progress * 9f + phase) * 0.3f + 0.7f) * rayHeight

private fun DrawScope.drawCurtain(
    time: Float, baseY: Float, amplitude: Float, rayHeight: Float, frequency: Float, speed: Int, phase: Float, color: Color, alpha: Float,
) {
    val width = size.width
    val margin = width * 0.1f
    fun x(j: Int) = j / 32f * (width + 2f * margin) - margin
    // Lower edge left to right, then the ray tips back right to left; the ends stay off screen.
    val path = Path()
    for (j in 0..32) {
        val y = curtainEdge(baseY, amplitude, frequency, time, speed, phase, j / 32f)
        if (j == 0) path.moveTo(x(j), y) else path.lineTo(x(j), y)
    }
    for (j in 32 downTo 0) {
        path.lineTo(x(j), curtainEdge(baseY, amplitude, frequency, time, speed, phase, j / 32f) - curtainRay(rayHeight, time, phase, j / 32f))
    }
    path.close()
    val pulse = sin(time * 2f + phase) * 0.2f + 0.8f
    val spread = 1.5f * amplitude
    drawPath(
        path,
        Brush.verticalGradient(
            0f to Color.Transparent,
            0.55f to color.copy(alpha = 0.28f * alpha * pulse),
            0.86f to color.copy(alpha = pulse * alpha),
            1f to Color.Transparent,
            startY = baseY - spread - rayHeight,
            endY = baseY + spread,
        ),
    )
}

/** Ridge points are (x, y) fractions: x across the width, y the height above [baseY]. */
private fun ridgePath(width: Float, baseY: Float, height: Float, points: List<Pair<Float, Float>>) = Path().apply {
    points.forEachIndexed { index, (x, y) -> if (index == 0) moveTo(x * width, baseY - y * height) else lineTo(x * width, baseY - y * height) }
}

private fun filledPath(width: Float, baseY: Float, height: Float, points: List<Pair<Float, Float>>) = ridgePath(width, baseY, height, points).apply {
    lineTo(width, height)
    lineTo(0f, height)
    close()
}

private fun hillsPath(top: Float, height: Float, width: Float) = Path().apply {
    val dip = height * 0.01f
    val shoulder = 0.005f * height + top
    val valley = top - dip
    moveTo(0f, top + dip)
    cubicTo(0.18f * width, top - 0.035f * height, 0.3f * width, 0.02f * height + top, 0.45f * width, shoulder)
    cubicTo(0.6f * width, valley, 0.72f * width, top - 0.04f * height, 0.86f * width, valley)
    cubicTo(0.93f * width, shoulder, width * 0.97f, top, width, height * 0.004f + top)
}

private val farRidge = listOf(
    0f to 0.035f, 0.07f to 0.075f, 0.24f to 0.082f, 0.31f to 0.045f, 0.4f to 0.058f,
    0.48f to 0.108f, 0.7f to 0.112f, 0.78f to 0.062f, 0.88f to 0.074f, 1f to 0.04f,
)
private val nearRidge = listOf(
    0f to 0f, 0.1f to 0.04f, 0.17f to 0.018f, 0.27f to 0.062f, 0.36f to 0.02f, 0.47f to 0.035f,
    0.58f to 0.008f, 0.68f to 0.05f, 0.8f to 0.015f, 0.91f to 0.045f, 1f to 0.02f,
)

private fun DrawScope.drawMountains(horizonFraction: Float) {
    val width = size.width
    val height = size.height
    val horizon = height * horizonFraction
    val farGlow = height * 0.06f
    drawPath(filledPath(width, horizon, height, farRidge), Brush.verticalGradient(listOf(Color(0xFF26507A), Color(0xFF14304A)), horizon - 0.11f * height, horizon + farGlow))
    drawPath(ridgePath(width, horizon, height, farRidge), Color(0xFFCFEAFF).copy(alpha = 0.3f), style = Stroke(1.2.dp.toPx()))
    // The near ridge is drawn after the far one, so it covers the far ridge's lower part.
    drawPath(filledPath(width, horizon, height, nearRidge), Brush.verticalGradient(listOf(Color(0xFF173856), Color(0xFF0C1E31)), horizon - farGlow, height * 0.1f + horizon))
    drawPath(ridgePath(width, horizon, height, nearRidge), Color(0xFFBFE3FF).copy(alpha = 0.22f), style = Stroke(1.dp.toPx()))
    // Hills start 3.5% of the height below the horizon; only their top edge is outlined.
    val hillTop = height * 0.035f + horizon
    drawPath(
        hillsPath(hillTop, height, width).apply { lineTo(width, height); lineTo(0f, height); close() },
        Brush.verticalGradient(listOf(Color(0xFF0E2236), Color(0xFF07111C)), hillTop - 0.04f * height, height),
    )
    drawPath(hillsPath(hillTop, height, width), Color(0xFFDDF0FD).copy(alpha = 0.16f), style = Stroke(1.5.dp.toPx()))
}
