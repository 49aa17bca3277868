/*
 * Sorts client failures into server, network and decoding errors. from turns a failed HTTP
 * response into a Server error, taking the code from the JSON "error" field or falling back to one
 * derived from the status.
 */
package com.cysatec.spolokh.core.api

import org.json.JSONObject

/** Ошибка REST-клиента. */
sealed class APIError(override val message: String) : Exception(message) {
    /** Ошибка, полученная от самого сервера. */
    data class Server(val status: Int, val code: String, val serverMessage: String) : APIError(serverMessage)

    /** Оффлайн, таймаут, обрыв и т.п. */
    data class Network(val reason: String) : APIError(reason)

    /** Ответ успешный, но не удалось разобрать. */
    data class Decoding(val details: String) : APIError("Не удалось разобрать ответ сервера")

    /** Машиночитаемый код: у серверной ошибки — её код, у остальных null. */
    val codeOrNull: String? get() = (this as? Server)?.code

    /** Сервер вернул VERSION_CONFLICT. */
    val isVersionConflict: Boolean get() = codeOrNull == "VERSION_CONFLICT"

    companion object {
        fun from(status: Int, body: String): APIError {
            try {
                val obj = JSONObject(body)
                // For example, status 409 with {"error":"VERSION_CONFLICT"} and no "message" gives
                // code VERSION_CONFLICT with the default message, so isVersionConflict is true.
                val code = obj.optString("error", "")
                if (code.isNotEmpty()) {
                    val msg = obj.optString("message", "Ошибка сервера ($status)")
                    return Server(status, code, msg)
                }
            } catch (e: Throwable) {
                // body не JSON — падём в дефолт ниже
            }
            // Reached for a non-JSON body or an empty "error": status 502 gives code HTTP_502.
            return Server(status, "HTTP_$status", "Сервер ответил кодом $status")
        }
    }
}
