/*
 * Supplies the fixed composable content for a departure screen where a tourist signs up: sign-up
 * and call buttons, a back arrow, the labels of the form fields, plus and minus icons, a cancel
 * icon and a link to the data-processing terms. Each private function is wrapped once in a
 * RestartableLambda when the class loads, and a getter named after the same key returns that
 * instance. Functions that take an ItemScope receiver test the change mask 17, and receiver-less
 * ones test 3. Each either emits text or icons through the ComposerImpl or calls skipGroup, and
 * none of them reads or writes shared state.
 */
package com.cysatec.spolokh.features.tourist;

import com.cysatec.spolokh.designsystem.Palette;

import unnamed.BackIcon;
import unnamed.CancelIcon;
import unnamed.ComposableDefaults;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.CompositionMarker;
import unnamed.IconComposable;
import unnamed.ItemScope;
import unnamed.KotlinUnit;
import unnamed.LessIcon;
import unnamed.Modifiers;
import unnamed.MoreIcon;
import unnamed.PhoneIcon;
import unnamed.RestartableLambda;
import unnamed.SizeModifiers;
import unnamed.SpacerComposable;
import unnamed.TextComposable;
import unnamed.TextWeight;
import unnamed.ThreeArgLambda;
import unnamed.TwoArgLambda;

public final class ComposableSingletons$TouristDepartureViewKt {
    public static final ComposableSingletons$TouristDepartureViewKt INSTANCE = new ComposableSingletons$TouristDepartureViewKt();

    /**
     * Keys must stay unique within this class because each getter is named after one. The first
     * field and its getter both use -1594686252.
     */
    private static ThreeArgLambda registerContent = new RestartableLambda(-1594686252, false, ComposableSingletons$TouristDepartureViewKt::registerContent$lambda$1);

    private static ThreeArgLambda callGuideContent = new RestartableLambda(720690288, false, ComposableSingletons$TouristDepartureViewKt::callGuideContent$lambda$3);

    private static TwoArgLambda backButtonContent = new RestartableLambda(2003850334, false, ComposableSingletons$TouristDepartureViewKt::backButtonContent$lambda$4);

    private static ThreeArgLambda allTypesContent = new RestartableLambda(1473363762, false, ComposableSingletons$TouristDepartureViewKt::allTypesContent$lambda$6);

    private static ThreeArgLambda repeatContent = new RestartableLambda(1121932064, false, ComposableSingletons$TouristDepartureViewKt::repeatContent$lambda$7);

    private static TwoArgLambda bookingContent = new RestartableLambda(1862322825, false, ComposableSingletons$TouristDepartureViewKt::bookingContent$lambda$9);

    private static TwoArgLambda cancelContent = new RestartableLambda(1629484521, false, ComposableSingletons$TouristDepartureViewKt::cancelContent$lambda$11);

    private static TwoArgLambda nameContent = new RestartableLambda(721393286, false, ComposableSingletons$TouristDepartureViewKt::nameContent$lambda$12);

    private static TwoArgLambda phoneCountryContent = new RestartableLambda(-1313651459, false, ComposableSingletons$TouristDepartureViewKt::phoneCountryContent$lambda$13);

    private static TwoArgLambda lessContent = new RestartableLambda(1523811950, false, ComposableSingletons$TouristDepartureViewKt::lessContent$lambda$15);

    private static TwoArgLambda moreContent = new RestartableLambda(-1863513179, false, ComposableSingletons$TouristDepartureViewKt::moreContent$lambda$17);

    private static TwoArgLambda agreeContent = new RestartableLambda(-3770644, false, ComposableSingletons$TouristDepartureViewKt::agreeContent$lambda$19);

    private static ThreeArgLambda dataTermsContent = new RestartableLambda(452403623, false, ComposableSingletons$TouristDepartureViewKt::dataTermsContent$lambda$20);

    /**
     * The getters are not declared in the order the fields are, so look one up by its key, not by
     * its position.
     */
    public final TwoArgLambda getLambda$_1313651459$app() {
        return phoneCountryContent;
    }

    public final ThreeArgLambda getLambda$_1594686252$app() {
        return registerContent;
    }

    public final TwoArgLambda getLambda$_1863513179$app() {
        return moreContent;
    }

    public final TwoArgLambda getLambda$_3770644$app() {
        return agreeContent;
    }

    public final ThreeArgLambda getLambda$1473363762$app() {
        return allTypesContent;
    }

    public final ThreeArgLambda getLambda$1121932064$app() {
        return repeatContent;
    }

    public final TwoArgLambda getLambda$1862322825$app() {
        return bookingContent;
    }

    public final TwoArgLambda getLambda$1629484521$app() {
        return cancelContent;
    }

    public final TwoArgLambda getLambda$721393286$app() {
        return nameContent;
    }

    public final TwoArgLambda getLambda$1523811950$app() {
        return lessContent;
    }

