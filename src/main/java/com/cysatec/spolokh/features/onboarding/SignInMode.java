/*
 * Defines two sign-in choices, each carrying a fixed Russian title. getEntries returns an
 * EnumEntries list built once from values() in declaration order.
 */
package com.cysatec.spolokh.features.onboarding;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SignInMode {
    LOGIN("Уже есть PIN"),
    INVITE("По приглашению");

    private static final EnumEntries<SignInMode> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String title;

    SignInMode(String title) {
        this.title = title;
    }

    public static EnumEntries<SignInMode> getEntries() {
        return $ENTRIES;
    }

    public final String getTitle() {
        return this.title;
    }
}
