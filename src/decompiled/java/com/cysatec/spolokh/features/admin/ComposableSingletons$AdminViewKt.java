/*
 * Holds the fixed pieces of the admin screens: static lambda wrappers, each a ComposableLambda
 * created once when the class loads, and private render bodies. Each body draws one of these: a
 * Russian text label, an icon, an icon with a gap and a label, a pair of empty-state texts, a top
 * bar, or nothing. Every body has the same shape: it derives a change test and a force bit from
 * $changed, asks ComposerImpl.shouldCompose whether to emit, calls skipGroup otherwise, and then
 * returns KotlinUnit.INSTANCE. Public static create methods forward to these bodies, and instance
 * getters on INSTANCE hand out the stored lambdas. The two top-bar bodies read two of those
 * lambdas directly, and the mode label builds a key vector once and keeps it in KeyIcon.cached.
 */
package com.cysatec.spolokh.features.admin;

import com.cysatec.spolokh.designsystem.Palette;

import java.util.ArrayList;

import unnamed.AddIcon;
import unnamed.BackIcon;
import unnamed.BaseColors;
import unnamed.CancelIcon;
import unnamed.ColumnScope;
import unnamed.ComposableDefaults;
import unnamed.ComposableLambda;
import unnamed.ComposableSingleton;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.FontWeights;
import unnamed.Gap;
import unnamed.GuideIcon;
import unnamed.Icon;
import unnamed.IconImage;
import unnamed.ItemScope;
import unnamed.KeyIcon;
import unnamed.KotlinUnit;
import unnamed.Modifier;
import unnamed.PlaceholderIcon;
import unnamed.SendIcon;
import unnamed.SizeModifiers;
import unnamed.SolidFill;
import unnamed.StatusIcon;
import unnamed.TextLabel;
import unnamed.ThreeArgLambda;
import unnamed.TopBar;
import unnamed.TopBarColors;
import unnamed.TouristIcon;
import unnamed.TrailingIcon;
import unnamed.TwoArgLambda;
import unnamed.VectorDefaults;
import unnamed.VectorImage;
import unnamed.VectorImageBuilder;
import unnamed.VectorPath;
import unnamed.hj;
import unnamed.ya;
import unnamed.ye0;

/**
 * The only state is in static fields: the lambda wrappers below and the shared KeyIcon.cached slot
 * written by the mode label body. The render bodies keep nothing between calls, so calling any of
 * them twice with the same composer and flags repeats the same work.
 */
