/*
 * Enumerates who wrote a chat message (GUIDE, TOURIST or SYSTEM), each with a raw string equal to
 * its name, and serializes them as that string. The serializer writes getRawValue and reads by
 * scanning cached entries for the first raw value ot1.c matches against the decoded text. Anything
 * unmatched becomes UNKNOWN rather than an error. Companion.serializer returns the single
 * Serializer from its static block.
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

public enum ChatAuthor {
    GUIDE("GUIDE"),
    TOURIST("TOURIST"),
    SYSTEM("SYSTEM"),
    UNKNOWN("UNKNOWN");

    private static final s21 entries;
    private final String rawValue;
    public static final ChatAuthor.Companion Companion = new ChatAuthor.Companion(null);

    public static s21 getEntries() {
        return entries;
    }

    private ChatAuthor(String rawValue) {
        this.rawValue = rawValue;
    }

    public final String getRawValue() {
        return this.rawValue;
    }

    static {
        // Cached once from values() for the deserializer's scan.
        entries = at5.a(values());
    }

    public static final class Serializer implements qx1 {
        public static final int $stable = 8;
        private static final yh3 descriptor;
        public static final ChatAuthor.Serializer INSTANCE;

        @Override
        public yh3 getDescriptor() {
            return descriptor;
        }

        public void serialize(n11 encoder, ChatAuthor value) {
            encoder.r(value.getRawValue());
        }

        @Override
        public void serialize(n11 encoder, Object value) {
            // Untyped qx1 entry point; any value that is not a ChatAuthor throws
            // ClassCastException.
            serialize(encoder, (ChatAuthor) value);
        }

        @Override
        public ChatAuthor deserialize(cp0 decoder) {
            String raw = decoder.r();
            Iterator iterator = ChatAuthor.getEntries().iterator();
            Object match = null;

            while (iterator.hasNext()) {
                Object candidate = iterator.next();
                if (ot1.c(((ChatAuthor)candidate).getRawValue(), raw)) {
                    match = candidate;
                    break;
                }
            }

            ChatAuthor author = (ChatAuthor)match;
            // No entry matched, so the author falls back to UNKNOWN instead of decoding failing.
            if (author == null) {
                author = ChatAuthor.UNKNOWN;
            }

            return author;
        }

        private Serializer() {
        }

        static {
            ChatAuthor.Serializer instance = new ChatAuthor.Serializer();
            INSTANCE = instance;
            descriptor = i64.a("ChatAuthor");
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final qx1 serializer() {
            return ChatAuthor.Serializer.INSTANCE;
        }

        /**
         * Only used with null by the static field; the marker is ignored.
         */
        public Companion(fp0 marker) {
            this();
        }
    }
}
