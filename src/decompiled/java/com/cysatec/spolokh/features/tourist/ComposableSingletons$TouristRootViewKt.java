/*
 * Supplies the fixed composable content for the tourist's start screen: a link to all departures
 * for users without a code, settings, guide and start icons, remove icons, the hint in the code
 * field, a cancel icon and the labels for adding, guide login and guide mode. Each private
 * function is wrapped once in a RestartableLambda at class load and returned by a getter whose
 * name embeds the same key. Two functions take an ItemScope receiver and test the change mask 17.
 * The other twelve have no receiver and test 3. Every function either emits through the
 * ComposerImpl or calls skipGroup, and none of them keeps state between calls.
 */
package com.cysatec.spolokh.features.tourist;

import com.cysatec.spolokh.designsystem.Palette;

import unnamed.CancelIcon;
import unnamed.ComposableDefaults;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.CompositionMarker;
import unnamed.GuideIcon;
import unnamed.IconComposable;
import unnamed.ItemScope;
import unnamed.KotlinUnit;
import unnamed.Modifiers;
import unnamed.RemoveIcon;
import unnamed.RestartableLambda;
import unnamed.SettingsIcon;
import unnamed.SizeModifiers;
import unnamed.StartIcon;
import unnamed.TextComposable;
import unnamed.TextWeight;
import unnamed.ThreeArgLambda;
import unnamed.TwoArgLambda;
import unnamed.VectorIcon;

public final class ComposableSingletons$TouristRootViewKt {
    public static final ComposableSingletons$TouristRootViewKt INSTANCE = new ComposableSingletons$TouristRootViewKt();

    /**
     * One of the two three-argument entries; the other is enterCodeContent at the end.
     */
    private static ThreeArgLambda noCodeContent = new RestartableLambda(-1034087430, false, ComposableSingletons$TouristRootViewKt::noCodeContent$lambda$1);

    private static TwoArgLambda settingsIconContent = new RestartableLambda(-1141914797, false, ComposableSingletons$TouristRootViewKt::settingsIconContent$lambda$3);

    private static TwoArgLambda removeDeviceContent = new RestartableLambda(-1792012966, false, ComposableSingletons$TouristRootViewKt::removeDeviceContent$lambda$5);

    private static TwoArgLambda codeOrLinkContent = new RestartableLambda(-2144474900, false, ComposableSingletons$TouristRootViewKt::codeOrLinkContent$lambda$7);

    private static TwoArgLambda cancelContent = new RestartableLambda(-1438320487, false, ComposableSingletons$TouristRootViewKt::cancelContent$lambda$8);

    private static TwoArgLambda loginAsGuideContent = new RestartableLambda(-864251978, false, ComposableSingletons$TouristRootViewKt::loginAsGuideContent$lambda$9);

    private static TwoArgLambda startScreenContent = new RestartableLambda(517935834, false, ComposableSingletons$TouristRootViewKt::startScreenContent$lambda$10);

    private static TwoArgLambda removeFromListContent = new RestartableLambda(2096474097, false, ComposableSingletons$TouristRootViewKt::removeFromListContent$lambda$12);

    private static TwoArgLambda addContent = new RestartableLambda(1589007673, false, ComposableSingletons$TouristRootViewKt::addContent$lambda$14);

    private static TwoArgLambda guideIconContent = new RestartableLambda(192898044, false, ComposableSingletons$TouristRootViewKt::guideIconContent$lambda$16);

    private static TwoArgLambda removeContent = new RestartableLambda(1611161350, false, ComposableSingletons$TouristRootViewKt::removeContent$lambda$17);

    private static TwoArgLambda startIconContent = new RestartableLambda(1568289655, false, ComposableSingletons$TouristRootViewKt::startIconContent$lambda$18);

    private static TwoArgLambda guideModeContent = new RestartableLambda(738894751, false, ComposableSingletons$TouristRootViewKt::guideModeContent$lambda$20);