public final class ComposableSingletons$AdminViewKt {
    /**
     * This is the sole object through which the instance getters at the end are reached. The class
     * declares no constructor, so creating this object first during class loading reads none of
     * the lambda fields declared after it.
     */
    public static final ComposableSingletons$AdminViewKt INSTANCE = new ComposableSingletons$AdminViewKt();
    /**
     * Static initializers run in textual order when the class loads, so every lambda field is
     * non-null before any render body or getter can read it. The field name drops the sign of the
     * key: this one is named 2088693829 but is built with -2088693829.
     */
    private static TwoArgLambda lambda2088693829 = new ComposableLambda(-2088693829, false, new hj((byte) 3));
    /**
     * Fields built from an hj or a ye0 instance are typed TwoArgLambda. This one has a positive
     * key, 1802525400, so its name and key match digit for digit.
     */
    private static TwoArgLambda lambda1802525400 = new ComposableLambda(1802525400, false, new hj((byte) 5));
    /**
     * Every field built from a ya instance in this class is typed ThreeArgLambda, and every field
     * built from hj or ye0 is typed TwoArgLambda. Keep that pairing when adding a field so the
     * getter's declared type matches.
     */
    private static ThreeArgLambda lambda1423058924 = new ComposableLambda(1423058924, false, new ya((byte) 9));
    private static TwoArgLambda lambda1033551183 = new ComposableLambda(1033551183, false, new hj((byte) 16));
    private static ThreeArgLambda lambda662783891 = new ComposableLambda(-662783891, false, new ya((byte) 17));
    /**
     * Across the ye0 fields, the bytes 0 through 13 each appear exactly once. Within each of the
     * three wrapped classes used here, no byte value is repeated.
     */
    private static TwoArgLambda lambda1052291632 = new ComposableLambda(-1052291632, false, new ye0((byte) 5));
    private static TwoArgLambda lambda1718258326 = new ComposableLambda(-1718258326, false, new ye0((byte) 6));
    private static TwoArgLambda lambda13760301 = new ComposableLambda(-13760301, false, new ye0((byte) 7));
    private static TwoArgLambda lambda985785450 = new ComposableLambda(-985785450, false, new ye0((byte) 8));
    private static TwoArgLambda lambda747135378 = new ComposableLambda(-747135378, false, new ye0((byte) 10));
    private static TwoArgLambda lambda1001563791 = new ComposableLambda(-1001563791, false, new hj((byte) 9));
    private static TwoArgLambda lambda605829865 = new ComposableLambda(605829865, false, new hj((byte) 13));
    private static TwoArgLambda lambda409440864 = new ComposableLambda(-409440864, false, new hj((byte) 22));
    /**
     * This is the ye0 field with byte 0. Its key, 829277757, is positive, so its getter below has
     * no underscore after the dollar sign.
     */
    private static TwoArgLambda lambda829277757 = new ComposableLambda(829277757, false, new ye0((byte) 0));
    private static TwoArgLambda lambda910373623 = new ComposableLambda(-910373623, false, new ye0((byte) 9));
    private static TwoArgLambda lambda207719834 = new ComposableLambda(-207719834, false, new ye0((byte) 11));
    private static TwoArgLambda lambda1121251916 = new ComposableLambda(-1121251916, false, new ye0((byte) 12));
    private static ThreeArgLambda lambda516116075 = new ComposableLambda(-516116075, false, new ya((byte) 21));
    /**
     * Besides being exposed through its getter, this field is passed directly by
     * createGuideCardSectionContent as the first TopBar argument. Changing what it wraps therefore
     * also changes that top bar.
     */
    private static TwoArgLambda lambda1712407435 = new ComposableLambda(-1712407435, false, new ye0((byte) 13));
    private static TwoArgLambda lambda1989075129 = new ComposableLambda(1989075129, false, new hj((byte) 4));
    private static ThreeArgLambda lambda669196102 = new ComposableLambda(-669196102, false, new ya((byte) 2));
    private static ThreeArgLambda lambda1089373378 = new ComposableLambda(1089373378, false, new ya((byte) 3));
    private static ThreeArgLambda lambda700620800 = new ComposableLambda(-700620800, false, new ya((byte) 4));
    private static ThreeArgLambda lambda975461912 = new ComposableLambda(-975461912, false, new ya((byte) 5));
    private static ThreeArgLambda lambda503122266 = new ComposableLambda(-503122266, false, new ya((byte) 6));
    private static TwoArgLambda lambda1755083263 = new ComposableLambda(-1755083263, false, new hj((byte) 6));
    private static TwoArgLambda lambda1358256273 = new ComposableLambda(1358256273, false, new hj((byte) 7));
    private static TwoArgLambda lambda1277560335 = new ComposableLambda(1277560335, false, new hj((byte) 8));
    private static ThreeArgLambda lambda1311442153 = new ComposableLambda(-1311442153, false, new ya((byte) 7));
    private static ThreeArgLambda lambda1619444437 = new ComposableLambda(1619444437, false, new ya((byte) 8));
    private static ThreeArgLambda lambda709088082 = new ComposableLambda(-709088082, false, new ya((byte) 10));
    private static ThreeArgLambda lambda810362317 = new ComposableLambda(-810362317, false, new ya((byte) 11));
    private static ThreeArgLambda lambda504541856 = new ComposableLambda(504541856, false, new ya((byte) 12));
    /**
     * createCardSectionContent passes this field directly as the first TopBar argument, and it is
     * also exposed through a getter. Replacing the object here changes both the card top bar and
     * whatever reads the getter.
     */
    private static TwoArgLambda lambda1511802148 = new ComposableLambda(-1511802148, false, new hj((byte) 10));
    private static TwoArgLambda lambda1470669088 = new ComposableLambda(1470669088, false, new hj((byte) 11));
    private static ThreeArgLambda lambda577816993 = new ComposableLambda(577816993, false, new ya((byte) 13));
    private static TwoArgLambda lambda1225147680 = new ComposableLambda(1225147680, false, new hj((byte) 12));
    private static TwoArgLambda lambda286841408 = new ComposableLambda(-286841408, false, new hj((byte) 14));
    private static ThreeArgLambda lambda38070034 = new ComposableLambda(-38070034, false, new ya((byte) 14));
    private static TwoArgLambda lambda646724232 = new ComposableLambda(646724232, false, new hj((byte) 15));
    private static TwoArgLambda lambda119115111 = new ComposableLambda(-119115111, false, new hj((byte) 17));
    private static TwoArgLambda lambda1342508537 = new ComposableLambda(1342508537, false, new hj((byte) 18));
    private static ThreeArgLambda lambda1356888053 = new ComposableLambda(-1356888053, false, new ya((byte) 15));
    private static TwoArgLambda lambda485506451 = new ComposableLambda(-485506451, false, new hj((byte) 19));
    private static TwoArgLambda lambda1885185060 = new ComposableLambda(1885185060, false, new hj((byte) 20));
    private static TwoArgLambda lambda318252699 = new ComposableLambda(-318252699, false, new hj((byte) 21));
    private static TwoArgLambda lambda1773276838 = new ComposableLambda(1773276838, false, new hj((byte) 23));
    private static TwoArgLambda lambda1327919281 = new ComposableLambda(1327919281, false, new hj((byte) 24));
    private static TwoArgLambda lambda569664529 = new ComposableLambda(569664529, false, new hj((byte) 25));
    private static ThreeArgLambda lambda148227421 = new ComposableLambda(-148227421, false, new ya((byte) 16));
    private static TwoArgLambda lambda894018949 = new ComposableLambda(894018949, false, new hj((byte) 26));
    private static TwoArgLambda lambda582842116 = new ComposableLambda(-582842116, false, new hj((byte) 27));
    private static TwoArgLambda lambda1042459212 = new ComposableLambda(-1042459212, false, new hj((byte) 28));
    private static TwoArgLambda lambda190808492 = new ComposableLambda(-190808492, false, new hj((byte) 29));
    private static ThreeArgLambda lambda1053029122 = new ComposableLambda(1053029122, false, new ya((byte) 18));
    private static TwoArgLambda lambda1599997280 = new ComposableLambda(1599997280, false, new ye0((byte) 1));
    private static TwoArgLambda lambda428586057 = new ComposableLambda(428586057, false, new ye0((byte) 2));
    private static TwoArgLambda lambda2094459752 = new ComposableLambda(2094459752, false, new ye0((byte) 3));
    private static TwoArgLambda lambda292145007 = new ComposableLambda(-292145007, false, new ye0((byte) 4));
    private static ThreeArgLambda lambda1191947487 = new ComposableLambda(1191947487, false, new ya((byte) 19));
    /**
     * This is the last static field, so once it is assigned the whole class has finished
     * initializing. It is a ya-based ThreeArgLambda with a negative key, and its name again drops
     * the minus sign.
     */
    private static ThreeArgLambda lambda1231338508 = new ComposableLambda(-1231338508, false, new ya((byte) 20));

    /**
     * Forwards its arguments unchanged to the private body, which renders StatusIcon without a
     * description. Like every wrapper here it adds no logic, so the result is always
     * KotlinUnit.INSTANCE.
     */
    public static KotlinUnit createStatusIcon(Composer composer, int changed) {
        return createStatusIconContent(composer, changed);
    }

    /**
     * The body behind this wrapper emits no UI on its compose path. It still goes through the
     * shouldCompose test and calls skipGroup when that test is false.
     */
    public static KotlinUnit createEmptyContent(Composer composer, int changed) {
        return createEmptyContentContent(composer, changed);
    }

    /**
     * The ItemScope receiver is forwarded as it is, so the body's mask test uses 0x11 rather than
     * 3. This is the same rule as for every other wrapper that takes a scope.
     */
    public static KotlinUnit createCancelButton(ItemScope itemScope, Composer composer, int changed) {
        return createCancelButtonContent(itemScope, composer, changed);
    }

    /**
     * Forwards to the body that renders the plain label "Новый частный гид" at default weight and
     * color.
     */
    public static KotlinUnit createPrivateGuideLabel(Composer composer, int changed) {
        return createPrivateGuideLabelContent(composer, changed);
    }

    /**
     * Forwards to the body that renders GuideIcon with no content description and no tint.
     */
    public static KotlinUnit createGuideIcon(Composer composer, int changed) {
        return createGuideIconContent(composer, changed);
    }

    public static KotlinUnit createNameLabel(Composer composer, int changed) {
        return createNameLabelContent(composer, changed);
    }

    /**
     * Forwards to the body that renders the plain text "Режим гида". The tourist counterpart is
     * createTouristModeLabel, and the key-icon variant is createModeLabel.
     */
    public static KotlinUnit createGuideModeLabel(Composer composer, int changed) {
        return createGuideModeLabelContent(composer, changed);
    }

    /**
     * Wraps the bold "Готово" label that is meant to sit inside a button scope. The ItemScope is
     * passed through but only the flags drive the body.
     */
    public static KotlinUnit createDoneButton(ItemScope itemScope, Composer composer, int changed) {
        return createDoneButtonContent(itemScope, composer, changed);
    }

