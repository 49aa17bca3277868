/*
 * Enumerates cancellation reasons, each holding a raw string equal to its constant name, and
 * serializes them as that string. The serializer writes getRawValue and reads by scanning the
 * cached entries for the first raw value that ot1.c matches against the decoded string. When none
 * matches, the result is UNKNOWN, so unrecognised input does not fail decoding.
 * Companion.serializer returns the one Serializer built in its static block.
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

public enum CancelReason {
    GUIDE("GUIDE"),
    TOURIST("TOURIST"),
    WEATHER("WEATHER"),
    UNKNOWN("UNKNOWN");

    private static final s21 entries;
    private final String rawValue;
    public static final CancelReason.Companion Companion = new CancelReason.Companion(null);

    public static s21 getEntries() {
        return entries;
    }

    private CancelReason(String rawValue) {
        this.rawValue = rawValue;
    }

    public final String getRawValue() {
        return this.rawValue;
    }

    static {
        // Cached once from values() for the deserializer's linear scan.
        entries = at5.a(values());
    }

    public static final class Serializer implements qx1 {
        public static final int $stable = 8;
        private static final yh3 descriptor;
        public static final CancelReason.Serializer INSTANCE;

        @Override
        public yh3 getDescriptor() {
            return descriptor;
        }

        public void serialize(n11 encoder, CancelReason value) {
            encoder.r(value.getRawValue());
        }

        @Override
        public void serialize(n11 encoder, Object value) {
            // Bridge from the untyped qx1 method; a value that is not a CancelReason throws
            // ClassCastException at the cast.
            serialize(encoder, (CancelReason) value);
        }

        @Override
        public CancelReason deserialize(cp0 decoder) {
            String raw = decoder.r();
            Iterator iterator = CancelReason.getEntries().iterator();
            Object match = null;

            while (iterator.hasNext()) {
                Object candidate = iterator.next();
                if (ot1.c(((CancelReason)candidate).getRawValue(), raw)) {
                    match = candidate;
                    break;
                }
            }

            CancelReason reason = (CancelReason)match;
            // A null match means no entry's raw value matched; UNKNOWN is returned instead of
            // failing.
            if (reason == null) {
                reason = CancelReason.UNKNOWN;
            }

            return reason;
        }

        private Serializer() {
        }

        static {
            CancelReason.Serializer instance = new CancelReason.Serializer();
            INSTANCE = instance;
            descriptor = i64.a("CancelReason");
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final qx1 serializer() {
            return CancelReason.Serializer.INSTANCE;
        }

        /**
         * Used only with null for the static Companion field; the argument is not read.
         */
        public Companion(fp0 marker) {
            this();
        }
    }
}
