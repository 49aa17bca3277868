/*
 * Tests PhotoPrep.jpeg and the reordering of route points. jpeg writes a real JPEG, red on the
 * left and blue on the right, with a chosen EXIF orientation. prepared decodes PhotoPrep's output
 * back into a Bitmap so its size and pixels can be checked. NATIVE graphics mode makes the bitmap
 * drawing, encoding and decoding real.
 */
package com.cysatec.spolokh.features.guide

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.exifinterface.media.ExifInterface
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cysatec.spolokh.designsystem.PhotoPrep
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ToursRulesTest {
    /** A JPEG red on its left half and blue on its right, with the camera's EXIF [orientation]. */
    private fun jpeg(width: Int, height: Int, orientation: Int = ExifInterface.ORIENTATION_NORMAL): ByteArray {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.RED)
            drawRect(width / 2f, 0f, width.toFloat(), height.toFloat(), Paint().apply { color = Color.BLUE })
        }
        val file = File.createTempFile("photo", ".jpg")
        // The high JPEG quality keeps the colours near pure red and blue for the isRed check.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        // The orientation tag is written after compressing, into the saved file; saveAttributes
        // rewrites the file with it.
        ExifInterface(file).apply { setAttribute(ExifInterface.TAG_ORIENTATION, "$orientation"); saveAttributes() }
        return file.readBytes()
    }

    private fun prepared(bytes: ByteArray): Bitmap = PhotoPrep.jpeg(bytes)!!.let { BitmapFactory.decodeByteArray(it, 0, it.size) }

    /**
     * The loose thresholds allow for JPEG colour drift.
     */
    private fun isRed(pixel: Int) = Color.red(pixel) > 200 && Color.blue(pixel) < 60

    @Test
    fun photoIsFittedTo1600PixelsOnItsLongSide() {
        // 4000×1000 is scaled by 0.4 to 1600×400, 800×600 is already within the limit and is kept
        // as it is, and bytes that are not an image give null.
        assertEquals(1600 to 400, prepared(jpeg(4000, 1000)).run { width to height })
        assertEquals(800 to 600, prepared(jpeg(800, 600)).run { width to height })
        assertNull(PhotoPrep.jpeg("not a picture".toByteArray()))
    }

    @Test
    fun photoTheCameraTurnedIsMadeUpright() {
        // Stored on its side, to be shown turned 90° clockwise: its left (red) half ends up on top.
        val upright = prepared(jpeg(400, 200, ExifInterface.ORIENTATION_ROTATE_90))
        // The 400×200 stored image becomes 200×400 once turned upright.
        assertEquals(200 to 400, upright.width to upright.height)
        // The pixel at y 50 lies in the top half, which is red; the pixel at y 350 lies in the
        // bottom half, which is not.
        assertEquals(listOf(true, false), listOf(isRed(upright.getPixel(100, 50)), isRed(upright.getPixel(100, 350))))
    }

    @Test
    fun routePointMovesUpAndDownButNotPastTheEnds() {
        val (a, b, c) = listOf("A", "B", "C").map { EditableRoutePoint(name = it) }
        val route = listOf(a, b, c)
        // moved(index, step): C up one swaps with B, and A down one swaps with B. Moving past
        // either end returns the list unchanged.
        assertEquals(listOf(a, c, b), route.moved(2, -1))
        assertEquals(listOf(b, a, c), route.moved(0, 1))
        assertEquals(route, route.moved(0, -1))
        assertEquals(route, route.moved(2, 1))
    }
}
