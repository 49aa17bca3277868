/*
 * Reads a content URI's bytes on Dispatchers.IO and passes them through PhotoPrep.jpeg.
 */
package com.cysatec.spolokh.features.guide

import android.content.Context
import android.net.Uri
import com.cysatec.spolokh.designsystem.PhotoPrep
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class JpegReader(
    private val context: Context,
    private val uri: Uri,
) {
    suspend operator fun invoke(): ByteArray? = withContext(Dispatchers.IO) {
        // Null when the resolver returns no stream; callers treat that as unreadable.
        context.contentResolver.openInputStream(uri)?.use { it.readBytes() }?.let { PhotoPrep.jpeg(it) }
    }
}
