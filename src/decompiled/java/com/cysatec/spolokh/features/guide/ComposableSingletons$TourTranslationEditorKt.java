/*
 * Supplies the fixed pieces of a tour translation editor screen: a title, a close icon, a
 * close-without-saving question and button labels. Each private renderer takes a Composer and a
 * flag int and asks shouldExecute whether to draw. If the answer is yes, it emits one text label
 * or the close icon; otherwise it skips its group. Public invoke methods hand these renderers to
 * outside code. The getters return eight composable lambda wrappers, each built once when the
 * class loads.
 */
package com.cysatec.spolokh.features.guide;

import com.cysatec.spolokh.designsystem.Palette;

import unnamed.CloseIcon;
import unnamed.ComposableDefaults;
import unnamed.ComposableLambdaWrapper;
import unnamed.ComposableSingleton;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.IconView;
import unnamed.ItemScope;
import unnamed.KotlinUnit;
import unnamed.MinecraftText;
import unnamed.PromptLambdaGroup;
import unnamed.TextWeight;
import unnamed.ThreeArgLambda;
import unnamed.ThreeArgLambdaGroup;
import unnamed.TwoArgLambda;
import unnamed.TwoArgLambdaGroup;

public final class ComposableSingletons$TourTranslationEditorKt {
    public static final ComposableSingletons$TourTranslationEditorKt INSTANCE = new ComposableSingletons$TourTranslationEditorKt();
    /**
     * Each wrapper gets an int key, false, and a group object chosen by a byte value. The getters
     * return these same instances, so every caller shares one object per key.
     */
    private static TwoArgLambda lambda$1228414996$app = new ComposableLambdaWrapper(1228414996, false, new TwoArgLambdaGroup((byte) 29));
    private static ThreeArgLambda lambda$1802763352$app = new ComposableLambdaWrapper(1802763352, false, new ThreeArgLambdaGroup((byte) 20));
    private static TwoArgLambda lambda$758489070$app = new ComposableLambdaWrapper(758489070, false, new TwoArgLambdaGroup((byte) 28));
    private static ThreeArgLambda lambda$964275174$app = new ComposableLambdaWrapper(964275174, false, new ThreeArgLambdaGroup((byte) 23));
    /**
     * The field name drops the minus sign of the key -1429943066. The getter
     * getLambda$_1429943066$app marks it with an underscore, as do the other negative keys.
     */
    private static ThreeArgLambda lambda$1429943066$app = new ComposableLambdaWrapper(-1429943066, false, new ThreeArgLambdaGroup((byte) 21));
    private static ThreeArgLambda lambda$709785436$app = new ComposableLambdaWrapper(-709785436, false, new ThreeArgLambdaGroup((byte) 19));
    private static ThreeArgLambda lambda$559487448$app = new ComposableLambdaWrapper(-559487448, false, new ThreeArgLambdaGroup((byte) 22));
    /**
     * The only wrapper built on a PromptLambdaGroup rather than a Two- or ThreeArgLambdaGroup.
     */
    private static TwoArgLambda lambda$1816584767$app = new ComposableLambdaWrapper(-1816584767, false, new PromptLambdaGroup((byte) 0));

    /**
     * Each invoke method passes its arguments unchanged to the private renderer and returns its
     * KotlinUnit result. The forms without an ItemScope (close-without-saving, title, close) take
     * only the composer and flags.
     */
    public static KotlinUnit invokeStayButtonContent(ItemScope itemScope, Composer composer, int i) {
        return stayButtonContent(itemScope, composer, i);
    }

    public static KotlinUnit invokeDraftButtonContent(ItemScope itemScope, Composer composer, int i) {
        return draftButtonContent(itemScope, composer, i);
    }

    public static KotlinUnit invokeLoadLatestVersionContent(ItemScope itemScope, Composer composer, int i) {
        return loadLatestVersionContent(itemScope, composer, i);
    }

    public static KotlinUnit invokeDiscardChangesContent(ItemScope itemScope, Composer composer, int i) {
        return discardChangesContent(itemScope, composer, i);
    }

    public static KotlinUnit invokeCloseWithoutSavingContent(Composer composer, int i) {
        return closeWithoutSavingContent(composer, i);
    }

    public static KotlinUnit invokeRetryContent(ItemScope itemScope, Composer composer, int i) {
        return retryContent(itemScope, composer, i);
    }

    public static KotlinUnit invokeTranslationTitleContent(Composer composer, int i) {
        return translationTitleContent(composer, i);
    }

