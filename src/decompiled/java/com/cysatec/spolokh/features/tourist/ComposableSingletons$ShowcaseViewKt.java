/*
 * Holds three prebuilt pieces of composable content: a "Повторить" (repeat) label, a grey notice
 * that no departures are open with a suggestion to call the guide, and a back-arrow icon. Each
 * piece is a private static function that is wrapped once in a RestartableLambda when the class
 * loads. A getter hands it out, and the getter's name carries the same integer key that was given
 * to the wrapper, so every caller reuses one instance. Each function reads the $changed bits and
 * draws through the passed Composer when shouldCompose allows; otherwise it calls skipGroup.
 */
package com.cysatec.spolokh.features.tourist;

import com.cysatec.spolokh.designsystem.Palette;

import unnamed.BackIcon;
import unnamed.CardContentScope;
import unnamed.ComposableDefaults;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.CompositionMarker;
import unnamed.IconComposable;
import unnamed.ItemScope;
import unnamed.KotlinUnit;
import unnamed.RestartableLambda;
import unnamed.TextComposable;
import unnamed.ThreeArgLambda;
import unnamed.TwoArgLambda;

public final class ComposableSingletons$ShowcaseViewKt {
    public static final ComposableSingletons$ShowcaseViewKt INSTANCE = new ComposableSingletons$ShowcaseViewKt();

    /**
     * Three-argument content: receiver scope, composer and change flags. The first constructor
     * argument is the key that also appears in the name of the matching getter, so change both
     * together.
     */
    private static ThreeArgLambda repeatButtonContent = new RestartableLambda(1294620554, false, ComposableSingletons$ShowcaseViewKt::repeatButtonContent$lambda$1);

    private static ThreeArgLambda noDeparturesContent = new RestartableLambda(1417509378, false, ComposableSingletons$ShowcaseViewKt::noDeparturesContent$lambda$3);

    /**
     * Two-argument content has no receiver scope, so its body tests the mask 3 instead of 17.
     */
    private static TwoArgLambda backButtonContent = new RestartableLambda(-1363551265, false, ComposableSingletons$ShowcaseViewKt::backButtonContent$lambda$4);

    /**
     * Always returns the instance built at class load, never a new wrapper.
     */
    public final ThreeArgLambda getLambda$1294620554$app() {
        return repeatButtonContent;
    }

    public final ThreeArgLambda getLambda$1417509378$app() {
        return noDeparturesContent;
    }

    public final TwoArgLambda getLambda$_1363551265$app() {
        return backButtonContent;
    }

    private static final KotlinUnit repeatButtonContent$lambda$1(ItemScope $this$item, Composer $composer, int $changed) {
        // Worked values: $changed 16 gives 16 & 17 = 16, so hasChanges is false. A value of 0 or
        // 17 gives true. Only bit 1 is passed on as $dirty.
        boolean hasChanges = ($changed & 17) != 16;
        int $dirty = $changed & 1;
        ComposerImpl $this$Button_u24lambda_u241 = (ComposerImpl) $composer;
        if ($this$Button_u24lambda_u241.shouldCompose($dirty, hasChanges)) {
            CompositionMarker marker = ComposableDefaults.marker;
            TextComposable.text("Повторить", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$Button_u24lambda_u241, 6, 0, 262142);
        } else {
            // When composition is skipped, the text emitted earlier stays in place, and the
            // function still returns Unit.
            $this$Button_u24lambda_u241.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit noDeparturesContent$lambda$3(CardContentScope $this$ElevatedCard, Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 17) != 16;
        int $dirty = $changed & 1;
        ComposerImpl $this$Text_u24lambda_u242 = (ComposerImpl) $composer;
        if ($this$Text_u24lambda_u242.shouldCompose($dirty, hasChanges)) {
            CompositionMarker marker = ComposableDefaults.marker;
            // The tint comes from Palette.getSecondary for this composer, so it follows the
            // palette. A call that fills the colour slot ends in 262138, where plain calls end in
            // 262142.
            TextComposable.text("Открытых выездов сейчас нет. Позвоните гиду — он подскажет даты.", null, Palette.INSTANCE.getSecondary($this$Text_u24lambda_u242, 6), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$Text_u24lambda_u242, 6, 0, 262138);
        } else {
            $this$Text_u24lambda_u242.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit backButtonContent$lambda$4(Composer $composer, int $changed) {
        // Worked values: $changed 2 gives 2 & 3 = 2, so hasChanges is false. A value of 0, 1 or 3
        // gives true.
        boolean hasChanges = ($changed & 3) != 2;
        int $dirty = $changed & 1;
        ComposerImpl $this$Icon_u24lambda_u243 = (ComposerImpl) $composer;
        if ($this$Icon_u24lambda_u243.shouldCompose($dirty, hasChanges)) {
            CompositionMarker marker = ComposableDefaults.marker;
            // "Назад" is passed as the content description so the icon is announced, and
            // Palette.getText supplies the tint. The trailing 48, 4 matches the other calls that
            // pass a colour but no modifier.
            IconComposable.icon(BackIcon.get(), "Назад", null, Palette.INSTANCE.getText($this$Icon_u24lambda_u243, 6), $this$Icon_u24lambda_u243, 48, 4);
        } else {
            $this$Icon_u24lambda_u243.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }
}
