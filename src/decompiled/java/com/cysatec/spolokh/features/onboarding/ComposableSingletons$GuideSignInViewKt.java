/*
 * Supplies fixed texts, placeholders, one icon and button contents as twenty-three composable
 * lambdas. Each lambda is created once in the static initializer from an integer key and a block
 * object with a byte tag, then returned unchanged by its getter. Private static methods hold the
 * rendering bodies, and each public static method forwards to exactly one of them. Every body runs
 * a skip check on the changed bitmask, then emits a single Text or Icon call or calls
 * skipToGroupEnd instead. Nothing in the class holds state beyond these static references.
 */
package com.cysatec.spolokh.features.onboarding;

import com.cysatec.spolokh.designsystem.Palette;

import unnamed.CloseIcon;
import unnamed.ComposableLambdaImpl;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.CompositionConstants;
import unnamed.CompositionMarker;
import unnamed.FontWeight;
import unnamed.IconKt;
import unnamed.KotlinUnit;
import unnamed.LabelTwoArgBlock;
import unnamed.RowScope;
import unnamed.TextKt;
import unnamed.ThreeArgBlock;
import unnamed.ThreeArgLambda;
import unnamed.TwoArgBlock;
import unnamed.TwoArgLambda;

/**
 * Holds no instance state; INSTANCE serves only as the receiver for the getters at the end of the
 * class.
 */
public final class ComposableSingletons$GuideSignInViewKt {
    public static final ComposableSingletons$GuideSignInViewKt INSTANCE = new ComposableSingletons$GuideSignInViewKt();
    /**
     * Only the static block assigns these twenty-three fields. The key passed for each equals the
     * digits in its name, with a minus sign where the name has an underscore before the digits;
     * keep that pairing when adding or renaming one.
     */
    private static TwoArgLambda _lambda$_1763549296;
    private static TwoArgLambda lambda$1141574921;
    private static TwoArgLambda _lambda$_1809106240;
    private static TwoArgLambda _lambda$_328704727;
    private static ThreeArgLambda _lambda$_1893815327;
    private static ThreeArgLambda lambda$1483883186;
    private static TwoArgLambda _lambda$_198835573;
    private static TwoArgLambda lambda$1139927850;
    private static TwoArgLambda _lambda$_1674320805;
    private static ThreeArgLambda _lambda$_1326102719;
    private static ThreeArgLambda lambda$2071018472;
    private static ThreeArgLambda _lambda$_1589616550;
    private static ThreeArgLambda lambda$1156302161;
    private static TwoArgLambda _lambda$_1079186232;
    private static TwoArgLambda _lambda$_613351617;
    private static TwoArgLambda lambda$786419889;
    private static TwoArgLambda lambda$1776886120;
    private static TwoArgLambda lambda$285646761;
    private static ThreeArgLambda lambda$982048947;
    private static ThreeArgLambda lambda$1327743823;
    private static ThreeArgLambda lambda$787314317;
    private static TwoArgLambda lambda$1152031272;
    private static TwoArgLambda _lambda$_1265667129;