    public final ThreeArgLambda getLambda$452403623$app() {
        return dataTermsContent;
    }

    public final ThreeArgLambda getLambda$720690288$app() {
        return callGuideContent;
    }

    public final TwoArgLambda getLambda$2003850334$app() {
        return backButtonContent;
    }

    /**
     * "Записаться" (sign up) with STRONG weight, so it uses the weighted flag pair 1572870 and
     * 262078.
     */
    private static final KotlinUnit registerContent$lambda$1(ItemScope $this$item, Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 17) != 16;
        int $dirty = $changed & 1;
        ComposerImpl $this$Button_u24lambda_u241 = (ComposerImpl) $composer;
        if ($this$Button_u24lambda_u241.shouldCompose($dirty, hasChanges)) {
            CompositionMarker marker = ComposableDefaults.marker;
            TextComposable.text("Записаться", null, 0L, 0L, TextWeight.STRONG, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$Button_u24lambda_u241, 1572870, 0, 262078);
        } else {
            $this$Button_u24lambda_u241.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Phone icon, 8-unit spacer, then "Позвонить гиду" (call the guide).
     */
    private static final KotlinUnit callGuideContent$lambda$3(ItemScope $this$item, Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 17) != 16;
        int $dirty = $changed & 1;
        ComposerImpl $this$Button_u24lambda_u241 = (ComposerImpl) $composer;
        if ($this$Button_u24lambda_u241.shouldCompose($dirty, hasChanges)) {
            CompositionMarker marker = ComposableDefaults.marker;
            // The icon gets no size modifier, unlike the 18-unit phone icon on the booking screen,
            // so it uses the icon call's default size.
            IconComposable.icon(PhoneIcon.get(), null, null, 0L, $this$Button_u24lambda_u241, 48, 12);
            SpacerComposable.spacer($this$Button_u24lambda_u241, SizeModifiers.size(Modifiers.Companion, 8.0f));
            TextComposable.text("Позвонить гиду", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$Button_u24lambda_u241, 6, 0, 262142);
        } else {
            $this$Button_u24lambda_u241.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * The same back-arrow content as on the other tourist screens. It is kept per class, so
     * changing one copy does not change the others.
     */
    private static final KotlinUnit backButtonContent$lambda$4(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int $dirty = $changed & 1;
        ComposerImpl $this$Icon_u24lambda_u2410 = (ComposerImpl) $composer;
        if ($this$Icon_u24lambda_u2410.shouldCompose($dirty, hasChanges)) {
            CompositionMarker marker = ComposableDefaults.marker;
            IconComposable.icon(BackIcon.get(), "Назад", null, Palette.INSTANCE.getText($this$Icon_u24lambda_u2410, 6), $this$Icon_u24lambda_u2410, 48, 4);
        } else {
            $this$Icon_u24lambda_u2410.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Same blue ACCENT "Все туры гида" text as on the booking screen, under a different key.
     */
    private static final KotlinUnit allTypesContent$lambda$6(ItemScope $this$item, Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 17) != 16;
        int $dirty = $changed & 1;
        ComposerImpl $this$TextButton_u24lambda_u2411 = (ComposerImpl) $composer;
        if ($this$TextButton_u24lambda_u2411.shouldCompose($dirty, hasChanges)) {
            CompositionMarker marker = ComposableDefaults.marker;
            TextComposable.text("Все туры гида", null, Palette.INSTANCE.getBlue($this$TextButton_u24lambda_u2411, 6), 0L, TextWeight.ACCENT, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$TextButton_u24lambda_u2411, 1572870, 0, 262074);
        } else {
            $this$TextButton_u24lambda_u2411.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Plain "Повторить" label that uses the default styling.
     */
    private static final KotlinUnit repeatContent$lambda$7(ItemScope $this$item, Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 17) != 16;
        int $dirty = $changed & 1;
        ComposerImpl $this$Button_u24lambda_u2412 = (ComposerImpl) $composer;
        if ($this$Button_u24lambda_u2412.shouldCompose($dirty, hasChanges)) {
            CompositionMarker marker = ComposableDefaults.marker;
            TextComposable.text("Повторить", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$Button_u24lambda_u2412, 6, 0, 262142);
        } else {
            $this$Button_u24lambda_u2412.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * "Заявка" (application) with ACCENT weight. It has no scope receiver, so it tests the mask 3.
     */
    private static final KotlinUnit bookingContent$lambda$9(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int $dirty = $changed & 1;
        ComposerImpl $this$Text_u24lambda_u2413 = (ComposerImpl) $composer;
        if ($this$Text_u24lambda_u2413.shouldCompose($dirty, hasChanges)) {
            CompositionMarker marker = ComposableDefaults.marker;
            TextComposable.text("Заявка", null, 0L, 0L, TextWeight.ACCENT, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$Text_u24lambda_u2413, 1572870, 0, 262078);
        } else {
            $this$Text_u24lambda_u2413.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Cancel icon described as "Отмена" with the default tint (0L). Because neither colour nor
     * modifier is passed, it ends in 48, 12.
     */
    private static final KotlinUnit cancelContent$lambda$11(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int $dirty = $changed & 1;
        ComposerImpl $this$Icon_u24lambda_u2414 = (ComposerImpl) $composer;
        if ($this$Icon_u24lambda_u2414.shouldCompose($dirty, hasChanges)) {
            CompositionMarker marker = ComposableDefaults.marker;
            IconComposable.icon(CancelIcon.get(), "Отмена", null, 0L, $this$Icon_u24lambda_u2414, 48, 12);
        } else {
            $this$Icon_u24lambda_u2414.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Plain "Имя" (name) text for a slot that takes two-argument content.
     */
    private static final KotlinUnit nameContent$lambda$12(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int $dirty = $changed & 1;
        ComposerImpl $this$Text_u24lambda_u2415 = (ComposerImpl) $composer;
        if ($this$Text_u24lambda_u2415.shouldCompose($dirty, hasChanges)) {
            CompositionMarker marker = ComposableDefaults.marker;
            TextComposable.text("Имя", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$Text_u24lambda_u2415, 6, 0, 262142);
        } else {
            $this$Text_u24lambda_u2415.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Plain "Телефон с кодом страны" (phone with country code) text; it only shows the wording and
     * checks nothing.
     */
    private static final KotlinUnit phoneCountryContent$lambda$13(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int $dirty = $changed & 1;
        ComposerImpl $this$Text_u24lambda_u2416 = (ComposerImpl) $composer;
        if ($this$Text_u24lambda_u2416.shouldCompose($dirty, hasChanges)) {
            CompositionMarker marker = ComposableDefaults.marker;
            TextComposable.text("Телефон с кодом страны", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$Text_u24lambda_u2416, 6, 0, 262142);
        } else {
            $this$Text_u24lambda_u2416.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * "Меньше" (less) icon tinted with Palette blue. It pairs with the "Больше" icon below, and
     * both pass a colour but no modifier.
     */
    private static final KotlinUnit lessContent$lambda$15(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int $dirty = $changed & 1;
        ComposerImpl $this$Icon_u24lambda_u2417 = (ComposerImpl) $composer;
        if ($this$Icon_u24lambda_u2417.shouldCompose($dirty, hasChanges)) {
            CompositionMarker marker = ComposableDefaults.marker;
            IconComposable.icon(LessIcon.get(), "Меньше", null, Palette.INSTANCE.getBlue($this$Icon_u24lambda_u2417, 6), $this$Icon_u24lambda_u2417, 48, 4);
        } else {
            $this$Icon_u24lambda_u2417.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * "Больше" (more) icon, built the same way as the "Меньше" icon above.
     */
    private static final KotlinUnit moreContent$lambda$17(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int $dirty = $changed & 1;
        ComposerImpl $this$Icon_u24lambda_u2418 = (ComposerImpl) $composer;
        if ($this$Icon_u24lambda_u2418.shouldCompose($dirty, hasChanges)) {
            CompositionMarker marker = ComposableDefaults.marker;
            IconComposable.icon(MoreIcon.get(), "Больше", null, Palette.INSTANCE.getBlue($this$Icon_u24lambda_u2418, 6), $this$Icon_u24lambda_u2418, 48, 4);
        } else {
            $this$Icon_u24lambda_u2418.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Plain "Договоримся с гидом" (we'll arrange it with the guide) text.
     */
    private static final KotlinUnit agreeContent$lambda$19(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int $dirty = $changed & 1;
        ComposerImpl $this$Text_u24lambda_u2419 = (ComposerImpl) $composer;
        if ($this$Text_u24lambda_u2419.shouldCompose($dirty, hasChanges)) {
            CompositionMarker marker = ComposableDefaults.marker;
            TextComposable.text("Договоримся с гидом", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$Text_u24lambda_u2419, 6, 0, 262142);
        } else {
            $this$Text_u24lambda_u2419.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * "Условия обработки данных" (data processing terms) in Palette blue with no weight, so it
     * ends in 262138 rather than the 262074 of the blue ACCENT actions.
     */
    private static final KotlinUnit dataTermsContent$lambda$20(ItemScope $this$item, Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 17) != 16;
        int $dirty = $changed & 1;
        ComposerImpl $this$TextButton_u24lambda_u2420 = (ComposerImpl) $composer;
        if ($this$TextButton_u24lambda_u2420.shouldCompose($dirty, hasChanges)) {
            CompositionMarker marker = ComposableDefaults.marker;
            TextComposable.text("Условия обработки данных", null, Palette.INSTANCE.getBlue($this$TextButton_u24lambda_u2420, 6), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$TextButton_u24lambda_u2420, 6, 0, 262138);
        } else {
            $this$TextButton_u24lambda_u2420.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }
}
