/*
 * Supplies four fixed pieces for a decision sheet: a "send now" button body, a red "cancel
 * decision" label, a "new date" label, and example text reading "for example: solid cloud cover
 * until morning". Each is wrapped once at class load in a ComposableLambda and returned by a
 * getter on INSTANCE. The two three-arg bodies accept an ItemScope that they ignore. Every body
 * either emits its content or skips its group, depending on the composer's shouldExecute check.
 */
package com.cysatec.spolokh.features.guide;

import com.cysatec.spolokh.designsystem.Palette;

import unnamed.ComposableDefaults;
import unnamed.ComposableLambda;
import unnamed.ComposableSingleton;
import unnamed.ComposerImpl;
import unnamed.Composer;
import unnamed.ImageVector;
import unnamed.IconKt;
import unnamed.ItemScope;
import unnamed.KotlinUnit;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.SendIcons;
import unnamed.SizeKt;
import unnamed.SpacerKt;
import unnamed.TextKt;
import unnamed.ThreeArgBlock;
import unnamed.ThreeArgLambda;
import unnamed.TwoArgBlock;
import unnamed.TwoArgLambda;

public final class ComposableSingletons$DecisionSheetKt {
    public static final ComposableSingletons$DecisionSheetKt INSTANCE = new ComposableSingletons$DecisionSheetKt();
    private static ThreeArgLambda sendNowButtonLambda;
    private static ThreeArgLambda cancelDecisionLambda;
    private static TwoArgLambda newDateLabelLambda;
    private static TwoArgLambda exampleLabelLambda;

    static {
        // Field names and body names differ for the cancel entry: cancelDecisionLambda holds the
        // cancelDecisionLabel body. The byte codes 13, 14, 9 and 10 are passed exactly as written.
        ThreeArgBlock sendNowButton$lambda$0 = new ThreeArgBlock((byte) 13);
        sendNowButtonLambda = new ComposableLambda(1153699122, false, sendNowButton$lambda$0);
        ThreeArgBlock cancelDecisionLabel$lambda$1 = new ThreeArgBlock((byte) 14);
        cancelDecisionLambda = new ComposableLambda(-713559589, false, cancelDecisionLabel$lambda$1);
        TwoArgBlock newDateLabel$lambda$2 = new TwoArgBlock((byte) 9);
        newDateLabelLambda = new ComposableLambda(495121495, false, newDateLabel$lambda$2);
        TwoArgBlock exampleLabel$lambda$3 = new TwoArgBlock((byte) 10);
        exampleLabelLambda = new ComposableLambda(1007252414, false, exampleLabel$lambda$3);
    }

    /**
     * These static forwarders let outside code run each body directly. They return the same unit
     * value as the wrapped call.
     */
    public static KotlinUnit newDateLabel(Composer composer, int i) {
        return newDateLabel$lambda$2(composer, i);
    }

    public static KotlinUnit exampleLabel(Composer composer, int i) {
        return exampleLabel$lambda$3(composer, i);
    }

    public static KotlinUnit sendNowButton(ItemScope itemScope, Composer composer, int i) {
        return sendNowButton$lambda$0(itemScope, composer, i);
    }

    public static KotlinUnit cancelDecisionLabel(ItemScope itemScope, Composer composer, int i) {
        return cancelDecisionLabel$lambda$1(itemScope, composer, i);
    }

    public final ThreeArgLambda getCancelDecisionLambda() {
        return cancelDecisionLambda;
    }

    public final TwoArgLambda getExampleLabelLambda() {
        return exampleLabelLambda;
    }

    public final ThreeArgLambda getSendNowButtonLambda() {
        return sendNowButtonLambda;
    }

    public final TwoArgLambda getNewDateLabelLambda() {
        return newDateLabelLambda;
    }

    /**
     * With i = 2 the check gives 2 & 3 == 2, so the body may skip. With i = 3 it always runs,
     * because force is 1.
     */
    private static final KotlinUnit newDateLabel$lambda$2(Composer composer, int i) {
        // Skips recomposition when the inputs are unchanged
        boolean shouldRun = (i & 3) != 2;
        int force = i & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(force, shouldRun)) {
            ComposableSingleton composableSingleton = ComposableDefaults.singleton;
            TextKt.Text("Новая дата", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit exampleLabel$lambda$3(Composer composer, int i) {
        boolean shouldRun = (i & 3) != 2;
        int force = i & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(force, shouldRun)) {
            ComposableSingleton composableSingleton = ComposableDefaults.singleton;
            // The example text is emitted with default styling. Its size and colour come from
            // whatever surrounds this block.
            TextKt.Text("Например: сплошная облачность до утра", null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * For three-arg bodies, i = 16 allows a skip, since (16 & 0x11) == 16. i = 17 runs the body.
     */
    private static final KotlinUnit sendNowButton$lambda$0(ItemScope itemScope, Composer composer, int i) {
        boolean shouldRun = (i & 0x11) != 16;
        int force = i & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(force, shouldRun)) {
            ComposableSingleton composableSingleton = ComposableDefaults.singleton;
            ImageVector sendIcon = SendIcons.sendIcon();
            ModifierCompanion modifierCompanion = Modifier.Companion;
            // The send icon is fixed at 16 units and followed by a 6-unit spacer before the text.
            // Its colour slot 0L leaves the tint to the defaults.
            IconKt.Icon(sendIcon, null, SizeKt.size(modifierCompanion, 16.0F), 0L, composerImpl, 432, 8);
            SpacerKt.Spacer(composerImpl, SizeKt.size(modifierCompanion, 6.0F));
            TextKt.Text("Отправить сейчас", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * The red colour is read from the palette on each run, so a palette change shows up the next
     * time this body emits.
     */
    private static final KotlinUnit cancelDecisionLabel$lambda$1(ItemScope itemScope, Composer composer, int i) {
        boolean shouldRun = (i & 0x11) != 16;
        int force = i & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(force, shouldRun)) {
            ComposableSingleton composableSingleton = ComposableDefaults.singleton;
            TextKt.Text("Отменить решение", null, Palette.INSTANCE.getRed(composerImpl, 6), 0L, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262138);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }
}
