/*
 * Defines the three weather decisions for a departure, each with a raw string value, a Russian
 * title and a Material icon.
 */
package com.cysatec.spolokh.features.guide;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckCircleKt;
import androidx.compose.material.icons.filled.CancelKt;
import androidx.compose.material.icons.filled.EventRepeatKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WeatherChoice {
    /**
     * Each raw value equals its constant name. The titles mean "Go", "Postpone" and "Cancel".
     */
    GO("GO", "Едем", CheckCircleKt.getCheckCircle(Icons.Filled.INSTANCE)),
    POSTPONE("POSTPONE", "Перенос", EventRepeatKt.getEventRepeat(Icons.Filled.INSTANCE)),
    CANCEL("CANCEL", "Отмена", CancelKt.getCancel(Icons.Filled.INSTANCE));

    /**
     * $ENTRIES holds the constants in declaration order, GO then POSTPONE then CANCEL, so any list
     * built from it shows them in that order.
     */
    private static final EnumEntries<WeatherChoice> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final ImageVector icon;
    /**
     * rawValue is the plain string form of the choice. It is separate from the title so the
     * display text can change without altering it.
     */
    private final String rawValue;
    private final String title;

    WeatherChoice(String rawValue, String title, ImageVector icon) {
        this.rawValue = rawValue;
        this.title = title;
        this.icon = icon;
    }

    /**
     * The icon is a shared Material vector: check circle for go, event repeat for postpone and
     * cancel for cancel.
     */
    public final ImageVector getIcon() {
        return this.icon;
    }

    public final String getRawValue() {
        return this.rawValue;
    }

    public final String getTitle() {
        return this.title;
    }

    public static EnumEntries<WeatherChoice> getEntries() {
        return $ENTRIES;
    }
}
