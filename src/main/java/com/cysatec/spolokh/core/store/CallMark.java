package com.cysatec.spolokh.core.store;

import unnamed.at5;
import unnamed.fp0;
import unnamed.o32;
import unnamed.qx1;
import unnamed.s21;
import unnamed.u21;
import unnamed.v02;
import unnamed.vw5;
import unnamed.w3;

public enum CallMark {
    sms,
    reached,
    noAnswer;

    public static s21 getEntries() {
        return $ENTRIES;
    }

    static {
        $ENTRIES = at5.a(values());
        Companion = new CallMark.Companion(null);

        // Сериализатор создаётся лениво
        cachedSerializerDelegate = vw5.a(o32.PUBLICATION, new w3((byte) 21));
    }

    private static qx1 createSerializer() {
        CallMark[] values = CallMark.values();
        values.getClass();
        // The serializer is built from values(), so a new constant is included without other
        // changes.
        return new u21("com.cysatec.spolokh.core.store.CallMark", values);
    }

    /**
     * Builds a new serializer on every call, while Companion.serializer() returns the one cached
     * instance.
     */
    public static qx1 buildSerializer() {
        return createSerializer();
    }

    private static final v02 cachedSerializerDelegate;

    private static final s21 $ENTRIES;

    public static final Companion Companion;

    public static final class Companion {
        private Companion() {

        }

        private final qx1 getCachedSerializer() {
            return (qx1) cachedSerializerDelegate.getValue();
        }

        public final qx1 serializer() {
            return getCachedSerializer();
        }

        public Companion(fp0 marker) {
            this();
        }
    }
}