    private static ThreeArgLambda enterCodeContent = new RestartableLambda(827174657, false, ComposableSingletons$TouristRootViewKt::enterCodeContent$lambda$22);

    /**
     * Getters return the objects built at class load, so repeated calls give the same identity.
     */
    public final ThreeArgLambda getLambda$_1034087430$app() {
        return noCodeContent;
    }

    public final TwoArgLambda getLambda$_1141914797$app() {
        return settingsIconContent;
    }

    public final TwoArgLambda getLambda$_1792012966$app() {
        return removeDeviceContent;
    }

    public final TwoArgLambda getLambda$_2144474900$app() {
        return codeOrLinkContent;
    }

    public final TwoArgLambda getLambda$_1438320487$app() {
        return cancelContent;
    }

    public final TwoArgLambda getLambda$_864251978$app() {
        return loginAsGuideContent;
    }

    public final TwoArgLambda getLambda$517935834$app() {
        return startScreenContent;
    }

    public final TwoArgLambda getLambda$2096474097$app() {
        return removeFromListContent;
    }

    public final TwoArgLambda getLambda$1589007673$app() {
        return addContent;
    }

    public final TwoArgLambda getLambda$192898044$app() {
        return guideIconContent;
    }

    public final TwoArgLambda getLambda$1611161350$app() {
        return removeContent;
    }

    public final TwoArgLambda getLambda$1568289655$app() {
        return startIconContent;
    }

    public final TwoArgLambda getLambda$738894751$app() {
        return guideModeContent;
    }

    public final ThreeArgLambda getLambda$827174657$app() {
        return enterCodeContent;
    }

