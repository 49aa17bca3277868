/*
 * Supplies fixed pieces of UI for a booking detail screen, such as button labels, short notices
 * and icons with Russian text, each built once and handed out through getters. The static
 * initializer creates every block object with a byte tag, wraps it in a ComposableLambda under an
 * integer key, and stores the result in a private static field that nothing in the class writes
 * again. Each private body method follows one pattern: it derives parametersChanged from a bit
 * mask of $changed, asks the ComposerImpl whether to execute, and then either emits icons, spacers
 * and text in a fixed order or skips to the end of its group. The bodies come in two shapes: one
 * takes an ItemScope and masks $changed with 17, and the other takes only the composer and masks
 * with 3. Public static methods forward to these bodies unchanged, and every body returns
 * KotlinUnit.INSTANCE in both branches.
 */
package com.cysatec.spolokh.features.guide;

import com.cysatec.spolokh.designsystem.Palette;

import unnamed.BackIcon;
import unnamed.CloseIcon;
import unnamed.ComposableDefaults;
import unnamed.ComposableLambda;
import unnamed.ComposableSingleton;
import unnamed.ComposerImpl;
import unnamed.ConfirmIcon;
import unnamed.ContentLambda;
import unnamed.Composer;
import unnamed.CopyIcon;
import unnamed.ExtendIcon;
import unnamed.FilledIcons;
import unnamed.IconComponents;
import unnamed.ImageVector;
import unnamed.ItemScope;
import unnamed.KotlinUnit;
import unnamed.LessIcon;
import unnamed.MenuIcon;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.MoreIcon;
import unnamed.PaddingModifiers;
import unnamed.PrepaymentIcon;
import unnamed.ScopeLambdaA;
import unnamed.ScopeLambdaB;
import unnamed.SendIcon;
import unnamed.SpacerComponents;
import unnamed.TextComponents;
import unnamed.TextDefaults;
import unnamed.ThreeArgLambda;
import unnamed.TwoArgLambda;

public final class ComposableSingletons$BookingDetailViewKt {
    /**
     * Every lambda field is static, so this instance carries no state of its own and serves only
     * as the receiver for the instance getters. Its initializer appears before the static block,
     * but code outside the class that reads INSTANCE first triggers full class initialization. By
     * the time such a caller gets a getter's result, the lambdas are already built.
     */
    public static final ComposableSingletons$BookingDetailViewKt INSTANCE = new ComposableSingletons$BookingDetailViewKt();
    /**
     * The static initializer assigns each of these 23 fields exactly once, and nothing else in the
     * class writes them. Because of that, a getter returns the same object on every call for the
     * life of the class, and callers can compare the results by identity.
     */
    private static ThreeArgLambda confirmBookingButtonLambda;
    private static ThreeArgLambda extend30MinButtonLambda;
    private static ThreeArgLambda confirmIfSeatsButtonLambda;
    private static ThreeArgLambda sendLinkButtonLambda;
    private static ThreeArgLambda refundMadeTextLambda;
    private static TwoArgLambda backIconLambda;
    private static TwoArgLambda menuLabelLambda;
    private static TwoArgLambda copyLinkTextLambda;
    private static TwoArgLambda unlabeledIconLambda;
    private static TwoArgLambda shareLinkTextLambda;
    private static TwoArgLambda sendIconLambda;
    private static TwoArgLambda cancelBookingLabelLambda;
    private static TwoArgLambda redIconContentLambda;
    private static TwoArgLambda lessLabelLambda;
    private static TwoArgLambda moreLabelLambda;
    private static TwoArgLambda noDotTextLambda;
    private static ThreeArgLambda prepaymentReceivedTextLambda;
    private static TwoArgLambda noteToSelfTextLambda;
    private static ThreeArgLambda openChatButtonLambda;
    private static ThreeArgLambda cancelWithoutRefundButtonLambda;
    private static ThreeArgLambda cancelBookingButtonLambda;
    private static ThreeArgLambda doNotCancelButtonLambda;
    private static TwoArgLambda touristCancelNoticeTextLambda;

