/*
 * Provides the fixed pieces of a departure detail screen: Russian text labels, icons, and small
 * icon-plus-text rows, drawn through TextComposable, IconComposable and SpacerComposable, with
 * some colors taken from Palette. Each piece appears in two forms. One is a ComposableLambda
 * object built once in a static field and returned by an instance getter on INSTANCE. The other is
 * a private body method that public static forwarders call directly. Each body first asks the
 * composer whether it must run; if not, it calls skipToGroupEnd, and otherwise it emits its fixed
 * content.
 */
package com.cysatec.spolokh.features.guide;

import com.cysatec.spolokh.designsystem.Palette;

import unnamed.AddIcon;
import unnamed.BackArrowIcon;
import unnamed.CloseIcon;
import unnamed.ColumnScope;
import unnamed.ComposableDefaults;
import unnamed.ComposableLambda;
import unnamed.ComposableSingleton;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ContentLambda;
import unnamed.DeleteIcon;
import unnamed.DepartureIcon;
import unnamed.DialogContentLambda;
import unnamed.EditIcon;
import unnamed.IconComposable;
import unnamed.ItemScope;
import unnamed.KotlinUnit;
import unnamed.MenuIcon;
import unnamed.Modifier;
import unnamed.PlainIcon;
import unnamed.PrimaryActionIcon;
import unnamed.ScanIcon;
import unnamed.ScopedContentLambda;
import unnamed.SecondaryActionIcon;
import unnamed.SendIcon;
import unnamed.ShareIcon;
import unnamed.SizeModifiers;
import unnamed.SpacerComposable;
import unnamed.TextComposable;
import unnamed.TextSizes;
import unnamed.TextWeight;
import unnamed.ThreeArgLambda;
import unnamed.TwoArgLambda;

/**
 * Every member is static except the getters, which are instance methods. Code that wants a wrapper
 * object goes through INSTANCE, while the forwarders at the end are called on the class itself.
 */
