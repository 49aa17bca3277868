/*
 * Holds eight fixed pieces of call-list UI: seven text labels and one check icon. Each one is
 * built once in the static initializer as a ComposableLambda wrapper and is reached through an
 * instance getter on INSTANCE. Six bodies take (Composer, int). Two bodies, stop and done, also
 * take an ItemScope, which they never read. Every body follows the same pattern. It decides from
 * the int flags whether to emit, then emits a single Text or Icon call, or it calls
 * skipToGroupEnd. The class holds no state beyond these eight static references, which are set at
 * class load.
 */
package com.cysatec.spolokh.features.guide;

import com.cysatec.spolokh.designsystem.Palette;

import unnamed.CheckIcons;
import unnamed.ComposableDefaults;
import unnamed.ComposableLambda;
import unnamed.ComposableSingleton;
import unnamed.ComposerImpl;
import unnamed.Composer;
import unnamed.FontStyles;
import unnamed.IconKt;
import unnamed.ItemScope;
import unnamed.KotlinUnit;
import unnamed.TextKt;
import unnamed.ThreeArgBlock;
import unnamed.ThreeArgLambda;
import unnamed.TwoArgBlock;
import unnamed.TwoArgLambda;

public final class ComposableSingletons$CallListViewKt {
    public static final ComposableSingletons$CallListViewKt INSTANCE = new ComposableSingletons$CallListViewKt();
    /**
     * Each wrapper field is private and is assigned only in the static block below. Callers
     * therefore share one wrapper instance per label for the life of the class, rather than
     * getting a new lambda object per use.
     */
    private static TwoArgLambda markLabelLambda;
    private static TwoArgLambda reachedLabelLambda;
    private static TwoArgLambda noAnswerLabelLambda;
    private static TwoArgLambda smsSentLabelLambda;
    private static TwoArgLambda unmarkLabelLambda;
    private static ThreeArgLambda stopLabelLambda;
    private static TwoArgLambda callLabelLambda;
    private static ThreeArgLambda doneLabelLambda;

    static {
        // Each body is wrapped with a fixed int key and false as its second argument. Keep each
        // key paired with its own label when editing, since two labels must not be given each
        // other's wrapper.
        TwoArgBlock markLabel$lambda$0 = new TwoArgBlock((byte) 0);
        markLabelLambda = new ComposableLambda(610495683, false, markLabel$lambda$0);
        TwoArgBlock reachedLabel$lambda$1 = new TwoArgBlock((byte) 1);
        reachedLabelLambda = new ComposableLambda(-2028716998, false, reachedLabel$lambda$1);
        TwoArgBlock noAnswerLabel$lambda$2 = new TwoArgBlock((byte) 2);
        noAnswerLabelLambda = new ComposableLambda(2077992675, false, noAnswerLabel$lambda$2);
        TwoArgBlock smsSentLabel$lambda$3 = new TwoArgBlock((byte) 3);
        smsSentLabelLambda = new ComposableLambda(1051404738, false, smsSentLabel$lambda$3);
        TwoArgBlock unmarkLabel$lambda$4 = new TwoArgBlock((byte) 4);
        unmarkLabelLambda = new ComposableLambda(-2007407809, false, unmarkLabel$lambda$4);
        // The byte codes do not follow field order: stop takes 6 while call takes 5. Match a
        // holder to its label by its line, not by counting.
        ThreeArgBlock stopLabel$lambda$5 = new ThreeArgBlock((byte) 6);
        stopLabelLambda = new ComposableLambda(1987336031, false, stopLabel$lambda$5);
        TwoArgBlock callLabel$lambda$6 = new TwoArgBlock((byte) 5);
        callLabelLambda = new ComposableLambda(1366150345, false, callLabel$lambda$6);
        ThreeArgBlock doneLabel$lambda$7 = new ThreeArgBlock((byte) 7);
        doneLabelLambda = new ComposableLambda(-1352701125, false, doneLabel$lambda$7);
    }

    /**
     * These public static methods forward straight to the private bodies below. Code outside this
     * class can run a label body directly without going through the wrapper field.
     */
    public static KotlinUnit doneLabel(ItemScope itemScope, Composer composer, int i) {
        return doneLabel$lambda$7(itemScope, composer, i);
    }

    public static KotlinUnit callLabel(Composer composer, int i) {
        return callLabel$lambda$6(composer, i);
    }

    public static KotlinUnit noAnswerLabel(Composer composer, int i) {
        return noAnswerLabel$lambda$2(composer, i);
    }

    public static KotlinUnit unmarkLabel(Composer composer, int i) {
        return unmarkLabel$lambda$4(composer, i);
    }

    public static KotlinUnit stopLabel(ItemScope itemScope, Composer composer, int i) {
        return stopLabel$lambda$5(itemScope, composer, i);
    }

    public static KotlinUnit smsSentLabel(Composer composer, int i) {
        return smsSentLabel$lambda$3(composer, i);
    }

    public static KotlinUnit markLabel(Composer composer, int i) {
        return markLabel$lambda$0(composer, i);
    }

    public static KotlinUnit reachedLabel(Composer composer, int i) {
        return reachedLabel$lambda$1(composer, i);
    }

    /**
     * The getters return the single stored wrapper on every call, so identity comparisons across
     * calls see the same object.
     */
    public final ThreeArgLambda getDoneLabelLambda() {
        return doneLabelLambda;
    }

