/*
 * Holds three fixed card-screen pieces: a "business card" label, a "done" label and a share
 * button. Each is wrapped once at class load in a ComposableLambda and is exposed through a getter
 * on INSTANCE. The two three-arg bodies take an ItemScope that they do not read. Each body emits
 * only when the composer's shouldExecute check passes and otherwise skips its group.
 */
package com.cysatec.spolokh.features.guide;

import unnamed.ComposableDefaults;
import unnamed.ComposableLambda;
import unnamed.ComposableSingleton;
import unnamed.ComposerImpl;
import unnamed.Composer;
import unnamed.FontStyles;
import unnamed.IconKt;
import unnamed.ItemScope;
import unnamed.KotlinUnit;
import unnamed.Modifier;
import unnamed.ShareIcons;
import unnamed.SizeKt;
import unnamed.SpacerKt;
import unnamed.TextKt;
import unnamed.ThreeArgBlock;
import unnamed.ThreeArgLambda;
import unnamed.TwoArgBlock;
import unnamed.TwoArgLambda;

public final class ComposableSingletons$CardViewKt {
    public static final ComposableSingletons$CardViewKt INSTANCE = new ComposableSingletons$CardViewKt();
    private static TwoArgLambda cardLabelLambda;
    private static ThreeArgLambda doneLabelLambda;
    private static ThreeArgLambda shareButtonLambda;

    static {
        // The three wrappers are created in this order at class load. Each getter then returns the
        // same stored instance every time.
        TwoArgBlock cardLabel$lambda$0 = new TwoArgBlock((byte) 6);
        cardLabelLambda = new ComposableLambda(-639378927, false, cardLabel$lambda$0);
        ThreeArgBlock doneLabel$lambda$1 = new ThreeArgBlock((byte) 8);
        doneLabelLambda = new ComposableLambda(1682013279, false, doneLabel$lambda$1);
        ThreeArgBlock shareButton$lambda$2 = new ThreeArgBlock((byte) 9);
        shareButtonLambda = new ComposableLambda(1229654471, false, shareButton$lambda$2);
    }

    /**
     * These static forwarders run the private bodies directly, bypassing the wrapper fields.
     */
    public static KotlinUnit doneLabel(ItemScope itemScope, Composer composer, int i) {
        return doneLabel$lambda$1(itemScope, composer, i);
    }

    public static KotlinUnit shareButton(ItemScope itemScope, Composer composer, int i) {
        return shareButton$lambda$2(itemScope, composer, i);
    }

    public static KotlinUnit cardLabel(Composer composer, int i) {
        return cardLabel$lambda$0(composer, i);
    }

    public final TwoArgLambda getCardLabelLambda() {
        return cardLabelLambda;
    }

    public final ThreeArgLambda getShareButtonLambda() {
        return shareButtonLambda;
    }

    public final ThreeArgLambda getDoneLabelLambda() {
        return doneLabelLambda;
    }

    /**
     * With i = 2 the mask (i & 3) yields 2, so the body may skip. Any i with bit 0 set, such as 3,
     * makes force 1.
     */
    private static final KotlinUnit cardLabel$lambda$0(Composer composer, int i) {
        // Skips recomposition when the inputs are unchanged
        boolean shouldRun = (i & 3) != 2;
        int force = i & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(force, shouldRun)) {
            ComposableSingleton composableSingleton = ComposableDefaults.singleton;
            // Uses FontStyles.plain for the "business card" title, with the same flag values as
            // the other styled labels in these classes.
            TextKt.Text("Визитка", null, 0L, 0L, FontStyles.plain, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 1572870, 0, 262078);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Emits the same "done" text in emphasis as the done label in the call-list singletons.
     * Editing one does not change the other.
     */
    private static final KotlinUnit doneLabel$lambda$1(ItemScope itemScope, Composer composer, int i) {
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

    /**
     * Three children are emitted in sequence (icon, 8-unit spacer, then "share" text), so they are
     * laid out in that order by whatever row-like scope invokes this block.
     */
    private static final KotlinUnit shareButton$lambda$2(ItemScope itemScope, Composer composer, int i) {
        boolean shouldRun = (i & 0x11) != 16;
        int force = i & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(force, shouldRun)) {
            ComposableSingleton composableSingleton = ComposableDefaults.singleton;
            // The icon has no second argument and colour 0L, so it relies on defaults. Its last
            // flag, 12, differs from the 4 used by the check icon.
            IconKt.Icon(ShareIcons.shareIcon(), null, null, 0L, composerImpl, 48, 12);
            SpacerKt.Spacer(composerImpl, SizeKt.size(Modifier.Companion, 8.0F));
            TextKt.Text("Поделиться", null, 0L, 0L, FontStyles.emphasis, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composerImpl, 1572870, 0, 262078);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }
}