public final class ComposableSingletons$DepartureDetailViewKt {
    /**
     * Created during class initialization together with the lambda fields below. The first use of
     * either a getter or a forwarder therefore builds every wrapper at once.
     */
    public static final ComposableSingletons$DepartureDetailViewKt INSTANCE = new ComposableSingletons$DepartureDetailViewKt();
    /**
     * Each wrapper is built once from an int key, false, and a content object tagged with a byte.
     * No code in this class assigns these fields again, so every call to a getter returns the same
     * object. The key reappears in the name of the getter that returns the field.
     */
    private static TwoArgLambda backLabelLambda = new ComposableLambda(-1010887124, false, new ContentLambda((byte) 11));
    private static TwoArgLambda menuLabelLambda = new ComposableLambda(1789554253, false, new ContentLambda((byte) 13));
    private static TwoArgLambda plainIconLambda = new ComposableLambda(1747701409, false, new ContentLambda((byte) 25));
    private static TwoArgLambda blueIconLambda = new ComposableLambda(1277218624, false, new ContentLambda((byte) 15));
    private static TwoArgLambda secondaryIconLambda = new ComposableLambda(-1346534953, false, new ContentLambda((byte) 14));
    private static TwoArgLambda departureIconLambda = new ComposableLambda(-375361303, false, new ContentLambda((byte) 29));
    private static TwoArgLambda decorativeIconLambda = new ComposableLambda(1556595978, false, new ContentLambda((byte) 27));
    private static TwoArgLambda editDepartureLabelLambda = new ComposableLambda(-1850242963, false, new ContentLambda((byte) 26));
    /**
     * One of three TwoArgLambda fields whose content object is a DialogContentLambda rather than a
     * ContentLambda. The other two are cancelDecisionDialogLambda and serverInfoTextLambda.
     */
    private static TwoArgLambda changeDepartureLabelLambda = new ComposableLambda(-1270997334, false, new DialogContentLambda((byte) 2));
    private static TwoArgLambda meetingPointsTitleLambda = new ComposableLambda(512767052, false, new ContentLambda((byte) 28));
    private static TwoArgLambda pricePerSeatLabelLambda = new ComposableLambda(467957069, false, new ContentLambda((byte) 16));
    private static TwoArgLambda prepaymentLabelLambda = new ComposableLambda(-1262995274, false, new ContentLambda((byte) 17));
    private static TwoArgLambda hotelOrAddressLabelLambda = new ComposableLambda(-1384573991, false, new ContentLambda((byte) 20));
    private static TwoArgLambda meetingPointsLabelLambda = new ComposableLambda(-1173481593, false, new ContentLambda((byte) 18));
    /**
     * First of the ThreeArgLambda fields. Every ThreeArgLambda here wraps a ScopedContentLambda,
     * and every TwoArgLambda wraps either a ContentLambda or a DialogContentLambda.
     */
    private static ThreeArgLambda noBookingsMessageLambda = new ComposableLambda(-792729244, false, new ScopedContentLambda((byte) 21));
    /**
     * Within each content class the byte tags used by these fields are distinct: ContentLambda
     * takes 11 through 29, ScopedContentLambda 15 through 26, and DialogContentLambda 0 through 2.
     * A number can still recur across classes, as 22 does here and again for ScopedContentLambda
     * in sendButtonLambda.
     */
    private static TwoArgLambda copyLinkLabelLambda = new ComposableLambda(-1880420668, false, new ContentLambda((byte) 22));
    private static ThreeArgLambda shareLinkButtonLambda = new ComposableLambda(53795487, false, new ScopedContentLambda((byte) 19));
    private static TwoArgLambda qrCodeLabelLambda = new ComposableLambda(-89453278, false, new ContentLambda((byte) 23));
    private static ThreeArgLambda sendButtonLambda = new ComposableLambda(646346412, false, new ScopedContentLambda((byte) 22));
    private static ThreeArgLambda scanVouchersButtonLambda = new ComposableLambda(562413848, false, new ScopedContentLambda((byte) 26));
    private static ThreeArgLambda cancelButtonLabelLambda = new ComposableLambda(-2040719723, false, new ScopedContentLambda((byte) 17));
    private static TwoArgLambda cancelLabelLambda = new ComposableLambda(1219074087, false, new ContentLambda((byte) 19));
    private static ThreeArgLambda saveButtonLabelLambda = new ComposableLambda(-1748854443, false, new ScopedContentLambda((byte) 16));
    private static ThreeArgLambda cancelDecisionLabelLambda = new ComposableLambda(-1424836563, false, new ScopedContentLambda((byte) 20));
    private static ThreeArgLambda saveActionLabelLambda = new ComposableLambda(-153525000, false, new ScopedContentLambda((byte) 15));
    private static ThreeArgLambda editMeetingPointsLabelLambda = new ComposableLambda(-285965971, false, new ScopedContentLambda((byte) 25));
    private static ThreeArgLambda addPickupPointButtonLambda = new ComposableLambda(-1551169552, false, new ScopedContentLambda((byte) 18));
    private static ThreeArgLambda addPickupPointHintLambda = new ComposableLambda(-2024905383, false, new ScopedContentLambda((byte) 24));
    private static TwoArgLambda cancelActionLabelLambda = new ComposableLambda(167507786, false, new ContentLambda((byte) 12));
    private static TwoArgLambda cancelDecisionDialogLambda = new ComposableLambda(1338657926, false, new DialogContentLambda((byte) 0));
    private static ThreeArgLambda backButtonLabelLambda = new ComposableLambda(-749676437, false, new ScopedContentLambda((byte) 23));
    private static TwoArgLambda closeLabelLambda = new ComposableLambda(1524340866, false, new ContentLambda((byte) 24));
    private static TwoArgLambda deleteLabelLambda = new ComposableLambda(-2171915, false, new ContentLambda((byte) 21));
    private static TwoArgLambda serverInfoTextLambda = new ComposableLambda(-471245659, false, new DialogContentLambda((byte) 1));

    /**
     * Getter names carry the key of the wrapper they return, with an underscore in place of a
     * leading minus. This one returns the field built with -1010887124, and
     * getLambda$1789554253$app returns the one built with 1789554253. Each getter only reads its
     * field, so repeated calls give the identical object.
     */
    public final TwoArgLambda getLambda$_1010887124$app() {
        return backLabelLambda;
    }

    public final TwoArgLambda getLambda$1789554253$app() {
        return menuLabelLambda;
    }

    public final TwoArgLambda getLambda$1747701409$app() {
        return plainIconLambda;
    }

    public final TwoArgLambda getLambda$1277218624$app() {
        return blueIconLambda;
    }

    public final TwoArgLambda getLambda$_1346534953$app() {
        return secondaryIconLambda;
    }