    static {
        // Three block classes are used: TwoArgBlock with tags 20 to 29, ThreeArgBlock with tags 9
        // to 17, and LabelTwoArgBlock with tags 0 to 3. Within a class the entries differ only by
        // tag, no tag repeats, and none matches a tag the onboarding singletons use for the same
        // class.
        TwoArgBlock closeIconBlock = new TwoArgBlock((byte) 20);
        // Every lambda here is constructed with false as its second argument; keys are a mix of
        // negative and positive values.
        _lambda$_1763549296 = new ComposableLambdaImpl(-1763549296, false, closeIconBlock);
        TwoArgBlock phonePlaceholderBlock = new TwoArgBlock((byte) 21);
        lambda$1141574921 = new ComposableLambdaImpl(1141574921, false, phonePlaceholderBlock);
        TwoArgBlock inviteLinkPlaceholderBlock = new TwoArgBlock((byte) 24);
        _lambda$_1809106240 = new ComposableLambdaImpl(-1809106240, false, inviteLinkPlaceholderBlock);
        TwoArgBlock nameExampleBlock = new TwoArgBlock((byte) 25);
        _lambda$_328704727 = new ComposableLambdaImpl(-328704727, false, nameExampleBlock);
        ThreeArgBlock becomeGuideButtonBlock = new ThreeArgBlock((byte) 11);
        // Construction order here does not follow tag order; tag 14 is built before tag 13.
        _lambda$_1893815327 = new ComposableLambdaImpl(-1893815327, false, becomeGuideButtonBlock);
        ThreeArgBlock understoodButtonBlock = new ThreeArgBlock((byte) 12);
        lambda$1483883186 = new ComposableLambdaImpl(1483883186, false, understoodButtonBlock);
        TwoArgBlock withdrawnTitleBlock = new TwoArgBlock((byte) 26);
        _lambda$_198835573 = new ComposableLambdaImpl(-198835573, false, withdrawnTitleBlock);
        TwoArgBlock dataDeletedBlock = new TwoArgBlock((byte) 27);
        lambda$1139927850 = new ComposableLambdaImpl(1139927850, false, dataDeletedBlock);
        TwoArgBlock becomeGuideTitleBlock = new TwoArgBlock((byte) 28);
        _lambda$_1674320805 = new ComposableLambdaImpl(-1674320805, false, becomeGuideTitleBlock);
        ThreeArgBlock cancelButtonBlock = new ThreeArgBlock((byte) 14);
        _lambda$_1326102719 = new ComposableLambdaImpl(-1326102719, false, cancelButtonBlock);
        ThreeArgBlock submitButtonBlock = new ThreeArgBlock((byte) 13);
        lambda$2071018472 = new ComposableLambdaImpl(2071018472, false, submitButtonBlock);
        ThreeArgBlock finishButtonBlock = new ThreeArgBlock((byte) 15);
        _lambda$_1589616550 = new ComposableLambdaImpl(-1589616550, false, finishButtonBlock);
        ThreeArgBlock doneButtonBlock = new ThreeArgBlock((byte) 16);
        lambda$1156302161 = new ComposableLambdaImpl(1156302161, false, doneButtonBlock);
        TwoArgBlock fullNameLabelBlock = new TwoArgBlock((byte) 29);
        _lambda$_1079186232 = new ComposableLambdaImpl(-1079186232, false, fullNameLabelBlock);
        // These four use LabelTwoArgBlock, although every scope-less body in this class has the
        // same two-argument shape.
        LabelTwoArgBlock contactPhoneLabelBlock = new LabelTwoArgBlock((byte) 0);
        _lambda$_613351617 = new ComposableLambdaImpl(-613351617, false, contactPhoneLabelBlock);
        LabelTwoArgBlock cabinetNameLabelBlock = new LabelTwoArgBlock((byte) 1);
        lambda$786419889 = new ComposableLambdaImpl(786419889, false, cabinetNameLabelBlock);
        LabelTwoArgBlock certificateLabelBlock = new LabelTwoArgBlock((byte) 2);
        lambda$1776886120 = new ComposableLambdaImpl(1776886120, false, certificateLabelBlock);
        LabelTwoArgBlock aboutExcursionsLabelBlock = new LabelTwoArgBlock((byte) 3);
        lambda$285646761 = new ComposableLambdaImpl(285646761, false, aboutExcursionsLabelBlock);
        ThreeArgBlock dataTermsButtonBlock = new ThreeArgBlock((byte) 17);
        lambda$982048947 = new ComposableLambdaImpl(982048947, false, dataTermsButtonBlock);
        ThreeArgBlock withdrawConfirmBlock = new ThreeArgBlock((byte) 9);
        lambda$1327743823 = new ComposableLambdaImpl(1327743823, false, withdrawConfirmBlock);
        ThreeArgBlock withdrawCancelBlock = new ThreeArgBlock((byte) 10);
        lambda$787314317 = new ComposableLambdaImpl(787314317, false, withdrawCancelBlock);
        TwoArgBlock withdrawTitleBlock = new TwoArgBlock((byte) 22);
        lambda$1152031272 = new ComposableLambdaImpl(1152031272, false, withdrawTitleBlock);
        TwoArgBlock withdrawTextBlock = new TwoArgBlock((byte) 23);
        _lambda$_1265667129 = new ComposableLambdaImpl(-1265667129, false, withdrawTextBlock);
    }