    public static KotlinUnit createNewGuideButton(Composer composer, int changed) {
        return createNewGuideButtonContent(composer, changed);
    }

    /**
     * Forwards to the body that renders BackIcon with the content description "Назад" and no tint.
     */
    public static KotlinUnit createBackButton(Composer composer, int changed) {
        return createBackButtonContent(composer, changed);
    }

    /**
     * This wrapper gives a blue-tinted AddIcon described as "Добавить". createAddGuildButton gives
     * an untinted AddIcon followed by text instead.
     */
    public static KotlinUnit createAddButton(Composer composer, int changed) {
        return createAddButtonContent(composer, changed);
    }

    public static KotlinUnit createPlaceholderIcon(Composer composer, int changed) {
        return createPlaceholderIconContent(composer, changed);
    }

    /**
     * The ColumnScope receiver only changes which mask the body applies to $changed. The body then
     * renders a bold title followed by a secondary-color explanation for an empty queue.
     */
    public static KotlinUnit createEmptyQueueText(ColumnScope columnScope, Composer composer, int changed) {
        return createEmptyQueueTextContent(columnScope, composer, changed);
    }

    public static KotlinUnit createReasonLabel(Composer composer, int changed) {
        return createReasonLabelContent(composer, changed);
    }

    public static KotlinUnit createGuideNameLabel(Composer composer, int changed) {
        return createGuideNameLabelContent(composer, changed);
    }

    /**
     * Forwards to the body that renders "Номер аттестата (необязательно)".
     * createVerifiedCertificateLabel renders a different hint text for the same kind of field.
     */
    public static KotlinUnit createCertificateNumberLabel(Composer composer, int changed) {
        return createCertificateNumberLabelContent(composer, changed);
    }

    public static KotlinUnit createVerifiedCertificateLabel(Composer composer, int changed) {
        return createVerifiedCertificateLabelContent(composer, changed);
    }

    /**
     * Wraps the red "Отозвать" label. The red is read from Palette inside the body on every
     * compose pass, not stored here.
     */
    public static KotlinUnit createRecallButton(ItemScope itemScope, Composer composer, int changed) {
        return createRecallButtonContent(itemScope, composer, changed);
    }

    public static KotlinUnit createReasonOrRequestLabel(Composer composer, int changed) {
        return createReasonOrRequestLabelContent(composer, changed);
    }

    /**
     * Forwards to the button-scope body that renders "Одобрить и выслать пуш" at default weight
     * and color.
     */
    public static KotlinUnit createApproveButton(ItemScope itemScope, Composer composer, int changed) {
        return createApproveButtonContent(itemScope, composer, changed);
    }

    public static KotlinUnit createInviteButton(ItemScope itemScope, Composer composer, int changed) {
        return createInviteButtonContent(itemScope, composer, changed);
    }

    /**
     * This wrapper gives the empty-cabinets pair of texts. Its body has the same shape as the
     * empty-queue and no-new-requests bodies, with different strings.
     */
    public static KotlinUnit createNoCabinetsText(ColumnScope columnScope, Composer composer, int changed) {
        return createNoCabinetsTextContent(columnScope, composer, changed);
    }

    /**
     * This renders the same text, "Телефон", with the same arguments as createPhoneTitle. The two
     * wrappers differ only in the private body they reach.
     */
    public static KotlinUnit createPhoneLabel(Composer composer, int changed) {
        return createPhoneLabelContent(composer, changed);
    }

    /**
     * This is one of four wrappers whose bodies render the same call: CancelIcon described as
     * "Отмена" with no tint. The others are createCancelIconAction, createCancelIconSecond and
     * createCancelIconWithText.
     */
    public static KotlinUnit createCancelAction(Composer composer, int changed) {
        return createCancelActionContent(composer, changed);
    }

    /**
     * Forwards to the body that renders the plain heading "Кабинеты".
     */
    public static KotlinUnit createCabinetsLabel(Composer composer, int changed) {
        return createCabinetsLabelContent(composer, changed);
    }

    public static KotlinUnit createCabinetNameLabel(Composer composer, int changed) {
        return createCabinetNameLabelContent(composer, changed);
    }

    public static KotlinUnit createContactPhoneLabel(Composer composer, int changed) {
        return createContactPhoneLabelContent(composer, changed);
    }

    /**
     * This renders "Новая команда (кабинет)" at default weight. createNewTeamTitle renders the
     * shorter "Новая команда" in semi-bold.
     */
    public static KotlinUnit createNewTeamLabel(Composer composer, int changed) {
        return createNewTeamLabelContent(composer, changed);
    }

    /**
     * Wraps the red "Отключить" label. Its counterpart createEnableGuideButton uses the default
     * color.
     */
    public static KotlinUnit createDisableButton(ItemScope itemScope, Composer composer, int changed) {
        return createDisableButtonContent(itemScope, composer, changed);
    }

    /**
     * This renders "Заявки гидов" in bold. createGuideRequestsTitle renders the same text at
     * default weight.
     */
    public static KotlinUnit createGuideRequestsLabel(Composer composer, int changed) {
        return createGuideRequestsLabelContent(composer, changed);
    }

    /**
     * Forwards to a body that draws a TopBar whose content is the stored lambda1511802148, colored
     * with the palette's card color.
     */
    public static KotlinUnit createCardSection(Composer composer, int changed) {
        return createCardSectionContent(composer, changed);
    }

    /**
     * Despite the name, the body renders StatusIcon, the same image as createStatusIcon. Its Icon
     * receiver also makes the body use the 0x11 mask. The key vector is drawn only by
     * createModeLabel.
     */
    public static KotlinUnit createKeyIcon(Icon scope, Composer composer, int changed) {
        return createKeyIconContent(scope, composer, changed);
    }

    public static KotlinUnit createCancelIconAction(Composer composer, int changed) {
        return createCancelIconActionContent(composer, changed);
    }

    public static KotlinUnit createSendButton(ItemScope itemScope, Composer composer, int changed) {
        return createSendButtonContent(itemScope, composer, changed);
    }

    /**
     * This renders PlaceholderIcon with the same arguments as createPlaceholderIcon, so the two
     * wrappers produce identical output.
     */
    public static KotlinUnit createDefaultIcon(Composer composer, int changed) {
        return createDefaultIconContent(composer, changed);
    }

    /**
     * This wrapper gives a red "Отклонить" at default weight. createRejectRedButton gives the same
     * text and color in bold.
     */
    public static KotlinUnit createRejectButton(ItemScope itemScope, Composer composer, int changed) {
        return createRejectButtonContent(itemScope, composer, changed);
    }

