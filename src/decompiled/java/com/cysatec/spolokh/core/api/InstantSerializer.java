/*
 * Converts java.time.Instant to and from text for a qx1 serializer. Writing uses ISO_INSTANT,
 * which prints UTC with a trailing Z, so any offset in the input is not kept. Reading goes through
 * parse and hands unparseable text to j.m.
 */
package com.cysatec.spolokh.core.api;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

import unnamed.cp0;
import unnamed.gl0;
import unnamed.i64;
import unnamed.j;
import unnamed.n11;
import unnamed.qx1;
import unnamed.yh3;

public final class InstantSerializer implements qx1 {
    public static final int $stable = 8;
    private static final yh3 descriptor;
    public static final InstantSerializer INSTANCE;

    @Override
    public yh3 getDescriptor() {
        return descriptor;
    }

    public void serialize(n11 encoder, Instant value) {
        // The instant is printed in UTC, so text read with a +03:00 offset is written back three
        // hours earlier on the clock with a Z suffix.
        String formatted = DateTimeFormatter.ISO_INSTANT.format(value);
        encoder.r(formatted);
    }

    @Override
    public void serialize(n11 encoder, Object value) {
        serialize(encoder, (Instant) value);
    }

    @Override
    public Instant deserialize(cp0 decoder) {
        String text = decoder.r();
        Instant instant = this.parse(text);
        if (instant != null) {
            return instant;
        } else {
            // The message, Russian for "invalid date format", ends with the rejected text; null is
            // returned only if j.m returns.
            j.m(gl0.l("Неверный формат даты: ", text));
            return null;
        }
    }

    // Accepts an offset date-time first, then a plain instant; null if neither parses
    public final Instant parse(String text) {
        try {
            return OffsetDateTime.parse(text, DateTimeFormatter.ISO_OFFSET_DATE_TIME).toInstant();
        } catch (Exception e) {
            Instant fallback;
            try {
                fallback = Instant.parse(text);
            } catch (Exception e1) {
                // Any exception from either parser, including the NullPointerException for null
                // text, ends in null rather than propagating.
                fallback = null;
            }
            return fallback;
        }
    }

    private InstantSerializer() {
    }

    static {
        InstantSerializer instance = new InstantSerializer();
        INSTANCE = instance;
        descriptor = i64.a("Instant");
    }
}
