/*
 * Supplies fixed pieces of composable UI: text labels, dialog titles, tinted or described icons,
 * and one Box that hosts ToursView inside padding taken from a scope. Each piece is a private
 * static body method. It exists once as a ComposableLambdaImpl in a static field built at class
 * initialisation, and the getLambda getters hand that field out through INSTANCE. The public
 * static wrappers call the matching body directly. Every body follows one order: ask the composer
 * whether to execute, then either emit its content or skip to the group end. It always returns the
 * shared unit value.
 */
package com.cysatec.spolokh.features.guide;

import com.cysatec.spolokh.designsystem.Palette;

import unnamed.AlignmentPosition;
import unnamed.BoxKt;
import unnamed.ColumnScope;
import unnamed.ComposableLambdaImpl;
import unnamed.ComposedModifier;
import unnamed.ComposeUiNode;
import unnamed.ComposeUiNodeFactory;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.CompositionLocalMap;
import unnamed.IconKt;
import unnamed.Icons;
import unnamed.IconsExtra;
import unnamed.IconsKt;
import unnamed.IconsSet;
import unnamed.ItemScope;
import unnamed.KotlinUnit;
import unnamed.LambdaOne;
import unnamed.LambdaThree;
import unnamed.LambdaTwo;
import unnamed.LayoutKt;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.PaddingModifiers;
import unnamed.Spacer;
import unnamed.TextKt;
import unnamed.TextStyle;
import unnamed.TextUnits;
import unnamed.ThreeArgLambda;
import unnamed.TwoArgLambda;
import unnamed.Updater;

/**
 * Holds no instance data; the only state is the static lambda fields, which are assigned in their
 * initializers and only read afterwards by the getters.
 */
public final class ComposableSingletons$MoreViewKt {

    /**
     * The getLambda getters are instance methods, so callers reach the static fields through this
     * object.
     */
    public static final ComposableSingletons$MoreViewKt INSTANCE = new ComposableSingletons$MoreViewKt();

    // Composable lambda singletons, each keyed by its compose group key.
    private static ThreeArgLambda lambda$1342088781 = new ComposableLambdaImpl(1342088781, false, new LambdaOne((byte) 25));

    /**
     * Every field is built the same way: a ComposableLambdaImpl given its key, the flag false, and
     * a body object whose byte argument this class passes along without reading.
     */
    private static ThreeArgLambda lambda$2061547559 = new ComposableLambdaImpl(2061547559, false, new LambdaOne((byte) 26));

    private static ThreeArgLambda _lambda$_19070046 = new ComposableLambdaImpl(-19070046, false, new LambdaOne((byte) 29));

    private static ThreeArgLambda lambda$21376448 = new ComposableLambdaImpl(21376448, false, new LambdaThree((byte) 0));

    private static ThreeArgLambda lambda$175283973 = new ComposableLambdaImpl(175283973, false, new LambdaThree((byte) 1));

    private static ThreeArgLambda lambda$899248115 = new ComposableLambdaImpl(899248115, false, new LambdaThree((byte) 2));

    /**
     * TwoArgLambda fields wrap LambdaTwo bodies, and ThreeArgLambda fields wrap LambdaOne or
     * LambdaThree bodies, so the field type follows the body class used.
     */
    private static TwoArgLambda lambda$1165855510 = new ComposableLambdaImpl(1165855510, false, new LambdaTwo((byte) 18));

    /**
     * A leading underscore in these names stands for a minus sign in the key; for example,
     * _lambda$_1031868810 is built with key -1031868810.
     */
    private static TwoArgLambda _lambda$_1031868810 = new ComposableLambdaImpl(-1031868810, false, new LambdaTwo((byte) 19));

    private static ThreeArgLambda _lambda$_1855867931 = new ComposableLambdaImpl(-1855867931, false, new LambdaThree((byte) 3));

    private static ThreeArgLambda _lambda$_1931667169 = new ComposableLambdaImpl(-1931667169, false, new LambdaThree((byte) 4));

    private static ThreeArgLambda lambda$1740018525 = new ComposableLambdaImpl(1740018525, false, new LambdaOne((byte) 28));

