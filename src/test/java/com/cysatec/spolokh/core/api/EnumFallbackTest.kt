/*
 * Checks that APIClient.json decodes enum values the app does not know into each enum's fallback
 * instead of failing; decode wraps the raw value in quotes so it parses as a JSON string.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.KSerializer
import org.junit.Assert.assertEquals
import org.junit.Test

class EnumFallbackTest {
    private fun <T> decode(serializer: KSerializer<T>, raw: String): T = APIClient.json.decodeFromString(serializer, "\"$raw\"")

    @Test
    fun unknownRawValuesDecodeToTheFallback() {
        assertEquals(DepartureStatus.UNKNOWN, decode(DepartureStatus.serializer(), "ARCHIVED"))
        assertEquals(BookingStatus.UNKNOWN, decode(BookingStatus.serializer(), "WAITLIST"))
        assertEquals(CancelReason.UNKNOWN, decode(CancelReason.serializer(), "FRAUD"))
        assertEquals(ChatAuthor.UNKNOWN, decode(ChatAuthor.serializer(), "BOT"))
        // ContactResult falls back to NONE, not UNKNOWN.
        assertEquals(ContactResult.NONE, decode(ContactResult.serializer(), "VOICEMAIL"))
        assertEquals(VerifyStatus.UNKNOWN, decode(VerifyStatus.serializer(), "EXPIRED"))
        // The wire value "NONE" maps to NOT_SUBMITTED, and the next line checks that encoding
        // writes it back the same way.
        assertEquals(VerifyStatus.NOT_SUBMITTED, decode(VerifyStatus.serializer(), "NONE"))
        assertEquals("\"NONE\"", APIClient.json.encodeToString(VerifyStatus.serializer(), VerifyStatus.NOT_SUBMITTED))
    }
}
