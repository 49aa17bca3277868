/*
 * Draws the placeholder shown for an empty chat list. A row holds a chat-bubble icon and a column
 * of two lines of text: "no conversations yet" and "each booking has its own chat with the
 * tourist". Unlike the other label bodies, it builds its two layout nodes by hand. For each, it
 * computes a measure policy, reads the key hash and composition locals, opens a reusable node,
 * then applies setters in a fixed order. The icon vector is drawn from path commands on first use
 * and is cached in a static field on ChatIcons, so later calls reuse it.
 */
package com.cysatec.spolokh.features.guide;

import com.cysatec.spolokh.designsystem.Palette;

import java.util.ArrayList;

import unnamed.Alignments;
import unnamed.Arrangement;
import unnamed.ChatIcons;
import unnamed.ColumnMeasurePolicy;
import unnamed.ColumnPolicies;
import unnamed.ColumnScope;
import unnamed.Colors;
import unnamed.ComposableDefaults;
import unnamed.ComposableLambda;
import unnamed.ComposableSingleton;
import unnamed.ComposeHelpers;
import unnamed.ComposeSetter;
import unnamed.ComposeUiNodeSetters;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.CompositionLocalMap;
import unnamed.FontStyles;
import unnamed.ImageVector;
import unnamed.ImageVectorBuilder;
import unnamed.InitBlock;
import unnamed.IconKt;
import unnamed.KotlinUnit;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.ModifierMaterializer;
import unnamed.NodeConstructor;
import unnamed.PathBuilder;
import unnamed.PlacementStrategy;
import unnamed.RowMeasurePolicy;
import unnamed.RowPolicies;
import unnamed.SizeKt;
import unnamed.SolidBrush;
import unnamed.SpacedArrangement;
import unnamed.TextKt;
import unnamed.TextUnits;
import unnamed.ThreeArgBlock;
import unnamed.ThreeArgLambda;
import unnamed.Updater;
import unnamed.VectorDefaults;

public final class ComposableSingletons$ChatsViewKt {
    public static final ComposableSingletons$ChatsViewKt INSTANCE = new ComposableSingletons$ChatsViewKt();
    /**
     * The single wrapper, set once in the static block and returned by the getter.
     */
    private static ThreeArgLambda emptyChatsPlaceholderLambda;

    static {
        ThreeArgBlock emptyChatsPlaceholder$lambda$2 = new ThreeArgBlock((byte) 10);
        emptyChatsPlaceholderLambda = new ComposableLambda(-1158167163, false, emptyChatsPlaceholder$lambda$2);
    }

    public static KotlinUnit emptyChatsPlaceholder(ColumnScope columnScope, Composer composer, int i) {
        return emptyChatsPlaceholder$lambda$2(columnScope, composer, i);
    }

    public final ThreeArgLambda getEmptyChatsPlaceholderLambda() {
        return emptyChatsPlaceholderLambda;
    }