    public final TwoArgLambda getLambda$_375361303$app() {
        return departureIconLambda;
    }

    public final TwoArgLambda getLambda$1556595978$app() {
        return decorativeIconLambda;
    }

    public final TwoArgLambda getLambda$_1850242963$app() {
        return editDepartureLabelLambda;
    }

    /**
     * Returns a wrapper whose content is a DialogContentLambda, yet its declared type is the same
     * TwoArgLambda as the getters backed by ContentLambda, so a caller cannot tell them apart by
     * type.
     */
    public final TwoArgLambda getLambda$_1270997334$app() {
        return changeDepartureLabelLambda;
    }

    public final TwoArgLambda getLambda$512767052$app() {
        return meetingPointsTitleLambda;
    }

    public final TwoArgLambda getLambda$467957069$app() {
        return pricePerSeatLabelLambda;
    }

    public final TwoArgLambda getLambda$_1262995274$app() {
        return prepaymentLabelLambda;
    }

    public final TwoArgLambda getLambda$_1384573991$app() {
        return hotelOrAddressLabelLambda;
    }

    public final TwoArgLambda getLambda$_1173481593$app() {
        return meetingPointsLabelLambda;
    }

    /**
     * First getter typed ThreeArgLambda. Each getter with this return type returns a field built
     * from a ScopedContentLambda.
     */
    public final ThreeArgLambda getLambda$_792729244$app() {
        return noBookingsMessageLambda;
    }

    public final TwoArgLambda getLambda$_1880420668$app() {
        return copyLinkLabelLambda;
    }

    public final ThreeArgLambda getLambda$53795487$app() {
        return shareLinkButtonLambda;
    }

    public final TwoArgLambda getLambda$_89453278$app() {
        return qrCodeLabelLambda;
    }

    public final ThreeArgLambda getLambda$646346412$app() {
        return sendButtonLambda;
    }

    public final ThreeArgLambda getLambda$562413848$app() {
        return scanVouchersButtonLambda;
    }

    public final ThreeArgLambda getLambda$_2040719723$app() {
        return cancelButtonLabelLambda;
    }

    public final TwoArgLambda getLambda$1219074087$app() {
        return cancelLabelLambda;
    }

    public final ThreeArgLambda getLambda$_1748854443$app() {
        return saveButtonLabelLambda;
    }

    public final ThreeArgLambda getLambda$_1424836563$app() {
        return cancelDecisionLabelLambda;
    }

    public final ThreeArgLambda getLambda$_153525000$app() {
        return saveActionLabelLambda;
    }

    public final ThreeArgLambda getLambda$_285965971$app() {
        return editMeetingPointsLabelLambda;
    }

    public final ThreeArgLambda getLambda$_1551169552$app() {
        return addPickupPointButtonLambda;
    }

    public final ThreeArgLambda getLambda$_2024905383$app() {
        return addPickupPointHintLambda;
    }

    public final TwoArgLambda getLambda$167507786$app() {
        return cancelActionLabelLambda;
    }

    public final TwoArgLambda getLambda$1338657926$app() {
        return cancelDecisionDialogLambda;
    }

    public final ThreeArgLambda getLambda$_749676437$app() {
        return backButtonLabelLambda;
    }

    public final TwoArgLambda getLambda$1524340866$app() {
        return closeLabelLambda;
    }

    public final TwoArgLambda getLambda$_2171915$app() {
        return deleteLabelLambda;
    }

    public final TwoArgLambda getLambda$_471245659$app() {
        return serverInfoTextLambda;
    }