    // Each singleton wraps its content block under a fixed composition key.
    static {
        // Each block object is created with a byte tag and then wrapped. No tag repeats within one
        // block class here, although one value can appear under two different classes. For
        // example, 26 is used once for ScopeLambdaA and once for ContentLambda. A new entry should
        // check its tag only against the other tags of the same class.
        ScopeLambdaA confirmBookingButtonBlock = new ScopeLambdaA((byte) 26);
        // The first integer is the key the wrapper is built with, and no two of the 23 keys in
        // this initializer are equal. Every wrapper here also gets false as its second argument.
        // If you copy a line to add a block, give it a key of its own rather than reusing one.
        confirmBookingButtonLambda = new ComposableLambda(-1710294344, false, confirmBookingButtonBlock);
        ScopeLambdaA extend30MinButtonBlock = new ScopeLambdaA((byte) 28);
        extend30MinButtonLambda = new ComposableLambda(-835295207, false, extend30MinButtonBlock);
        // Blocks from ScopeLambdaB are stored in ThreeArgLambda fields, just like those from
        // ScopeLambdaA. Every ContentLambda block below goes into a TwoArgLambda field. The field
        // type therefore follows the block class.
        ScopeLambdaB confirmIfSeatsButtonBlock = new ScopeLambdaB((byte) 1);
        confirmIfSeatsButtonLambda = new ComposableLambda(135323324, false, confirmIfSeatsButtonBlock);
        ScopeLambdaB sendLinkButtonBlock = new ScopeLambdaB((byte) 2);
        sendLinkButtonLambda = new ComposableLambda(-2002696704, false, sendLinkButtonBlock);
        ScopeLambdaB refundMadeTextBlock = new ScopeLambdaB((byte) 3);
        refundMadeTextLambda = new ComposableLambda(1872055598, false, refundMadeTextBlock);
        // ContentLambda tags are not assigned in numeric order: 20 comes after 23, and 17 comes
        // last. The tags are spread over all of 17 through 29 with none missing, so the next free
        // ContentLambda tag lies outside that range.
        ContentLambda backIconBlock = new ContentLambda((byte) 18);
        backIconLambda = new ComposableLambda(881712885, false, backIconBlock);
        ContentLambda menuLabelBlock = new ContentLambda((byte) 19);
        menuLabelLambda = new ComposableLambda(531067439, false, menuLabelBlock);
        ContentLambda copyLinkTextBlock = new ContentLambda((byte) 21);
        copyLinkTextLambda = new ComposableLambda(-1817803880, false, copyLinkTextBlock);
        ContentLambda unlabeledIconBlock = new ContentLambda((byte) 22);
        unlabeledIconLambda = new ComposableLambda(-395870117, false, unlabeledIconBlock);
        ContentLambda shareLinkTextBlock = new ContentLambda((byte) 23);
        shareLinkTextLambda = new ComposableLambda(-1085916145, false, shareLinkTextBlock);
        ContentLambda sendIconBlock = new ContentLambda((byte) 20);
        sendIconLambda = new ComposableLambda(-407170030, false, sendIconBlock);
        ContentLambda cancelBookingLabelBlock = new ContentLambda((byte) 24);
        cancelBookingLabelLambda = new ComposableLambda(11195187, false, cancelBookingLabelBlock);
        ContentLambda redIconContentBlock = new ContentLambda((byte) 25);
        redIconContentLambda = new ComposableLambda(-275449802, false, redIconContentBlock);
        ContentLambda lessLabelBlock = new ContentLambda((byte) 26);
        lessLabelLambda = new ComposableLambda(-2030077841, false, lessLabelBlock);
        ContentLambda moreLabelBlock = new ContentLambda((byte) 27);
        moreLabelLambda = new ComposableLambda(1996871718, false, moreLabelBlock);
        ContentLambda noDotTextBlock = new ContentLambda((byte) 28);
        noDotTextLambda = new ComposableLambda(-2138494685, false, noDotTextBlock);
        ScopeLambdaB prepaymentReceivedTextBlock = new ScopeLambdaB((byte) 4);
        prepaymentReceivedTextLambda = new ComposableLambda(-1155980896, false, prepaymentReceivedTextBlock);
        ContentLambda noteToSelfTextBlock = new ContentLambda((byte) 29);
        noteToSelfTextLambda = new ComposableLambda(-2009903281, false, noteToSelfTextBlock);
        ScopeLambdaB openChatButtonBlock = new ScopeLambdaB((byte) 5);
        openChatButtonLambda = new ComposableLambda(-655940205, false, openChatButtonBlock);
        ScopeLambdaA cancelWithoutRefundButtonBlock = new ScopeLambdaA((byte) 27);
        cancelWithoutRefundButtonLambda = new ComposableLambda(-583020978, false, cancelWithoutRefundButtonBlock);
        ScopeLambdaA cancelBookingButtonBlock = new ScopeLambdaA((byte) 29);
        cancelBookingButtonLambda = new ComposableLambda(-1776475716, false, cancelBookingButtonBlock);
        ScopeLambdaB doNotCancelButtonBlock = new ScopeLambdaB((byte) 0);
        doNotCancelButtonLambda = new ComposableLambda(-1225250604, false, doNotCancelButtonBlock);
        ContentLambda touristCancelNoticeTextBlock = new ContentLambda((byte) 17);
        touristCancelNoticeTextLambda = new ComposableLambda(-1873947890, false, touristCancelNoticeTextBlock);
    }

