/*
 * Supplies the fixed pieces of content for a guide onboarding screen as eight composable lambdas.
 * Each lambda is built once in the static initializer from an integer key and a block object
 * carrying a byte tag, then returned unchanged by its getter. The private static methods hold the
 * rendering bodies: labels with icons, a QR information card, three feature rows, a sample
 * departure card and two plain text placeholders. Each public static method forwards its arguments
 * to one private body. Every body first runs a skip check on the changed bitmask, then either
 * emits its content into the composer or calls skipToGroupEnd.
 */
package com.cysatec.spolokh.features.onboarding;

import com.cysatec.spolokh.core.api.DepartureStatus;
import com.cysatec.spolokh.designsystem.ComponentsKt;
import com.cysatec.spolokh.designsystem.Palette;

import java.util.ArrayList;

import unnamed.AlignmentPresets;
import unnamed.Arrangement;
import unnamed.ArrangementAlignBlock;
import unnamed.ColorValues;
import unnamed.ColumnKt;
import unnamed.ColumnMeasurePolicy;
import unnamed.ColumnScope;
import unnamed.ComposableLambdaImpl;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.CompositionConstants;
import unnamed.CompositionLocalMap;
import unnamed.CompositionMarker;
import unnamed.ExcursionIcon;
import unnamed.FontFamily;
import unnamed.FontWeight;
import unnamed.IconKt;
import unnamed.ImageVector;
import unnamed.ImageVectorBuilder;
import unnamed.KotlinUnit;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.ModifierFactory;
import unnamed.NextArrowIconCache;
import unnamed.NodeCompanion;
import unnamed.NodeConstructor;
import unnamed.NodeInitBlock;
import unnamed.NodeSetter;
import unnamed.NodeUpdateHelper;
import unnamed.OfflineIcon;
import unnamed.PathBuilder;
import unnamed.QrCodeIcon;
import unnamed.RowKt;
import unnamed.RowMeasurePolicy;
import unnamed.RowScope;
import unnamed.SizeKt;
import unnamed.SolidColor;
import unnamed.SpacedArrangement;
import unnamed.SpacerKt;
import unnamed.TextKt;
import unnamed.TextUnitKt;
import unnamed.ThreeArgBlock;
import unnamed.ThreeArgLambda;
import unnamed.TwoArgBlock;
import unnamed.TwoArgLambda;
import unnamed.Updater;
import unnamed.VectorDefaults;
import unnamed.WeightModifier;

/**
 * Carries no instance state: INSTANCE only gives callers a receiver for the getters, while every
 * lambda reference lives in a static field.
 */
public final class ComposableSingletons$GuideOnboardingViewKt {
    public static final ComposableSingletons$GuideOnboardingViewKt INSTANCE = new ComposableSingletons$GuideOnboardingViewKt();
    /**
     * Only the static block assigns these eight fields. The key passed for each equals the digits
     * in its name with a minus sign, since every name here puts an underscore before the digits;
     * keep that pairing when adding or renaming an entry.
     */
    private static ThreeArgLambda _lambda$_858703792;
    private static ThreeArgLambda _lambda$_29814279;
    private static TwoArgLambda _lambda$_681675055;
    private static TwoArgLambda _lambda$_92686968;
    private static ThreeArgLambda _lambda$_360035153;
    private static ThreeArgLambda _lambda$_148271382;
    private static ThreeArgLambda _lambda$_2098104575;
    private static ThreeArgLambda _lambda$_2021384046;

