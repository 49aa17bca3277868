/*
 * Enumerates departure states, each holding a raw string equal to its constant name, and
 * serializes them as that string. Writing sends getRawValue to the encoder. Reading scans the
 * cached entries for the first raw value that ot1.c matches against the decoded text and falls
 * back to UNKNOWN, so unrecognised input never fails decoding. Companion.serializer returns the
 * single Serializer built in its static block.
 */
package com.cysatec.spolokh.core.api;

import java.util.Iterator;

import unnamed.at5;
import unnamed.cp0;
import unnamed.fp0;
import unnamed.i64;
import unnamed.n11;
import unnamed.ot1;
import unnamed.qx1;
import unnamed.s21;
import unnamed.yh3;

public enum DepartureStatus {
    OPEN("OPEN"),
    CONFIRMED("CONFIRMED"),
    POSTPONED("POSTPONED"),
    CANCELLED("CANCELLED"),
    DONE("DONE"),
    UNKNOWN("UNKNOWN");

    private static final s21 entries;
    private final String rawValue;
    public static final DepartureStatus.Companion Companion = new DepartureStatus.Companion(null);

    public static s21 getEntries() {
        return entries;
    }

    private DepartureStatus(String rawValue) {
        this.rawValue = rawValue;
    }

    public final String getRawValue() {
        return this.rawValue;
    }

    /**
     * Only OPEN and CONFIRMED are active; POSTPONED, CANCELLED, DONE and UNKNOWN all return false.
     */
    public final boolean isActive() {
        return this == OPEN || this == CONFIRMED;
    }

    static {
        // Built once from values(), and the deserializer iterates this on each read.
        entries = at5.a(values());
    }

    public static final class Serializer implements qx1 {
        public static final int $stable = 8;
        private static final yh3 descriptor;
        public static final DepartureStatus.Serializer INSTANCE;

        @Override
        public yh3 getDescriptor() {
            return descriptor;
        }

        public void serialize(n11 encoder, DepartureStatus value) {
            encoder.r(value.getRawValue());
        }

        @Override
        public void serialize(n11 encoder, Object value) {
            // Untyped qx1 entry point; a value that is not a DepartureStatus throws
            // ClassCastException at the cast.
            serialize(encoder, (DepartureStatus) value);
        }

        @Override
        public DepartureStatus deserialize(cp0 decoder) {
            String raw = decoder.r();
            Iterator iterator = DepartureStatus.getEntries().iterator();
            Object match = null;

            while (iterator.hasNext()) {
                Object candidate = iterator.next();
                if (ot1.c(((DepartureStatus)candidate).getRawValue(), raw)) {
                    match = candidate;
                    break;
                }
            }

            DepartureStatus status = (DepartureStatus)match;
            // The loop leaves match null when nothing matched, which maps to UNKNOWN.
            if (status == null) {
                status = DepartureStatus.UNKNOWN;
            }

            return status;
        }

        private Serializer() {
        }

        static {
            DepartureStatus.Serializer instance = new DepartureStatus.Serializer();
            INSTANCE = instance;
            descriptor = i64.a("DepartureStatus");
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final qx1 serializer() {
            return DepartureStatus.Serializer.INSTANCE;
        }

        /**
         * Only called with null by the static field; the argument is never read.
         */
        public Companion(fp0 marker) {
            this();
        }
    }
}
