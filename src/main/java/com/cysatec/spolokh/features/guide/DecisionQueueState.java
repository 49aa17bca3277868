/*
 * Three states in declaration order, NONE, QUEUED then SENT, with getEntries returning a Kotlin
 * EnumEntries list built once from values().
 */
package com.cysatec.spolokh.features.guide;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DecisionQueueState {
    NONE,
    QUEUED,
    SENT;

    private static final EnumEntries<DecisionQueueState> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DecisionQueueState> getEntries() {
        return entries;
    }
}
