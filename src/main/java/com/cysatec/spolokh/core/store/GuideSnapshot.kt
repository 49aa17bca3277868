/*
 * Stores one guide snapshot, stamped with its save time, as JSON in the app's private files
 * directory, using the shared APIClient.json setup. save overwrites the whole file, load reads it
 * back and delete removes it, and each of them discards every failure.
 */
package com.cysatec.spolokh.core.store

import android.content.Context
import com.cysatec.spolokh.core.api.APIClient
import com.cysatec.spolokh.core.api.Departure
import com.cysatec.spolokh.core.api.InstantSerializer
import com.cysatec.spolokh.core.api.Product
import java.io.File
import java.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class GuideSnapshot(
    val departures: List<Departure>,
    val details: List<Departure>,
    @Serializable(with = InstantSerializer::class) val savedAt: Instant,
    val cursor: String? = null,
    val products: List<Product>? = null
) {
    /**
     * Write failures are dropped without a trace, so callers cannot tell whether the snapshot
     * reached disk.
     */
    fun save(context: Context) {
        runCatching {
            val file = File(context.filesDir, FILE_NAME)
            file.writeText(APIClient.json.encodeToString(serializer(), this))
        }
    }

    companion object {
        private const val FILE_NAME = "guide-snapshot.json"

        fun load(context: Context): GuideSnapshot? {
            return runCatching {
                val file = File(context.filesDir, FILE_NAME)
                // A missing file gives null, and a read or decode failure also ends as null
                // through getOrNull.
                if (!file.exists()) {
                    return@runCatching null
                }
                APIClient.json.decodeFromString(serializer(), file.readText())
            }.getOrNull()
        }

        fun delete(context: Context) {
            runCatching { File(context.filesDir, FILE_NAME).delete() }
        }
    }
}
