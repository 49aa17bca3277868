package com.cysatec.spolokh.features.guide;

import unnamed.at5;
import unnamed.s21;

public enum DeparturePane {
    /**
     * Titles are fixed labels; reordering constants also reorders entries, which follows values().
     */
    BOOKINGS("Брони"),
    PICKUPS("Сбор"),
    BOARDING("Посадка");

    private static final s21 entries = at5.a(values());
    private final String title;

    DeparturePane(String title) {
        this.title = title;
    }

    public final String getTitle() {
        return this.title;
    }

    public static s21 getEntries() {
        return entries;
    }
}
