/*
 * Wraps the public departure endpoints and the per-booking tourist endpoints as suspend extension
 * functions on APIClient. Each function builds a path from its arguments and passes method, path,
 * an optional JSON body and a list of query pairs to raw. It then decodes the response text with
 * the shared APIClient.json instance. Calls whose response is not read go through sendVoid
 * instead. No function keeps state between calls, so they can be called in any order.
 */
package com.cysatec.spolokh.core.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * The departure/tourist API - catalog, showcase, request, booking cabinet,
 * tourist push and chat. Responses that fail to decode surface as
 * [APIError.Decoding].
 */
suspend fun APIClient.catalog(): List<CatalogDeparture> {
    // The response is a top-level JSON array, so it is decoded through ListSerializer rather than
    // a wrapper object.
    val text = raw("GET", "/api/v1/public/departures", null, emptyList())
    return try {
        APIClient.json.decodeFromString(ListSerializer(CatalogDeparture.serializer()), text)
    } catch (e: Throwable) {
        // When the exception has no message, its toString is used, so the error still carries at
        // least the exception class name.
        throw APIError.Decoding(e.message ?: e.toString())
    }
}

suspend fun APIClient.showcase(slug: String): Showcase {
    val text = raw("GET", "/api/v1/public/g/$slug", null, emptyList())
    return try {
        APIClient.json.decodeFromString(Showcase.serializer(), text)
    } catch (e: Throwable) {
        throw APIError.Decoding(e.message ?: e.toString())
    }
}

suspend fun APIClient.publicDeparture(id: String): PublicDeparture {
    val text = raw("GET", "/api/v1/public/departures/$id", null, emptyList())
    return try {
        APIClient.json.decodeFromString(PublicDeparture.serializer(), text)
    } catch (e: Throwable) {
        throw APIError.Decoding(e.message ?: e.toString())
    }
}

/** The consent-page URL. */
val APIClient.consentURL: String
    get() = baseURL.trimEnd('/') + "/legal/consent"

suspend fun APIClient.createRequest(departureId: String, request: TouristRequest): RequestCreated {
    // The request is encoded with the same json instance used for decoding, so both directions
    // share one configuration.
    val body = APIClient.json.encodeToString(TouristRequest.serializer(), request)
    val text = raw("POST", "/api/v1/public/departures/$departureId/requests", body, emptyList())
    return try {
        APIClient.json.decodeFromString(RequestCreated.serializer(), text)
    } catch (e: Throwable) {
        throw APIError.Decoding(e.message ?: e.toString())
    }
}

suspend fun APIClient.touristBooking(bookingId: String, seen: Boolean = false): TouristBooking {
    // The query is sent only when seen is true, as the pair ("seen", "1"); false sends no query at
    // all rather than seen=0.
    val query = if (seen) listOf(Pair("seen", "1")) else emptyList()
    val text = raw("GET", "/api/v1/t/$bookingId", null, query)
    return try {
        APIClient.json.decodeFromString(TouristBooking.serializer(), text)
    } catch (e: Throwable) {
        throw APIError.Decoding(e.message ?: e.toString())
    }
}

suspend fun APIClient.cancelTouristBooking(bookingId: String): TouristBooking {
    // Cancelling returns the updated booking in the same TouristBooking shape that touristBooking
    // decodes.
    val text = raw("POST", "/api/v1/t/$bookingId/cancel", null, emptyList())
    return try {
        APIClient.json.decodeFromString(TouristBooking.serializer(), text)
    } catch (e: Throwable) {
        throw APIError.Decoding(e.message ?: e.toString())
    }
}

suspend fun APIClient.markTouristRead(bookingId: String, lastReadId: Long) {
    // lastReadId is wrapped in a ReadRequest body, and sendVoid is used because no response body
    // is decoded here.
    val body = APIClient.json.encodeToString(ReadRequest.serializer(), ReadRequest(lastReadId))
    sendVoid("POST", "/api/v1/t/$bookingId/read", body)
}

suspend fun APIClient.registerTouristPush(deviceToken: String, sandbox: Boolean, secrets: List<String>) {
    // The device token goes into the apnsToken field, and the secrets list is sent unchanged.
    val body = APIClient.json.encodeToString(
        TouristPushRequest.serializer(),
        TouristPushRequest(apnsToken = deviceToken, sandbox = sandbox, secrets = secrets)
    )
    sendVoid("POST", "/api/v1/t/push/register", body)
}

suspend fun APIClient.touristMessages(bookingId: String, after: Long): ChatThread {
    // after is always sent, even when it is 0, as a decimal string: 42 becomes "42".
    val query = listOf(Pair("after", after.toString()))
    val text = raw("GET", "/api/v1/t/$bookingId/messages", null, query)
    return try {
        APIClient.json.decodeFromString(ChatThread.serializer(), text)
    } catch (e: Throwable) {
        throw APIError.Decoding(e.message ?: e.toString())
    }
}

suspend fun APIClient.sendTouristMessage(bookingId: String, clientId: String, body: String): ChatMessage {
    // clientId travels alongside the text in SendMessageRequest, and the reply is decoded as a
    // single ChatMessage.
    val encoded = APIClient.json.encodeToString(SendMessageRequest.serializer(), SendMessageRequest(clientId, body))
    val text = raw("POST", "/api/v1/t/$bookingId/messages", encoded, emptyList())
    return try {
        APIClient.json.decodeFromString(ChatMessage.serializer(), text)
    } catch (e: Throwable) {
        throw APIError.Decoding(e.message ?: e.toString())
    }
}
