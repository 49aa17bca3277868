package com.cysatec.spolokh.features.guide;

import unnamed.at5;
import unnamed.s21;

public enum DecisionQueueState {
    NONE,
    QUEUED,
    SENT;

    /**
     * values() yields NONE, QUEUED, SENT in declaration order; reordering constants reorders
     * entries.
     */
    private static final s21 entries = at5.a(values());

    public static s21 getEntries() {
        return entries;
    }
}