    /**
     * The columnScope parameter is received but not read. The row and column are both created
     * inside this body.
     */
    private static final KotlinUnit emptyChatsPlaceholder$lambda$2(ColumnScope columnScope, Composer composer, int i) {
        // Skips recomposition when the inputs are unchanged
        boolean shouldRun = (i & 0x11) != 16;
        int force = i & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(force, shouldRun)) {
            ComposableSingleton composableSingleton = ComposableDefaults.singleton;
            // Children of the row are spaced 12 units apart and centred vertically, as fed to
            // rowMeasurePolicy.
            PlacementStrategy placement = new PlacementStrategy((byte) 0);
            SpacedArrangement spacedArrangement = new SpacedArrangement(12.0F, true, placement);
            ModifierCompanion modifierCompanion = Modifier.Companion;
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(spacedArrangement, Alignments.centerVertically,
                    composerImpl, 54);
            // The key hash and locals are read before startReusableNode, so they reflect the
            // enclosing position rather than the new node.
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap locals = composerImpl.currentCompositionLocalMap();
            Modifier rowModifier = ModifierMaterializer.materialize(composerImpl, modifierCompanion);
            NodeConstructor constructor = ComposeUiNodeSetters.constructor;
            // When the composer is inserting, a fresh node is created with the shared constructor.
            // Otherwise the existing node at this position is reused, and the setters below only
            // update it.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            // The setters run in the order measure policy, locals, key hash, init, modifier. The
            // column below repeats that same order.
            ComposeSetter setMeasurePolicy = ComposeUiNodeSetters.setMeasurePolicy;
            Updater.set(composerImpl, setMeasurePolicy, rowPolicy);
            ComposeSetter setCompositionLocals = ComposeUiNodeSetters.setCompositionLocals;
            Updater.set(composerImpl, setCompositionLocals, locals);
            Integer boxedKeyHash = keyHash;
            ComposeSetter setCompositeKeyHash = ComposeUiNodeSetters.setCompositeKeyHash;
            Updater.setKeyHash(composerImpl, boxedKeyHash, setCompositeKeyHash);
            InitBlock init = ComposeUiNodeSetters.init;
            Updater.runInit(composerImpl, init);
            ComposeSetter setModifier = ComposeUiNodeSetters.setModifier;
            Updater.set(composerImpl, setModifier, rowModifier);
            // Builds the chat bubble icon once and caches it
            ImageVector chatBubbleOutline = ChatIcons.chatBubbleOutline;
            // A null field means the vector has not been built yet. After the first build the
            // stored vector is returned, and this block is skipped.
            if (chatBubbleOutline == null) {
                // The vector uses a 24 by 24 size and viewport, so the path coordinates below are
                // in 0 to 24 units.
                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.ChatBubbleOutline", 24.0F, 24.0F, 24.0F,
                        24.0F, 0L, 0, false, 96);
                int fillType = VectorDefaults.defaultFillType;
                long fillColor = Colors.defaultColor;
                SolidBrush fill = new SolidBrush(fillColor);
                PathBuilder path = new PathBuilder((byte) 5);
                // Outer outline: from (20,2) left to (4,2), curve to (2,4), down 18 to (2,22),
                // diagonal to (6,18), right 14 to (20,18), curve to (22,16), up to (22,4), and
                // curve back to (20,2). That forms a rounded box with a tail at the lower left.
                path.moveTo(20.0F, 2.0F);
                path.lineTo(4.0F, 2.0F);
                path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                path.verticalLineToRelative(18.0F);
                path.lineToRelative(4.0F, -4.0F);
                path.horizontalLineToRelative(14.0F);
                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.lineTo(22.0F, 4.0F);
                path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                path.close();
                // Inner outline: (20,16) to (6,16), to (4,18), up to (4,4), right 16 to (20,4),
                // and down 12 back to (20,16). Drawn with the outer shape, it leaves the bubble
                // hollow.
                path.moveTo(20.0F, 16.0F);
                path.lineTo(6.0F, 16.0F);
                path.lineToRelative(-2.0F, 2.0F);
                path.lineTo(4.0F, 4.0F);
                path.horizontalLineToRelative(16.0F);
                path.verticalLineToRelative(12.0F);
                path.close();
                // The path nodes are added with a solid brush of the default colour. The built
                // vector is then stored so that every later call sees it.
                ImageVectorBuilder.addPath(builder, (ArrayList) path.nodes, fill);
                chatBubbleOutline = builder.build();
                ChatIcons.chatBubbleOutline = chatBubbleOutline;
            }
            Palette palette = Palette.INSTANCE;
            long blue = palette.getBlue(composerImpl, 6);
            // The icon is drawn at 32 units in the palette's blue. This tint, not the default fill
            // colour, is what shows on screen.
            IconKt.Icon(chatBubbleOutline, null, SizeKt.size(modifierCompanion, 32.0F), blue, composerImpl, 432, 0);
            // The column stacks its children from the top and aligns them to the start edge.
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.top, Alignments.start,
                    composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap columnLocals = composerImpl.currentCompositionLocalMap();
            Modifier columnModifier = ModifierMaterializer.materialize(composerImpl, modifierCompanion);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, setMeasurePolicy, columnPolicy);
            Updater.set(composerImpl, setCompositionLocals, columnLocals);
            // This one helper call sets the key hash and runs init, in the same order as the two
            // separate steps used for the row.
            ComposeHelpers.setKeyHashAndInit(columnKeyHash, composerImpl, setCompositeKeyHash, composerImpl, init);
            Updater.set(composerImpl, setModifier, columnModifier);
            long text = palette.getText(composerImpl, 6);
            FontStyles emphasis = FontStyles.emphasis;
            // The title uses the palette's text colour at 16 sp in emphasis.
            TextKt.Text("Переписки пока нет", null, text, TextUnits.sp(16), emphasis, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composerImpl, 1597446, 0, 262058);
            // The subtitle uses the secondary colour at 13 sp with no font style, which is why its
            // flags differ from the title's.
            TextKt.Text("У каждой брони свой чат с туристом.", null, palette.getSecondary(composerImpl, 6),
                    TextUnits.sp(13), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 24582, 0,
                    262122);
            // These two calls match the two startReusableNode calls. The first closes the column
            // and the second closes the row, so they must stay paired with them.
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            // When skipped, neither node is touched and the existing row and its children stay as
            // they were.
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }
}
