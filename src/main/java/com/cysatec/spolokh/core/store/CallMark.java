/*
 * Three call outcomes, serialised by kotlinx.serialization under their constant names, so renaming
 * a constant changes the stored text. Companion.serializer returns one lazily built
 * EnumSerializer, while buildSerializer makes a new one on each call.
 */
package com.cysatec.spolokh.core.store;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumSerializer;

public enum CallMark {
    sms,
    reached,
    noAnswer;

    public static EnumEntries<CallMark> getEntries() {
        return $ENTRIES;
    }

    static {
        // Filled from values() in declaration order, the same order the serializer is given.
        $ENTRIES = EnumEntriesKt.enumEntries(values());
        Companion = new CallMark.Companion(null);

        // Сериализатор создаётся лениво
        cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, CallMark::createSerializer);
    }

    private static KSerializer<CallMark> createSerializer() {
        CallMark[] values = CallMark.values();
        values.getClass();
        return new EnumSerializer<>("com.cysatec.spolokh.core.store.CallMark", values);
    }

    public static KSerializer<CallMark> buildSerializer() {
        return createSerializer();
    }

    private static final Lazy<KSerializer<CallMark>> cachedSerializerDelegate;

    private static final EnumEntries<CallMark> $ENTRIES;

    public static final Companion Companion;

    public static final class Companion {
        private Companion() {

        }

        private final KSerializer<CallMark> getCachedSerializer() {
            return cachedSerializerDelegate.getValue();
        }

        public final KSerializer<CallMark> serializer() {
            return getCachedSerializer();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