    /**
     * Draws the back-arrow icon labeled "Назад" (Back), tinted with Palette's text color.
     */
    private static final KotlinUnit backLabelLambda$lambda$0(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The second argument is true unless the low two bits of changed equal 2. For example,
        // changed = 2 gives 2 != 2, which is false, while 0 and 3 give true. The low bit, changed
        // & 1, is passed as the first argument. When shouldExecute returns false, the body calls
        // skipToGroupEnd and emits nothing of its own.
        if (!composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposableSingleton defaults = ComposableDefaults.DEFAULT;
            // The trailing ints differ with the optional arguments that are filled. In the icon
            // calls shown, 48 and 12 go with neither a modifier nor a color (0L), 48 and 4 with a
            // color only, and 432 and 8 with a size modifier only.
            IconComposable.icon(BackArrowIcon.get(), "Назад", null, Palette.INSTANCE.getText(composerImpl, 6), composerImpl, 48, 4);
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Same shape as backLabel, but with the menu icon and the label "Меню" (Menu), also in
     * Palette's text color.
     */
    private static final KotlinUnit menuLabelLambda$lambda$1(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposableSingleton defaults = ComposableDefaults.DEFAULT;
            IconComposable.icon(MenuIcon.get(), "Меню", null, Palette.INSTANCE.getText(composerImpl, 6), composerImpl, 48, 4);
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Draws PlainIcon with no label, no modifier and color 0L, which is the form paired with the
     * trailing 48 and 12.
     */
    private static final KotlinUnit plainIconLambda$lambda$3(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposableSingleton defaults = ComposableDefaults.DEFAULT;
            IconComposable.icon(PlainIcon.get(), null, null, 0L, composerImpl, 48, 12);
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Draws PrimaryActionIcon without a label in Palette's blue. secondaryIcon below passes the
     * same blue with SecondaryActionIcon, so the two differ only in the icon source.
     */
    private static final KotlinUnit blueIconLambda$lambda$22(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposableSingleton defaults = ComposableDefaults.DEFAULT;
            // getBlue is called with the composer and 6 each time the body runs, so the color is
            // looked up on every run rather than kept in a field.
            IconComposable.icon(PrimaryActionIcon.get(), null, null, Palette.INSTANCE.getBlue(composerImpl, 6), composerImpl, 48, 4);
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit secondaryIconLambda$lambda$21(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposableSingleton defaults = ComposableDefaults.DEFAULT;
            IconComposable.icon(SecondaryActionIcon.get(), null, null, Palette.INSTANCE.getBlue(composerImpl, 6), composerImpl, 48, 4);
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * DepartureIcon without a label or color. The call has the same form as plainIcon apart from
     * the icon source.
     */
    private static final KotlinUnit departureIconLambda$lambda$7(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposableSingleton defaults = ComposableDefaults.DEFAULT;
            IconComposable.icon(DepartureIcon.get(), null, null, 0L, composerImpl, 48, 12);
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Draws EditIcon at its default size with no label. editMeetingPointsLabel uses the same icon
     * but passes a size-18 modifier.
     */
    private static final KotlinUnit decorativeIconLambda$lambda$5(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposableSingleton defaults = ComposableDefaults.DEFAULT;
            IconComposable.icon(EditIcon.get(), null, null, 0L, composerImpl, 48, 12);
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Draws "Изменить выезд" (Edit departure) with every style argument left at its default. In
     * the text calls shown, 6, 0 and 262142 are the trailing ints used when only the string is
     * given.
     */
    private static final KotlinUnit editDepartureLabelLambda$lambda$4(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposableSingleton defaults = ComposableDefaults.DEFAULT;
            TextComposable.text("Изменить выезд", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Same string as editDepartureLabel, but with TextWeight.MEDIUM. With the weight set, the
     * trailing ints become 1572870, 0 and 262078, a last value 64 lower than 262142. Every text
     * call here that sets only a weight uses this same triple.
     */
    private static final KotlinUnit changeDepartureLabelLambda$lambda$18(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposableSingleton defaults = ComposableDefaults.DEFAULT;
            TextComposable.text("Изменить выезд", null, 0L, 0L, TextWeight.MEDIUM, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262078);
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Draws "Точки сбора" (Meeting points) in default style. meetingPointsLabel draws the same
     * words in MEDIUM weight.
     */
    private static final KotlinUnit meetingPointsTitleLambda$lambda$6(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposableSingleton defaults = ComposableDefaults.DEFAULT;
            TextComposable.text("Точки сбора", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Draws "Цена за место, ₽" (Price per seat, ₽). The ruble sign is part of the fixed string,
     * not formatted from an amount.
     */
    private static final KotlinUnit pricePerSeatLabelLambda$lambda$23(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposableSingleton defaults = ComposableDefaults.DEFAULT;
            TextComposable.text("Цена за место, ₽", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Draws "Предоплата, ₽" (Prepayment, ₽) in the same default style as the price label.
     */
    private static final KotlinUnit prepaymentLabelLambda$lambda$24(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposableSingleton defaults = ComposableDefaults.DEFAULT;
            TextComposable.text("Предоплата, ₽", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Draws "Гостиница или адрес" (Hotel or address) in default style.
     */
    private static final KotlinUnit hotelOrAddressLabelLambda$lambda$28(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposableSingleton defaults = ComposableDefaults.DEFAULT;
            TextComposable.text("Гостиница или адрес", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * The MEDIUM-weight twin of meetingPointsTitle, using the same trailing ints as the other
     * weight-only text calls.
     */
    private static final KotlinUnit meetingPointsLabelLambda$lambda$25(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposableSingleton defaults = ComposableDefaults.DEFAULT;
            TextComposable.text("Точки сбора", null, 0L, 0L, TextWeight.MEDIUM, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262078);
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Emits two texts in order, heading first. The heading is "Броней пока нет" (No bookings yet)
     * at 17 sp, SEMI_BOLD, in Palette's text color. The hint below it is "Отправьте туристам
     * ссылку или внесите бронь со звонка." (Send tourists the link or enter a booking from a
     * call.), drawn in Palette's secondary color.
     */
    private static final KotlinUnit noBookingsMessageLambda$lambda$8(ColumnScope scope, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Bodies that take a scope test changed & 17 instead of changed & 3, so the second
        // argument is false only when bit 4 is set and bit 0 is clear. For example, 16 gives 16 !=
        // 16, which is false, while 17 gives 17 != 16 and 0 gives 0 != 16, both true.
        if (!composerImpl.shouldExecute(changed & 1, (changed & 17) != 16)) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposableSingleton defaults = ComposableDefaults.DEFAULT;
            // Filling more style arguments lowers the last int further. Here, with color, size and
            // weight set, it is 262058, 84 below 262142. The hint on the next line sets a color
            // only and uses 262138, 4 below.
            TextComposable.text("Броней пока нет", null, Palette.INSTANCE.getText(composerImpl, 6), TextSizes.sp(17), TextWeight.SEMI_BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1597446, 0, 262058);
            TextComposable.text("Отправьте туристам ссылку или внесите бронь со звонка.", null, Palette.INSTANCE.getSecondary(composerImpl, 6), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262138);
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Draws "Скопировать ссылку на выезд" (Copy the departure link) in default style.
     */
    private static final KotlinUnit copyLinkLabelLambda$lambda$2(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposableSingleton defaults = ComposableDefaults.DEFAULT;
            TextComposable.text("Скопировать ссылку на выезд", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Emits a share icon at default size, an 8-size spacer, then "Поделиться ссылкой" (Share link)
     * in SEMI_BOLD. Because the calls run in this order, the gap falls between the icon and the
     * text.
     */
    private static final KotlinUnit shareLinkButtonLambda$lambda$33(ItemScope scope, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(changed & 1, (changed & 17) != 16)) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposableSingleton defaults = ComposableDefaults.DEFAULT;
            IconComposable.icon(ShareIcon.get(), null, null, 0L, composerImpl, 48, 12);
            SpacerComposable.spacer(composerImpl, SizeModifiers.size(Modifier.Companion, 8.0f));
            TextComposable.text("Поделиться ссылкой", null, 0L, 0L, TextWeight.SEMI_BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262078);
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Draws "QR-код выезда" (Departure QR code) in MEDIUM weight, using the weight-only trailing
     * ints.
     */
    private static final KotlinUnit qrCodeLabelLambda$lambda$31(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposableSingleton defaults = ComposableDefaults.DEFAULT;
            TextComposable.text("QR-код выезда", null, 0L, 0L, TextWeight.MEDIUM, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262078);
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Emits the send icon with a size-16 modifier, a 6-size spacer, then "Отправить" (Send) in
     * default style. Passing the modifier is why this icon call uses 432 and 8 rather than 48 and
     * 12.
     */
    private static final KotlinUnit sendButtonLambda$lambda$9(ItemScope scope, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(changed & 1, (changed & 17) != 16)) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposableSingleton defaults = ComposableDefaults.DEFAULT;
            IconComposable.icon(SendIcon.get(), null, SizeModifiers.size(Modifier.Companion, 16.0f), 0L, composerImpl, 432, 8);
            SpacerComposable.spacer(composerImpl, SizeModifiers.size(Modifier.Companion, 6.0f));
            TextComposable.text("Отправить", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Same layout as shareLinkButton: a scan icon at default size, an 8-size spacer, then
     * "Сканировать ваучеры" (Scan vouchers) in SEMI_BOLD.
     */
    private static final KotlinUnit scanVouchersButtonLambda$lambda$17(ItemScope scope, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(changed & 1, (changed & 17) != 16)) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposableSingleton defaults = ComposableDefaults.DEFAULT;
            IconComposable.icon(ScanIcon.get(), null, null, 0L, composerImpl, 48, 12);
            SpacerComposable.spacer(composerImpl, SizeModifiers.size(Modifier.Companion, 8.0f));
            TextComposable.text("Сканировать ваучеры", null, 0L, 0L, TextWeight.SEMI_BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262078);
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Draws "Отменить" (Cancel) as plain text in default style.
     */
    private static final KotlinUnit cancelButtonLabelLambda$lambda$10(ItemScope scope, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(changed & 1, (changed & 17) != 16)) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposableSingleton defaults = ComposableDefaults.DEFAULT;
            TextComposable.text("Отменить", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Draws "Сохранить" (Save) in SEMI_BOLD. saveActionLabel makes the identical call, so editing
     * one body leaves the other unchanged.
     */
    private static final KotlinUnit saveButtonLabelLambda$lambda$27(ItemScope scope, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(changed & 1, (changed & 17) != 16)) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposableSingleton defaults = ComposableDefaults.DEFAULT;
            TextComposable.text("Сохранить", null, 0L, 0L, TextWeight.SEMI_BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262078);
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Draws "Отменить решение" (Cancel the decision) in SEMI_BOLD with Palette's red. Setting both
     * color and weight gives 262074, which is 68 below 262142: the 64 seen with weight alone plus
     * the 4 seen with color alone in noBookingsMessage.
     */
    private static final KotlinUnit cancelDecisionLabelLambda$lambda$11(ItemScope scope, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(changed & 1, (changed & 17) != 16)) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposableSingleton defaults = ComposableDefaults.DEFAULT;
            TextComposable.text("Отменить решение", null, Palette.INSTANCE.getRed(composerImpl, 6), 0L, TextWeight.SEMI_BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262074);
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Makes the same text call as saveButtonLabel, with the same string, weight and trailing ints.
     */
    private static final KotlinUnit saveActionLabelLambda$lambda$20(ItemScope scope, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(changed & 1, (changed & 17) != 16)) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposableSingleton defaults = ComposableDefaults.DEFAULT;
            TextComposable.text("Сохранить", null, 0L, 0L, TextWeight.SEMI_BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262078);
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Emits the edit icon with a size-18 modifier, an 8-size spacer, then "Изменить точки сбора"
     * (Edit meeting points) in default style.
     */
    private static final KotlinUnit editMeetingPointsLabelLambda$lambda$16(ItemScope scope, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(changed & 1, (changed & 17) != 16)) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposableSingleton defaults = ComposableDefaults.DEFAULT;
            IconComposable.icon(EditIcon.get(), null, SizeModifiers.size(Modifier.Companion, 18.0f), 0L, composerImpl, 432, 8);
            SpacerComposable.spacer(composerImpl, SizeModifiers.size(Modifier.Companion, 8.0f));
            TextComposable.text("Изменить точки сбора", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Emits the add icon, a 6-size spacer, then "Добавить точку сбора" (Add a meeting point) in
     * blue MEDIUM text. The icon is passed 0L rather than blue, so only the text is blue.
     */
    private static final KotlinUnit addPickupPointButtonLambda$lambda$30(ItemScope scope, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(changed & 1, (changed & 17) != 16)) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposableSingleton defaults = ComposableDefaults.DEFAULT;
            IconComposable.icon(AddIcon.get(), null, null, 0L, composerImpl, 48, 12);
            SpacerComposable.spacer(composerImpl, SizeModifiers.size(Modifier.Companion, 6.0f));
            TextComposable.text("Добавить точку сбора", null, Palette.INSTANCE.getBlue(composerImpl, 6), 0L, TextWeight.MEDIUM, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262074);
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Uses the same icon and spacer as addPickupPointButton, but the text is the plural "Добавить
     * точки сбора" (Add meeting points), with no color or weight set.
     */
    private static final KotlinUnit addPickupPointHintLambda$lambda$15(ItemScope scope, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(changed & 1, (changed & 17) != 16)) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposableSingleton defaults = ComposableDefaults.DEFAULT;
            IconComposable.icon(AddIcon.get(), null, null, 0L, composerImpl, 48, 12);
            SpacerComposable.spacer(composerImpl, SizeModifiers.size(Modifier.Companion, 6.0f));
            TextComposable.text("Добавить точки сбора", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Draws the close icon labeled "Отмена" (Cancel), with no color. cancelLabel makes exactly the
     * same call.
     */
    private static final KotlinUnit cancelActionLabelLambda$lambda$19(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposableSingleton defaults = ComposableDefaults.DEFAULT;
            IconComposable.icon(CloseIcon.get(), "Отмена", null, 0L, composerImpl, 48, 12);
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Same call as cancelActionLabel: the close icon labeled "Отмена", uncolored.
     */
    private static final KotlinUnit cancelLabelLambda$lambda$26(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposableSingleton defaults = ComposableDefaults.DEFAULT;
            IconComposable.icon(CloseIcon.get(), "Отмена", null, 0L, composerImpl, 48, 12);
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Draws "Отменить решение?" (Cancel the decision?) in default style. This is the question form
     * of the red text in cancelDecisionLabel.
     */
    private static final KotlinUnit cancelDecisionDialogLambda$lambda$13(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposableSingleton defaults = ComposableDefaults.DEFAULT;
            TextComposable.text("Отменить решение?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Draws "Назад" (Back) as text. backLabel uses the same word as the label of an icon.
     */
    private static final KotlinUnit backButtonLabelLambda$lambda$12(ItemScope scope, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(changed & 1, (changed & 17) != 16)) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposableSingleton defaults = ComposableDefaults.DEFAULT;
            TextComposable.text("Назад", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Draws the close icon labeled "Закрыть" (Close). The two cancel bodies use the same icon with
     * a different label.
     */
    private static final KotlinUnit closeLabelLambda$lambda$32(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposableSingleton defaults = ComposableDefaults.DEFAULT;
            IconComposable.icon(CloseIcon.get(), "Закрыть", null, 0L, composerImpl, 48, 12);
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Draws the delete icon labeled "Удалить" (Delete) in Palette's secondary color. Since a color
     * is passed, the trailing ints are 48 and 4.
     */
    private static final KotlinUnit deleteLabelLambda$lambda$29(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposableSingleton defaults = ComposableDefaults.DEFAULT;
            IconComposable.icon(DeleteIcon.get(), "Удалить", null, Palette.INSTANCE.getSecondary(composerImpl, 6), composerImpl, 48, 4);
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Draws, in default style, the fixed text "Сервер о нём не узнает, выезд останется как есть.
     * Туристы, которым вы написали сами, уже в курсе." (The server will not find out about it; the
     * departure stays as it is. Tourists you wrote to yourself already know.)
     */
    private static final KotlinUnit serverInfoTextLambda$lambda$14(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposableSingleton defaults = ComposableDefaults.DEFAULT;
            TextComposable.text("Сервер о нём не узнает, выезд останется как есть. Туристы, которым вы написали сами, уже в курсе.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Public static forwarders give outside code a way to call the private bodies, passing their
     * arguments through unchanged. The number after lambda$ in the body names follows the order of
     * these forwarders, 0 through 33, not the order of the fields. For example, backLabel's body
     * is 0, and plainIcon's, from the third field, is 3.
     */
    public static KotlinUnit backLabel(Composer composer, int changed) {
        return backLabelLambda$lambda$0(composer, changed);
    }

    public static KotlinUnit menuLabel(Composer composer, int changed) {
        return menuLabelLambda$lambda$1(composer, changed);
    }

    public static KotlinUnit copyLinkLabel(Composer composer, int changed) {
        return copyLinkLabelLambda$lambda$2(composer, changed);
    }

    public static KotlinUnit plainIcon(Composer composer, int changed) {
        return plainIconLambda$lambda$3(composer, changed);
    }

    public static KotlinUnit editDepartureLabel(Composer composer, int changed) {
        return editDepartureLabelLambda$lambda$4(composer, changed);
    }

    public static KotlinUnit decorativeIcon(Composer composer, int changed) {
        return decorativeIconLambda$lambda$5(composer, changed);
    }

    public static KotlinUnit meetingPointsTitle(Composer composer, int changed) {
        return meetingPointsTitleLambda$lambda$6(composer, changed);
    }

    public static KotlinUnit departureIcon(Composer composer, int changed) {
        return departureIconLambda$lambda$7(composer, changed);
    }

    /**
     * The only forwarder that takes a ColumnScope; every other forwarder with a scope parameter
     * takes an ItemScope.
     */
    public static KotlinUnit noBookingsMessage(ColumnScope scope, Composer composer, int changed) {
        return noBookingsMessageLambda$lambda$8(scope, composer, changed);
    }

    public static KotlinUnit sendButton(ItemScope scope, Composer composer, int changed) {
        return sendButtonLambda$lambda$9(scope, composer, changed);
    }

    public static KotlinUnit cancelButtonLabel(ItemScope scope, Composer composer, int changed) {
        return cancelButtonLabelLambda$lambda$10(scope, composer, changed);
    }

    public static KotlinUnit cancelDecisionLabel(ItemScope scope, Composer composer, int changed) {
        return cancelDecisionLabelLambda$lambda$11(scope, composer, changed);
    }

    public static KotlinUnit backButtonLabel(ItemScope scope, Composer composer, int changed) {
        return backButtonLabelLambda$lambda$12(scope, composer, changed);
    }

    public static KotlinUnit cancelDecisionDialog(Composer composer, int changed) {
        return cancelDecisionDialogLambda$lambda$13(composer, changed);
    }

    public static KotlinUnit serverInfoText(Composer composer, int changed) {
        return serverInfoTextLambda$lambda$14(composer, changed);
    }

    public static KotlinUnit addPickupPointHint(ItemScope scope, Composer composer, int changed) {
        return addPickupPointHintLambda$lambda$15(scope, composer, changed);
    }

    public static KotlinUnit editMeetingPointsLabel(ItemScope scope, Composer composer, int changed) {
        return editMeetingPointsLabelLambda$lambda$16(scope, composer, changed);
    }

    public static KotlinUnit scanVouchersButton(ItemScope scope, Composer composer, int changed) {
        return scanVouchersButtonLambda$lambda$17(scope, composer, changed);
    }

    public static KotlinUnit changeDepartureLabel(Composer composer, int changed) {
        return changeDepartureLabelLambda$lambda$18(composer, changed);
    }

    public static KotlinUnit cancelActionLabel(Composer composer, int changed) {
        return cancelActionLabelLambda$lambda$19(composer, changed);
    }

    public static KotlinUnit saveActionLabel(ItemScope scope, Composer composer, int changed) {
        return saveActionLabelLambda$lambda$20(scope, composer, changed);
    }

    public static KotlinUnit secondaryIcon(Composer composer, int changed) {
        return secondaryIconLambda$lambda$21(composer, changed);
    }

    public static KotlinUnit blueIcon(Composer composer, int changed) {
        return blueIconLambda$lambda$22(composer, changed);
    }

    public static KotlinUnit pricePerSeatLabel(Composer composer, int changed) {
        return pricePerSeatLabelLambda$lambda$23(composer, changed);
    }

    public static KotlinUnit prepaymentLabel(Composer composer, int changed) {
        return prepaymentLabelLambda$lambda$24(composer, changed);
    }

    public static KotlinUnit meetingPointsLabel(Composer composer, int changed) {
        return meetingPointsLabelLambda$lambda$25(composer, changed);
    }

    public static KotlinUnit cancelLabel(Composer composer, int changed) {
        return cancelLabelLambda$lambda$26(composer, changed);
    }

    public static KotlinUnit saveButtonLabel(ItemScope scope, Composer composer, int changed) {
        return saveButtonLabelLambda$lambda$27(scope, composer, changed);
    }

    public static KotlinUnit hotelOrAddressLabel(Composer composer, int changed) {
        return hotelOrAddressLabelLambda$lambda$28(composer, changed);
    }

    public static KotlinUnit deleteLabel(Composer composer, int changed) {
        return deleteLabelLambda$lambda$29(composer, changed);
    }

    public static KotlinUnit addPickupPointButton(ItemScope scope, Composer composer, int changed) {
        return addPickupPointButtonLambda$lambda$30(scope, composer, changed);
    }

    public static KotlinUnit qrCodeLabel(Composer composer, int changed) {
        return qrCodeLabelLambda$lambda$31(composer, changed);
    }

    public static KotlinUnit closeLabel(Composer composer, int changed) {
        return closeLabelLambda$lambda$32(composer, changed);
    }

    /**
     * Like every body, the one behind this forwarder returns KotlinUnit.INSTANCE whether it drew
     * or skipped, so a caller cannot tell the two cases apart from the result.
     */
    public static KotlinUnit shareLinkButton(ItemScope scope, Composer composer, int changed) {
        return shareLinkButtonLambda$lambda$33(scope, composer, changed);
    }
}