    /**
     * Forwards to the button-scope body that renders "Включить гида" at default color.
     */
    public static KotlinUnit createEnableGuideButton(ItemScope itemScope, Composer composer, int changed) {
        return createEnableGuideButtonContent(itemScope, composer, changed);
    }

    public static KotlinUnit createNewTeamTitle(Composer composer, int changed) {
        return createNewTeamTitleContent(composer, changed);
    }

    public static KotlinUnit createCancelIconSecond(Composer composer, int changed) {
        return createCancelIconSecondContent(composer, changed);
    }

    public static KotlinUnit createCancelIconWithText(Composer composer, int changed) {
        return createCancelIconWithTextContent(composer, changed);
    }

    /**
     * This renders the semi-bold text "Добавить гида" without an icon. createAddGuildButton adds
     * an icon and a gap before a longer text.
     */
    public static KotlinUnit createAddGuideButton(Composer composer, int changed) {
        return createAddGuideButtonContent(composer, changed);
    }

    public static KotlinUnit createAttestatesLabel(Composer composer, int changed) {
        return createAttestatesLabelContent(composer, changed);
    }

    /**
     * Forwards to the body that renders TouristIcon with no description and no tint.
     */
    public static KotlinUnit createTouristIcon(Composer composer, int changed) {
        return createTouristIconContent(composer, changed);
    }

    /**
     * This renders the same bold "Создать" label as createCreateAction. Both take an ItemScope and
     * reach separate but identical bodies.
     */
    public static KotlinUnit createCreateButton(ItemScope itemScope, Composer composer, int changed) {
        return createCreateButtonContent(itemScope, composer, changed);
    }

    /**
     * Forwards to the second TopBar body, which takes its content from lambda1712407435 and its
     * colors from the palette's card color.
     */
    public static KotlinUnit createGuideCardSection(Composer composer, int changed) {
        return createGuideCardSectionContent(composer, changed);
    }

    public static KotlinUnit createRejectQuestionLabel(Composer composer, int changed) {
        return createRejectQuestionLabelContent(composer, changed);
    }

    /**
     * The Icon receiver selects the 0x11 mask. The body renders TrailingIcon with no description.
     */
    public static KotlinUnit createTrailingIcon(Icon scope, Composer composer, int changed) {
        return createTrailingIconContent(scope, composer, changed);
    }

    public static KotlinUnit createCreateAction(ItemScope itemScope, Composer composer, int changed) {
        return createCreateActionContent(itemScope, composer, changed);
    }

    /**
     * Forwards to the body that renders "Имя, телефон или код визитки" at default weight and
     * color.
     */
    public static KotlinUnit createNameOrPhoneLabel(Composer composer, int changed) {
        return createNameOrPhoneLabelContent(composer, changed);
    }

    public static KotlinUnit createGuideRequestsTitle(Composer composer, int changed) {
        return createGuideRequestsTitleContent(composer, changed);
    }

    /**
     * This wrapper gives a row of AddIcon, a 6-unit gap and blue semi-bold "Добавить гида в
     * команду", rendered in that order.
     */
    public static KotlinUnit createAddGuildButton(ItemScope itemScope, Composer composer, int changed) {
        return createAddGuildButtonContent(itemScope, composer, changed);
    }

    public static KotlinUnit createPhoneTitle(Composer composer, int changed) {
        return createPhoneTitleContent(composer, changed);
    }

    /**
     * Wraps the bold red "Отклонить". The red is fetched before the text call, so a theme change
     * is picked up whenever this body composes.
     */
    public static KotlinUnit createRejectRedButton(ItemScope itemScope, Composer composer, int changed) {
        return createRejectRedButtonContent(itemScope, composer, changed);
    }

    /**
     * This renders the singular "Проверка аттестата" in semi-bold. createCertificateCheckTitle
     * renders the plural in bold.
     */
    public static KotlinUnit createCertificateCheckLabel(Composer composer, int changed) {
        return createCertificateCheckLabelContent(composer, changed);
    }

    public static KotlinUnit createAddTitleButton(ItemScope itemScope, Composer composer, int changed) {
        return createAddTitleButtonContent(itemScope, composer, changed);
    }

    /**
     * This wrapper gives SendIcon, an 8-unit gap and the bold "Отправить приглашение", in that
     * order.
     */
    public static KotlinUnit createSendInviteButton(ItemScope itemScope, Composer composer, int changed) {
        return createSendInviteButtonContent(itemScope, composer, changed);
    }

    public static KotlinUnit createTouristModeLabel(Composer composer, int changed) {
        return createTouristModeLabelContent(composer, changed);
    }

    public static KotlinUnit createCertificateCheckTitle(Composer composer, int changed) {
        return createCertificateCheckTitleContent(composer, changed);
    }

    /**
     * The ColumnScope receiver only affects the mask applied to $changed. The body then renders
     * "Новых заявок нет" and a line explaining where requests come from.
     */
    public static KotlinUnit createNoNewRequestsText(ColumnScope columnScope, Composer composer, int changed) {
        return createNoNewRequestsTextContent(columnScope, composer, changed);
    }

    public static KotlinUnit createTeamNameLabel(Composer composer, int changed) {
        return createTeamNameLabelContent(composer, changed);
    }

    /**
     * Forwards to the only body that builds a vector by hand. It draws the cached key icon tinted
     * blue and described as "Режим".
     */
    public static KotlinUnit createModeLabel(Composer composer, int changed) {
        return createModeLabelContent(composer, changed);
    }