    private static TwoArgLambda lambda$1502013560 = new ComposableLambdaImpl(1502013560, false, new LambdaTwo((byte) 20));

    private static ThreeArgLambda _lambda$_1918134368 = new ComposableLambdaImpl(-1918134368, false, new LambdaThree((byte) 5));

    private static ThreeArgLambda lambda$1753551326 = new ComposableLambdaImpl(1753551326, false, new LambdaThree((byte) 6));

    private static TwoArgLambda lambda$1515546361 = new ComposableLambdaImpl(1515546361, false, new LambdaTwo((byte) 21));

    private static TwoArgLambda _lambda$_943578088 = new ComposableLambdaImpl(-943578088, false, new LambdaTwo((byte) 22));

    private static TwoArgLambda lambda$1807228717 = new ComposableLambdaImpl(1807228717, false, new LambdaTwo((byte) 23));

    private static TwoArgLambda _lambda$_1570977139 = new ComposableLambdaImpl(-1570977139, false, new LambdaTwo((byte) 24));

    private static ThreeArgLambda lambda$375410591 = new ComposableLambdaImpl(375410591, false, new LambdaThree((byte) 7));

    private static TwoArgLambda _lambda$_2078569215 = new ComposableLambdaImpl(-2078569215, false, new LambdaTwo((byte) 10));

    private static TwoArgLambda _lambda$_1784870600 = new ComposableLambdaImpl(-1784870600, false, new LambdaTwo((byte) 11));

    private static TwoArgLambda lambda$960372522 = new ComposableLambdaImpl(960372522, false, new LambdaTwo((byte) 12));

    private static TwoArgLambda lambda$1334554386 = new ComposableLambdaImpl(1334554386, false, new LambdaTwo((byte) 13));

    private static TwoArgLambda _lambda$_1123037111 = new ComposableLambdaImpl(-1123037111, false, new LambdaTwo((byte) 14));

    private static TwoArgLambda _lambda$_1127334920 = new ComposableLambdaImpl(-1127334920, false, new LambdaTwo((byte) 15));

    private static TwoArgLambda lambda$1886271320 = new ComposableLambdaImpl(1886271320, false, new LambdaTwo((byte) 16));

    private static ThreeArgLambda lambda$2116346730 = new ComposableLambdaImpl(2116346730, false, new LambdaOne((byte) 27));

    private static TwoArgLambda _lambda$_144793652 = new ComposableLambdaImpl(-144793652, false, new LambdaTwo((byte) 17));

    /**
     * Each public wrapper forwards its arguments unchanged to one private body, so code elsewhere
     * can run a body without going through the lambda fields; i is the flags word the body tests.
     */
    public static KotlinUnit closeIcon(Composer composer, int i) {
        return lambda__1031868810$lambda$7(composer, i);
    }

    /**
     * Item-scope wrappers take the scope only to match the three-argument shape; none of the
     * bodies they reach reads itemScope.
     */
    public static KotlinUnit logoutLabel(ItemScope itemScope, Composer composer, int i) {
        return lambda__1931667169$lambda$10(itemScope, composer, i);
    }

    public static KotlinUnit operatorPanelLabel(ItemScope itemScope, Composer composer, int i) {
        return lambda_175283973$lambda$4(itemScope, composer, i);
    }

    /**
     * Produces the same output as cancelDialogIcon: the default Icons image described as "Отмена",
     * with no modifier and colour argument 0L.
     */
    public static KotlinUnit cancelIcon(Composer composer, int i) {
        return lambda_1886271320$lambda$26(composer, i);
    }

    /**
     * Forwards to the plain-style title asking whether to delete the guide account; the body
     * passes null for the style, unlike the TITLE headers.
     */
    public static KotlinUnit deleteGuideAccountTitle(Composer composer, int i) {
        return lambda_1515546361$lambda$15(composer, i);
    }

    public static KotlinUnit guideCheckTitle(Composer composer, int i) {
        return lambda__1127334920$lambda$25(composer, i);
    }

