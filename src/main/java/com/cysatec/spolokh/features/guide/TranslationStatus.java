/*
 * Defines the translation states, each with the string used by the API, a Russian label, a
 * Material icon and a hint sentence. fromApi maps raw API strings onto these constants and falls
 * back to EMPTY.
 */
package com.cysatec.spolokh.features.guide;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckCircleKt;
import androidx.compose.material.icons.filled.EditKt;
import androidx.compose.material.icons.filled.RadioButtonUncheckedKt;
import androidx.compose.material.icons.filled.UpdateKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum TranslationStatus {
    /**
     * EMPTY has no API value, so it is never matched by fromApi and serves only as its fallback.
     * Its hint asks the user to fill the fields and publish.
     */
    EMPTY(null, "Нет", RadioButtonUncheckedKt.getRadioButtonUnchecked(Icons.Filled.INSTANCE), "Заполните поля и опубликуйте перевод, чтобы экскурсия появилась на сайте на этом языке."),
    DRAFT("DRAFT", "Черновик", EditKt.getEdit(Icons.Filled.INSTANCE), "Черновик сохранён, на сайте эта версия пока не показана."),
    PUBLISHED("PUBLISHED", "Опубликован", CheckCircleKt.getCheckCircle(Icons.Filled.INSTANCE), "Перевод виден туристам на сайте."),
    /**
     * The API string "STALE" differs from the constant name, so parsing must go through fromApi
     * rather than valueOf.
     */
    NEEDS_UPDATE("STALE", "Обновить", UpdateKt.getUpdate(Icons.Filled.INSTANCE), "Русский текст менялся — проверьте отмеченные поля и обновите перевод на сайте.");

    /**
     * apiValue is null only for EMPTY.
     */
    private final String apiValue;
    private final String hint;
    private final ImageVector icon;
    private final String label;

    public static final Companion Companion = new Companion(null);

    private static final EnumEntries<TranslationStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    TranslationStatus(String apiValue, String label, ImageVector icon, String hint) {
        this.apiValue = apiValue;
        this.label = label;
        this.icon = icon;
        this.hint = hint;
    }

    public final ImageVector getIcon() {
        return this.icon;
    }

    public final String getApiValue() {
        return this.apiValue;
    }

    public final String getHint() {
        return this.hint;
    }

    public final String getLabel() {
        return this.label;
    }

    public static EnumEntries<TranslationStatus> getEntries() {
        return $ENTRIES;
    }

    /**
     * Static entry point that delegates to the companion's parser.
     */
    public static TranslationStatus fromApi(String raw) {
        return Companion.fromApi(raw);
    }

    public static final class Companion {
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * The hash comparison pre-selects a candidate among the three literals, and equals
         * confirms it to guard against collisions. Matching is case-sensitive, so "STALE" maps to
         * NEEDS_UPDATE while "stale", null or any other string maps to EMPTY.
         */
        public final TranslationStatus fromApi(String raw) {
            if (raw != null) {
                int hashCode = raw.hashCode();
                if (hashCode != -60968498) {
                    if (hashCode != 65307009) {
                        if (hashCode == 79219577 && raw.equals("STALE")) {
                            return TranslationStatus.NEEDS_UPDATE;
                        }
                    } else if (raw.equals("DRAFT")) {
                        return TranslationStatus.DRAFT;
                    }
                } else if (raw.equals("PUBLISHED")) {
                    return TranslationStatus.PUBLISHED;
                }
            }
            return TranslationStatus.EMPTY;
        }
    }
}
