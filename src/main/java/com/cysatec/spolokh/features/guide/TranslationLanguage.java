/*
 * Defines the two target translation languages, each with a code string, a full Russian name, a
 * short name and a two-letter badge.
 */
package com.cysatec.spolokh.features.guide;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TranslationLanguage {
    /**
     * The code is "en" for English and "zh-Hans" for Chinese, which keeps the simplified-script
     * marker that the short label drops.
     */
    ENGLISH("en", "Английский", "Английский", "EN"),
    CHINESE("zh-Hans", "Китайский (упрощённый)", "Китайский", "ZH");

    private static final EnumEntries<TranslationLanguage> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String code;
    /**
     * The label is the full name, for example "Chinese (Simplified)". The short label is only
     * "Chinese", and the two are equal for English.
     */
    private final String label;
    private final String shortLabel;
    /**
     * The badge code is the uppercase two-letter tag, EN or ZH.
     */
    private final String badgeCode;

    TranslationLanguage(String code, String label, String shortLabel, String badgeCode) {
        this.code = code;
        this.label = label;
        this.shortLabel = shortLabel;
        this.badgeCode = badgeCode;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getShortLabel() {
        return this.shortLabel;
    }

    public final String getBadgeCode() {
        return this.badgeCode;
    }

    public static EnumEntries<TranslationLanguage> getEntries() {
        return $ENTRIES;
    }
}