    public static KotlinUnit invokeCloseContent(Composer composer, int i) {
        return closeContent(composer, i);
    }

    /**
     * Draws the label "Перевод" ("Translation").
     */
    private static final KotlinUnit translationTitleContent(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The second argument is false only when bits 0 and 1 of i are exactly binary 10. For
        // example, i = 2 passes (0, false) and i = 3 passes (1, true).
        if (composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
            ComposableSingleton singleton = ComposableDefaults.SINGLETON;
            // The same argument shape is reused by every plain label here: only the string
            // changes, with trailing ints 6, 0 and 262142.
            MinecraftText.text("Перевод", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            // Reached when shouldExecute returns false, so no text is emitted on this pass.
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit loadLatestVersionContent(ItemScope itemScope, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The mask 17 tests bits 0 and 4 instead of bits 0 and 1. For example, i = 16 or i = 18
        // gives (0, false), because 18 & 17 is 16, while i = 17 gives (1, true).
        if (composerImpl.shouldExecute(i & 1, (i & 17) != 16)) {
            ComposableSingleton singleton = ComposableDefaults.SINGLETON;
            MinecraftText.text("Загрузить актуальную версию", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Unlike the text renderers, this one draws an icon.
     */
    private static final KotlinUnit closeContent(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
            ComposableSingleton singleton = ComposableDefaults.SINGLETON;
            // "Закрыть" ("Close") is passed as the icon's second argument, alongside
            // CloseIcon.get().
            IconView.icon(CloseIcon.get(), "Закрыть", null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Draws the label "Остаться" ("Stay").
     */
    private static final KotlinUnit stayButtonContent(ItemScope itemScope, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i & 1, (i & 17) != 16)) {
            ComposableSingleton singleton = ComposableDefaults.SINGLETON;
            MinecraftText.text("Остаться", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Draws the label "Повторить" ("Retry").
     */
    private static final KotlinUnit retryContent(ItemScope itemScope, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i & 1, (i & 17) != 16)) {
            ComposableSingleton singleton = ComposableDefaults.SINGLETON;
            MinecraftText.text("Повторить", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Draws the question "Закрыть без сохранения?" ("Close without saving?") and uses the same
     * two-bit check as the title and close renderers.
     */
    private static final KotlinUnit closeWithoutSavingContent(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
            ComposableSingleton singleton = ComposableDefaults.SINGLETON;
            MinecraftText.text("Закрыть без сохранения?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Draws "Отбросить изменения" ("Discard changes").
     */
    private static final KotlinUnit discardChangesContent(ItemScope itemScope, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i & 1, (i & 17) != 16)) {
            ComposableSingleton singleton = ComposableDefaults.SINGLETON;
            // The color is read from Palette through the composer before the text call, then
            // passed in the third slot. Every other label leaves that slot at 0L.
            long red = Palette.INSTANCE.getRed(composerImpl, 6);
            // TextWeight.EMPHASIS fills the fifth slot. The first trailing int is 1572870 instead
            // of 6 here and in the draft label, the two calls that pass a weight.
            MinecraftText.text("Отбросить изменения", null, red, 0L, TextWeight.EMPHASIS, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262074);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Draws "В черновик" ("To draft") with the same emphasis weight as the discard label but no
     * color.
     */
    private static final KotlinUnit draftButtonContent(ItemScope itemScope, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i & 1, (i & 17) != 16)) {
            ComposableSingleton singleton = ComposableDefaults.SINGLETON;
            MinecraftText.text("В черновик", null, 0L, 0L, TextWeight.EMPHASIS, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262078);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Each getter returns the static instance created at class load, so no wrapper is built per
     * call.
     */
    public final TwoArgLambda getLambda$1228414996$app() {
        return lambda$1228414996$app;
    }

    public final ThreeArgLambda getLambda$1802763352$app() {
        return lambda$1802763352$app;
    }

    public final TwoArgLambda getLambda$758489070$app() {
        return lambda$758489070$app;
    }

    public final ThreeArgLambda getLambda$964275174$app() {
        return lambda$964275174$app;
    }

    public final ThreeArgLambda getLambda$_1429943066$app() {
        return lambda$1429943066$app;
    }

    public final ThreeArgLambda getLambda$_709785436$app() {
        return lambda$709785436$app;
    }

    public final ThreeArgLambda getLambda$_559487448$app() {
        return lambda$559487448$app;
    }

    /**
     * Returns the PromptLambdaGroup-backed wrapper.
     */
    public final TwoArgLambda getLambda$_1816584767$app() {
        return lambda$1816584767$app;
    }
}