    /**
     * A public entry point only passes the composer and $changed straight to the private body with
     * the same name plus Body. Any change to what is drawn belongs in that body. This forwarder
     * has no logic that could drift out of step with it.
     */
    public static KotlinUnit redIconContent(Composer $composer, int $changed) {
        return redIconContentBody($composer, $changed);
    }

    public static KotlinUnit menuLabel(Composer $composer, int $changed) {
        return menuLabelBody($composer, $changed);
    }

    public static KotlinUnit unlabeledIcon(Composer $composer, int $changed) {
        return unlabeledIconBody($composer, $changed);
    }

    public static KotlinUnit copyLinkText(Composer $composer, int $changed) {
        return copyLinkTextBody($composer, $changed);
    }

    public static KotlinUnit sendIcon(Composer $composer, int $changed) {
        return sendIconBody($composer, $changed);
    }

    /**
     * A scoped entry point also forwards the ItemScope, in the same position, to its body. The
     * argument order of scope, composer and $changed must match the body signature exactly.
     */
    public static KotlinUnit confirmBookingButton(ItemScope scope, Composer $composer, int $changed) {
        return confirmBookingButtonBody(scope, $composer, $changed);
    }

    public static KotlinUnit confirmIfSeatsButton(ItemScope scope, Composer $composer, int $changed) {
        return confirmIfSeatsButtonBody(scope, $composer, $changed);
    }

    public static KotlinUnit sendLinkButton(ItemScope scope, Composer $composer, int $changed) {
        return sendLinkButtonBody(scope, $composer, $changed);
    }

    public static KotlinUnit noDotText(Composer $composer, int $changed) {
        return noDotTextBody($composer, $changed);
    }

    public static KotlinUnit prepaymentReceivedText(ItemScope scope, Composer $composer, int $changed) {
        return prepaymentReceivedTextBody(scope, $composer, $changed);
    }

    public static KotlinUnit doNotCancelButton(ItemScope scope, Composer $composer, int $changed) {
        return doNotCancelButtonBody(scope, $composer, $changed);
    }

    public static KotlinUnit refundMadeText(ItemScope scope, Composer $composer, int $changed) {
        return refundMadeTextBody(scope, $composer, $changed);
    }