    static {
        // Blocks differ only by their byte tag: ThreeArgBlock is used with tags 1 to 6 and
        // TwoArgBlock with tags 10 and 11, and no tag repeats within a class.
        ThreeArgBlock sampleDepartureCardBlock = new ThreeArgBlock((byte) 1);
        // Every lambda in this file is constructed with false as its second argument and a
        // negative key.
        _lambda$_858703792 = new ComposableLambdaImpl(-858703792, false, sampleDepartureCardBlock);
        ThreeArgBlock qrCardBlock = new ThreeArgBlock((byte) 2);
        _lambda$_29814279 = new ComposableLambdaImpl(-29814279, false, qrCardBlock);
        // The two-argument lambdas take only a composer and a changed mask, with no row or column
        // scope, and their bodies use a different skip mask.
        TwoArgBlock paymentHintBlock = new TwoArgBlock((byte) 10);
        _lambda$_681675055 = new ComposableLambdaImpl(-681675055, false, paymentHintBlock);
        TwoArgBlock replyHoursBlock = new TwoArgBlock((byte) 11);
        _lambda$_92686968 = new ComposableLambdaImpl(-92686968, false, replyHoursBlock);
        ThreeArgBlock featureRowsBlock = new ThreeArgBlock((byte) 3);
        _lambda$_360035153 = new ComposableLambdaImpl(-360035153, false, featureRowsBlock);
        ThreeArgBlock nextButtonBlock = new ThreeArgBlock((byte) 4);
        _lambda$_148271382 = new ComposableLambdaImpl(-148271382, false, nextButtonBlock);
        ThreeArgBlock loginAsGuideBlock = new ThreeArgBlock((byte) 5);
        _lambda$_2098104575 = new ComposableLambdaImpl(-2098104575, false, loginAsGuideBlock);
        ThreeArgBlock openExcursionsBlock = new ThreeArgBlock((byte) 6);
        _lambda$_2021384046 = new ComposableLambdaImpl(-2021384046, false, openExcursionsBlock);
    }

    /**
     * Forwards unchanged to the private body; the public static methods are the only way to reach
     * these private bodies from outside the class.
     */
    public static KotlinUnit openExcursionsButtonContent(RowScope rowScope, Composer composer, int changed) {
        return lambda__2021384046$lambda$10(rowScope, composer, changed);
    }

    public static KotlinUnit loginAsGuideButtonContent(RowScope rowScope, Composer composer, int changed) {
        return lambda__2098104575$lambda$9(rowScope, composer, changed);
    }

    /**
     * Takes a ColumnScope where the button bodies take a RowScope; no body in this file reads its
     * scope argument.
     */
    public static KotlinUnit qrCardContent(ColumnScope columnScope, Composer composer, int changed) {
        return lambda__29814279$lambda$4(columnScope, composer, changed);
    }

    public static KotlinUnit nextButtonContent(RowScope rowScope, Composer composer, int changed) {
        return lambda__148271382$lambda$8(rowScope, composer, changed);
    }

    public static KotlinUnit featureRowsContent(ColumnScope columnScope, Composer composer, int changed) {
        return lambda__360035153$lambda$7(columnScope, composer, changed);
    }

    /**
     * Same forwarding for a two-argument body, which has no scope parameter.
     */
    public static KotlinUnit replyHoursPlaceholder(Composer composer, int changed) {
        return lambda__92686968$lambda$6(composer, changed);
    }

    public static KotlinUnit paymentHintPlaceholder(Composer composer, int changed) {
        return lambda__681675055$lambda$5(composer, changed);
    }

    public static KotlinUnit sampleDepartureCardContent(ColumnScope columnScope, Composer composer, int changed) {
        return lambda__858703792$lambda$1(columnScope, composer, changed);
    }

