/*
 * Three panes, BOOKINGS, PICKUPS and BOARDING, each carrying a fixed Russian title returned by
 * getTitle; getEntries returns a Kotlin EnumEntries list built once from values() in that order.
 */
package com.cysatec.spolokh.features.guide;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DeparturePane {
    BOOKINGS("Брони"),
    PICKUPS("Сбор"),
    BOARDING("Посадка");

    private static final EnumEntries<DeparturePane> entries = EnumEntriesKt.enumEntries(values());
    private final String title;

    DeparturePane(String title) {
        this.title = title;
    }

    public final String getTitle() {
        return this.title;
    }

    public static EnumEntries<DeparturePane> getEntries() {
        return entries;
    }
}
