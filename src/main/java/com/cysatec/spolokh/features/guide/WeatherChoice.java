package com.cysatec.spolokh.features.guide;

import unnamed.CancelIconKt;
import unnamed.EnumEntries;
import unnamed.EnumEntriesKt;
import unnamed.GoIconKt;
import unnamed.ImageVector;
import unnamed.PostponeIconKt;

/**
 * Each choice pairs rawValue, a display title and an icon.
 */
public enum WeatherChoice {
    GO("GO", "Едем", GoIconKt.getIcon()),
    POSTPONE("POSTPONE", "Перенос", PostponeIconKt.getIcon()),
    CANCEL("CANCEL", "Отмена", CancelIconKt.getIcon());

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final ImageVector icon;
    private final String rawValue;
    private final String title;

    /**
     * rawValue equals the constant name here, but it is stored separately, so renaming a constant
     * leaves rawValue unchanged.
     */
    WeatherChoice(String rawValue, String title, ImageVector icon) {
        this.rawValue = rawValue;
        this.title = title;
        this.icon = icon;
    }

    public final ImageVector getIcon() {
        return this.icon;
    }

    public final String getRawValue() {
        return this.rawValue;
    }

    public final String getTitle() {
        return this.title;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
