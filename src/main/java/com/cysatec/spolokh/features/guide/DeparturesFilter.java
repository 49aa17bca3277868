/*
 * Defines the two departure list filters, each carrying the Russian title shown for it.
 */
package com.cysatec.spolokh.features.guide;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DeparturesFilter {
    /**
     * The titles mean "All" and "Mine".
     */
    ALL("Все"),
    MINE("Мои");

    /**
     * $ENTRIES holds every constant in declaration order, built once from values().
     */
    private static final EnumEntries<DeparturesFilter> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String title;

    DeparturesFilter(String title) {
        this.title = title;
    }

    public final String getTitle() {
        return this.title;
    }

    public static EnumEntries<DeparturesFilter> getEntries() {
        return $ENTRIES;
    }
}
