/*
 * Enumerates contact outcomes, each with a raw string equal to its constant name and a Russian
 * display title. The serializer writes getRawValue and reads by scanning cached entries for the
 * first raw value that ot1.c matches. There is no UNKNOWN constant here, so an unmatched string
 * decodes as NONE. Companion.serializer returns the single Serializer from its static block.
 */
package com.cysatec.spolokh.core.api;

import java.util.Iterator;

import unnamed.at5;
import unnamed.cp0;
import unnamed.fp0;
import unnamed.i64;
import unnamed.j;
import unnamed.n11;
import unnamed.ot1;
import unnamed.qx1;
import unnamed.s21;
import unnamed.yh3;

public enum ContactResult {
    NONE("NONE"),
    CHAT("CHAT"),
    REACHED("REACHED"),
    NO_ANSWER("NO_ANSWER"),
    WRONG_NUMBER("WRONG_NUMBER");

    private static final s21 entries;
    private final String rawValue;
    public static final ContactResult.Companion Companion = new ContactResult.Companion(null);

    public static s21 getEntries() {
        return entries;
    }

    private ContactResult(String rawValue) {
        this.rawValue = rawValue;
    }

    public final String getRawValue() {
        return this.rawValue;
    }

    /**
     * Returns a short Russian label: a dash for NONE, then "in chat", "got through", "not
     * answering" and "error in number" for the other four.
     */
    public final String getTitle() {
        String title;
        switch (this) {
            case NONE:
                title = "—";
                break;
            case CHAT:
                title = "В чате";
                break;
            case REACHED:
                title = "Дозвонился";
                break;
            case NO_ANSWER:
                title = "Не отвечает";
                break;
            case WRONG_NUMBER:
                title = "Ошибка в номере";
                break;
            // All five constants have a case above, so no current constant reaches this branch; it
            // calls j.d() and returns null.
            default:
                j.d();
                return null;
        }

        return title;
    }

    static {
        // Built once from values() for the deserializer's scan.
        entries = at5.a(values());
    }

    public static final class Serializer implements qx1 {
        public static final int $stable = 8;
        private static final yh3 descriptor;
        public static final ContactResult.Serializer INSTANCE;

        @Override
        public yh3 getDescriptor() {
            return descriptor;
        }

        public void serialize(n11 encoder, ContactResult value) {
            encoder.r(value.getRawValue());
        }

        @Override
        public void serialize(n11 encoder, Object value) {
            // Untyped qx1 entry point; any value that is not a ContactResult throws
            // ClassCastException.
            serialize(encoder, (ContactResult) value);
        }

        @Override
        public ContactResult deserialize(cp0 decoder) {
            String raw = decoder.r();
            Iterator iterator = ContactResult.getEntries().iterator();
            Object match = null;

            while (iterator.hasNext()) {
                Object candidate = iterator.next();
                if (ot1.c(((ContactResult)candidate).getRawValue(), raw)) {
                    match = candidate;
                    break;
                }
            }

            ContactResult result = (ContactResult)match;
            // No match maps to NONE, so a written NONE and an unrecognised string decode to the
            // same value.
            if (result == null) {
                result = ContactResult.NONE;
            }

            return result;
        }

        private Serializer() {
        }

        static {
            ContactResult.Serializer instance = new ContactResult.Serializer();
            INSTANCE = instance;
            descriptor = i64.a("ContactResult");
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final qx1 serializer() {
            return ContactResult.Serializer.INSTANCE;
        }

        /**
         * Only used with null by the static field; the marker is ignored.
         */
        public Companion(fp0 marker) {
            this();
        }
    }
}