    /**
     * "Нет кода — посмотреть все выезды" (no code, see all departures) in Palette blue with no
     * weight set.
     */
    private static final KotlinUnit noCodeContent$lambda$1(ItemScope $this$item, Composer $composer, int $changed) {
        // Worked value: $changed 1 gives 1 & 17 = 1, which is not 16, so hasChanges is true and
        // $dirty is 1.
        boolean hasChanges = ($changed & 17) != 16;
        int $dirty = $changed & 1;
        ComposerImpl $this$Text_u24lambda_u241 = (ComposerImpl) $composer;
        if ($this$Text_u24lambda_u241.shouldCompose($dirty, hasChanges)) {
            CompositionMarker marker = ComposableDefaults.marker;
            TextComposable.text("Нет кода — посмотреть все выезды", null, Palette.INSTANCE.getBlue($this$Text_u24lambda_u241, 6), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$Text_u24lambda_u241, 6, 0, 262138);
        } else {
            $this$Text_u24lambda_u241.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Settings icon without a description, modifier or colour, so every optional slot keeps its
     * default.
     */
    private static final KotlinUnit settingsIconContent$lambda$3(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int $dirty = $changed & 1;
        ComposerImpl $this$Icon_u24lambda_u242 = (ComposerImpl) $composer;
        if ($this$Icon_u24lambda_u242.shouldCompose($dirty, hasChanges)) {
            CompositionMarker marker = ComposableDefaults.marker;
            IconComposable.icon(SettingsIcon.get(), null, null, 0L, $this$Icon_u24lambda_u242, 48, 12);
        } else {
            $this$Icon_u24lambda_u242.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * The only icon here that passes both a size modifier and a colour, and it is the one call
     * that ends in 432, 0.
     */
    private static final KotlinUnit removeDeviceContent$lambda$5(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int $dirty = $changed & 1;
        ComposerImpl $this$Icon_u24lambda_u243 = (ComposerImpl) $composer;
        if ($this$Icon_u24lambda_u243.shouldCompose($dirty, hasChanges)) {
            CompositionMarker marker = ComposableDefaults.marker;
            VectorIcon icon$iv = RemoveIcon.get();
            // The tint is read from Palette.getSecondary before the call. Reading it inside the
            // argument list, as the other icons do, would give the same result.
            long color$iv = Palette.INSTANCE.getSecondary($this$Icon_u24lambda_u243, 6);
            // The description "Убрать с устройства" (remove from device) and a size of 18 units
            // set this apart from the plain remove icons below.
            IconComposable.icon(icon$iv, "Убрать с устройства", SizeModifiers.size(Modifiers.Companion, 18.0f), color$iv, $this$Icon_u24lambda_u243, 432, 0);
        } else {
            $this$Icon_u24lambda_u243.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Hint text made of a sample six-character code followed by "или ссылка" (or link). It is
     * display text only and is not checked against anything.
     */
    private static final KotlinUnit codeOrLinkContent$lambda$7(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int $dirty = $changed & 1;
        ComposerImpl $this$Text_u24lambda_u244 = (ComposerImpl) $composer;
        if ($this$Text_u24lambda_u244.shouldCompose($dirty, hasChanges)) {
            CompositionMarker marker = ComposableDefaults.marker;
            TextComposable.text("K7Q2M9 или ссылка", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$Text_u24lambda_u244, 6, 0, 262142);
        } else {
            $this$Text_u24lambda_u244.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Same "Отмена" cancel icon as on the departure screen, with the default tint.
     */
    private static final KotlinUnit cancelContent$lambda$8(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int $dirty = $changed & 1;
        ComposerImpl $this$Icon_u24lambda_u244 = (ComposerImpl) $composer;
        if ($this$Icon_u24lambda_u244.shouldCompose($dirty, hasChanges)) {
            CompositionMarker marker = ComposableDefaults.marker;
            IconComposable.icon(CancelIcon.get(), "Отмена", null, 0L, $this$Icon_u24lambda_u244, 48, 12);
        } else {
            $this$Icon_u24lambda_u244.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Plain "Войти как гид" (sign in as guide) label.
     */
    private static final KotlinUnit loginAsGuideContent$lambda$9(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int $dirty = $changed & 1;
        ComposerImpl $this$Text_u24lambda_u245 = (ComposerImpl) $composer;
        if ($this$Text_u24lambda_u245.shouldCompose($dirty, hasChanges)) {
            CompositionMarker marker = ComposableDefaults.marker;
            TextComposable.text("Войти как гид", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$Text_u24lambda_u245, 6, 0, 262142);
        } else {
            $this$Text_u24lambda_u245.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Plain "На стартовый экран" (to the start screen) label.
     */
    private static final KotlinUnit startScreenContent$lambda$10(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int $dirty = $changed & 1;
        ComposerImpl $this$Text_u24lambda_u246 = (ComposerImpl) $composer;
        if ($this$Text_u24lambda_u246.shouldCompose($dirty, hasChanges)) {
            CompositionMarker marker = ComposableDefaults.marker;
            TextComposable.text("На стартовый экран", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$Text_u24lambda_u246, 6, 0, 262142);
        } else {
            $this$Text_u24lambda_u246.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * "Убрать" (remove) icon tinted with Palette secondary and left at the default size.
     */
    private static final KotlinUnit removeFromListContent$lambda$12(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int $dirty = $changed & 1;
        ComposerImpl $this$Icon_u24lambda_u2410 = (ComposerImpl) $composer;
        if ($this$Icon_u24lambda_u2410.shouldCompose($dirty, hasChanges)) {
            CompositionMarker marker = ComposableDefaults.marker;
            IconComposable.icon(RemoveIcon.get(), "Убрать", null, Palette.INSTANCE.getSecondary($this$Icon_u24lambda_u2410, 6), $this$Icon_u24lambda_u2410, 48, 4);
        } else {
            $this$Icon_u24lambda_u2410.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * "Добавить" (add) with ACCENT weight, so it uses the weighted pair 1572870 and 262078.
     */
    private static final KotlinUnit addContent$lambda$14(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int $dirty = $changed & 1;
        ComposerImpl $this$Text_u24lambda_u2411 = (ComposerImpl) $composer;
        if ($this$Text_u24lambda_u2411.shouldCompose($dirty, hasChanges)) {
            CompositionMarker marker = ComposableDefaults.marker;
            TextComposable.text("Добавить", null, 0L, 0L, TextWeight.ACCENT, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$Text_u24lambda_u2411, 1572870, 0, 262078);
        } else {
            $this$Text_u24lambda_u2411.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Guide icon with no description, so it relies on nearby text for its meaning.
     */
    private static final KotlinUnit guideIconContent$lambda$16(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int $dirty = $changed & 1;
        ComposerImpl $this$Icon_u24lambda_u2412 = (ComposerImpl) $composer;
        if ($this$Icon_u24lambda_u2412.shouldCompose($dirty, hasChanges)) {
            CompositionMarker marker = ComposableDefaults.marker;
            IconComposable.icon(GuideIcon.get(), null, null, 0L, $this$Icon_u24lambda_u2412, 48, 12);
        } else {
            $this$Icon_u24lambda_u2412.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Emits exactly what the earlier "Убрать" icon emits: same icon, description and tint. Only
     * the key and the field differ, so callers can use either one.
     */
    private static final KotlinUnit removeContent$lambda$17(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int $dirty = $changed & 1;
        ComposerImpl $this$Icon_u24lambda_u2413 = (ComposerImpl) $composer;
        if ($this$Icon_u24lambda_u2413.shouldCompose($dirty, hasChanges)) {
            CompositionMarker marker = ComposableDefaults.marker;
            IconComposable.icon(RemoveIcon.get(), "Убрать", null, Palette.INSTANCE.getSecondary($this$Icon_u24lambda_u2413, 6), $this$Icon_u24lambda_u2413, 48, 4);
        } else {
            $this$Icon_u24lambda_u2413.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Start icon with every optional argument left at its default.
     */
    private static final KotlinUnit startIconContent$lambda$18(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int $dirty = $changed & 1;
        ComposerImpl $this$Icon_u24lambda_u2414 = (ComposerImpl) $composer;
        if ($this$Icon_u24lambda_u2414.shouldCompose($dirty, hasChanges)) {
            CompositionMarker marker = ComposableDefaults.marker;
            IconComposable.icon(StartIcon.get(), null, null, 0L, $this$Icon_u24lambda_u2414, 48, 12);
        } else {
            $this$Icon_u24lambda_u2414.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Plain "Режим гида" (guide mode) label.
     */
    private static final KotlinUnit guideModeContent$lambda$20(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int $dirty = $changed & 1;
        ComposerImpl $this$Text_u24lambda_u2415 = (ComposerImpl) $composer;
        if ($this$Text_u24lambda_u2415.shouldCompose($dirty, hasChanges)) {
            CompositionMarker marker = ComposableDefaults.marker;
            TextComposable.text("Режим гида", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$Text_u24lambda_u2415, 6, 0, 262142);
        } else {
            $this$Text_u24lambda_u2415.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * "Ввести код или ссылку" (enter a code or link) as the label of a button row.
     */
    private static final KotlinUnit enterCodeContent$lambda$22(ItemScope $this$item, Composer $composer, int $changed) {
        // Worked value: $changed 16 gives 16 & 17 = 16, so hasChanges is false, and the label is
        // skipped only if shouldCompose agrees.
        boolean hasChanges = ($changed & 17) != 16;
        int $dirty = $changed & 1;
        ComposerImpl $this$Button_u24lambda_u2416 = (ComposerImpl) $composer;
        if ($this$Button_u24lambda_u2416.shouldCompose($dirty, hasChanges)) {
            CompositionMarker marker = ComposableDefaults.marker;
            TextComposable.text("Ввести код или ссылку", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$Button_u24lambda_u2416, 6, 0, 262142);
        } else {
            $this$Button_u24lambda_u2416.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }
}
