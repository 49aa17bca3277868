/*
 * Stand-in for the phone's camera, which Robolectric lacks. Pointed at an image (a tourist's
 * screen showing a voucher QR), it hands the app's scanner frames of that image ten times a
 * second, as a camera's preview gives them: the luminance plane, width × height bytes. It shows
 * nothing on the preview. The tests put it in the camera's place (`VoucherScanner.camera`).
 */
package stubs.camera

import android.graphics.Bitmap
import android.view.TextureView
import java.util.Timer
import kotlin.concurrent.timerTask

class StandInCamera : (TextureView, (ByteArray, Int, Int) -> Unit) -> AutoCloseable {
    private class Frame(val luminance: ByteArray, val width: Int, val height: Int)

    @Volatile private var frame = blank()

    /** Points the camera at [image]; null points it at a blank wall. */
    fun pointAt(image: Bitmap?) {
        frame = image?.let(::frameOf) ?: blank()
    }

    override fun invoke(preview: TextureView, onFrame: (ByteArray, Int, Int) -> Unit): AutoCloseable {
        val timer = Timer("camera", true)
        timer.schedule(timerTask { frame.let { onFrame(it.luminance, it.width, it.height) } }, 0, 100)
        return AutoCloseable { timer.cancel() }
    }

    private fun frameOf(image: Bitmap): Frame {
        val pixels = IntArray(image.width * image.height)
        image.getPixels(pixels, 0, image.width, 0, 0, image.width, image.height)
        val luminance = ByteArray(pixels.size) { i ->
            val p = pixels[i]
            (((p shr 16) and 0xff) + 2 * ((p shr 8) and 0xff) + (p and 0xff)).div(4).toByte()
        }
        return Frame(luminance, image.width, image.height)
    }

    private fun blank() = Frame(ByteArray(64 * 64) { -1 }, 64, 64)
}