    /**
     * Forwards unchanged to the private body; the bridges are the only way to reach these private
     * bodies from outside the class.
     */
    public static KotlinUnit becomeGuideButtonContent(RowScope rowScope, Composer composer, int changed) {
        return lambda__1893815327$lambda$4(rowScope, composer, changed);
    }

    /**
     * Scope-less bridge: takes only the composer and the changed mask, matching a two-argument
     * body.
     */
    public static KotlinUnit certificateNumberLabel(Composer composer, int changed) {
        return lambda_1776886120$lambda$16(composer, changed);
    }

    public static KotlinUnit cabinetNameLabel(Composer composer, int changed) {
        return lambda_786419889$lambda$15(composer, changed);
    }

    public static KotlinUnit withdrawDialogText(Composer composer, int changed) {
        return lambda__1265667129$lambda$22(composer, changed);
    }

    public static KotlinUnit contactPhoneLabel(Composer composer, int changed) {
        return lambda__613351617$lambda$14(composer, changed);
    }

    /**
     * Row-scoped bridge; the RowScope is passed through, but no body in this class reads it.
     */
    public static KotlinUnit doneButtonContent(RowScope rowScope, Composer composer, int changed) {
        return lambda_1156302161$lambda$12(rowScope, composer, changed);
    }

    public static KotlinUnit withdrawDialogTitle(Composer composer, int changed) {
        return lambda_1152031272$lambda$21(composer, changed);
    }

    public static KotlinUnit becomeGuideTitle(Composer composer, int changed) {
        return lambda__1674320805$lambda$8(composer, changed);
    }

    public static KotlinUnit nameExamplePlaceholder(Composer composer, int changed) {
        return lambda__328704727$lambda$3(composer, changed);
    }

    public static KotlinUnit submitButtonContent(RowScope rowScope, Composer composer, int changed) {
        return lambda_2071018472$lambda$10(rowScope, composer, changed);
    }

    public static KotlinUnit withdrawConfirmButtonContent(RowScope rowScope, Composer composer, int changed) {
        return lambda_1327743823$lambda$19(rowScope, composer, changed);
    }

    public static KotlinUnit cancelButtonContent(RowScope rowScope, Composer composer, int changed) {
        return lambda__1326102719$lambda$9(rowScope, composer, changed);
    }

