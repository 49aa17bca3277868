package com.cysatec.spolokh.features.guide;

import com.cysatec.spolokh.designsystem.Palette;

import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ComposerKeys;
import unnamed.DefaultConstructorMarker;
import unnamed.DraftIconKt;
import unnamed.EmptyIconKt;
import unnamed.EnumEntries;
import unnamed.EnumEntriesKt;
import unnamed.Exceptions;
import unnamed.GroupKey;
import unnamed.ImageVector;
import unnamed.PublishedIconKt;
import unnamed.StaleIconKt;

/**
 * apiValue is the server's status string. EMPTY has none (null), so a status is never sent or
 * matched as EMPTY. Note that NEEDS_UPDATE maps to "STALE", not its own name.
 */
public enum TranslationStatus {
    EMPTY(null, "Нет", EmptyIconKt.getIcon(), "Заполните поля и опубликуйте перевод, чтобы экскурсия появилась на сайте на этом языке."),
    DRAFT("DRAFT", "Черновик", DraftIconKt.getIcon(), "Черновик сохранён, на сайте эта версия пока не показана."),
    PUBLISHED("PUBLISHED", "Опубликован", PublishedIconKt.getIcon(), "Перевод виден туристам на сайте."),
    NEEDS_UPDATE("STALE", "Обновить", StaleIconKt.getIcon(), "Русский текст менялся — проверьте отмеченные поля и обновите перевод на сайте.");

    private final String apiValue;
    private final String hint;
    private final ImageVector icon;
    private final String label;

    public static final Companion Companion = new Companion(null);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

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

    /**
     * Each status reads its colour inside its own replace group, and each branch opens and closes
     * exactly one group. This keeps composition slots aligned when the status changes between
     * draws.
     */
    public final long color_WaAFU9c(Composer composer, int $changed) {
        GroupKey groupKey = ComposerKeys.groupKey;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        long color;
        switch (this) {
            case EMPTY:
                composerImpl.startReplaceGroup(-179968151);
                color = Palette.INSTANCE.getSecondary(composerImpl, 6);
                composerImpl.end(false);
                break;
            case DRAFT:
                composerImpl.startReplaceGroup(-179967036);
                color = Palette.INSTANCE.getBlue(composerImpl, 6);
                composerImpl.end(false);
                break;
            case PUBLISHED:
                composerImpl.startReplaceGroup(-179965947);
                color = Palette.INSTANCE.getGreen(composerImpl, 6);
                composerImpl.end(false);
                break;
            case NEEDS_UPDATE:
                composerImpl.startReplaceGroup(-179964731);
                color = Palette.INSTANCE.getAmber(composerImpl, 6);
                composerImpl.end(false);
                break;
            // Unreachable for the four declared statuses. The 0L return only lets the method
            // compile after the unmatched-branch report.
            default:
                composerImpl.startReplaceGroup(-179969251);
                composerImpl.end(false);
                Exceptions.noWhenBranchMatched();
                return 0L;
        }
        return color;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public static final class Companion {
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Turns a raw server status into a status. null, an empty string, unknown values and other
         * casings such as "draft" all become EMPTY. The hash comparison only narrows the
         * candidates; equals decides, so a hash collision cannot produce a wrong match.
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
