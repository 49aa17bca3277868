package com.cysatec.spolokh.features.boarding

import android.graphics.SurfaceTexture
import android.view.TextureView
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

/**
 * A camera for the scanner: shows its preview on the view and hands each frame's luminance plane
 * (width × height bytes, on any thread) to the callback until the returned handle is closed.
 */
typealias CameraFeed = (preview: TextureView, onFrame: (luminance: ByteArray, width: Int, height: Int) -> Unit) -> AutoCloseable

/** Voucher QR codes read from camera frames with ZXing. */
object VoucherScanner {
    /** The phone's back camera; a host without one puts its own here. */
    var camera: CameraFeed = ::backCamera

    private val hints = mapOf(DecodeHintType.TRY_HARDER to true)

    /** The text of the QR code in a frame, or null when the frame holds none. */
    fun decode(luminance: ByteArray, width: Int, height: Int): String? = try {
        val source = PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false)
        QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source)), hints).text
    } catch (e: ReaderException) {
        null
    }
}

/** The back camera through android.hardware.Camera: NV21 preview frames begin with their Y plane. */
@Suppress("DEPRECATION")
private fun backCamera(preview: TextureView, onFrame: (ByteArray, Int, Int) -> Unit): AutoCloseable {
    val camera = try {
        android.hardware.Camera.open()
    } catch (e: RuntimeException) {
        null
    } ?: return AutoCloseable {}
    val size = camera.parameters.previewSize
    camera.setDisplayOrientation(90)
    camera.setPreviewCallback { data, _ -> onFrame(data, size.width, size.height) }
    var closed = false
    fun start(texture: SurfaceTexture) {
        if (closed) return
        camera.setPreviewTexture(texture)
        camera.startPreview()
    }
    preview.surfaceTexture?.let(::start) ?: run {
        preview.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) = start(texture)
            override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {}
            override fun onSurfaceTextureDestroyed(texture: SurfaceTexture) = true
            override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
        }
    }
    return AutoCloseable {
        closed = true
        camera.setPreviewCallback(null)
        camera.stopPreview()
        camera.release()
    }
}
