/*
 * Defines a package-private enum of three translation actions that carry no data.
 */
package com.cysatec.spolokh.features.guide;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum TranslationAction {
    DRAFT,
    PUBLISH,
    GENERATE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
