package com.cysatec.spolokh.designsystem

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/** Photos made ready for upload: an upright JPEG whose long side is at most [MAX_SIDE] pixels. */
object PhotoPrep {
    private const val MAX_SIDE = 1600

    /** The picture in [bytes] as such a JPEG, or null when it is not a picture. */
    fun jpeg(bytes: ByteArray): ByteArray? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2
        val decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, BitmapFactory.Options().apply { inSampleSize = sample }) ?: return null
        val scale = MAX_SIDE.toFloat() / maxOf(decoded.width, decoded.height)
        val fitted = if (scale < 1f) Bitmap.createScaledBitmap(decoded, (decoded.width * scale).toInt(), (decoded.height * scale).toInt(), true) else decoded
        // A camera stores its pictures as taken with the turn in EXIF, which re-encoding drops:
        // the pixels themselves are turned upright.
        val exif = ExifInterface(ByteArrayInputStream(bytes))
        val upright = if (exif.rotationDegrees == 0 && !exif.isFlipped) fitted else {
            val turn = Matrix().apply {
                postRotate(exif.rotationDegrees.toFloat())
                if (exif.isFlipped) postScale(-1f, 1f)
            }
            Bitmap.createBitmap(fitted, 0, 0, fitted.width, fitted.height, turn, true)
        }
        return ByteArrayOutputStream().use { out ->
            upright.compress(Bitmap.CompressFormat.JPEG, 85, out)
            out.toByteArray()
        }
    }
}
