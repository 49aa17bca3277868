/*
 * Supplies the app's colours to Compose code: five constants for fixed colours, and themed getters
 * that pick a light or dark ARGB value from LocalIsDark each time they are read. The themed
 * getters are composable, so they can be read only during composition, for example inside a
 * composable function or composable lambda, and not from a click handler or a plain function.
 * Because LocalIsDark is a static composition local, changing the value a provider supplies
 * recomposes all content below that provider, not only the code that reads it.
 */
package com.cysatec.spolokh.designsystem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Decides whether themed colours use their dark values. It defaults to false, so dark colours
 * appear only where a provider supplies true.
 */
val LocalIsDark: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }

/**
 * Single holder of the app colours. Five values (action, onAction, badge, barStart, barEnd) are
 * fixed and ignore the theme; every other getter switches between a light and a dark value.
 */
object Palette {
    /**
     * These are plain values, so unlike the themed getters they can also be read outside
     * composition.
     */
    val action = Color(0xFFFFBF2E)
    val onAction = Color(0xFF0A2239)
    val badge = Color(0xFFE03131)
    val barStart = Color(0xFF0077CC)
    val barEnd = Color(0xFF12B886)

    /**
     * Both Long arguments are 0xAARRGGBB values, and each call reads the nearest provided
     * LocalIsDark. For example, blue gives 0xFF4DB8FF inside a provider of true and 0xFF0066B8
     * elsewhere. It is marked read-only because it only reads a composition local and writes
     * nothing.
     */
    @Composable
    @ReadOnlyComposable
    private fun dynamic(light: Long, dark: Long): Color = Color(if (LocalIsDark.current) dark else light)

    /**
     * Each getter builds a new Color on every read and caches nothing, so a read always matches
     * the current theme.
     */
    val amber: Color @Composable @ReadOnlyComposable get() = dynamic(0xFFB45309, 0xFFFBBF24)
    val auroraCyan: Color @Composable @ReadOnlyComposable get() = dynamic(0xFF0096C7, 0xFF48CAE4)
    val auroraMint: Color @Composable @ReadOnlyComposable get() = dynamic(0xFF15B886, 0xFF38E5A8)
    val auroraViolet: Color @Composable @ReadOnlyComposable get() = dynamic(0xFF7C69EF, 0xFFA594F9)
    val bg: Color @Composable @ReadOnlyComposable get() = dynamic(0xFFECF5FC, 0xFF08131F)
    val blue: Color @Composable @ReadOnlyComposable get() = dynamic(0xFF0066B8, 0xFF4DB8FF)
    val card: Color @Composable @ReadOnlyComposable get() = dynamic(0xFFFFFFFF, 0xFF102033)
    val divider: Color @Composable @ReadOnlyComposable get() = dynamic(0xFFD4E6F5, 0xFF1E354F)
    val elevated: Color @Composable @ReadOnlyComposable get() = dynamic(0xFFF7FBFF, 0xFF172C44)
    val fill: Color @Composable @ReadOnlyComposable get() = dynamic(0xFFDCECF9, 0xFF1A3049)
    val glacierBorder: Color @Composable @ReadOnlyComposable get() = dynamic(0xFFC6E2F7, 0xFF223C59)
    val green: Color @Composable @ReadOnlyComposable get() = dynamic(0xFF087F5B, 0xFF38E5A8)
    val heldBase: Color @Composable @ReadOnlyComposable get() = dynamic(0xFFCAE6FC, 0xFF1E3A5F)
    val heldStripe: Color @Composable @ReadOnlyComposable get() = dynamic(0xFF5CA9E9, 0xFF4A7BB8)
    val iceHighlight: Color @Composable @ReadOnlyComposable get() = dynamic(0xFFF2FAFF, 0xFF162B42)
    val red: Color @Composable @ReadOnlyComposable get() = dynamic(0xFFC92A2A, 0xFFFF6B6B)
    val secondary: Color @Composable @ReadOnlyComposable get() = dynamic(0xFF4A6B88, 0xFF8EB1CF)
    val text: Color @Composable @ReadOnlyComposable get() = dynamic(0xFF0A2239, 0xFFEAF4FC)
    val tintFill: Color @Composable @ReadOnlyComposable get() = dynamic(0xFFDFF1FE, 0xFF15314E)
}
