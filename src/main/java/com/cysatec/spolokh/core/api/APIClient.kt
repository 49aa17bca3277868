/*
 * Wraps OkHttp for a JSON REST API. raw builds the URL, headers and body, runs the blocking call
 * on the IO dispatcher and turns every failure into an APIError. send, sendWithBody,
 * sendVoidWithBody, sendVoid and upload all go through raw, encoding or decoding with the shared
 * json instance. The token is read on each request, so changing it affects the next call.
 */
package com.cysatec.spolokh.core.api

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * REST-клиент. Эпизоды — обычные JSON. Файл (`upload`) шлётся сырым телом
 * запроса с указанным content-type.
 *
 * Bearer-токен добавляется к каждому запросу.
 */
class APIClient(
    val baseURL: String,
    @Volatile var token: String?
) {
    /** Вызывается при 401 (не на самих auth-вызовах). */
    var onUnauthorized: (() -> Unit)? = null

    /**
     * Base client with 15-second limits. Per-call timeout overrides derive a new client from it
     * instead of changing it.
     */
    val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .writeTimeout(15, TimeUnit.SECONDS)
        .build()

    companion object {
        // ignoreUnknownKeys lets extra server fields pass decoding. With explicitNulls off, null
        // properties are left out when encoding, and missing nullable fields decode as null.
        val json = Json { ignoreUnknownKeys = true; explicitNulls = false }
    }

    /** Сырой вызов → тело-строка. Бросает [APIError]. */
    suspend fun raw(
        method: String,
        path: String,
        body: String? = null,
        query: List<Pair<String, String>> = emptyList(),
        multipart: Pair<ByteArray, String>? = null, // bytes + contentType
        timeoutSeconds: Long? = null // переопределяет read/call-таймаут
    ): String = withContext(Dispatchers.IO) {
        // Trimming the trailing slash avoids a double slash: a base ending in "/" plus the path
        // "/api/v1/x" joins with a single slash. A string OkHttp cannot parse becomes a Network
        // error before any request is made.
        val url = (baseURL.trimEnd('/') + path).toHttpUrlOrNull()
            ?: throw APIError.Network("Неверный адрес сервера")

        val urlBuilder = url.newBuilder()
        query.forEach { (k, v) -> urlBuilder.addQueryParameter(k, v) }

        val builder = Request.Builder()
            .url(urlBuilder.build())
            .header("Accept", "application/json")
        // The token is read once here. If it is null, the request goes out without an
        // Authorization header.
        token?.let { builder.header("Authorization", "Bearer $it") }

        // The JSON body takes precedence over the file, so passing both sends only the JSON.
        val requestBody = when {
            body != null ->
                body.toRequestBody("application/json; charset=utf-8".toMediaType())
            multipart != null -> {
                val (bytes, ct) = multipart
                bytes.toRequestBody(ct.toMediaType())
            }
            // OkHttp rejects POST, PUT and PATCH without a body, so these get an empty one. A
            // bodiless GET or DELETE sends null.
            method == "POST" || method == "PUT" || method == "PATCH" ->
                ByteArray(0).toRequestBody(null)
            else -> null
        }
        builder.method(method, requestBody)

        // Only a non-null timeoutSeconds builds a derived client, which overrides both the read
        // timeout and the whole-call timeout.
        val callClient = timeoutSeconds?.let {
            client.newBuilder()
                .readTimeout(it, TimeUnit.SECONDS)
                .callTimeout(it, TimeUnit.SECONDS)
                .build()
        } ?: client

        try {
            callClient.newCall(builder.build()).execute().use { resp ->
                val text = resp.body?.string() ?: ""
                if (!resp.isSuccessful) {
                    // A 401 from an auth endpoint is not reported, so a failed login does not
                    // trigger the unauthorized handler. The error is thrown in both cases.
                    if (resp.code == 401 && !path.startsWith("/api/v1/auth/"))
                        onUnauthorized?.invoke()
                    throw APIError.from(resp.code, text)
                }
                text
            }
        } catch (e: APIError) {
            throw e
        } catch (e: SocketTimeoutException) {
            throw APIError.Network("Сервер не ответил вовремя")
        } catch (e: UnknownHostException) {
            throw APIError.Network("Нет сети")
        } catch (e: IOException) {
            throw APIError.Network("Нет сети")
        }
    }

    /** Вызов с JSON-телом и разбором ответа. */
    suspend inline fun <reified T> send(
        method: String,
        path: String,
        bodyJson: String? = null,
        query: List<Pair<String, String>> = emptyList(),
        timeoutSeconds: Long? = null
    ): T {
        val text = raw(method, path, bodyJson, query, timeoutSeconds = timeoutSeconds)
        return try {
            // Any failure while parsing, including a type mismatch, becomes Decoding. The original
            // message is kept in details.
            json.decodeFromString<T>(text)
        } catch (e: Throwable) {
            throw APIError.Decoding(e.message ?: e.toString())
        }
    }

    suspend inline fun <reified T, reified B> sendWithBody(
        method: String,
        path: String,
        body: B,
        query: List<Pair<String, String>> = emptyList(),
        timeoutSeconds: Long? = null
    ): T {
        // The body is encoded before the call, so an encoding exception escapes as is, not as an
        // APIError.
        val bodyJson = json.encodeToString(body)
        val text = raw(method, path, bodyJson, query, timeoutSeconds = timeoutSeconds)
        return try {
            json.decodeFromString<T>(text)
        } catch (e: Throwable) {
            throw APIError.Decoding(e.message ?: e.toString())
        }
    }

    suspend inline fun <reified B> sendVoidWithBody(
        method: String,
        path: String,
        body: B
    ) {
        val bodyJson = json.encodeToString(body)
        // The response text is discarded. Only a failure, thrown by raw, matters here.
        raw(method, path, bodyJson, emptyList())
    }

    /** Вызов без полезной нагрузки в ответе. */
    suspend fun sendVoid(method: String, path: String, body: String? = null) {
        raw(method, path, body, emptyList())
    }

    /** POST с файлом в теле запроса. */
    suspend inline fun <reified T> upload(path: String, bytes: ByteArray, contentType: String): T {
        // The bytes go as the raw request body, with no query parameters.
        val text = raw("POST", path, null, emptyList(), multipart = bytes to contentType)
        return try {
            json.decodeFromString<T>(text)
        } catch (e: Throwable) {
            throw APIError.Decoding(e.message ?: e.toString())
        }
    }
}