    public static KotlinUnit toursTitle(Composer composer, int i) {
        return lambda_1165855510$lambda$6(composer, i);
    }

    /**
     * Forwards to the plain bank payment-link label. It is distinct from paymentLinkLabel, which
     * takes an item scope and tints its text blue.
     */
    public static KotlinUnit bankPaymentLinkLabel(Composer composer, int i) {
        return lambda__1784870600$lambda$21(composer, i);
    }

    public static KotlinUnit cancelLabel(ItemScope itemScope, Composer composer, int i) {
        return lambda_1740018525$lambda$11(itemScope, composer, i);
    }

    public static KotlinUnit paymentLinkLabel(ItemScope itemScope, Composer composer, int i) {
        return lambda_2061547559$lambda$1(itemScope, composer, i);
    }

    /**
     * Forwards to the logout text that also sets a 16 sp size; logoutLabel reaches a body with the
     * same red ACTION text but no explicit size.
     */
    public static KotlinUnit logoutButtonLabel(ItemScope itemScope, Composer composer, int i) {
        return lambda_899248115$lambda$5(itemScope, composer, i);
    }

    public static KotlinUnit resetOnboardingLabel(ItemScope itemScope, Composer composer, int i) {
        return lambda_1342088781$lambda$0(itemScope, composer, i);
    }

    public static KotlinUnit cancelDialogIcon(Composer composer, int i) {
        return lambda__1570977139$lambda$18(composer, i);
    }

    /**
     * Forwards to the body that prints a fixed payment hint; its wording lives only in that string
     * literal.
     */
    public static KotlinUnit sbpHint(Composer composer, int i) {
        return lambda__2078569215$lambda$20(composer, i);
    }

