package com.cysatec.spolokh.core.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Writes an enum as its raw value; a raw value that matches no entry decodes as [fallback]. */
open class RawValueSerializer<E : Enum<E>>(
    name: String,
    private val entries: List<E>,
    private val rawValue: (E) -> String,
    private val fallback: E,
) : KSerializer<E> {
    override val descriptor = PrimitiveSerialDescriptor(name, PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: E) = encoder.encodeString(rawValue(value))

    override fun deserialize(decoder: Decoder): E {
        val raw = decoder.decodeString()
        return entries.firstOrNull { rawValue(it) == raw } ?: fallback
    }
}