    public final TwoArgLambda getUnmarkLabelLambda() {
        return unmarkLabelLambda;
    }

    public final TwoArgLambda getReachedLabelLambda() {
        return reachedLabelLambda;
    }

    public final TwoArgLambda getSmsSentLabelLambda() {
        return smsSentLabelLambda;
    }

    public final ThreeArgLambda getStopLabelLambda() {
        return stopLabelLambda;
    }

    public final TwoArgLambda getNoAnswerLabelLambda() {
        return noAnswerLabelLambda;
    }

    public final TwoArgLambda getCallLabelLambda() {
        return callLabelLambda;
    }

    public final TwoArgLambda getMarkLabelLambda() {
        return markLabelLambda;
    }

    /**
     * Worked flags: i = 2 gives (2 & 3) == 2, so shouldRun is false, and with force 0 the body may
     * skip. i = 3 gives 3, so shouldRun is true and force is 1.
     */
    private static final KotlinUnit markLabel$lambda$0(Composer composer, int i) {
        // Skips recomposition when the inputs are unchanged
        boolean shouldRun = (i & 3) != 2;
        int force = i & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The emitting branch and skipToGroupEnd are mutually exclusive. Exactly one runs per
        // call, which keeps the composer's group structure balanced either way.
        if (composerImpl.shouldExecute(force, shouldRun)) {
            ComposableSingleton composableSingleton = ComposableDefaults.singleton;
            // Unlike every other body here, this one emits an Icon rather than Text. It passes the
            // mark text "Отметить" as the second argument and tints the icon with the palette's
            // secondary colour.
            IconKt.Icon(CheckIcons.checkIcon(), "Отметить", null,
                    Palette.INSTANCE.getSecondary(composerImpl, 6), composerImpl, 48, 4);
        } else {
            // On a skip, nothing is re-emitted and the previously produced content is kept.
            composerImpl.skipToGroupEnd();
        }
        // Each body returns the shared KotlinUnit instance whichever branch runs, so callers get
        // no signal of whether it emitted.
        return KotlinUnit.INSTANCE;
    }

    /**
     * Emits the plain "got through" label. Every styling slot is left at 0L or null, so it takes
     * the Text defaults.
     */
    private static final KotlinUnit reachedLabel$lambda$1(Composer composer, int i) {
        boolean shouldRun = (i & 3) != 2;
        int force = i & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(force, shouldRun)) {
            ComposableSingleton composableSingleton = ComposableDefaults.singleton;
            TextKt.Text("Дозвонился", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Same shape as the label above, with the "not answering" text.
     */
    private static final KotlinUnit noAnswerLabel$lambda$2(Composer composer, int i) {
        boolean shouldRun = (i & 3) != 2;
        int force = i & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(force, shouldRun)) {
            ComposableSingleton composableSingleton = ComposableDefaults.singleton;
            TextKt.Text("Не отвечает", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Same shape again, with the "SMS sent" text and default styling.
     */
    private static final KotlinUnit smsSentLabel$lambda$3(Composer composer, int i) {
        boolean shouldRun = (i & 3) != 2;
        int force = i & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(force, shouldRun)) {
            ComposableSingleton composableSingleton = ComposableDefaults.singleton;
            TextKt.Text("SMS отправлено", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * This label alone in the class fills the colour slot, with the palette's red. That is why its
     * last flag argument, 262138, differs from the 262142 used by the default-styled labels.
     */
    private static final KotlinUnit unmarkLabel$lambda$4(Composer composer, int i) {
        boolean shouldRun = (i & 3) != 2;
        int force = i & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(force, shouldRun)) {
            ComposableSingleton composableSingleton = ComposableDefaults.singleton;
            TextKt.Text("Снять отметку", null, Palette.INSTANCE.getRed(composerImpl, 6), 0L, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262138);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Sets a font style, FontStyles.plain, in the fifth slot. That goes with the larger first flag
     * value 1572870 and the final 262078 that are shared with the done label.
     */
    private static final KotlinUnit callLabel$lambda$6(Composer composer, int i) {
        boolean shouldRun = (i & 3) != 2;
        int force = i & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(force, shouldRun)) {
            ComposableSingleton composableSingleton = ComposableDefaults.singleton;
            TextKt.Text("Обзвон", null, 0L, 0L, FontStyles.plain, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 1572870, 0, 262078);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Three-arg bodies test bits 0 and 4 instead of bits 0 and 1. For example, i = 16 gives (16 &
     * 0x11) == 16, so shouldRun is false, while i = 17 gives 17, so it runs.
     */
    private static final KotlinUnit stopLabel$lambda$5(ItemScope itemScope, Composer composer, int i) {
        boolean shouldRun = (i & 0x11) != 16;
        int force = i & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(force, shouldRun)) {
            ComposableSingleton composableSingleton = ComposableDefaults.singleton;
            TextKt.Text("Остановить", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Emits "done" in FontStyles.emphasis. The itemScope argument is accepted to fit the three-arg
     * shape but is not used.
     */
    private static final KotlinUnit doneLabel$lambda$7(ItemScope itemScope, Composer composer, int i) {
        boolean shouldRun = (i & 0x11) != 16;
        int force = i & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(force, shouldRun)) {
            ComposableSingleton composableSingleton = ComposableDefaults.singleton;
            TextKt.Text("Готово", null, 0L, 0L, FontStyles.emphasis, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 1572870, 0, 262078);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }
}