    private static final KotlinUnit createCabinetsLabelContent(Composer $composer, int $changed) {
        // Without a receiver, only the low two bits of $changed decide skipping. If those bits
        // equal 2 (for example $changed = 2 or 6), hasChanges is false; 0, 1 or 3 keep it true.
        boolean hasChanges = ($changed & 3) != 2;
        // Bit 0 is passed on separately as the first argument to shouldCompose. So $changed = 3
        // gives forceFlag 1 and hasChanges true, while $changed = 2 gives 0 and false.
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // Every argument besides the text and composer is left at zero or null. In this file,
            // the ints 6, 0, 262142 always go with calls that set neither a weight nor a color.
            TextLabel.render("Кабинеты", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            // This branch runs only when shouldCompose returns false. skipGroup is then the only
            // call made, and nothing is rendered on this path.
            composerImpl.skipGroup();
        }
        // KotlinUnit.INSTANCE is returned on both paths, so callers get the shared unit object and
        // never null.
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createStatusIconContent(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // The content description is null and the tint is 0L. In this file, IconImage calls
            // without a tint end with 48, 12, and calls with a tint end with 48, 4.
            IconImage.render(StatusIcon.get(), null, null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createCancelButtonContent(ItemScope $this$ThemedButton, Composer $composer, int $changed) {
        // With a receiver parameter the mask is 0x11 (17). For $changed = 16, 16 & 17 = 16, so
        // hasChanges is false; for 17 or 0 it stays true. Bit 0 still becomes forceFlag.
        boolean hasChanges = ($changed & 0x11) != 16;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // This draws "Отмена" at default weight and color. The $this$ThemedButton receiver
            // plays no part beyond the mask choice above.
            TextLabel.render("Отмена", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createDoneButtonContent(ItemScope $this$ThemedButton, Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 0x11) != 16;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // In this file, every TextLabel call that sets FontWeights.BOLD or SEMI_BOLD passes
            // 1572870 as the first trailing int. It then passes 262078 when no color is set, as
            // here.
            TextLabel.render("Готово", null, 0L, 0L, FontWeights.BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262078);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createAddTitleButtonContent(ItemScope $this$ThemedButton, Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 0x11) != 16;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // This is the same call as the "Готово" body with only the string changed. Keeping the
            // weight argument and the trailing ints together matches every other bold label here.
            TextLabel.render("Добавить", null, 0L, 0L, FontWeights.BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262078);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createCertificateCheckLabelContent(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // Semi-bold uses exactly the same trailing ints as bold. Switching between them means
            // changing only the FontWeights constant.
            TextLabel.render("Проверка аттестата", null, 0L, 0L, FontWeights.SEMI_BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262078);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createNewTeamTitleContent(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // This is the semi-bold title form of the new-team text. The plain label "Новая
            // команда (кабинет)" lives in createNewTeamLabelContent.
            TextLabel.render("Новая команда", null, 0L, 0L, FontWeights.SEMI_BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262078);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createCancelIconWithTextContent(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // This passes "Отмена" as the content description, not as visible text. No tint is
            // given, so the trailing pair is 48, 12.
            IconImage.render(CancelIcon.get(), "Отмена", null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createReasonLabelContent(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // The text marks the reason input as optional. createReasonOrRequestLabelContent
            // renders a different prompt for a reason field.
            TextLabel.render("Причина (необязательно)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createGuideModeLabelContent(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // This is a plain label with no icon. The key icon for the mode control is drawn
            // separately in createModeLabelContent.
            TextLabel.render("Режим гида", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createKeyIconContent(Icon $this$TrackIcon, Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 0x11) != 16;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // This renders StatusIcon, not a key, even though the method and wrapper say key. The
            // $this$TrackIcon receiver is why the mask here is 0x11.
            IconImage.render(StatusIcon.get(), null, null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createPrivateGuideLabelContent(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // This is a default-weight label. The same 6, 0, 262142 ending applies because neither
            // weight nor color is set.
            TextLabel.render("Новый частный гид", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createNameLabelContent(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // This is the shortest label here. The call is otherwise identical to the other plain
            // labels, so changing the style means changing the weight or color slot and the
            // trailing ints together.
            TextLabel.render("Имя", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createEnableGuideButtonContent(ItemScope $this$ThemedButton, Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 0x11) != 16;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // The default color is kept here, while the opposite action, "Отключить", is drawn red
            // in createDisableButtonContent.
            TextLabel.render("Включить гида", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createRecallButtonContent(ItemScope $this$ThemedButton, Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 0x11) != 16;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // The color comes from Palette.getRed with the composer and 6, and is read during this
            // compose pass. When a color is set without a weight, the last int becomes 262138.
            TextLabel.render("Отозвать", null, Palette.INSTANCE.getRed(composerImpl, 6), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262138);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createCertificateNumberLabelContent(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // This is the optional certificate-number prompt. The other certificate prompt, used
            // when the number is already checked, is in createVerifiedCertificateLabelContent.
            TextLabel.render("Номер аттестата (необязательно)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createGuideRequestsTitleContent(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // This draws "Заявки гидов" at default weight. The bold version of the same text is in
            // createGuideRequestsLabelContent.
            TextLabel.render("Заявки гидов", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createApproveButtonContent(ItemScope $this$ThemedButton, Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 0x11) != 16;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // This is the approve label for a button scope, drawn at default weight and color. The
            // mask is 0x11 because of the receiver.
            TextLabel.render("Одобрить и выслать пуш", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createBackButtonContent(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // "Назад" is the content description of BackIcon. No tint is given, so the call ends
            // with 48, 12.
            IconImage.render(BackIcon.get(), "Назад", null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createCardSectionContent(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // TopBar gets the static lambda1511802148 as its content and colors from
            // TopBarColors.of, built from the palette card color on each pass. The other slots are
            // null or 0.0F, followed by the ints 6 and 190.
            TopBar.render(lambda1511802148, null, null, null, 0.0F, null, TopBarColors.of(Palette.INSTANCE.getCard(composerImpl, 6), composerImpl), composerImpl, 6,
                    190);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createDisableButtonContent(ItemScope $this$ThemedButton, Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 0x11) != 16;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // This has the same shape as the red "Отозвать" and default-weight "Отклонить" bodies:
            // red color, no weight, so the trailing int is 262138.
            TextLabel.render("Отключить", null, Palette.INSTANCE.getRed(composerImpl, 6), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262138);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createVerifiedCertificateLabelContent(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // This hint is for a certificate number that has already been checked. It is drawn at
            // default style.
            TextLabel.render("Номер аттестата, если уже сверен", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createPhoneTitleContent(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // This draws the same text and arguments as createPhoneLabelContent. A change to one
            // is not reflected in the other.
            TextLabel.render("Телефон", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createGuideCardSectionContent(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // This is identical to createCardSectionContent except that the content lambda is
            // lambda1712407435. Both read Palette.getCard on each compose pass.
            TopBar.render(lambda1712407435, null, null, null, 0.0F, null, TopBarColors.of(Palette.INSTANCE.getCard(composerImpl, 6), composerImpl), composerImpl, 6,
                    190);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createPhoneLabelContent(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // This is a duplicate of the "Телефон" call in createPhoneTitleContent.
            TextLabel.render("Телефон", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createCancelIconActionContent(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // This renders CancelIcon described as "Отмена". It is the same call as three other
            // cancel bodies in this class.
            IconImage.render(CancelIcon.get(), "Отмена", null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createEmptyQueueTextContent(ColumnScope $this$Column, Composer $composer, int $changed) {
        // The ColumnScope receiver makes this body use the 0x11 mask. For example, $changed = 16
        // skips, while $changed = 17 asks shouldCompose with force bit 1.
        boolean hasChanges = ($changed & 0x11) != 16;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // Palette.INSTANCE is held in a local so both text colors come from the same object
            // within one pass.
            Palette palette = Palette.INSTANCE;
            // The title color is read before the first TextLabel call. The secondary color is read
            // inline in the second call, after the title has been rendered.
            long text = palette.getText(composerImpl, 6);
            // This is the bold title in the text color. With both weight and color set, the
            // trailing ints are 1572870, 0, 262074.
            TextLabel.render("Очередь пуста", null, text, 0L, FontWeights.BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262074);
            // This second label is emitted after the title, in secondary color at default weight.
            // It uses the color-only ending 262138.
            TextLabel.render("Новых заявок на проверку аттестата гида нет.", null, palette.getSecondary(composerImpl, 6), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6,
                    0, 262138);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createAddButtonContent(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // This passes the description "Добавить" and a blue tint from Palette. Because a tint
            // is set, the last int is 4, not the 12 used by untinted icons.
            IconImage.render(AddIcon.get(), "Добавить", null, Palette.INSTANCE.getBlue(composerImpl, 6), composerImpl, 48, 4);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createReasonOrRequestLabelContent(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // This prompt asks for a reason or for what should be sent next. It is drawn at
            // default style.
            TextLabel.render("Причина или что дослать", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createTeamNameLabelContent(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // This is the label for the team name input, drawn at default weight and color.
            TextLabel.render("Название команды", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createGuideIconContent(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // This renders GuideIcon with null description and no tint, using the 48, 12 ending.
            IconImage.render(GuideIcon.get(), null, null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createAddGuideButtonContent(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // This is a semi-bold text-only action label. The icon-plus-text version with a longer
            // string is createAddGuildButtonContent.
            TextLabel.render("Добавить гида", null, 0L, 0L, FontWeights.SEMI_BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262078);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createAttestatesLabelContent(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // This is the plain heading for certificates, drawn with every style slot left at its
            // default.
            TextLabel.render("Аттестаты", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createNameOrPhoneLabelContent(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // A single prompt covers three kinds of input: name, phone or card code. It is drawn
            // at default style.
            TextLabel.render("Имя, телефон или код визитки", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createNewGuideButtonContent(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // This is semi-bold "Новый гид", using the weight-only trailing ints 1572870, 0,
            // 262078.
            TextLabel.render("Новый гид", null, 0L, 0L, FontWeights.SEMI_BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262078);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createSendInviteButtonContent(ItemScope $this$ThemedButton, Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 0x11) != 16;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // The icon is emitted first with no tint. The composer receives these three calls in
            // order, so reordering them changes the sequence of emitted content.
            IconImage.render(SendIcon.get(), null, null, 0L, composerImpl, 48, 12);
            // This adds an 8.0F-wide gap from Modifier.Companion between icon and text. The
            // add-to-team body uses 6.0F at the same spot.
            Gap.render(composerImpl, SizeModifiers.width(Modifier.Companion, 8.0F));
            // This is the bold label that follows the gap, with the default color.
            TextLabel.render("Отправить приглашение", null, 0L, 0L, FontWeights.BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262078);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createInviteButtonContent(ItemScope $this$ThemedButton, Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 0x11) != 16;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // This draws "Выдать инвайт" at default style inside a button scope.
            TextLabel.render("Выдать инвайт", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createCreateActionContent(ItemScope $this$ThemedButton, Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 0x11) != 16;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // This is the same bold "Создать" call as createCreateButtonContent. The two bodies
            // are interchangeable in output.
            TextLabel.render("Создать", null, 0L, 0L, FontWeights.BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262078);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createCreateButtonContent(ItemScope $this$ThemedButton, Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 0x11) != 16;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // This is the second copy of the bold "Создать" label.
            TextLabel.render("Создать", null, 0L, 0L, FontWeights.BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262078);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createCertificateCheckTitleContent(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // This is the plural "Проверка аттестатов" in bold. The singular semi-bold form is in
            // createCertificateCheckLabelContent.
            TextLabel.render("Проверка аттестатов", null, 0L, 0L, FontWeights.BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262078);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createGuideRequestsLabelContent(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // This is the bold form of "Заявки гидов", with the weight-only ending 262078.
            TextLabel.render("Заявки гидов", null, 0L, 0L, FontWeights.BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262078);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createModeLabelContent(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // The shared static slot is read first. Only while it is null does the build below
            // run, and afterwards it holds the finished image.
            VectorImage keyIcon = KeyIcon.cached;
            // Builds the key vector icon once and caches it for later calls.
            if (keyIcon == null) {
                // The builder is named "Filled.Key" and has a 24 by 24 size and viewport. The
                // remaining 0L, 0, false, 96 are passed as they stand.
                VectorImageBuilder builder = new VectorImageBuilder("Filled.Key", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = VectorDefaults.fillType;
                // The path is filled with a solid BaseColors.BLACK. The visible color comes from
                // the tint passed to IconImage further down.
                long black = BaseColors.BLACK;
                SolidFill fill = new SolidFill(black);
                VectorPath path = new VectorPath((byte) 5);
                // The outer outline starts at (21,10). The relative horizontal step of -8.35 moves
                // to (12.65,10) before the curve toward (7,6).
                path.moveTo(21.0F, 10.0F);
                path.horizontalLineToRelative(-8.35F);
                path.curveTo(11.83F, 7.67F, 9.61F, 6.0F, 7.0F, 6.0F);
                // The relative curve from (7,6) ends at (1,12). The reflected relative curve then
                // ends at (7,18), so these steps trace the left round part of the shape.
                path.curveToRelative(-3.31F, 0.0F, -6.0F, 2.69F, -6.0F, 6.0F);
                path.reflectiveCurveToRelative(2.69F, 6.0F, 6.0F, 6.0F);
                // From (7,18) the relative curve ends at (12.65,14), and horizontalLineTo(13)
                // moves to (13,14) on the same row.
                path.curveToRelative(2.61F, 0.0F, 4.83F, -1.67F, 5.65F, -4.0F);
                path.horizontalLineTo(13.0F);
                // The four relative lines visit (15,16), (17,14), (19,16) and (23,11.96). lineTo
                // then returns to (21,10) before close.
                path.lineToRelative(2.0F, 2.0F);
                path.lineToRelative(2.0F, -2.0F);
                path.lineToRelative(2.0F, 2.0F);
                path.lineToRelative(4.0F, -4.04F);
                path.lineTo(21.0F, 10.0F);
                path.close();
                // The second subpath starts at (7,15). Its curves pass (4,12), (7,9) and (10,12)
                // and come back to (7,15), a circle of radius 3 centred at (7,12).
                path.moveTo(7.0F, 15.0F);
                path.curveToRelative(-1.65F, 0.0F, -3.0F, -1.35F, -3.0F, -3.0F);
                path.curveToRelative(0.0F, -1.65F, 1.35F, -3.0F, 3.0F, -3.0F);
                path.reflectiveCurveToRelative(3.0F, 1.35F, 3.0F, 3.0F);
                path.curveTo(10.0F, 13.65F, 8.65F, 15.0F, 7.0F, 15.0F);
                path.close();
                // The nodes collected by path are cast to ArrayList and added with the black fill.
                // Both subpaths go in as one path entry.
                VectorImageBuilder.addPath(builder, (ArrayList) path.nodes, fill);
                // build turns the builder into the VectorImage. Assigning it to KeyIcon.cached
                // makes later passes take the non-null branch and skip the whole build.
                keyIcon = builder.build();
                KeyIcon.cached = keyIcon;
            }
            // The cached image is drawn with the description "Режим" and a blue tint read from
            // Palette on every pass. The trailing pair is 48, 4, as for other tinted icons.
            IconImage.render(keyIcon, "Режим", null, Palette.INSTANCE.getBlue(composerImpl, 6), composerImpl, 48, 4);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createRejectQuestionLabelContent(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // This asks for confirmation of rejecting a request, drawn at default style.
            TextLabel.render("Отклонить заявку?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createCancelIconSecondContent(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // This renders CancelIcon with the "Отмена" description, identical to
            // createCancelActionContent and the other cancel bodies.
            IconImage.render(CancelIcon.get(), "Отмена", null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createPlaceholderIconContent(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // This renders PlaceholderIcon untinted and without a description.
            IconImage.render(PlaceholderIcon.get(), null, null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createDefaultIconContent(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // This produces the same output as createPlaceholderIconContent. Both use
            // PlaceholderIcon.get() with identical arguments.
            IconImage.render(PlaceholderIcon.get(), null, null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createCancelActionContent(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // This is another identical CancelIcon call described as "Отмена", with the 48, 12
            // ending.
            IconImage.render(CancelIcon.get(), "Отмена", null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createEmptyContentContent(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            // On the compose path nothing is emitted after the singleton read. The body still
            // returns the unit and calls skipGroup when shouldCompose is false.
            ComposableSingleton singleton = ComposableDefaults.singleton;
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createCabinetNameLabelContent(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // The cabinet name field is marked optional in the text. The label is drawn at default
            // weight and color.
            TextLabel.render("Название кабинета (необязательно)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createSendButtonContent(ItemScope $this$ThemedButton, Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 0x11) != 16;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // This is bold "Отправить" with the weight-only trailing ints. It differs from the
            // send-invite body, which adds an icon and a gap.
            TextLabel.render("Отправить", null, 0L, 0L, FontWeights.BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262078);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createGuideNameLabelContent(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // This is the label for the guide name input, drawn at default style.
            TextLabel.render("Имя гида", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createNoCabinetsTextContent(ColumnScope $this$Column, Composer $composer, int $changed) {
        // This is the column-scope empty state for cabinets. The 0x11 mask means, for example,
        // $changed = 0 still composes because 0 & 17 is not 16.
        boolean hasChanges = ($changed & 0x11) != 16;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            Palette palette = Palette.INSTANCE;
            // The title color is taken from palette.getText before the first call. The secondary
            // color is fetched inline in the second.
            long text = palette.getText(composerImpl, 6);
            // This is the bold title "Кабинетов нет", with both weight and color set, so the
            // ending is 262074.
            TextLabel.render("Кабинетов нет", null, text, 0L, FontWeights.BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262074);
            // This is the second line, in secondary color. It points to the «+» button as the way
            // to create the first guide or team.
            TextLabel.render("Создайте первого гида или команду кнопкой «+».", null, palette.getSecondary(composerImpl, 6), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6,
                    0, 262138);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createContactPhoneLabelContent(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // This is the contact phone prompt, a different string from the two "Телефон" bodies.
            TextLabel.render("Контактный телефон", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createTrailingIconContent(Icon $this$TrackIcon, Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 0x11) != 16;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // The Icon receiver selects the 0x11 mask, and TrailingIcon is rendered without tint
            // or description.
            IconImage.render(TrailingIcon.get(), null, null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createNoNewRequestsTextContent(ColumnScope $this$Column, Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 0x11) != 16;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // This uses the same two-step layout as the other empty states: read the text color,
            // render the bold title, then render the secondary line.
            Palette palette = Palette.INSTANCE;
            long text = palette.getText(composerImpl, 6);
            // This is the bold title in the text color, using the trailing ints for a set weight
            // and color.
            TextLabel.render("Новых заявок нет", null, text, 0L, FontWeights.BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262074);
            // The secondary line says requests from the «Стать гидом» button will appear here. It
            // uses default weight with a color.
            TextLabel.render("Заявки с кнопки «Стать гидом» появятся здесь.", null, palette.getSecondary(composerImpl, 6), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6,
                    0, 262138);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createRejectButtonContent(ItemScope $this$ThemedButton, Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 0x11) != 16;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // This is red at default weight. The bold red version of the same word is in
            // createRejectRedButtonContent.
            TextLabel.render("Отклонить", null, Palette.INSTANCE.getRed(composerImpl, 6), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262138);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createTouristModeLabelContent(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // This is the tourist mode text, the plain counterpart of "Режим гида", drawn at
            // default style.
            TextLabel.render("Режим туриста", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createAddGuildButtonContent(ItemScope $this$ThemedButton, Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 0x11) != 16;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // This is the first of three emitted items: AddIcon with no tint or description, using
            // the 48, 12 ending.
            IconImage.render(AddIcon.get(), null, null, 0L, composerImpl, 48, 12);
            // The gap is 6.0F wide, narrower than the 8.0F used in the send-invite body.
            Gap.render(composerImpl, SizeModifiers.width(Modifier.Companion, 6.0F));
            // The blue is read before the label call, and it colors only the text. The icon above
            // stays untinted.
            long blue = Palette.INSTANCE.getBlue(composerImpl, 6);
            // This is semi-bold blue text, so the call carries both the weight and the color. That
            // is why it ends with 262074.
            TextLabel.render("Добавить гида в команду", null, blue, 0L, FontWeights.SEMI_BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262074);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createNewTeamLabelContent(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // This is the default-weight new-team label, with the cabinet noted in parentheses.
            TextLabel.render("Новая команда (кабинет)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createRejectRedButtonContent(ItemScope $this$ThemedButton, Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 0x11) != 16;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // The red is read into a local first and then passed as the text color.
            long red = Palette.INSTANCE.getRed(composerImpl, 6);
            // This is bold red "Отклонить". With both weight and color set, the trailing ints are
            // 1572870, 0, 262074.
            TextLabel.render("Отклонить", null, red, 0L, FontWeights.BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262074);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit createTouristIconContent(Composer $composer, int $changed) {
        boolean hasChanges = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.shouldCompose(forceFlag, hasChanges)) {
            ComposableSingleton singleton = ComposableDefaults.singleton;
            // This renders TouristIcon untinted with no description, which is the last icon body
            // in the class.
            IconImage.render(TouristIcon.get(), null, null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.skipGroup();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * A getter with an underscore right after the dollar sign returns a field built with a
     * negative key. This one returns the field keyed -1001563791, whose name drops the sign.
     */
    public final TwoArgLambda getLambda$_1001563791$app() {
        return lambda1001563791;
    }

    public final TwoArgLambda getLambda$_1042459212$app() {
        return lambda1042459212;
    }

    public final TwoArgLambda getLambda$_1052291632$app() {
        return lambda1052291632;
    }

    public final TwoArgLambda getLambda$_1121251916$app() {
        return lambda1121251916;
    }

    public final TwoArgLambda getLambda$_119115111$app() {
        return lambda119115111;
    }

    /**
     * The return type follows the field: this field wraps a ya instance, so the getter is declared
     * ThreeArgLambda.
     */
    public final ThreeArgLambda getLambda$_1231338508$app() {
        return lambda1231338508;
    }

    public final ThreeArgLambda getLambda$_1311442153$app() {
        return lambda1311442153;
    }

    public final ThreeArgLambda getLambda$_1356888053$app() {
        return lambda1356888053;
    }

    public final TwoArgLambda getLambda$_13760301$app() {
        return lambda13760301;
    }

    public final ThreeArgLambda getLambda$_148227421$app() {
        return lambda148227421;
    }

    /**
     * This returns the same object that createCardSectionContent passes to TopBar, so outside
     * users and the card top bar share one instance.
     */
    public final TwoArgLambda getLambda$_1511802148$app() {
        return lambda1511802148;
    }

    /**
     * This returns the lambda that createGuideCardSectionContent uses as its TopBar content.
     */
    public final TwoArgLambda getLambda$_1712407435$app() {
        return lambda1712407435;
    }

    public final TwoArgLambda getLambda$_1718258326$app() {
        return lambda1718258326;
    }

    public final TwoArgLambda getLambda$_1755083263$app() {
        return lambda1755083263;
    }

    public final TwoArgLambda getLambda$_190808492$app() {
        return lambda190808492;
    }

    public final TwoArgLambda getLambda$_207719834$app() {
        return lambda207719834;
    }

    /**
     * This returns the first field initialized in the class, keyed -2088693829.
     */
    public final TwoArgLambda getLambda$_2088693829$app() {
        return lambda2088693829;
    }

    public final TwoArgLambda getLambda$_286841408$app() {
        return lambda286841408;
    }

    public final TwoArgLambda getLambda$_292145007$app() {
        return lambda292145007;
    }

    public final TwoArgLambda getLambda$_318252699$app() {
        return lambda318252699;
    }

    public final ThreeArgLambda getLambda$_38070034$app() {
        return lambda38070034;
    }

    public final TwoArgLambda getLambda$_409440864$app() {
        return lambda409440864;
    }

    public final TwoArgLambda getLambda$_485506451$app() {
        return lambda485506451;
    }

    public final ThreeArgLambda getLambda$_503122266$app() {
        return lambda503122266;
    }

    public final ThreeArgLambda getLambda$_516116075$app() {
        return lambda516116075;
    }

    public final TwoArgLambda getLambda$_582842116$app() {
        return lambda582842116;
    }

    public final ThreeArgLambda getLambda$_662783891$app() {
        return lambda662783891;
    }

    public final ThreeArgLambda getLambda$_669196102$app() {
        return lambda669196102;
    }

    public final ThreeArgLambda getLambda$_700620800$app() {
        return lambda700620800;
    }

    public final ThreeArgLambda getLambda$_709088082$app() {
        return lambda709088082;
    }

    public final TwoArgLambda getLambda$_747135378$app() {
        return lambda747135378;
    }

    public final ThreeArgLambda getLambda$_810362317$app() {
        return lambda810362317;
    }

    public final TwoArgLambda getLambda$_910373623$app() {
        return lambda910373623;
    }

    public final ThreeArgLambda getLambda$_975461912$app() {
        return lambda975461912;
    }

    public final TwoArgLambda getLambda$_985785450$app() {
        return lambda985785450;
    }

    /**
     * A getter without the underscore returns a field with a positive key. This one returns the
     * field keyed 1033551183.
     */
    public final TwoArgLambda getLambda$1033551183$app() {
        return lambda1033551183;
    }

    /**
     * This returns a ThreeArgLambda, because the field wraps a ya instance with byte 18.
     */
    public final ThreeArgLambda getLambda$1053029122$app() {
        return lambda1053029122;
    }

    public final ThreeArgLambda getLambda$1089373378$app() {
        return lambda1089373378;
    }

    public final ThreeArgLambda getLambda$1191947487$app() {
        return lambda1191947487;
    }

    public final TwoArgLambda getLambda$1225147680$app() {
        return lambda1225147680;
    }

    public final TwoArgLambda getLambda$1277560335$app() {
        return lambda1277560335;
    }

    public final TwoArgLambda getLambda$1327919281$app() {
        return lambda1327919281;
    }

    public final TwoArgLambda getLambda$1342508537$app() {
        return lambda1342508537;
    }

    public final TwoArgLambda getLambda$1358256273$app() {
        return lambda1358256273;
    }

    public final ThreeArgLambda getLambda$1423058924$app() {
        return lambda1423058924;
    }

    public final TwoArgLambda getLambda$1470669088$app() {
        return lambda1470669088;
    }

    public final TwoArgLambda getLambda$1599997280$app() {
        return lambda1599997280;
    }

    public final ThreeArgLambda getLambda$1619444437$app() {
        return lambda1619444437;
    }

    public final TwoArgLambda getLambda$1773276838$app() {
        return lambda1773276838;
    }

    public final TwoArgLambda getLambda$1802525400$app() {
        return lambda1802525400;
    }

    public final TwoArgLambda getLambda$1885185060$app() {
        return lambda1885185060;
    }

    public final TwoArgLambda getLambda$1989075129$app() {
        return lambda1989075129;
    }

    public final TwoArgLambda getLambda$2094459752$app() {
        return lambda2094459752;
    }

    public final TwoArgLambda getLambda$428586057$app() {
        return lambda428586057;
    }

    public final ThreeArgLambda getLambda$504541856$app() {
        return lambda504541856;
    }

    public final TwoArgLambda getLambda$569664529$app() {
        return lambda569664529;
    }

    public final ThreeArgLambda getLambda$577816993$app() {
        return lambda577816993;
    }

    public final TwoArgLambda getLambda$605829865$app() {
        return lambda605829865;
    }

    public final TwoArgLambda getLambda$646724232$app() {
        return lambda646724232;
    }

    /**
     * This returns the ye0 field built with byte 0 and the positive key 829277757.
     */
    public final TwoArgLambda getLambda$829277757$app() {
        return lambda829277757;
    }

    /**
     * Each getter only returns its stored static field. Repeated calls therefore hand out the same
     * object instead of creating a new lambda.
     */
    public final TwoArgLambda getLambda$894018949$app() {
        return lambda894018949;
    }
}
