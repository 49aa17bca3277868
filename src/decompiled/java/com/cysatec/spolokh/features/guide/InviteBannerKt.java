/*
 * Draws a rounded card inviting the user to act on a guide invitation, but only while the app
 * model, read from a composition local, holds an active saved invite. The card holds a row with a
 * green mail icon, a title and an expiry line, then a row with a filled button that runs the
 * caller's action and a text button whose callback is remembered per app model. The method follows
 * the compiled Compose calling convention, using change bitmasks, a restart group and manual node
 * emission. The private lambda bodies re-enter it or discard the invite, and public static
 * wrappers forward to them.
 */
package com.cysatec.spolokh.features.guide;

import com.cysatec.spolokh.app.AppModel;
import com.cysatec.spolokh.app.LocalAppModelKt;
import com.cysatec.spolokh.core.util.Fmt;
import com.cysatec.spolokh.designsystem.Palette;

import java.util.ArrayList;

import unnamed.ActionButtonKt;
import unnamed.ActionCallback;
import unnamed.AlignmentLambda;
import unnamed.Alignments;
import unnamed.AppModelLambda;
import unnamed.Arrangements;
import unnamed.BackgroundModifiers;
import unnamed.BorderModifiers;
import unnamed.ButtonColors;
import unnamed.ButtonDefaultsHolder;
import unnamed.ButtonStyles;
import unnamed.ClipModifiers;
import unnamed.Colors;
import unnamed.ColumnLayouts;
import unnamed.ColumnMeasurePolicy;
import unnamed.Composer;
import unnamed.ComposerCompanion;
import unnamed.ComposerImpl;
import unnamed.ComposerKeys;
import unnamed.CompositionLocalMap;
import unnamed.CornerShapes;
import unnamed.FontWeights;
import unnamed.GroupKey;
import unnamed.HorizontalAlignment;
import unnamed.IconComposables;
import unnamed.ImageVector;
import unnamed.ImageVectorBuilder;
import unnamed.KotlinUnit;
import unnamed.MarkEmailUnreadIcon;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.ModifierMaterializer;
import unnamed.NodeFactory;
import unnamed.NodeInitializer;
import unnamed.NodeSetter;
import unnamed.NodeUpdater;
import unnamed.Outlines;
import unnamed.PaddingModifiers;
import unnamed.RestartLambda;
import unnamed.RestartScope;
import unnamed.RowLayouts;
import unnamed.RowMeasurePolicy;
import unnamed.Shapes;
import unnamed.SizeModifiers;
import unnamed.SolidColor;
import unnamed.SpacedArrangement;
import unnamed.TextComposables;
import unnamed.TextUnits;
import unnamed.UiNodeSetters;
import unnamed.UpdateChangedFlags;
import unnamed.VectorDefaults;
import unnamed.VectorPathBuilder;
import unnamed.WeightElement;

