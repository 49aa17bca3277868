/*
 * Progress is set to (index, total) before each photo and reset to null on every exit path,
 * including cancellation.
 */
package com.cysatec.spolokh.features.guide

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.cysatec.spolokh.core.api.uploadPhoto
import java.util.concurrent.CancellationException

// Uploads the picked photos one after another; each iteration `upsert`s the product `uploadPhoto` returns.
// Reads from `context.contentResolver` run on `Dispatchers.IO` via [JpegReader], not the caller's dispatcher.
internal class PhotoUploadAction(
    private val allowed: List<Uri>,
    private val onError: (String) -> Unit,
    private val store: GuideStore,
    private val productId: Long,
    private val progress: MutableState<Pair<Int, Int>?>,
    private val context: Context,
) {
    suspend operator fun invoke() {
        try {
            allowed.forEachIndexed { index, uri ->
                progress.value = index to allowed.size
                val jpeg = JpegReader(context, uri).invoke()
                if (jpeg == null) {
                    onError("Не удалось прочитать фото ${index + 1}")
                    // Skips only this photo; the remaining URIs still upload.
                    return@forEachIndexed
                }
                val updated = store.api.uploadPhoto(productId, jpeg)
                store.upsert(updated)
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation is not swallowed by the generic catch below and
            // reported as an error.
            throw e
        } catch (e: Exception) {
            // Any upload or read exception ends the loop, so later photos are not sent.
            onError(e.message ?: "Ошибка загрузки фото")
        } finally {
            progress.value = null
        }
    }
}