    /**
     * Here parametersChanged is false only when the two low bits of $changed are exactly binary
     * 10. With $changed = 2 it is false, while 0, 1 and 3 all make it true. Every scope-less body
     * below uses this same mask of 3.
     */
    private static final KotlinUnit cancelBookingLabelBody(Composer $composer, int $changed) {
        // Runs the content unless the composer may skip this group.
        boolean parametersChanged = ($changed & 3) != 2;
        // The flags value keeps only bit 0 of $changed. For example, $changed = 3 gives flags 1
        // and $changed = 2 gives flags 0. Both this value and parametersChanged go to
        // shouldExecute, which chooses the branch.
        int flags = $changed & 1;
        ComposerImpl composer = (ComposerImpl) $composer;
        // In the executing branch, the red colour is looked up through the composer on every run
        // instead of being kept in a field. This label's text colour therefore always comes from
        // the Palette call made in the current composition.
        if (composer.shouldExecute(flags, parametersChanged)) {
            ComposableSingleton composableSingleton = ComposableDefaults.singleton;
            TextComponents.text("Отменить бронь", null,
                    Palette.INSTANCE.getRed(composer, 6), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                    262138);
        } else {
            // On the skip path nothing is emitted in this call. Both branches still end at the
            // same return of KotlinUnit.INSTANCE, so a caller sees no difference in the return
            // value.
            composer.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Scoped bodies mask $changed with 17, which keeps bits 0 and 4, so only the exact value 16 in
     * those bits counts as unchanged. For example, $changed = 16 or 18 gives 16 and makes
     * parametersChanged false, while 0, 1 or 17 makes it true.
     */
    private static final KotlinUnit confirmIfSeatsButtonBody(ItemScope scope, Composer $composer, int $changed) {
        boolean parametersChanged = ($changed & 17) != 16;
        int flags = $changed & 1;
        ComposerImpl composer = (ComposerImpl) $composer;
        if (composer.shouldExecute(flags, parametersChanged)) {
            ComposableSingleton composableSingleton = ComposableDefaults.singleton;
            // The icon, the 8-unit spacer and the text are emitted in that order. The spacer
            // separates icon from label only while these three calls keep this sequence. This icon
            // passes a null modifier and 0L colour, so it is drawn at whatever size and tint that
            // call applies by default.
            IconComponents.icon(ConfirmIcon.get(), null, null, 0L, composer, 48, 12);
            SpacerComponents.spacer(composer, PaddingModifiers.size(Modifier.Companion, 8.0f));
            // Unlike the plain notices, this label passes TextDefaults.STRONG as its style. The
            // integer arguments after composer also differ from those in the plain text calls, so
            // copy them together with the argument list when you edit.
            TextComponents.text("Подтвердить, если есть места",
                    null, 0L, 0L, TextDefaults.STRONG, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262078);
        } else {
            composer.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * This row fixes the icon size at 18 through a size modifier and reuses the same
     * Modifier.Companion for an 8-unit spacer. The text keeps the default style and colour, which
     * sets it apart from the styled button labels.
     */
    private static final KotlinUnit refundMadeTextBody(ItemScope scope, Composer $composer, int $changed) {
        boolean parametersChanged = ($changed & 17) != 16;
        int flags = $changed & 1;
        ComposerImpl composer = (ComposerImpl) $composer;
        if (composer.shouldExecute(flags, parametersChanged)) {
            ComposableSingleton composableSingleton = ComposableDefaults.singleton;
            ImageVector undoIcon = FilledIcons.getUndoIcon();
            ModifierCompanion modifierCompanion = Modifier.Companion;
            // A sized icon like this one passes different trailing integers, 432 and 8, than the
            // unsized icons, which pass 48 and 12. That pair travels with the modifier argument
            // throughout this class.
            IconComponents.icon(undoIcon, null, PaddingModifiers.size(modifierCompanion, 18.0f), 0L, composer, 432, 8);
            SpacerComponents.spacer(composer, PaddingModifiers.size(modifierCompanion, 8.0f));
            TextComponents.text("Возврат сделан", null, 0L, 0L, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * The icon's content description, Больше, is this block's only text, and the icon is tinted
     * with the palette blue. The lessLabelBody block further down has the same shape, using
     * LessIcon and Меньше.
     */
    private static final KotlinUnit moreLabelBody(Composer $composer, int $changed) {
        boolean parametersChanged = ($changed & 3) != 2;
        int flags = $changed & 1;
        ComposerImpl composer = (ComposerImpl) $composer;
        if (composer.shouldExecute(flags, parametersChanged)) {
            ComposableSingleton composableSingleton = ComposableDefaults.singleton;
            // The blue is read from the Palette through the composer at draw time, and 0L is not
            // used here. The trailing integers are 48 and 4, which match the other tinted,
            // described icons.
            IconComponents.icon(MoreIcon.get(), "Больше", null, Palette.INSTANCE.getBlue(composer, 6), composer, 48, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * The menu icon carries a content description and the palette text colour. The copy and send
     * icons differ: they pass null and 0L for those two arguments.
     */
    private static final KotlinUnit menuLabelBody(Composer $composer, int $changed) {
        boolean parametersChanged = ($changed & 3) != 2;
        int flags = $changed & 1;
        ComposerImpl composer = (ComposerImpl) $composer;
        if (composer.shouldExecute(flags, parametersChanged)) {
            ComposableSingleton composableSingleton = ComposableDefaults.singleton;
            IconComponents.icon(MenuIcon.get(), "Меню", null, Palette.INSTANCE.getText(composer, 6), composer, 48, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * The back icon shares its call shape with the menu icon: a description, the palette text
     * colour, no modifier, and trailing integers 48 and 4.
     */
    private static final KotlinUnit backIconBody(Composer $composer, int $changed) {
        boolean parametersChanged = ($changed & 3) != 2;
        int flags = $changed & 1;
        ComposerImpl composer = (ComposerImpl) $composer;
        if (composer.shouldExecute(flags, parametersChanged)) {
            ComposableSingleton composableSingleton = ComposableDefaults.singleton;
            IconComponents.icon(BackIcon.get(), "Назад", null, Palette.INSTANCE.getText(composer, 6), composer, 48, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * This is a plain text call with every optional argument left at null or zero. It has the same
     * shape as the calls in copyLinkTextBody, noteToSelfTextBody, noDotTextBody,
     * touristCancelNoticeTextBody and doNotCancelButtonBody.
     */
    private static final KotlinUnit shareLinkTextBody(Composer $composer, int $changed) {
        boolean parametersChanged = ($changed & 3) != 2;
        int flags = $changed & 1;
        ComposerImpl composer = (ComposerImpl) $composer;
        if (composer.shouldExecute(flags, parametersChanged)) {
            ComposableSingleton composableSingleton = ComposableDefaults.singleton;
            TextComponents.text("Поделиться ссылкой на бронь",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * This row has the same shape as refundMadeTextBody, with an 18-unit icon and plain text. It
     * uses a 6-unit gap instead of 8, a width that extend30MinButtonBody also uses.
     */
    private static final KotlinUnit prepaymentReceivedTextBody(ItemScope scope, Composer $composer, int $changed) {
        boolean parametersChanged = ($changed & 17) != 16;
        int flags = $changed & 1;
        ComposerImpl composer = (ComposerImpl) $composer;
        if (composer.shouldExecute(flags, parametersChanged)) {
            ComposableSingleton composableSingleton = ComposableDefaults.singleton;
            ImageVector prepaymentIcon = PrepaymentIcon.get();
            ModifierCompanion modifierCompanion = Modifier.Companion;
            IconComponents.icon(prepaymentIcon, null, PaddingModifiers.size(modifierCompanion, 18.0f), 0L, composer, 432, 8);
            // A spacer of 6 here against 8 in the refund row is the only layout difference between
            // the two receipt-style rows.
            SpacerComponents.spacer(composer, PaddingModifiers.size(modifierCompanion, 6.0f));
            TextComponents.text("Предоплата получена",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * This block sits in an ItemScope like the buttons, yet its text takes no colour or style.
     * Compare cancelBookingButtonBody, which sets both red and TextDefaults.STRONG.
     */
    private static final KotlinUnit doNotCancelButtonBody(ItemScope scope, Composer $composer, int $changed) {
        boolean parametersChanged = ($changed & 17) != 16;
        int flags = $changed & 1;
        ComposerImpl composer = (ComposerImpl) $composer;
        if (composer.shouldExecute(flags, parametersChanged)) {
            ComposableSingleton composableSingleton = ComposableDefaults.singleton;
            TextComponents.text("Не отменять", null, 0L, 0L, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * This block differs from confirmIfSeatsButtonBody only in its label string. The ConfirmIcon,
     * the 8-unit spacer, the STRONG style and the integer arguments are identical.
     */
    private static final KotlinUnit confirmBookingButtonBody(ItemScope scope, Composer $composer, int $changed) {
        boolean parametersChanged = ($changed & 17) != 16;
        int flags = $changed & 1;
        ComposerImpl composer = (ComposerImpl) $composer;
        if (composer.shouldExecute(flags, parametersChanged)) {
            ComposableSingleton composableSingleton = ComposableDefaults.singleton;
            IconComponents.icon(ConfirmIcon.get(), null, null, 0L, composer, 48, 12);
            SpacerComponents.spacer(composer, PaddingModifiers.size(Modifier.Companion, 8.0f));
            TextComponents.text("Подтвердить бронь",
                    null, 0L, 0L, TextDefaults.STRONG, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262078);
        } else {
            composer.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * The label text is the same as in cancelBookingLabelBody. This version adds
     * TextDefaults.STRONG and uses the scoped mask of 17 instead of 3.
     */
    private static final KotlinUnit cancelBookingButtonBody(ItemScope scope, Composer $composer, int $changed) {
        boolean parametersChanged = ($changed & 17) != 16;
        int flags = $changed & 1;
        ComposerImpl composer = (ComposerImpl) $composer;
        if (composer.shouldExecute(flags, parametersChanged)) {
            ComposableSingleton composableSingleton = ComposableDefaults.singleton;
            // The red is fetched once into a local before the text call. This gives the same value
            // as passing the Palette call inline, as cancelWithoutRefundButtonBody does.
            long red = Palette.INSTANCE.getRed(composer, 6);
            TextComponents.text("Отменить бронь", null, red, 0L,
                    TextDefaults.STRONG, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262074);
        } else {
            composer.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * This block emits text only, with no icon; unlabeledIconBody draws the CopyIcon on its own.
     */
    private static final KotlinUnit copyLinkTextBody(Composer $composer, int $changed) {
        boolean parametersChanged = ($changed & 3) != 2;
        int flags = $changed & 1;
        ComposerImpl composer = (ComposerImpl) $composer;
        if (composer.shouldExecute(flags, parametersChanged)) {
            ComposableSingleton composableSingleton = ComposableDefaults.singleton;
            TextComponents.text("Скопировать ссылку на бронь",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * This block shows a fixed notice with default style and colour. Apart from the skip check,
     * the body makes no decision of its own.
     */
    private static final KotlinUnit touristCancelNoticeTextBody(Composer $composer, int $changed) {
        boolean parametersChanged = ($changed & 3) != 2;
        int flags = $changed & 1;
        ComposerImpl composer = (ComposerImpl) $composer;
        if (composer.shouldExecute(flags, parametersChanged)) {
            ComposableSingleton composableSingleton = ComposableDefaults.singleton;
            TextComponents.text("Турист увидит отмену в чате брони.",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * SendIcon is drawn here with the label after an 8-unit spacer. The sendIconBody block draws
     * the same icon alone, with no text.
     */
    private static final KotlinUnit sendLinkButtonBody(ItemScope scope, Composer $composer, int $changed) {
        boolean parametersChanged = ($changed & 17) != 16;
        int flags = $changed & 1;
        ComposerImpl composer = (ComposerImpl) $composer;
        if (composer.shouldExecute(flags, parametersChanged)) {
            ComposableSingleton composableSingleton = ComposableDefaults.singleton;
            IconComponents.icon(SendIcon.get(), null, null, 0L, composer, 48, 12);
            SpacerComponents.spacer(composer, PaddingModifiers.size(Modifier.Companion, 8.0f));
            TextComponents.text("Отправить ссылку на бронь",
                    null, 0L, 0L, TextDefaults.STRONG, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262078);
        } else {
            composer.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * This block emits plain text with default style and colour, using the same shape as the other
     * notice texts.
     */
    private static final KotlinUnit noteToSelfTextBody(Composer $composer, int $changed) {
        boolean parametersChanged = ($changed & 3) != 2;
        int flags = $changed & 1;
        ComposerImpl composer = (ComposerImpl) $composer;
        if (composer.shouldExecute(flags, parametersChanged)) {
            ComposableSingleton composableSingleton = ComposableDefaults.singleton;
            TextComponents.text("Заметка для себя", null, 0L,
                    0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * This is the counterpart of moreLabelBody. It uses LessIcon with the description Меньше,
     * tinted with the palette blue.
     */
    private static final KotlinUnit lessLabelBody(Composer $composer, int $changed) {
        boolean parametersChanged = ($changed & 3) != 2;
        int flags = $changed & 1;
        ComposerImpl composer = (ComposerImpl) $composer;
        if (composer.shouldExecute(flags, parametersChanged)) {
            ComposableSingleton composableSingleton = ComposableDefaults.singleton;
            IconComponents.icon(LessIcon.get(), "Меньше", null, Palette.INSTANCE.getBlue(composer, 6), composer, 48, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * This block emits plain text with default style and colour and no icon.
     */
    private static final KotlinUnit noDotTextBody(Composer $composer, int $changed) {
        boolean parametersChanged = ($changed & 3) != 2;
        int flags = $changed & 1;
        ComposerImpl composer = (ComposerImpl) $composer;
        if (composer.shouldExecute(flags, parametersChanged)) {
            ComposableSingleton composableSingleton = ComposableDefaults.singleton;
            TextComponents.text("Без точки", null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 6, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * CloseIcon is drawn with a null description and the palette red as its only visual setting.
     * The colour comes from the Palette lookup made through the composer.
     */
    private static final KotlinUnit redIconContentBody(Composer $composer, int $changed) {
        boolean parametersChanged = ($changed & 3) != 2;
        int flags = $changed & 1;
        ComposerImpl composer = (ComposerImpl) $composer;
        if (composer.shouldExecute(flags, parametersChanged)) {
            ComposableSingleton composableSingleton = ComposableDefaults.singleton;
            IconComponents.icon(CloseIcon.get(), null, null, Palette.INSTANCE.getRed(composer, 6), composer, 48, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * CopyIcon is drawn with no description, modifier or colour. It shares the trailing 48 and 12
     * with the icon in sendIconBody and with the icons that precede the button labels.
     */
    private static final KotlinUnit unlabeledIconBody(Composer $composer, int $changed) {
        boolean parametersChanged = ($changed & 3) != 2;
        int flags = $changed & 1;
        ComposerImpl composer = (ComposerImpl) $composer;
        if (composer.shouldExecute(flags, parametersChanged)) {
            ComposableSingleton composableSingleton = ComposableDefaults.singleton;
            IconComponents.icon(CopyIcon.get(), null, null, 0L, composer, 48, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * This block draws the same SendIcon call that sendLinkButtonBody makes, just without the
     * spacer and text after it.
     */
    private static final KotlinUnit sendIconBody(Composer $composer, int $changed) {
        boolean parametersChanged = ($changed & 3) != 2;
        int flags = $changed & 1;
        ComposerImpl composer = (ComposerImpl) $composer;
        if (composer.shouldExecute(flags, parametersChanged)) {
            ComposableSingleton composableSingleton = ComposableDefaults.singleton;
            IconComponents.icon(SendIcon.get(), null, null, 0L, composer, 48, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * This block draws red text in the default style. Its call shape matches
     * cancelBookingLabelBody except for the label string, and it uses the scoped mask of 17.
     */
    private static final KotlinUnit cancelWithoutRefundButtonBody(ItemScope scope, Composer $composer, int $changed) {
        boolean parametersChanged = ($changed & 17) != 16;
        int flags = $changed & 1;
        ComposerImpl composer = (ComposerImpl) $composer;
        if (composer.shouldExecute(flags, parametersChanged)) {
            ComposableSingleton composableSingleton = ComposableDefaults.singleton;
            TextComponents.text("Отменить без возврата",
                    null, Palette.INSTANCE.getRed(composer, 6), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    6, 0, 262138);
        } else {
            composer.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * This is the only block that passes TextDefaults.ACCENT. It pairs that style with the palette
     * blue, which is read into a local first.
     */
    private static final KotlinUnit openChatButtonBody(ItemScope scope, Composer $composer, int $changed) {
        boolean parametersChanged = ($changed & 17) != 16;
        int flags = $changed & 1;
        ComposerImpl composer = (ComposerImpl) $composer;
        if (composer.shouldExecute(flags, parametersChanged)) {
            ComposableSingleton composableSingleton = ComposableDefaults.singleton;
            long blue = Palette.INSTANCE.getBlue(composer, 6);
            TextComponents.text("Открыть чат", null, blue, 0L, TextDefaults.ACCENT, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262074);
        } else {
            composer.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * This is an icon-first row like the confirm buttons, but the icon is fixed at 18 through a
     * size modifier and the spacer is 6. The label uses TextDefaults.STRONG.
     */
    private static final KotlinUnit extend30MinButtonBody(ItemScope scope, Composer $composer, int $changed) {
        boolean parametersChanged = ($changed & 17) != 16;
        int flags = $changed & 1;
        ComposerImpl composer = (ComposerImpl) $composer;
        if (composer.shouldExecute(flags, parametersChanged)) {
            ComposableSingleton composableSingleton = ComposableDefaults.singleton;
            ImageVector extendIcon = ExtendIcon.get();
            ModifierCompanion modifierCompanion = Modifier.Companion;
            IconComponents.icon(extendIcon, null, PaddingModifiers.size(modifierCompanion, 18.0f), 0L, composer, 432, 8);
            SpacerComponents.spacer(composer, PaddingModifiers.size(modifierCompanion, 6.0f));
            TextComponents.text("Продлить на 30 мин", null, 0L, 0L,
                    TextDefaults.STRONG, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262078);
        } else {
            composer.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * The remaining public entry points follow the same forwarding rule as those above. Their
     * position in the class has no effect on behaviour.
     */
    public static KotlinUnit cancelBookingButton(ItemScope scope, Composer $composer, int $changed) {
        return cancelBookingButtonBody(scope, $composer, $changed);
    }

    public static KotlinUnit touristCancelNoticeText(Composer $composer, int $changed) {
        return touristCancelNoticeTextBody($composer, $changed);
    }

    public static KotlinUnit noteToSelfText(Composer $composer, int $changed) {
        return noteToSelfTextBody($composer, $changed);
    }

    public static KotlinUnit backIcon(Composer $composer, int $changed) {
        return backIconBody($composer, $changed);
    }

    public static KotlinUnit lessLabel(Composer $composer, int $changed) {
        return lessLabelBody($composer, $changed);
    }

    public static KotlinUnit moreLabel(Composer $composer, int $changed) {
        return moreLabelBody($composer, $changed);
    }

    public static KotlinUnit cancelBookingLabel(Composer $composer, int $changed) {
        return cancelBookingLabelBody($composer, $changed);
    }

    public static KotlinUnit extend30MinButton(ItemScope scope, Composer $composer, int $changed) {
        return extend30MinButtonBody(scope, $composer, $changed);
    }

    public static KotlinUnit shareLinkText(Composer $composer, int $changed) {
        return shareLinkTextBody($composer, $changed);
    }

    public static KotlinUnit openChatButton(ItemScope scope, Composer $composer, int $changed) {
        return openChatButtonBody(scope, $composer, $changed);
    }

    public static KotlinUnit cancelWithoutRefundButton(ItemScope scope, Composer $composer, int $changed) {
        return cancelWithoutRefundButtonBody(scope, $composer, $changed);
    }

    /**
     * Each getter returns its static field as stored. Blocks built from ScopeLambdaA or
     * ScopeLambdaB come back typed ThreeArgLambda.
     */
    public final ThreeArgLambda getConfirmBookingButtonLambda() {
        return confirmBookingButtonLambda;
    }

    public final ThreeArgLambda getExtend30MinButtonLambda() {
        return extend30MinButtonLambda;
    }

    public final ThreeArgLambda getConfirmIfSeatsButtonLambda() {
        return confirmIfSeatsButtonLambda;
    }

    public final ThreeArgLambda getSendLinkButtonLambda() {
        return sendLinkButtonLambda;
    }

    public final ThreeArgLambda getRefundMadeTextLambda() {
        return refundMadeTextLambda;
    }

    /**
     * Getters for ContentLambda blocks return TwoArgLambda, matching the field type chosen in the
     * static initializer.
     */
    public final TwoArgLambda getBackIconLambda() {
        return backIconLambda;
    }

    public final TwoArgLambda getMenuLabelLambda() {
        return menuLabelLambda;
    }

    public final TwoArgLambda getCopyLinkTextLambda() {
        return copyLinkTextLambda;
    }

    public final TwoArgLambda getUnlabeledIconLambda() {
        return unlabeledIconLambda;
    }

    public final TwoArgLambda getShareLinkTextLambda() {
        return shareLinkTextLambda;
    }

    public final TwoArgLambda getSendIconLambda() {
        return sendIconLambda;
    }

    public final TwoArgLambda getCancelBookingLabelLambda() {
        return cancelBookingLabelLambda;
    }

    public final TwoArgLambda getRedIconContentLambda() {
        return redIconContentLambda;
    }

    public final TwoArgLambda getLessLabelLambda() {
        return lessLabelLambda;
    }

    public final TwoArgLambda getMoreLabelLambda() {
        return moreLabelLambda;
    }

    public final TwoArgLambda getNoDotTextLambda() {
        return noDotTextLambda;
    }

    public final ThreeArgLambda getPrepaymentReceivedTextLambda() {
        return prepaymentReceivedTextLambda;
    }

    public final TwoArgLambda getNoteToSelfTextLambda() {
        return noteToSelfTextLambda;
    }

    public final ThreeArgLambda getOpenChatButtonLambda() {
        return openChatButtonLambda;
    }

    public final ThreeArgLambda getCancelWithoutRefundButtonLambda() {
        return cancelWithoutRefundButtonLambda;
    }

    public final ThreeArgLambda getCancelBookingButtonLambda() {
        return cancelBookingButtonLambda;
    }

    public final ThreeArgLambda getDoNotCancelButtonLambda() {
        return doNotCancelButtonLambda;
    }

    /**
     * Like every getter here, this one returns the object created in the static initializer and
     * never builds a new one.
     */
    public final TwoArgLambda getTouristCancelNoticeTextLambda() {
        return touristCancelNoticeTextLambda;
    }
}