    /**
     * Draws the tours header in TextStyle.TITLE. The colour and size arguments are left at 0L.
     */
    private static final KotlinUnit lambda_1165855510$lambda$6(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // shouldExecute receives bit 1 of i and whether the low two bits differ from 2. For i = 2
        // that second argument is false; for i = 0 or i = 3 it is true. The text is emitted only
        // when shouldExecute returns true.
        if (composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
            TextKt.text("Экскурсии", (Modifier) null, 0L, 0L, TextStyle.TITLE, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262078);
        } else {
            // When the composer declines, it is told to jump past this group, so nothing from the
            // branch above is emitted on this call.
            composerImpl.skipToGroupEnd();
        }
        // Both branches return the shared unit value; the body is run for its effect on the
        // composer, not for a result.
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit lambda_1334554386$lambda$23(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
            // The null second argument gives this icon no text description. Its tint is the
            // palette blue, read through the same composer.
            IconKt.icon(IconsExtra.get(), null, (Modifier) null, Palette.INSTANCE.getBlue(composerImpl, 6), composerImpl, 48, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Emits a row of three parts in call order: an 18-unit icon, a 6-unit spacer, and blue TITLE
     * text about resetting and showing onboarding. Swapping the calls changes their order.
     */
    private static final KotlinUnit lambda_1342088781$lambda$0(ItemScope itemScope, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Item-scope bodies test (i & 0x11) != 16 instead: i = 16 gives false, while i = 0 or i =
        // 17 gives true.
        if (composerImpl.shouldExecute(i & 1, (i & 0x11) != 16)) {
            IconKt.icon(IconsKt.get(), null, LayoutKt.size(Modifier.Companion, 18.0F), 0L, composerImpl, 432, 8);
            Spacer.spacer(composerImpl, LayoutKt.size(Modifier.Companion, 6.0F));
            // The colour is read inside the executing branch because Palette needs the live
            // composer; when the group is skipped it is never requested.
            long blue = Palette.INSTANCE.getBlue(composerImpl, 6);
            TextKt.text("Сбросить и показать онбординг сейчас",
                    (Modifier) null, blue, 0L, TextStyle.TITLE, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262074);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Confirmation title about logging out of the guide account. The null style argument leaves
     * the text style to TextKt's handling of null.
     */
    private static final KotlinUnit lambda_1502013560$lambda$12(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
            TextKt.text("Выйти из аккаунта гида?",
                    (Modifier) null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit lambda_1515546361$lambda$15(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
            TextKt.text("Удалить аккаунт гида?",
                    (Modifier) null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * A plain cancel label. lambda_1753551326$lambda$14 emits exactly the same text but sits under
     * its own field and key.
     */
    private static final KotlinUnit lambda_1740018525$lambda$11(ItemScope itemScope, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i & 1, (i & 0x11) != 16)) {
            TextKt.text("Отмена", (Modifier) null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * A plain label for the operator panel. This body ignores the item scope it receives, like
     * every item-scope body here.
     */
    private static final KotlinUnit lambda_175283973$lambda$4(ItemScope itemScope, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i & 1, (i & 0x11) != 16)) {
            TextKt.text("Панель оператора", (Modifier) null,
                    0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Same output as lambda_1740018525$lambda$11; only its key, field and wrapper
     * (cancelDeleteLabel) differ.
     */
    private static final KotlinUnit lambda_1753551326$lambda$14(ItemScope itemScope, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i & 1, (i & 0x11) != 16)) {
            TextKt.text("Отмена", (Modifier) null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * TITLE-style header for requests and prepayment, built the same way as the tours and
     * guide-check headers.
     */
    private static final KotlinUnit lambda_1807228717$lambda$17(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
            TextKt.text("Заявки и предоплата",
                    (Modifier) null, 0L, 0L, TextStyle.TITLE, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262078);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * The second argument gives the icon the description "Отмена", which the tinted icons above
     * leave null.
     */
    private static final KotlinUnit lambda_1886271320$lambda$26(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
            IconKt.icon(Icons.get(), "Отмена", (Modifier) null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Payment-link label whose colour is the palette blue; the style stays null, so only the
     * colour differs from the plain labels.
     */
    private static final KotlinUnit lambda_2061547559$lambda$1(ItemScope itemScope, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i & 1, (i & 0x11) != 16)) {
            TextKt.text("Платёжная ссылка", (Modifier) null,
                    Palette.INSTANCE.getBlue(composerImpl, 6), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0,
                    262138);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Send label in TextStyle.ACTION, the same style the save label uses.
     */
    private static final KotlinUnit lambda_2116346730$lambda$27(ItemScope itemScope, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i & 1, (i & 0x11) != 16)) {
            TextKt.text("Отправить", (Modifier) null, 0L, 0L, TextStyle.ACTION, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262078);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Plain label pointing to tours and bookings in tourist mode; no colour, size or style is set.
     */
    private static final KotlinUnit lambda_21376448$lambda$3(ItemScope itemScope, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i & 1, (i & 0x11) != 16)) {
            TextKt.text("Экскурсии и мои брони — режим туриста",
                    (Modifier) null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Save label in TextStyle.ACTION; apart from its string it matches the send body.
     */
    private static final KotlinUnit lambda_375410591$lambda$19(ItemScope itemScope, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i & 1, (i & 0x11) != 16)) {
            TextKt.text("Сохранить", (Modifier) null, 0L, 0L, TextStyle.ACTION, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262078);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Red ACTION logout text that also sets a 16 sp size through TextUnits.sp(16) as the fourth
     * argument. The other red logout body passes 0L there.
     */
    private static final KotlinUnit lambda_899248115$lambda$5(ItemScope itemScope, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i & 1, (i & 0x11) != 16)) {
            long red = Palette.INSTANCE.getRed(composerImpl, 6);
            TextStyle weight = TextStyle.ACTION;
            TextKt.text("Выйти", (Modifier) null, red, TextUnits.sp(16), weight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composerImpl, 1597446, 0, 262058);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Plain hint stating a reply time; the time is part of the literal, so changing it means
     * editing this string.
     */
    private static final KotlinUnit lambda_960372522$lambda$22(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
            TextKt.text("Отвечаю до 12:00", (Modifier) null, 0L, 0L, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Icon from Icons with the description "Закрыть", no modifier and colour argument 0L; only the
     * description differs from the cancel icon bodies.
     */
    private static final KotlinUnit lambda__1031868810$lambda$7(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
            IconKt.icon(Icons.get(), "Закрыть", (Modifier) null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Icon from IconsSet with no description and a palette-blue tint, shaped like the IconsExtra
     * body above.
     */
    private static final KotlinUnit lambda__1123037111$lambda$24(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
            IconKt.icon(IconsSet.get(), null, (Modifier) null, Palette.INSTANCE.getBlue(composerImpl, 6), composerImpl, 48, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * TITLE-style header for the guide check.
     */
    private static final KotlinUnit lambda__1127334920$lambda$25(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
            TextKt.text("Проверка гида", (Modifier) null, 0L, 0L, TextStyle.TITLE,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262078);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Plain label for the certificate number field.
     */
    private static final KotlinUnit lambda__144793652$lambda$28(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
            TextKt.text("Номер аттестата", (Modifier) null, 0L, 0L,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Identical to lambda_1886271320$lambda$26: the same icon source, the same description and the
     * same flags.
     */
    private static final KotlinUnit lambda__1570977139$lambda$18(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
            IconKt.icon(Icons.get(), "Отмена", (Modifier) null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Plain label naming the bank payment link; unlike the item-scope payment-link label it
     * carries no colour.
     */
    private static final KotlinUnit lambda__1784870600$lambda$21(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
            TextKt.text("Платёжная ссылка банка",
                    (Modifier) null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Emits a Box that fills the available size, padded from the scope argument, with ToursView as
     * its only child. The node setup and the node close must stay paired.
     */
    private static final KotlinUnit lambda__1855867931$lambda$9(ColumnScope it, Composer composer, int i) {
        // Dereferencing it makes a null scope throw NullPointerException here, before any composer
        // call.
        it.getClass();
        // The composer is asked about it only when neither bit of mask 6 is set. It then ORs in 4
        // if the composer reports a change, else 2, so later tests see a decided bit.
        if ((i & 6) == 0) {
            i |= ((ComposerImpl) composer).changed(it) ? 4 : 2;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The execute test uses mask 0x13. For i = 18, bit 2 is already set, so changed is
        // skipped, and 18 & 0x13 equals 18, so the second argument is false. For i = 0 followed by
        // an unchanged result, i becomes 2, and 2 & 0x13 is not 18, so the argument is true.
        if (composerImpl.shouldExecute(i & 1, (i & 0x13) != 18)) {
            Modifier.Companion.then(LayoutKt.fillMaxSize);
            // The padding comes from the scope argument and is applied on top of fillMaxSize; this
            // padded modifier is the one materialized for the node.
            Modifier paddedModifier = PaddingModifiers.padding(LayoutKt.fillMaxSize, it);
            // Inlined Box layout hosting the tours screen.
            MeasurePolicy measurePolicy = BoxKt.measurePolicy(AlignmentPosition.topStart, false);
            // The key hash is captured before the node starts and is written to it later through
            // setKeyHash.
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            // The current composition locals are read here and stored on the node by setLocals.
            CompositionLocalMap compositionLocals = composerImpl.currentCompositionLocalMap();
            // The modifier is materialized against this composer before the node is created or
            // reused.
            Modifier modifier = ComposedModifier.materialize(composerImpl, paddedModifier);
            ComposeUiNodeFactory factory = ComposeUiNode.constructor;
            // Opens the node that the end(true) call closes; ToursView must be emitted between the
            // two.
            composerImpl.startReusableNode();
            // While inserting, a fresh node is built from the ComposeUiNode factory; otherwise the
            // node already in place is reused through useNode.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            // The node properties are set only after the node exists, in this order: measure
            // policy, locals, key hash, update, then modifier.
            Updater.set(composerImpl, ComposeUiNode.setMeasurePolicy, measurePolicy);
            Updater.set(composerImpl, ComposeUiNode.setLocals, compositionLocals);
            Updater.setKeyHash(composerImpl, hashCode, ComposeUiNode.setKeyHash);
            Updater.apply(composerImpl, ComposeUiNode.update);
            Updater.set(composerImpl, ComposeUiNode.setModifier, modifier);
            // ToursView runs after the node is configured, so whatever it emits lands inside this
            // Box.
            ToursViewKt.ToursView(composerImpl, 0);
            // Closes the node opened by startReusableNode; dropping either call leaves the
            // composer's node nesting unbalanced.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Plain edit label; apart from its string it matches the other plain item-scope labels.
     */
    private static final KotlinUnit lambda__19070046$lambda$2(ItemScope itemScope, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i & 1, (i & 0x11) != 16)) {
            TextKt.text("Изменить", (Modifier) null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Red ACTION text about deleting the account and its data; red is read from Palette inside the
     * branch.
     */
    private static final KotlinUnit lambda__1918134368$lambda$13(ItemScope itemScope, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i & 1, (i & 0x11) != 16)) {
            long red = Palette.INSTANCE.getRed(composerImpl, 6);
            TextKt.text("Удалить аккаунт и данные",
                    (Modifier) null, red, 0L, TextStyle.ACTION, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262074);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Red ACTION logout text with no explicit size. The item-scope logout body with sp(16) is the
     * sized variant.
     */
    private static final KotlinUnit lambda__1931667169$lambda$10(ItemScope itemScope, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i & 1, (i & 0x11) != 16)) {
            long red = Palette.INSTANCE.getRed(composerImpl, 6);
            TextKt.text("Выйти", (Modifier) null, red, 0L, TextStyle.ACTION, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composerImpl, 1572870, 0, 262074);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Plain text holding a fixed payment instruction; no other source supplies it, so it changes
     * only by editing the literal.
     */
    private static final KotlinUnit lambda__2078569215$lambda$20(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
            TextKt.text("СБП по номеру +7 921 000-00-00, Т-Банк",
                    (Modifier) null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * A long plain warning listing what account deletion erases and cancels, ending with the note
     * that it cannot be undone.
     */
    private static final KotlinUnit lambda__943578088$lambda$16(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
            TextKt.text("Имя, телефон, PIN и номер аттестата будут стёрты, вход на всех устройствах закроется. Если вы единственный гид кабинета, будущие выезды отменятся, а туристы получат уведомление. Это нельзя отменить.",
                    (Modifier) null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Forwards to the deletion warning paragraph; the argument i reaches that body's shouldExecute
     * test unchanged.
     */
    public static KotlinUnit deleteAccountWarning(Composer composer, int i) {
        return lambda__943578088$lambda$16(composer, i);
    }

    public static KotlinUnit replyTimeHint(Composer composer, int i) {
        return lambda_960372522$lambda$22(composer, i);
    }

    /**
     * Reaches the second of the two identical cancel-label bodies.
     */
    public static KotlinUnit cancelDeleteLabel(ItemScope itemScope, Composer composer, int i) {
        return lambda_1753551326$lambda$14(itemScope, composer, i);
    }

    public static KotlinUnit touristModeLabel(ItemScope itemScope, Composer composer, int i) {
        return lambda_21376448$lambda$3(itemScope, composer, i);
    }

    /**
     * Forwards to the plain certificate-number label.
     */
    public static KotlinUnit certificateNumberLabel(Composer composer, int i) {
        return lambda__144793652$lambda$28(composer, i);
    }

    public static KotlinUnit logoutGuideTitle(Composer composer, int i) {
        return lambda_1502013560$lambda$12(composer, i);
    }

    /**
     * Forwards to the blue IconsSet icon with no description.
     */
    public static KotlinUnit infoIcon(Composer composer, int i) {
        return lambda__1123037111$lambda$24(composer, i);
    }

    public static KotlinUnit editLabel(ItemScope itemScope, Composer composer, int i) {
        return lambda__19070046$lambda$2(itemScope, composer, i);
    }

    public static KotlinUnit deleteAccountLabel(ItemScope itemScope, Composer composer, int i) {
        return lambda__1918134368$lambda$13(itemScope, composer, i);
    }

    public static KotlinUnit saveLabel(ItemScope itemScope, Composer composer, int i) {
        return lambda_375410591$lambda$19(itemScope, composer, i);
    }

    /**
     * Forwards to the blue IconsExtra icon; the two tinted icon bodies differ only in their icon
     * source.
     */
    public static KotlinUnit blueIcon(Composer composer, int i) {
        return lambda_1334554386$lambda$23(composer, i);
    }

    public static KotlinUnit requestsTitle(Composer composer, int i) {
        return lambda_1807228717$lambda$17(composer, i);
    }

    /**
     * Passes the scope through unchanged; the null check on it happens inside the body.
     */
    public static KotlinUnit toursContent(ColumnScope it, Composer composer, int i) {
        return lambda__1855867931$lambda$9(it, composer, i);
    }

    public static KotlinUnit sendLabel(ItemScope itemScope, Composer composer, int i) {
        return lambda_2116346730$lambda$27(itemScope, composer, i);
    }

    /**
     * Each getter returns its static field as is, so every call hands out the same lambda object.
     */
    public final TwoArgLambda getLambda$_1031868810$app() {
        return _lambda$_1031868810;
    }

    public final TwoArgLambda getLambda$_1123037111$app() {
        return _lambda$_1123037111;
    }

    public final TwoArgLambda getLambda$_1127334920$app() {
        return _lambda$_1127334920;
    }

    public final TwoArgLambda getLambda$_144793652$app() {
        return _lambda$_144793652;
    }

    public final TwoArgLambda getLambda$_1570977139$app() {
        return _lambda$_1570977139;
    }

    public final TwoArgLambda getLambda$_1784870600$app() {
        return _lambda$_1784870600;
    }

    /**
     * Returns the ThreeArgLambda field for key -1855867931, built from LambdaThree with byte 3.
     */
    public final ThreeArgLambda getLambda$_1855867931$app() {
        return _lambda$_1855867931;
    }

    public final ThreeArgLambda getLambda$_19070046$app() {
        return _lambda$_19070046;
    }

    public final ThreeArgLambda getLambda$_1918134368$app() {
        return _lambda$_1918134368;
    }

    public final ThreeArgLambda getLambda$_1931667169$app() {
        return _lambda$_1931667169;
    }

    public final TwoArgLambda getLambda$_2078569215$app() {
        return _lambda$_2078569215;
    }

    public final TwoArgLambda getLambda$_943578088$app() {
        return _lambda$_943578088;
    }

    public final TwoArgLambda getLambda$1165855510$app() {
        return lambda$1165855510;
    }

    public final TwoArgLambda getLambda$1334554386$app() {
        return lambda$1334554386;
    }

    public final ThreeArgLambda getLambda$1342088781$app() {
        return lambda$1342088781;
    }

    public final TwoArgLambda getLambda$1502013560$app() {
        return lambda$1502013560;
    }

    public final TwoArgLambda getLambda$1515546361$app() {
        return lambda$1515546361;
    }

    public final ThreeArgLambda getLambda$1740018525$app() {
        return lambda$1740018525;
    }

    public final ThreeArgLambda getLambda$175283973$app() {
        return lambda$175283973;
    }

    public final ThreeArgLambda getLambda$1753551326$app() {
        return lambda$1753551326;
    }

    public final TwoArgLambda getLambda$1807228717$app() {
        return lambda$1807228717;
    }

    public final TwoArgLambda getLambda$1886271320$app() {
        return lambda$1886271320;
    }

    public final ThreeArgLambda getLambda$2061547559$app() {
        return lambda$2061547559;
    }

    public final ThreeArgLambda getLambda$2116346730$app() {
        return lambda$2116346730;
    }

    public final ThreeArgLambda getLambda$21376448$app() {
        return lambda$21376448;
    }

    public final ThreeArgLambda getLambda$375410591$app() {
        return lambda$375410591;
    }

    public final ThreeArgLambda getLambda$899248115$app() {
        return lambda$899248115;
    }

    /**
     * The last getter returns the field built from LambdaTwo with byte 12 under key 960372522.
     */
    public final TwoArgLambda getLambda$960372522$app() {
        return lambda$960372522;
    }
}
