package com.cysatec.spolokh.features.onboarding;

import unnamed.at5;
import unnamed.s21;

public enum SignInMode {
    LOGIN("Уже есть PIN"),
    INVITE("По приглашению");

    /**
     * Built once from values(), so it lists LOGIN then INVITE in declaration order.
     */
    private static final s21 $ENTRIES = at5.a(values());
    private final String title;

    SignInMode(String title) {
        this.title = title;
    }

    public static s21 getEntries() {
        return $ENTRIES;
    }

    public final String getTitle() {
        return this.title;
    }
}
