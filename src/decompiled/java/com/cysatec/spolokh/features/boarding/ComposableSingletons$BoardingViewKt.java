/*
 * Supplies the reusable UI pieces of a boarding screen: five text buttons and two icon labels,
 * each drawn through a shared Composer. A static initializer wraps seven body objects, each tagged
 * with a byte, into ComposableLambda instances once at class load, and the getters at the bottom
 * hand out those instances. Separately, seven public static methods forward to private renderers
 * that do the drawing. Every renderer follows the same steps: test bits of the changed mask, ask
 * the composer whether to run, then either render the widget or call skipToGroupEnd, and always
 * return KotlinUnit.INSTANCE.
 */
package com.cysatec.spolokh.features.boarding;

import com.cysatec.spolokh.designsystem.Palette;

import unnamed.ComposableDefaults;
import unnamed.ComposableLambda;
import unnamed.ComposableSingleton;
import unnamed.ComposerImpl;
import unnamed.Composer;
import unnamed.ItemScope;
import unnamed.IconFactory;
import unnamed.EditIconFactory;
import unnamed.IconLabel;
import unnamed.ButtonStyle;
import unnamed.TextButton;
import unnamed.DpValues;
import unnamed.KotlinUnit;
import unnamed.ThreeArgLambda;
import unnamed.TwoArgLambda;
import unnamed.ThreeArgBody;
import unnamed.TwoArgBody;

public final class ComposableSingletons$BoardingViewKt {
    public static final ComposableSingletons$BoardingViewKt INSTANCE = new ComposableSingletons$BoardingViewKt();
    private static ThreeArgLambda lambda$1453185378;
    private static ThreeArgLambda lambda$1745856806;
    private static ThreeArgLambda lambda$1475335892;
    private static TwoArgLambda lambda$575901963;
    private static TwoArgLambda _lambda$_1004354724;
    private static TwoArgLambda _lambda$_1798023876;
    private static ThreeArgLambda _lambda$_36329301;

    static {
        // Each body is created right before the ComposableLambda that wraps it; the int key passed
        // first matches the digits in the field name, negative keys go to fields whose names start
        // with an underscore, and the false flag is the same for all seven.
        ThreeArgBody doneBody = new ThreeArgBody((byte) 22);
        lambda$1453185378 = new ComposableLambda(1453185378, false, doneBody);
        ThreeArgBody openSettingsBody = new ThreeArgBody((byte) 23);
        lambda$1745856806 = new ComposableLambda(1745856806, false, openSettingsBody);
        ThreeArgBody acceptBody = new ThreeArgBody((byte) 24);
        lambda$1475335892 = new ComposableLambda(1475335892, false, acceptBody);
        TwoArgBody notArrivedIconBody = new TwoArgBody((byte) 14);
        lambda$575901963 = new ComposableLambda(575901963, false, notArrivedIconBody);
        TwoArgBody editMarkBody = new TwoArgBody((byte) 15);
        _lambda$_1004354724 = new ComposableLambda(-1004354724, false, editMarkBody);
        TwoArgBody notArrivedTextBody = new TwoArgBody((byte) 16);
        _lambda$_1798023876 = new ComposableLambda(-1798023876, false, notArrivedTextBody);
        ThreeArgBody sendBody = new ThreeArgBody((byte) 25);
        _lambda$_36329301 = new ComposableLambda(-36329301, false, sendBody);
    }

    /**
     * These public static methods add no logic: each passes its arguments unchanged to one private
     * renderer and returns that renderer's KotlinUnit, and they are the only callers of those
     * renderers shown here.
     */
    public static KotlinUnit openSettingsText(ItemScope scope, Composer composer, int changed) {
        return lambda_1745856806$lambda$1(scope, composer, changed);
    }

    public static KotlinUnit notArrivedText(Composer composer, int changed) {
        return lambda__1798023876$lambda$5(composer, changed);
    }

    public static KotlinUnit doneText(ItemScope scope, Composer composer, int changed) {
        return lambda_1453185378$lambda$0(scope, composer, changed);
    }

    public static KotlinUnit sendText(ItemScope scope, Composer composer, int changed) {
        return lambda__36329301$lambda$6(scope, composer, changed);
    }

    public static KotlinUnit acceptText(ItemScope scope, Composer composer, int changed) {
        return lambda_1475335892$lambda$2(scope, composer, changed);
    }

    public static KotlinUnit editMarkIcon(Composer composer, int changed) {
        return lambda__1004354724$lambda$4(composer, changed);
    }

    public static KotlinUnit notArrivedIcon(Composer composer, int changed) {
        return lambda_575901963$lambda$3(composer, changed);
    }