    /**
     * Emits a strong-weight label, an 8-unit spacer and a forward arrow icon into the caller's
     * row, in that order.
     */
    private static final KotlinUnit lambda__148271382$lambda$8(RowScope rowScope, Composer composer, int changed) {
        // Worked example: changed = 16 gives 16 & 0x11 = 16, so shouldRender is false; changed =
        // 17 or 0 gives 17 or 0, so shouldRender is true. Bit 0 is passed to shouldExecute
        // separately as changedBit.
        boolean shouldRender = (changed & 0x11) != 16;
        int changedBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Content is emitted only when shouldExecute accepts the two values; otherwise the else
        // branch calls skipToGroupEnd and this call draws nothing.
        if (composerImpl.shouldExecute(changedBit, shouldRender)) {
            CompositionMarker marker = CompositionConstants.marker;
            TextKt.Text("\u0414\u0430\u043b\u0435\u0435", null, 0L, 0L, FontWeight.strong, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 1572870, 0, 262078);
            SpacerKt.Spacer(composerImpl, SizeKt.size(Modifier.Companion, 8.0F));
            // Checks the shared static cache before building; a call that finds it set reuses the
            // stored vector instead of rebuilding the path.
            ImageVector arrowIcon = NextArrowIconCache.arrowForward;
            // Build the arrow icon once and cache it
            if (arrowIcon == null) {
                // All four dimension arguments are 24, the same range the path coordinates below
                // fall within.
                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.ArrowForward", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int defaultFillType = VectorDefaults.defaultFillType;
                long defaultFill = ColorValues.defaultFill;
                // The path is filled with a solid colour taken from ColorValues.defaultFill.
                SolidColor fill = new SolidColor(defaultFill);
                // Path trace: from (12,4) the relative step reaches (10.59,5.41), lineTo goes to
                // (16.17,11), the horizontal line to (4,11), down 2 to (4,13), right 12.17 to
                // (16.17,13), the relative step to (10.59,18.59), lineTo (12,20), and (8,-8) to
                // the tip at (20,12); close returns to (12,4).
                PathBuilder path = new PathBuilder((byte) 5);
                path.moveTo(12.0F, 4.0F);
                path.lineToRelative(-1.41F, 1.41F);
                path.lineTo(16.17F, 11.0F);
                path.horizontalLineTo(4.0F);
                path.verticalLineToRelative(2.0F);
                path.horizontalLineToRelative(12.17F);
                path.lineToRelative(-5.58F, 5.59F);
                path.lineTo(12.0F, 20.0F);
                path.lineToRelative(8.0F, -8.0F);
                path.close();
                // The node list is cast to ArrayList for addPath, so the builder's nodes field
                // must hold that type.
                ImageVectorBuilder.addPath(builder, (ArrayList) path.nodes, fill);
                arrowIcon = builder.build();
                // Storing the result makes the null check above false on later calls.
                NextArrowIconCache.arrowForward = arrowIcon;
            }
            // The icon gets null as its second argument; the label emitted before it is the only
            // text in this row.
            IconKt.Icon(arrowIcon, null, null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Same three kinds of child as the arrow body, in a different order: the icon from
     * ExcursionIcon.get() comes first, then the 8-unit spacer, then the strong-weight label.
     */
    private static final KotlinUnit lambda__2021384046$lambda$10(RowScope rowScope, Composer composer, int changed) {
        boolean shouldRender = (changed & 0x11) != 16;
        int changedBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changedBit, shouldRender)) {
            CompositionMarker marker = CompositionConstants.marker;
            IconKt.Icon(ExcursionIcon.get(), null, null, 0L, composerImpl, 48, 12);
            SpacerKt.Spacer(composerImpl, SizeKt.size(Modifier.Companion, 8.0F));
            TextKt.Text("\u041e\u0442\u043a\u0440\u044b\u0442\u044c \u044d\u043a\u0441\u043a\u0443\u0440\u0441\u0438\u0438",
                    null, 0L, 0L, FontWeight.strong, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262078);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Label only: one strong-weight text with no icon or spacer, under the same skip check.
     */
    private static final KotlinUnit lambda__2098104575$lambda$9(RowScope rowScope, Composer composer, int changed) {
        boolean shouldRender = (changed & 0x11) != 16;
        int changedBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changedBit, shouldRender)) {
            CompositionMarker marker = CompositionConstants.marker;
            TextKt.Text("\u0412\u043e\u0439\u0442\u0438 \u043a\u0430\u043a \u0433\u0438\u0434", null, 0L, 0L, FontWeight.strong, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262078);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Lays out a row with 12-unit gaps holding a 48-unit blue icon and a weighted column of two
     * texts. The row and column nodes are opened and closed by hand here, so each
     * startReusableNode needs exactly one matching endNode, closed in reverse order.
     */
    private static final KotlinUnit lambda__29814279$lambda$4(ColumnScope columnScope, Composer composer, int changed) {
        boolean shouldRender = (changed & 0x11) != 16;
        int changedBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changedBit, shouldRender)) {
            CompositionMarker marker = CompositionConstants.marker;
            // The 12 passed here is the gap between the row's children, which are the icon and the
            // column.
            SpacedArrangement spacing = new SpacedArrangement(12.0F, true, new ArrangementAlignBlock((byte) 0));
            ModifierCompanion modifierCompanion = Modifier.Companion;
            // The row measure policy combines that spacing with the preset vertical alignment.
            RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(spacing, AlignmentPresets.rowVertical, composerImpl, 54);
            // The key hash and local map are read before the node is opened and written into it by
            // the setters below.
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier rowModifier = ModifierFactory.materialize(composerImpl, modifierCompanion);
            NodeConstructor constructor = NodeCompanion.constructor;
            // When the composer is inserting, a new node is built from the shared constructor;
            // otherwise the existing node is reused, and the setters below run in both cases.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = NodeCompanion.setMeasurePolicy;
            // Setter order here is measure policy, local map, key hash, init block, modifier; the
            // nested column repeats the same order, so a change to one should be mirrored in the
            // other.
            Updater.set(composerImpl, setMeasurePolicy, rowPolicy);
            NodeSetter setLocalMap = NodeCompanion.setLocalMap;
            Updater.set(composerImpl, setLocalMap, localMap);
            Integer keyHash = hashCode;
            NodeSetter setKeyHash = NodeCompanion.setKeyHash;
            Updater.setCompositeKeyHash(composerImpl, keyHash, setKeyHash);
            NodeInitBlock initBlock = NodeCompanion.initBlock;
            Updater.init(composerImpl, initBlock);
            NodeSetter setModifier = NodeCompanion.setModifier;
            Updater.set(composerImpl, setModifier, rowModifier);
            // The icon comes first in the row at 48 units, tinted with the palette's blue read
            // through the composer.
            ImageVector qrIcon = QrCodeIcon.get();
            Palette palette = Palette.INSTANCE;
            long blue = palette.getBlue(composerImpl, 6);
            IconKt.Icon(qrIcon, null, SizeKt.size(modifierCompanion, 48.0F), blue, composerImpl, 432, 0);
            // Weight 1 is the column's only sizing, so it takes the row width left after the
            // 48-unit icon and the 12-unit gap.
            WeightModifier weight = new WeightModifier(1.0F, true);
            // The column gets its own measure policy, key hash and local map because it is a
            // separate node nested inside the row.
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.columnDefault, AlignmentPresets.columnHorizontal, composerImpl, 0);
            int hashCode1 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap columnLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier columnModifier = ModifierFactory.materialize(composerImpl, weight);
            // Opens the column as a child of the still-open row, with the same create-or-reuse
            // rule as above.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, setMeasurePolicy, columnPolicy);
            Updater.set(composerImpl, setLocalMap, columnLocalMap);
            // One helper writes the key hash and runs the init block, where the row used separate
            // setCompositeKeyHash and init calls.
            NodeUpdateHelper.updateKeyHash(hashCode1, composerImpl, setKeyHash, composerImpl, initBlock);
            Updater.set(composerImpl, setModifier, columnModifier);
            FontWeight fontWeight = FontWeight.strong;
            // Title line in the palette's text colour and strong weight.
            TextKt.Text("\u041b\u0438\u0447\u043d\u0430\u044f QR-\u0432\u0438\u0437\u0438\u0442\u043a\u0430 \u0433\u0438\u0434\u0430",
                    null, palette.getText(composerImpl, 6), 0L, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870,
                    0, 262074);
            // Body text in the palette's secondary colour at 12 sp.
            TextKt.Text("\u0413\u043e\u0441\u0442\u044c \u043e\u0442\u043a\u0440\u044b\u0432\u0430\u0435\u0442 \u0432\u0438\u0437\u0438\u0442\u043a\u0443 \u0432 \u0431\u0440\u0430\u0443\u0437\u0435\u0440\u0435, \u0430 \u043f\u0440\u0435\u0434\u043e\u043f\u043b\u0430\u0442\u0430 \u043f\u043e \u0421\u0411\u041f \u0438\u0434\u0451\u0442 \u043d\u0430\u043f\u0440\u044f\u043c\u0443\u044e \u0432\u0430\u043c. \u041f\u043e\u0441\u043b\u0435 \u043f\u043e\u0434\u0442\u0432\u0435\u0440\u0436\u0434\u0435\u043d\u0438\u044f \u0431\u0440\u043e\u043d\u0438 \u043f\u043e\u043f\u0440\u043e\u0441\u0438\u0442\u0435 \u0433\u043e\u0441\u0442\u044f \u0441\u043a\u0430\u0447\u0430\u0442\u044c \u043a\u0430\u0440\u0442\u043e\u0447\u043a\u0443 \u0441 QR, \u0432\u0440\u0435\u043c\u0435\u043d\u0435\u043c \u0438 \u0430\u0434\u0440\u0435\u0441\u043e\u043c \u0441\u0431\u043e\u0440\u0430.",
                    null, palette.getSecondary(composerImpl, 6), TextUnitKt.sp(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 24582, 0, 262122);
            // The first endNode closes the column and the second closes the row, the reverse of
            // their opening order; dropping either would leave the nesting unbalanced.
            composerImpl.endNode(true);
            composerImpl.endNode(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Emits three OnboardingFeatureRow entries, each with an icon, a title string and a
     * description string; the call order is the order they appear in the caller's column. The
     * icons come from ExcursionIcon, QrCodeIcon and OfflineIcon, one per row, and all three calls
     * pass the same trailing 432.
     */
    private static final KotlinUnit lambda__360035153$lambda$7(ColumnScope columnScope, Composer composer, int changed) {
        boolean shouldRender = (changed & 0x11) != 16;
        int changedBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changedBit, shouldRender)) {
            CompositionMarker marker = CompositionConstants.marker;
            GuideOnboardingViewKt.OnboardingFeatureRow(ExcursionIcon.get(),
                    "\u0428\u0430\u0431\u043b\u043e\u043d\u044b \u0422\u0435\u0440\u0438\u0431\u0435\u0440\u043a\u0438, \u0425\u0438\u0431\u0438\u043d \u0438 \u0421\u0438\u044f\u043d\u0438\u044f",
                    "\u0426\u0435\u043d\u0443, \u0444\u043e\u0442\u043e\u0433\u0440\u0430\u0444\u0438\u0438 \u0438 \u043e\u0441\u0442\u0430\u043d\u043e\u0432\u043a\u0438 \u043c\u043e\u0436\u043d\u043e \u0438\u0437\u043c\u0435\u043d\u0438\u0442\u044c \u0432\u043e \u0432\u043a\u043b\u0430\u0434\u043a\u0435 \u00ab\u042d\u043a\u0441\u043a\u0443\u0440\u0441\u0438\u0438\u00bb.",
                    composerImpl, 432);
            GuideOnboardingViewKt.OnboardingFeatureRow(QrCodeIcon.get(),
                    "\u041f\u0440\u044f\u043c\u044b\u0435 \u0437\u0430\u044f\u0432\u043a\u0438 \u0438 \u043f\u0435\u0440\u0435\u0432\u043e\u0434\u044b \u043f\u043e \u0421\u0411\u041f",
                    "\u041b\u0438\u0447\u043d\u044b\u0439 QR-\u043a\u043e\u0434 \u0438 \u0432\u0435\u0431-\u0432\u0438\u0442\u0440\u0438\u043d\u0430 \u0434\u043b\u044f \u0442\u0443\u0440\u0438\u0441\u0442\u043e\u0432 \u0431\u0435\u0437 \u043a\u043e\u043c\u0438\u0441\u0441\u0438\u0439.",
                    composerImpl, 432);
            GuideOnboardingViewKt.OnboardingFeatureRow(OfflineIcon.get(),
                    "\u041d\u0430\u0434\u0451\u0436\u043d\u0430\u044f \u0440\u0430\u0431\u043e\u0442\u0430 \u0431\u0435\u0437 \u0441\u0432\u044f\u0437\u0438",
                    "\u0421\u043a\u0430\u043d\u0435\u0440 \u043f\u043e\u0441\u0430\u0434\u043a\u0438, \u043d\u043e\u0447\u043d\u043e\u0439 \u0440\u0435\u0436\u0438\u043c \u0438 \u043e\u0447\u0435\u0440\u0435\u0434\u044c \u043f\u043e\u0433\u043e\u0434\u043d\u044b\u0445 \u0440\u0435\u0448\u0435\u043d\u0438\u0439 \u0440\u0430\u0431\u043e\u0442\u0430\u044e\u0442 \u0434\u0430\u0436\u0435 \u0432 \u0442\u0443\u043d\u0434\u0440\u0435.",
                    composerImpl, 432);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Placeholder text with no colour, size or weight override. Its skip check uses mask 3:
     * changed = 2 gives shouldRender false, while 0, 1 or 3 give true before shouldExecute
     * decides.
     */
    private static final KotlinUnit lambda__681675055$lambda$5(Composer composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int changedBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changedBit, shouldRender)) {
            CompositionMarker marker = CompositionConstants.marker;
            TextKt.Text("\u041d\u0430\u043f\u0440\u0438\u043c\u0435\u0440: \u0421\u0411\u041f +7 921 000-00-00, \u0422-\u0411\u0430\u043d\u043a",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Builds one row of a time, a weighted title and a status chip, closes that row, then adds a
     * seats meter and a caption below it in the caller's column. Every value is a literal, so the
     * card shows the same content on each run.
     */
    private static final KotlinUnit lambda__858703792$lambda$1(ColumnScope columnScope, Composer composer, int changed) {
        boolean shouldRender = (changed & 0x11) != 16;
        int changedBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changedBit, shouldRender)) {
            CompositionMarker marker = CompositionConstants.marker;
            ModifierCompanion modifierCompanion = Modifier.Companion;
            // Default arrangement here, unlike the 12-unit spaced row of the QR card.
            RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.rowDefault, AlignmentPresets.rowVertical, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier rowModifier = ModifierFactory.materialize(composerImpl, modifierCompanion);
            NodeConstructor constructor = NodeCompanion.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, NodeCompanion.setMeasurePolicy, rowPolicy);
            Updater.set(composerImpl, NodeCompanion.setLocalMap, localMap);
            // The int hash is passed straight in, where the QR card first stored it in an Integer
            // local.
            Updater.setCompositeKeyHash(composerImpl, hashCode, NodeCompanion.setKeyHash);
            Updater.init(composerImpl, NodeCompanion.initBlock);
            Updater.set(composerImpl, NodeCompanion.setModifier, rowModifier);
            // The time text is the largest here, at 20 sp with strong weight and the timeDisplay
            // font family.
            long timeSize = TextUnitKt.sp(20);
            FontWeight fontWeight = FontWeight.strong;
            Palette palette = Palette.INSTANCE;
            TextKt.Text("21:00", null, palette.getText(composerImpl, 6), timeSize, fontWeight, FontFamily.timeDisplay, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl,
                    1597446, 0, 261930);
            SpacerKt.Spacer(composerImpl, SizeKt.size(modifierCompanion, 8.0F));
            FontWeight titleWeight = FontWeight.medium;
            long text = palette.getText(composerImpl, 6);
            // Weight 1 on the title takes the row's spare width, which pushes the status chip to
            // the row's end.
            TextKt.Text("\u041e\u0445\u043e\u0442\u0430 \u0437\u0430 \u0441\u0438\u044f\u043d\u0438\u0435\u043c",
                    new WeightModifier(1.0F, true), text, 0L, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0,
                    262072);
            // The chip always shows DepartureStatus.OPEN.
            ComponentsKt.StatusChip(DepartureStatus.OPEN, false, composerImpl, 6, 2);
            // Closing the row here puts the meter and caption after it in the column rather than
            // inside the row; one endNode suffices because only one node was opened.
            composerImpl.endNode(true);
            // The first two meter arguments, 4 and 2, match the digits the caption below starts
            // with, so change them together.
            ComponentsKt.SeatsMeter(4, 2, 7, false, composerImpl, 438, 8);
            TextKt.Text("4 \u043f\u043e\u0434\u0442\u0432\u0435\u0440\u0436\u0434\u0435\u043d\u043e \u00b7 2 \u0432 \u0437\u0430\u044f\u0432\u043a\u0435 (\u0448\u0442\u0440\u0438\u0445\u043e\u0432\u043a\u0430)",
                    null, palette.getSecondary(composerImpl, 6), TextUnitKt.sp(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 24582, 0, 262122);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Second scope-less placeholder, with the same unstyled text and mask-3 skip check as the
     * other one.
     */
    private static final KotlinUnit lambda__92686968$lambda$6(Composer composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int changedBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changedBit, shouldRender)) {
            CompositionMarker marker = CompositionConstants.marker;
            TextKt.Text("\u041e\u0442\u0432\u0435\u0447\u0430\u044e \u0434\u043e 22:00", null, 0L, 0L, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Returns the lambda the static block stored; the value does not change after class
     * initialization.
     */
    public final ThreeArgLambda getLambda$_148271382$app() {
        return _lambda$_148271382;
    }

    public final ThreeArgLambda getLambda$_2021384046$app() {
        return _lambda$_2021384046;
    }

    public final ThreeArgLambda getLambda$_2098104575$app() {
        return _lambda$_2098104575;
    }

    public final ThreeArgLambda getLambda$_29814279$app() {
        return _lambda$_29814279;
    }

    public final ThreeArgLambda getLambda$_360035153$app() {
        return _lambda$_360035153;
    }

    /**
     * Typed as TwoArgLambda because its body takes no scope; six of the eight getters return
     * ThreeArgLambda.
     */
    public final TwoArgLambda getLambda$_681675055$app() {
        return _lambda$_681675055;
    }

    public final ThreeArgLambda getLambda$_858703792$app() {
        return _lambda$_858703792;
    }

    public final TwoArgLambda getLambda$_92686968$app() {
        return _lambda$_92686968;
    }
}
