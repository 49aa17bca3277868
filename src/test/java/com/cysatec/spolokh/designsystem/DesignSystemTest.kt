/*
 * Covers three design-system helpers: the QR bitmap round-trips through ZXing's reader,
 * Pin.problem rejects wrong lengths and simple PINs, and holdSecondsLeft counts whole seconds.
 * NATIVE graphics mode is set so the bitmap holds real pixels for the decoder.
 */
package com.cysatec.spolokh.designsystem

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DesignSystemTest {
    @Test
    fun qrCodeDecodesBackToItsText() {
        val text = "http://127.0.0.1:8044/b/Abcdefghij_klmnopqr-12"
        // bitmap may return null; the !! fails the test then.
        val bitmap = QRCode.bitmap(text)!!
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // ZXing reads the ARGB pixels as luminance and must decode exactly the text that was
        // encoded.
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        assertEquals(text, QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)
    }

    @Test
    fun pinProblemRejectsWrongLengthRepeatsAndRuns() {
        assertNull(Pin.problem("13579"))
        // "12354" breaks the run in its last two digits, so it passes.
        assertNull(Pin.problem("12354"))
        assertEquals("PIN — ровно 5 цифр", Pin.problem("1357"))
        assertEquals("PIN — ровно 5 цифр", Pin.problem("1357a"))
        for (simple in listOf("11111", "12345", "54321")) {
            assertEquals("Слишком простой PIN: одна цифра или цифры подряд", Pin.problem(simple))
        }
    }

    @Test
    fun holdTimerCountsWholeSecondsDownToZero() {
        val now = Instant.parse("2026-01-01T12:00:00Z")
        // 3725 s plus 400 ms gives 3725: the part second is dropped; a deadline 5 s in the past
        // gives 0, not a negative number.
        assertEquals(3725, holdSecondsLeft(now.plusSeconds(3725).plusMillis(400), now))
        assertEquals(0, holdSecondsLeft(now.minusSeconds(5), now))
    }
}
