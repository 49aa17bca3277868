/*
 * Sorts pasted or scanned text into a guide card code or a booking secret. Link path segments are
 * tried first, then the bare trimmed text.
 */
package com.cysatec.spolokh.features.tourist

import android.net.Uri

sealed class TouristLink {
    data class Guide(val code: String) : TouristLink()
    data class Booking(val secret: String) : TouristLink()

    companion object {
        fun parse(input: String): TouristLink? {
            val value = input.trim()
            val uri = runCatching { Uri.parse(value) }.getOrNull()
            val segments = uri?.pathSegments.orEmpty()
            // Only the first two segments count, as in /g/ABC234. An unknown first segment returns
            // null without trying the bare-text rules.
            if (segments.size >= 2) {
                val id = segments[1]
                return when (segments[0]) {
                    "g" -> cardCode(id)?.let { Guide(it) }
                    "b" -> id.takeIf { isSecret(it) }?.let { Booking(it) }
                    else -> null
                }
            }
            cardCode(value)?.let { return Guide(it) }
            return value.takeIf { isSecret(it) }?.let { Booking(it) }
        }

        fun cardCode(input: String): String? {
            // Dashes and whitespace are dropped and letters uppercased, so "abc-234" becomes
            // "ABC234". All six characters must come from allowedChars.
            val code = input.uppercase().filterNot { it.isWhitespace() || it == '-' }
            return code.takeIf { it.length == 6 && it.all { c -> c in allowedChars } }
        }

        fun isSecret(value: String) = value.length == 22 && value.all { it.isLetterOrDigit() || it == '-' || it == '_' }
        private val allowedChars = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ".toSet()
    }
}