    /**
     * Plain text with every style argument left at its default. Worked skip check: changed = 2 or
     * 6 gives changed & 3 = 2, so shouldRender is false; changed = 1 gives 1, so shouldRender is
     * true, and bit 0 is passed separately as changedBit.
     */
    private static final KotlinUnit lambda_1139927850$lambda$7(Composer composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int changedBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Content is emitted only when shouldExecute accepts shouldRender and changedBit;
        // otherwise skipToGroupEnd runs and this call draws nothing.
        if (composerImpl.shouldExecute(changedBit, shouldRender)) {
            CompositionMarker marker = CompositionConstants.marker;
            // In this class the trailing numbers of each Text call vary with which style arguments
            // are given: 262142 with none, 262078 with a weight, 262138 with only a colour, and
            // 262074 with both, preceded by 6 or 1572870. An edit to the style arguments goes
            // together with a change to these numbers.
            TextKt.Text("\u0412\u0430\u0448\u0438 \u0434\u0430\u043d\u043d\u044b\u0435 \u0443\u0434\u0430\u043b\u0435\u043d\u044b \u0441 \u0441\u0435\u0440\u0432\u0435\u0440\u0430.",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Placeholder text, unstyled, under the same mask-3 check.
     */
    private static final KotlinUnit lambda_1141574921$lambda$1(Composer composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int changedBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changedBit, shouldRender)) {
            CompositionMarker marker = CompositionConstants.marker;
            TextKt.Text("+7 921 000-00-00", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0,
                    262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Unstyled single text; only its string sets it apart from the other scope-less bodies.
     */
    private static final KotlinUnit lambda_1152031272$lambda$21(Composer composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int changedBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changedBit, shouldRender)) {
            CompositionMarker marker = CompositionConstants.marker;
            TextKt.Text("\u041e\u0442\u043e\u0437\u0432\u0430\u0442\u044c \u0437\u0430\u044f\u0432\u043a\u0443?", null, 0L,
                    0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Strong-weight label whose string and style match the lambda__1589616550 body exactly; they
     * are separate methods reached through different bridges.
     */
    private static final KotlinUnit lambda_1156302161$lambda$12(RowScope rowScope, Composer composer, int changed) {
        boolean shouldRender = (changed & 0x11) != 16;
        int changedBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changedBit, shouldRender)) {
            CompositionMarker marker = CompositionConstants.marker;
            TextKt.Text("\u0413\u043e\u0442\u043e\u0432\u043e", null, 0L, 0L, FontWeight.strong, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composerImpl, 1572870, 0, 262078);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * The only body here tinted red: the colour is read from the palette through the composer each
     * time the body draws, and it is paired with strong weight.
     */
    private static final KotlinUnit lambda_1327743823$lambda$19(RowScope rowScope, Composer composer, int changed) {
        boolean shouldRender = (changed & 0x11) != 16;
        int changedBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changedBit, shouldRender)) {
            CompositionMarker marker = CompositionConstants.marker;
            long red = Palette.INSTANCE.getRed(composerImpl, 6);
            TextKt.Text("\u041e\u0442\u043e\u0437\u0432\u0430\u0442\u044c \u0438 \u0443\u0434\u0430\u043b\u0438\u0442\u044c \u0434\u0430\u043d\u043d\u044b\u0435",
                    null, red, 0L, FontWeight.strong, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262074);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * One of three row-scoped bodies that set no colour or weight, so it takes the Text defaults.
     */
    private static final KotlinUnit lambda_1483883186$lambda$5(RowScope rowScope, Composer composer, int changed) {
        boolean shouldRender = (changed & 0x11) != 16;
        int changedBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changedBit, shouldRender)) {
            CompositionMarker marker = CompositionConstants.marker;
            TextKt.Text("\u041f\u043e\u043d\u044f\u0442\u043d\u043e", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Unstyled label text, with the same skip check as the other scope-less bodies.
     */
    private static final KotlinUnit lambda_1776886120$lambda$16(Composer composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int changedBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changedBit, shouldRender)) {
            CompositionMarker marker = CompositionConstants.marker;
            TextKt.Text("\u041d\u043e\u043c\u0435\u0440 \u0430\u0442\u0442\u0435\u0441\u0442\u0430\u0442\u0430 \u0433\u0438\u0434\u0430 \u0420\u0424 (\u0435\u0441\u043b\u0438 \u0435\u0441\u0442\u044c)",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Strong-weight row label in the default colour.
     */
    private static final KotlinUnit lambda_2071018472$lambda$10(RowScope rowScope, Composer composer, int changed) {
        boolean shouldRender = (changed & 0x11) != 16;
        int changedBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changedBit, shouldRender)) {
            CompositionMarker marker = CompositionConstants.marker;
            TextKt.Text("\u041e\u0442\u043f\u0440\u0430\u0432\u0438\u0442\u044c", null, 0L, 0L, FontWeight.strong, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262078);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Unstyled label text; the string is a literal, as in every body here.
     */
    private static final KotlinUnit lambda_285646761$lambda$17(Composer composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int changedBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changedBit, shouldRender)) {
            CompositionMarker marker = CompositionConstants.marker;
            TextKt.Text("\u041e \u0432\u0430\u0448\u0438\u0445 \u044d\u043a\u0441\u043a\u0443\u0440\u0441\u0438\u044f\u0445 (\u0422\u0435\u0440\u0438\u0431\u0435\u0440\u043a\u0430, \u0425\u0438\u0431\u0438\u043d\u044b, \u0421\u0438\u044f\u043d\u0438\u0435\u2026)",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Unstyled label text under the mask-3 check.
     */
    private static final KotlinUnit lambda_786419889$lambda$15(Composer composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int changedBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changedBit, shouldRender)) {
            CompositionMarker marker = CompositionConstants.marker;
            TextKt.Text("\u041d\u0430\u0437\u0432\u0430\u043d\u0438\u0435 \u043a\u0430\u0431\u0438\u043d\u0435\u0442\u0430 \u0438\u043b\u0438 \u043a\u043e\u043c\u0430\u043d\u0434\u044b (\u043d\u0435\u043e\u0431\u044f\u0437\u0430\u0442\u0435\u043b\u044c\u043d\u043e)",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Same string and plain style as the lambda__1326102719 body; editing one does not change the
     * other.
     */
    private static final KotlinUnit lambda_787314317$lambda$20(RowScope rowScope, Composer composer, int changed) {
        boolean shouldRender = (changed & 0x11) != 16;
        int changedBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changedBit, shouldRender)) {
            CompositionMarker marker = CompositionConstants.marker;
            TextKt.Text("\u041e\u0442\u043c\u0435\u043d\u0430", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Tinted with the palette's blue but left at default weight, so its trailing number is 262138
     * rather than 262142.
     */
    private static final KotlinUnit lambda_982048947$lambda$18(RowScope rowScope, Composer composer, int changed) {
        boolean shouldRender = (changed & 0x11) != 16;
        int changedBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changedBit, shouldRender)) {
            CompositionMarker marker = CompositionConstants.marker;
            TextKt.Text("\u0423\u0441\u043b\u043e\u0432\u0438\u044f \u043e\u0431\u0440\u0430\u0431\u043e\u0442\u043a\u0438 \u0434\u0430\u043d\u043d\u044b\u0445",
                    null, Palette.INSTANCE.getBlue(composerImpl, 6), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl,
                    6, 0, 262138);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Unstyled label text.
     */
    private static final KotlinUnit lambda__1079186232$lambda$13(Composer composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int changedBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changedBit, shouldRender)) {
            CompositionMarker marker = CompositionConstants.marker;
            TextKt.Text("\u0412\u0430\u0448\u0435 \u0438\u043c\u044f \u0438 \u0444\u0430\u043c\u0438\u043b\u0438\u044f", null,
                    0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Unstyled text; the whole string is one literal with no formatting arguments.
     */
    private static final KotlinUnit lambda__1265667129$lambda$22(Composer composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int changedBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changedBit, shouldRender)) {
            CompositionMarker marker = CompositionConstants.marker;
            TextKt.Text("\u0418\u043c\u044f, \u0442\u0435\u043b\u0435\u0444\u043e\u043d, \u043d\u043e\u043c\u0435\u0440 \u0430\u0442\u0442\u0435\u0441\u0442\u0430\u0442\u0430 \u0438 \u0432\u0441\u0451, \u0447\u0442\u043e \u0432\u044b \u043d\u0430\u043f\u0438\u0441\u0430\u043b\u0438 \u0432 \u0437\u0430\u044f\u0432\u043a\u0435, \u0431\u0443\u0434\u0443\u0442 \u0443\u0434\u0430\u043b\u0435\u043d\u044b \u0441 \u0441\u0435\u0440\u0432\u0435\u0440\u0430. \u042d\u0442\u043e \u043d\u0435\u043b\u044c\u0437\u044f \u043e\u0442\u043c\u0435\u043d\u0438\u0442\u044c.",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Same plain style and string as the lambda_787314317 body.
     */
    private static final KotlinUnit lambda__1326102719$lambda$9(RowScope rowScope, Composer composer, int changed) {
        boolean shouldRender = (changed & 0x11) != 16;
        int changedBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changedBit, shouldRender)) {
            CompositionMarker marker = CompositionConstants.marker;
            TextKt.Text("\u041e\u0442\u043c\u0435\u043d\u0430", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Strong-weight label matching the lambda_1156302161 body in both string and style.
     */
    private static final KotlinUnit lambda__1589616550$lambda$11(RowScope rowScope, Composer composer, int changed) {
        boolean shouldRender = (changed & 0x11) != 16;
        int changedBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changedBit, shouldRender)) {
            CompositionMarker marker = CompositionConstants.marker;
            TextKt.Text("\u0413\u043e\u0442\u043e\u0432\u043e", null, 0L, 0L, FontWeight.strong, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composerImpl, 1572870, 0, 262078);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Medium weight in the default colour; the lambda__1893815327 body uses the same string and
     * weight but adds blue.
     */
    private static final KotlinUnit lambda__1674320805$lambda$8(Composer composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int changedBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changedBit, shouldRender)) {
            CompositionMarker marker = CompositionConstants.marker;
            TextKt.Text("\u0421\u0442\u0430\u0442\u044c \u0433\u0438\u0434\u043e\u043c", null, 0L, 0L, FontWeight.medium, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262078);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * The only Icon body here. It passes a non-null content description string, unlike the null
     * descriptions given to icons in the onboarding singletons, and tints the icon with the
     * palette's text colour.
     */
    private static final KotlinUnit lambda__1763549296$lambda$0(Composer composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int changedBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changedBit, shouldRender)) {
            CompositionMarker marker = CompositionConstants.marker;
            IconKt.Icon(CloseIcon.get(), "\u0417\u0430\u043a\u0440\u044b\u0442\u044c", null, Palette.INSTANCE.getText(composerImpl, 6), composerImpl, 48,
                    4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Placeholder text with default style.
     */
    private static final KotlinUnit lambda__1809106240$lambda$2(Composer composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int changedBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changedBit, shouldRender)) {
            CompositionMarker marker = CompositionConstants.marker;
            TextKt.Text("https://\u2026/i/\u2026 \u0438\u043b\u0438 \u043a\u043e\u0434", null, 0L, 0L, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Same string and medium weight as the lambda__1674320805 body, plus the palette's blue, so
     * its trailing numbers are 1572870 and 262074.
     */
    private static final KotlinUnit lambda__1893815327$lambda$4(RowScope rowScope, Composer composer, int changed) {
        boolean shouldRender = (changed & 0x11) != 16;
        int changedBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changedBit, shouldRender)) {
            CompositionMarker marker = CompositionConstants.marker;
            long blue = Palette.INSTANCE.getBlue(composerImpl, 6);
            TextKt.Text("\u0421\u0442\u0430\u0442\u044c \u0433\u0438\u0434\u043e\u043c", null, blue, 0L, FontWeight.medium, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262074);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Unstyled text under the mask-3 check.
     */
    private static final KotlinUnit lambda__198835573$lambda$6(Composer composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int changedBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changedBit, shouldRender)) {
            CompositionMarker marker = CompositionConstants.marker;
            TextKt.Text("\u0417\u0430\u044f\u0432\u043a\u0430 \u043e\u0442\u043e\u0437\u0432\u0430\u043d\u0430", null, 0L, 0L,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Placeholder text with default style.
     */
    private static final KotlinUnit lambda__328704727$lambda$3(Composer composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int changedBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changedBit, shouldRender)) {
            CompositionMarker marker = CompositionConstants.marker;
            TextKt.Text("\u041d\u0430\u043f\u0440\u0438\u043c\u0435\u0440: \u0410\u043b\u0435\u043a\u0441\u0435\u0439 (\u043d\u0435\u043e\u0431\u044f\u0437\u0430\u0442\u0435\u043b\u044c\u043d\u043e)",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Unstyled label text.
     */
    private static final KotlinUnit lambda__613351617$lambda$14(Composer composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int changedBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changedBit, shouldRender)) {
            CompositionMarker marker = CompositionConstants.marker;
            TextKt.Text("\u041a\u043e\u043d\u0442\u0430\u043a\u0442\u043d\u044b\u0439 \u0442\u0435\u043b\u0435\u0444\u043e\u043d",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Forwards a RowScope call; like every bridge, it adds nothing and returns the body's
     * KotlinUnit.
     */
    public static KotlinUnit understoodButtonContent(RowScope rowScope, Composer composer, int changed) {
        return lambda_1483883186$lambda$5(rowScope, composer, changed);
    }

    public static KotlinUnit finishButtonContent(RowScope rowScope, Composer composer, int changed) {
        return lambda__1589616550$lambda$11(rowScope, composer, changed);
    }

    /**
     * Scope-less bridge to a plain text body.
     */
    public static KotlinUnit dataDeletedText(Composer composer, int changed) {
        return lambda_1139927850$lambda$7(composer, changed);
    }

    public static KotlinUnit dataTermsButtonContent(RowScope rowScope, Composer composer, int changed) {
        return lambda_982048947$lambda$18(rowScope, composer, changed);
    }

    public static KotlinUnit aboutExcursionsLabel(Composer composer, int changed) {
        return lambda_285646761$lambda$17(composer, changed);
    }

    public static KotlinUnit withdrawCancelButtonContent(RowScope rowScope, Composer composer, int changed) {
        return lambda_787314317$lambda$20(rowScope, composer, changed);
    }

    /**
     * Bridge to the only icon body in this class.
     */
    public static KotlinUnit closeIcon(Composer composer, int changed) {
        return lambda__1763549296$lambda$0(composer, changed);
    }

    public static KotlinUnit withdrawnTitle(Composer composer, int changed) {
        return lambda__198835573$lambda$6(composer, changed);
    }

    public static KotlinUnit fullNameLabel(Composer composer, int changed) {
        return lambda__1079186232$lambda$13(composer, changed);
    }

    public static KotlinUnit phonePlaceholder(Composer composer, int changed) {
        return lambda_1141574921$lambda$1(composer, changed);
    }

    public static KotlinUnit inviteLinkPlaceholder(Composer composer, int changed) {
        return lambda__1809106240$lambda$2(composer, changed);
    }

    /**
     * Returns the lambda stored by the static block; the reference never changes after class
     * initialization.
     */
    public final TwoArgLambda getLambda$_1079186232$app() {
        return _lambda$_1079186232;
    }

    public final TwoArgLambda getLambda$_1265667129$app() {
        return _lambda$_1265667129;
    }

    public final ThreeArgLambda getLambda$_1326102719$app() {
        return _lambda$_1326102719;
    }

    public final ThreeArgLambda getLambda$_1589616550$app() {
        return _lambda$_1589616550;
    }

    public final TwoArgLambda getLambda$_1674320805$app() {
        return _lambda$_1674320805;
    }

    public final TwoArgLambda getLambda$_1763549296$app() {
        return _lambda$_1763549296;
    }

    public final TwoArgLambda getLambda$_1809106240$app() {
        return _lambda$_1809106240;
    }

    public final ThreeArgLambda getLambda$_1893815327$app() {
        return _lambda$_1893815327;
    }

    public final TwoArgLambda getLambda$_198835573$app() {
        return _lambda$_198835573;
    }

    public final TwoArgLambda getLambda$_328704727$app() {
        return _lambda$_328704727;
    }

    public final TwoArgLambda getLambda$_613351617$app() {
        return _lambda$_613351617;
    }

    public final TwoArgLambda getLambda$1139927850$app() {
        return lambda$1139927850;
    }

    public final TwoArgLambda getLambda$1141574921$app() {
        return lambda$1141574921;
    }

    public final TwoArgLambda getLambda$1152031272$app() {
        return lambda$1152031272;
    }

    /**
     * ThreeArgLambda getters return the lambdas built from ThreeArgBlock; the rest return
     * TwoArgLambda, built from TwoArgBlock or LabelTwoArgBlock.
     */
    public final ThreeArgLambda getLambda$1156302161$app() {
        return lambda$1156302161;
    }

    public final ThreeArgLambda getLambda$1327743823$app() {
        return lambda$1327743823;
    }

    public final ThreeArgLambda getLambda$1483883186$app() {
        return lambda$1483883186;
    }

    public final TwoArgLambda getLambda$1776886120$app() {
        return lambda$1776886120;
    }

    public final ThreeArgLambda getLambda$2071018472$app() {
        return lambda$2071018472;
    }

    public final TwoArgLambda getLambda$285646761$app() {
        return lambda$285646761;
    }

    public final TwoArgLambda getLambda$786419889$app() {
        return lambda$786419889;
    }

    public final ThreeArgLambda getLambda$787314317$app() {
        return lambda$787314317;
    }

    /**
     * Last getter; there is one getter per field, twenty-three in all, matching the twenty-three
     * fields and bridges.
     */
    public final ThreeArgLambda getLambda$982048947$app() {
        return lambda$982048947;
    }
}