    /**
     * Renders the "Готово" button; scope is used only for the getClass call, which throws
     * NullPointerException when scope is null.
     */
    private static final KotlinUnit lambda_1453185378$lambda$0(ItemScope scope, Composer composer, int changed) {
        scope.getClass();
        // Bits 0x11 of changed decide whether rendering may be skipped: changed = 16 gives 16 &
        // 0x11 = 16, so shouldRun is false, while changed = 17 or 0 gives 17 or 0, so shouldRun is
        // true.
        boolean shouldRun = (changed & 0x11) != 16;
        int skipFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The low bit of changed and shouldRun both go to O; only a true result leads to
        // rendering, otherwise skipToGroupEnd is called and nothing is drawn here.
        if (composerImpl.O(skipFlag, shouldRun)) {
            ComposableSingleton singleton = ComposableDefaults.SINGLETON;
            long blue = Palette.INSTANCE.getBlue(composerImpl, 6);
            ButtonStyle.Companion.getClass();
            ButtonStyle style = ButtonStyle.PRIMARY;
            // Only this button passes DpValues.of(16) in the fourth slot, where the other text
            // buttons pass 0L, and it takes the blue palette color read just above.
            TextButton.render("Готово", null, blue, DpValues.of(16), style, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, composerImpl, 1597446, 0, 262058);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Renders "Принять" in PRIMARY style; it reads no palette color and passes 0L where the done
     * button passes its blue color and its size.
     */
    private static final KotlinUnit lambda_1475335892$lambda$2(ItemScope scope, Composer composer, int changed) {
        scope.getClass();
        boolean shouldRun = (changed & 0x11) != 16;
        int skipFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.O(skipFlag, shouldRun)) {
            ComposableSingleton singleton = ComposableDefaults.SINGLETON;
            ButtonStyle.Companion.getClass();
            TextButton.render("Принять", null, 0L, 0L, ButtonStyle.PRIMARY, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, composerImpl, 1572870, 0, 262078);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Renders "Открыть настройки" in PRIMARY style with the blue palette color, but without the
     * explicit size that the done button sets.
     */
    private static final KotlinUnit lambda_1745856806$lambda$1(ItemScope scope, Composer composer, int changed) {
        scope.getClass();
        boolean shouldRun = (changed & 0x11) != 16;
        int skipFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.O(skipFlag, shouldRun)) {
            ComposableSingleton singleton = ComposableDefaults.SINGLETON;
            long blue = Palette.INSTANCE.getBlue(composerImpl, 6);
            ButtonStyle.Companion.getClass();
            TextButton.render("Открыть настройки", null, blue, 0L, ButtonStyle.PRIMARY, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composerImpl, 1572870, 0, 262074);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit lambda_575901963$lambda$3(Composer composer, int changed) {
        // Two-argument renderers test bits 3 instead of 0x11: changed = 2 gives 2, so shouldRun is
        // false, and changed = 3 gives 3, so shouldRun is true.
        boolean shouldRun = (changed & 3) != 2;
        int skipFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.O(skipFlag, shouldRun)) {
            ComposableSingleton singleton = ComposableDefaults.SINGLETON;
            // Draws the IconFactory icon with the label "Не пришли" in the blue palette color; the
            // same text also appears as a red text button further down.
            IconLabel.render(IconFactory.create(), "Не пришли", null, Palette.INSTANCE.getBlue(composerImpl, 6),
                    composerImpl, 48, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit lambda__1004354724$lambda$4(Composer composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int skipFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.O(skipFlag, shouldRun)) {
            ComposableSingleton singleton = ComposableDefaults.SINGLETON;
            // Same layout as the icon above, but with the edit icon, the label "Изменить отметку"
            // and the secondary palette color instead of blue.
            IconLabel.render(EditIconFactory.create(), "Изменить отметку", null,
                    Palette.INSTANCE.getSecondary(composerImpl, 6), composerImpl, 48, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit lambda__1798023876$lambda$5(Composer composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int skipFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.O(skipFlag, shouldRun)) {
            ComposableSingleton singleton = ComposableDefaults.SINGLETON;
            // Text-only "Не пришли" in the red palette color; it is the one text button here that
            // passes null instead of a ButtonStyle.
            TextButton.render("Не пришли", null, Palette.INSTANCE.getRed(composerImpl, 6), 0L, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262138);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit lambda__36329301$lambda$6(ItemScope scope, Composer composer, int changed) {
        scope.getClass();
        boolean shouldRun = (changed & 0x11) != 16;
        int skipFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.O(skipFlag, shouldRun)) {
            ComposableSingleton singleton = ComposableDefaults.SINGLETON;
            long blue = Palette.INSTANCE.getBlue(composerImpl, 6);
            ButtonStyle.Companion.getClass();
            // Uses the blue color like the open-settings button but SECONDARY style, the only
            // button here with that style.
            TextButton.render("Отправить", null, blue, 0L, ButtonStyle.SECONDARY, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, composerImpl, 1572870, 0, 262074);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Each getter returns the object stored by the static initializer, so repeated calls give the
     * same instance.
     */
    public final TwoArgLambda getLambda$_1004354724$app() {
        return _lambda$_1004354724;
    }

    public final TwoArgLambda getLambda$_1798023876$app() {
        return _lambda$_1798023876;
    }

    public final ThreeArgLambda getLambda$_36329301$app() {
        return _lambda$_36329301;
    }

    public final ThreeArgLambda getLambda$1453185378$app() {
        return lambda$1453185378;
    }

    public final ThreeArgLambda getLambda$1475335892$app() {
        return lambda$1475335892;
    }

    public final ThreeArgLambda getLambda$1745856806$app() {
        return lambda$1745856806;
    }

    public final TwoArgLambda getLambda$575901963$app() {
        return lambda$575901963;
    }
}