public final class InviteBannerKt {
    /**
     * The changed bitmask carries per-parameter stability bits, and bit value 2 in defaults marks
     * the modifier as omitted by the caller.
     */
    public static final void InviteBanner(ActionCallback action, Modifier modifier, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(518452386);
        // Change flags for the action and modifier parameters
        int dirty;
        // When the caller gave no change information for the action (bits 2 and 4 clear), the
        // composer is asked: 4 means changed and 2 means unchanged.
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.changedInstance(action) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // An omitted modifier is flagged 0x30, as static, so it never forces execution. Otherwise
        // it is compared and gets 32 if changed or 16 if not.
        int modifierDefault = defaults & 2;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            modifier2 = modifier;
        } else if ((changed & 0x30) == 0) {
            modifier2 = modifier;
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        RestartScope scope;
        // Skipping is allowed only when bit 0 is clear and both parameters report unchanged. For
        // example, 2 (action same) plus 16 (modifier same) gives 18, so the body may be skipped,
        // while an action flagged 4 gives 16 and forces execution.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            GroupKey groupKey = ComposerKeys.groupKey;
            // The consumed app model is also the key for the remembered discard callback below.
            AppModel app = (AppModel) composerImpl.consume(LocalAppModelKt.getLocalAppModel());
            AppModel.SavedInvite invite = app.getActiveInvite();
            // With no invite nothing is emitted, and the group is closed here with its own restart
            // block. The early return keeps endRestartGroup from being called a second time at the
            // bottom.
            if (invite == null) {
                scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    scope.block = new RestartLambda(action, modifier2, changed, defaults, (byte) 0);
                    return;
                }
                return;
            }
            AlignmentLambda columnAlignment = new AlignmentLambda((byte) 0);
            SpacedArrangement columnSpacing = new SpacedArrangement(12.0F, true, columnAlignment);
            // Clipping comes before the background so the fill respects the 16-unit corners.
            // Padding is applied last so the 14-unit inset sits inside the 1-unit border.
            Modifier clipped = ClipModifiers.clip(SizeModifiers.fillMaxWidth(modifier2, 1.0F), CornerShapes.rounded(16.0F));
            Palette palette = Palette.INSTANCE;
            Modifier cardModifier = PaddingModifiers.padding(BorderModifiers.border(BackgroundModifiers.background(clipped,
                    Colors.withAlpha(0.95F, palette.getCard(composerImpl, 6)), Shapes.rectangle), 1.0F,
                    palette.getGlacierBorder(composerImpl, 6), CornerShapes.rounded(16.0F)), 14.0F);
            HorizontalAlignment start = Alignments.start;
            // The outer column stacks its children with 12 units of spacing, aligned to the start
            // edge.
            ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(columnSpacing, start, composerImpl, 6);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composerImpl, cardModifier);
            NodeFactory nodeFactory = UiNodeSetters.constructor;
            // Each emitted layout node follows the same order: start the reusable node, create it
            // on first insertion or reuse it otherwise, then set the measure policy, locals, key
            // hash, init and modifier. Every node started this way needs a matching end(true)
            // further down.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
            NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
            NodeSetter setLocalMap = UiNodeSetters.setCompositionLocalMap;
            NodeUpdater.set(composerImpl, setLocalMap, localMap);
            Integer boxedKeyHash = keyHash;
            NodeSetter setKeyHash = UiNodeSetters.setCompositeKeyHash;
            NodeUpdater.setCompositeKeyHash(composerImpl, boxedKeyHash, setKeyHash);
            NodeInitializer initNode = UiNodeSetters.initNode;
            NodeUpdater.init(composerImpl, initNode);
            NodeSetter setModifier = UiNodeSetters.setModifier;
            NodeUpdater.set(composerImpl, setModifier, materialized);
            AlignmentLambda rowAlignment = new AlignmentLambda((byte) 0);
            SpacedArrangement rowSpacing = new SpacedArrangement(12.0F, true, rowAlignment);
            ModifierCompanion modifierCompanion = Modifier.Companion;
            // The first inner row places the icon and the text column side by side, centered
            // vertically, with 12 units between them.
            RowMeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(rowSpacing, Alignments.centerVertically, composerImpl, 54);
            int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap rowLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier rowModifier = ModifierMaterializer.materialize(composerImpl, modifierCompanion);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy);
            NodeUpdater.set(composerImpl, setLocalMap, rowLocalMap);
            Outlines.updateKeyHashAndInit(rowKeyHash, composerImpl, setKeyHash, composerImpl, initNode);
            NodeUpdater.set(composerImpl, setModifier, rowModifier);
            // The icon vector is built once and cached
            ImageVector icon = MarkEmailUnreadIcon.cached;
            // Only the first banner composed builds the vector path. Later compositions reuse the
            // static field.
            if (icon == null) {
                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.MarkEmailUnread", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = VectorDefaults.fillType;
                long black = Colors.BLACK;
                SolidColor fill = new SolidColor(black);
                VectorPathBuilder path = new VectorPathBuilder((byte) 5);
                path.moveTo(22.0F, 8.98F);
                path.verticalLineTo(18.0F);
                path.curveToRelative(0.0F, 1.1F, -0.9F, 2.0F, -2.0F, 2.0F);
                path.horizontalLineTo(4.0F);
                path.curveToRelative(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
                path.verticalLineTo(6.0F);
                path.curveToRelative(0.0F, -1.1F, 0.9F, -2.0F, 2.0F, -2.0F);
                path.horizontalLineToRelative(10.1F);
                path.curveTo(14.04F, 4.32F, 14.0F, 4.66F, 14.0F, 5.0F);
                path.curveToRelative(0.0F, 1.48F, 0.65F, 2.79F, 1.67F, 3.71F);
                path.lineTo(12.0F, 11.0F);
                path.lineTo(4.0F, 6.0F);
                path.verticalLineToRelative(2.0F);
                path.lineToRelative(8.0F, 5.0F);
                path.lineToRelative(5.3F, -3.32F);
                path.curveTo(17.84F, 9.88F, 18.4F, 10.0F, 19.0F, 10.0F);
                path.curveTo(20.13F, 10.0F, 21.16F, 9.61F, 22.0F, 8.98F);
                path.close();
                path.moveTo(16.0F, 5.0F);
                path.curveToRelative(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
                path.reflectiveCurveToRelative(3.0F, -1.34F, 3.0F, -3.0F);
                path.reflectiveCurveToRelative(-1.34F, -3.0F, -3.0F, -3.0F);
                path.reflectiveCurveTo(16.0F, 3.34F, 16.0F, 5.0F);
                path.close();
                ImageVectorBuilder.addPath(builder, (ArrayList) path.nodes, fill);
                icon = builder.build();
                MarkEmailUnreadIcon.cached = icon;
            }
            long green = palette.getGreen(composerImpl, 6);
            // The icon is 28 units square, tinted with the palette green, and has no content
            // description.
            IconComposables.icon(icon, null, SizeModifiers.size(modifierCompanion, 28.0F), green, composerImpl, 432, 0);
            // A weight of 1 with fill lets the text column take all row width left after the icon,
            // so long titles wrap instead of pushing it.
            WeightElement weight = new WeightElement(1.0F, true);
            ColumnMeasurePolicy textColumnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.top, start, composerImpl, 0);
            int textKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap textLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier textModifier = ModifierMaterializer.materialize(composerImpl, weight);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, textColumnPolicy);
            NodeUpdater.set(composerImpl, setLocalMap, textLocalMap);
            Outlines.updateKeyHashAndInit(textKeyHash, composerImpl, setKeyHash, composerImpl, initNode);
            NodeUpdater.set(composerImpl, setModifier, textModifier);
            long textColor = palette.getText(composerImpl, 6);
            long titleSize = TextUnits.sp(15);
            // The title reads "You have received a guide invitation" at 15 sp with the emphasis
            // weight.
            TextComposables.text("Вам пришло приглашение гида", null, textColor, titleSize, FontWeights.emphasis, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1597446, 0, 262058);
            // The expiry line reads "Valid until" followed by the invite's expiry, formatted
            // through Fmt.short_, in the secondary color at 12 sp.
            TextComposables.text("Действует до " + Fmt.INSTANCE.short_(invite.getExpiresAt()), null, palette.getSecondary(composerImpl, 6), TextUnits.sp(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0, 262122);
            // These two ends close the text column and then the icon row, in reverse order of
            // opening.
            composerImpl.end(true);
            composerImpl.end(true);
            AlignmentLambda buttonAlignment = new AlignmentLambda((byte) 0);
            // The button row sits below the icon row inside the outer column, with its buttons
            // spaced 12 units apart and aligned to the top.
            RowMeasurePolicy buttonRowPolicy = RowLayouts.rowMeasurePolicy(new SpacedArrangement(12.0F, true, buttonAlignment), Alignments.top, composerImpl, 6);
            int buttonKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap buttonLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier buttonRowModifier = ModifierMaterializer.materialize(composerImpl, modifierCompanion);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, buttonRowPolicy);
            NodeUpdater.set(composerImpl, setLocalMap, buttonLocalMap);
            Outlines.updateKeyHashAndInit(buttonKeyHash, composerImpl, setKeyHash, composerImpl, initNode);
            NodeUpdater.set(composerImpl, setModifier, buttonRowModifier);
            ButtonDefaultsHolder buttonDefaultsHolder = ButtonStyles.defaults;
            long blue = palette.getBlue(composerImpl, 6);
            // Only the container color is set, to the palette blue. The other three colors are
            // passed as 0, leaving them to buttonColors.
            ButtonColors colors = ButtonStyles.buttonColors(blue, 0L, 0L, 0L, composerImpl, 14);
            ComposableSingletons$InviteBannerKt singletons = ComposableSingletons$InviteBannerKt.INSTANCE;
            // The caller's action is passed unchanged, and dirty & 0xe forwards its change bits so
            // the button can skip recomposing when the action is the same instance.
            ActionButtonKt.filledButton(action, null, false, null, colors, null, null, null, singletons.getLambda$1915690275$app(), composerImpl, dirty & 0xe | 0x30000000, 494);
            // The discard callback is remembered per app model
            boolean appChanged = composerImpl.changed(app);
            Object localState = composerImpl.rememberedValue();
            // The callback is rebuilt only on first composition, when the slot is still empty, or
            // when the composer reports a different app model. Otherwise the text button gets the
            // same instance on every recomposition.
            if (appChanged || localState == ComposerCompanion.empty) {
                localState = new AppModelLambda(app, (byte) 2);
                composerImpl.updateRememberedValue(localState);
            }
            ActionButtonKt.textButton((ActionCallback) localState, null, false, null, null, null, null, singletons.getLambda$1343443109$app(), composerImpl, 805306368, 510);
            // These two ends close the button row and then the outer column, balancing the nodes
            // started earlier.
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            // In the skipped case no node calls run, and the composer keeps the previously emitted
            // content for this group.
            composerImpl.skipToGroupEnd();
        }
        // A null scope means the composer needs no restart block for this group, so there is
        // nothing to register.
        scope = composerImpl.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.block = new RestartLambda(action, modifier2, changed, defaults, (byte) 1);
    }

    /**
     * Restart body: OR-ing 1 into the saved flags sets bit 0, which makes the masked dirty value
     * 19 instead of 18 and forces the body to run again with the same arguments.
     */
    private static final KotlinUnit InviteBanner$lambda$0(ActionCallback $action, Modifier $modifier, int $changed, int $default, Composer composer, int changed) {
        InviteBanner($action, $modifier, composer, UpdateChangedFlags.updateChangedFlags($changed | 1), $default);
        return KotlinUnit.INSTANCE;
    }

    /**
     * Asks the app model to discard its invite, which makes getActiveInvite the source of truth
     * for whether the banner shows on the next composition.
     */
    private static final KotlinUnit InviteBanner$lambda$6$lambda$5$lambda$4$lambda$3(AppModel $app) {
        $app.discardInvite();
        return KotlinUnit.INSTANCE;
    }

    /**
     * Same restart behavior as the no-invite body, but for the path that emitted the full card.
     */
    private static final KotlinUnit InviteBanner$lambda$7(ActionCallback $action, Modifier $modifier, int $changed, int $default, Composer composer, int changed) {
        InviteBanner($action, $modifier, composer, UpdateChangedFlags.updateChangedFlags($changed | 1), $default);
        return KotlinUnit.INSTANCE;
    }

    /**
     * Public forwarder to the private restart body.
     */
    public static KotlinUnit restartWithoutInvite(ActionCallback action, Modifier modifier, int changed, int defaults, Composer composer, int composerChanged) {
        return InviteBanner$lambda$0(action, modifier, changed, defaults, composer, composerChanged);
    }

    /**
     * Public forwarder to the private discard body.
     */
    public static KotlinUnit discardActiveInvite(AppModel app) {
        return InviteBanner$lambda$6$lambda$5$lambda$4$lambda$3(app);
    }

    /**
     * Public forwarder to the private restart body.
     */
    public static KotlinUnit restartWithInvite(ActionCallback action, Modifier modifier, int changed, int defaults, Composer composer, int composerChanged) {
        return InviteBanner$lambda$7(action, modifier, changed, defaults, composer, composerChanged);
    }
}
