/*
 * Part of the stand-in for the app's backend (see Backend.kt): reading request bodies and writing
 * answers with kotlinx.serialization's JSON tree.
 */
package stubs.backend

import java.time.Instant
import java.time.format.DateTimeFormatter
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull

/** A refusal the server answers with `{"error": code, "message": message}`. */
class Fail(val status: Int, val code: String, override val message: String) : Exception(message)

fun parseBody(text: String): JsonObject =
    if (text.isBlank()) JsonObject(emptyMap())
    else runCatching { Json.parseToJsonElement(text).jsonObject }.getOrElse { throw Fail(400, "VALIDATION", "Некорректный JSON") }

private fun JsonObject.prim(key: String): JsonPrimitive? = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }

fun JsonObject.str(key: String): String? = prim(key)?.contentOrNull
fun JsonObject.long(key: String): Long? = prim(key)?.let { it.longOrNull ?: it.content.toLongOrNull() }
fun JsonObject.int(key: String): Int? = long(key)?.toInt()
fun JsonObject.bool(key: String): Boolean? = prim(key)?.booleanOrNull
fun JsonObject.double(key: String): Double? = prim(key)?.doubleOrNull
fun JsonObject.instant(key: String): Instant? = str(key)?.let { Instant.parse(it) }
fun JsonObject.objects(key: String): List<JsonObject> = (this[key] as? JsonArray)?.map { it.jsonObject }.orEmpty()
fun JsonObject.strings(key: String): List<String> = (this[key] as? JsonArray)?.map { (it as JsonPrimitive).content }.orEmpty()
fun JsonObject.has(key: String): Boolean = this[key] != null && this[key] !is JsonNull

fun JsonObject.need(key: String): String = str(key) ?: throw Fail(400, "VALIDATION", "Не заполнено поле $key")
fun JsonObject.needInt(key: String): Int = int(key) ?: throw Fail(400, "VALIDATION", "Не заполнено поле $key")

fun iso(instant: Instant): String = DateTimeFormatter.ISO_INSTANT.format(instant)

/** A JSON object from pairs; null values are left out. */
fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject(pairs.filter { it.second != null }.associate { it.first to json(it.second) })

fun json(value: Any?): JsonElement = when (value) {
    null -> JsonNull
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Instant -> JsonPrimitive(iso(value))
    is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to json(it.value) })
    is Iterable<*> -> JsonArray(value.map { json(it) })
    else -> error("Not JSON: $value")
}
