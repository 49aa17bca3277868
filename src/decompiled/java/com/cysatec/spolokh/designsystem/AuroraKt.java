/*
 * Draws an animated aurora backdrop and a screen header that sits on top of it. AuroraBackground
 * builds a full-size box holding three canvases. The first draws the sky: a vertical gradient, two
 * radial glows and two translucent curved bands. The other two draw wave silhouettes anchored to
 * the bottom edge. When pulsing is on, two infinite animations move the glows and bands; otherwise
 * the same values come from fixed remembered states. AuroraHeader stacks an AuroraBackground
 * behind a padded column of caller content and adds a thin border line at the bottom. The public
 * static forwarders at the end expose the private draw and restart bodies.
 */
package com.cysatec.spolokh.designsystem;

import java.util.List;

import unnamed.Alignment;
import unnamed.AlignmentCompanion;
import unnamed.AlignmentValue;
import unnamed.AnimationSpecKt;
import unnamed.Arrangement;
import unnamed.AuroraBackgroundRestart;
import unnamed.AuroraHeaderRestart;
import unnamed.AuroraLayersDraw;
import unnamed.AuroraWaveDraw;
import unnamed.BackgroundKt;
import unnamed.BoxKt;
import unnamed.BoxScopeInstance;
import unnamed.Brush;
import unnamed.BrushCompanion;
import unnamed.CanvasKt;
import unnamed.CollectionsKt;
import unnamed.Color;
import unnamed.ColorKt;
import unnamed.ColumnKt;
import unnamed.ColumnMeasurePolicy;
import unnamed.ColumnScopeInstance;
import unnamed.ComposableDefaults;
import unnamed.ComposeMarkers;
import unnamed.ComposeUiNode;
import unnamed.ComposeUiNodeCompanion;
import unnamed.ComposedModifierKt;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.CompositionLocalMap;
import unnamed.CompositionLocalsKt;
import unnamed.Density;
import unnamed.DrawBlock;
import unnamed.DrawScope;
import unnamed.Easing;
import unnamed.EmptyMarker;
import unnamed.FillModifier;
import unnamed.FloatStateKt;
import unnamed.InfiniteTransition;
import unnamed.InfiniteTransitionKt;
import unnamed.KotlinUnit;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.MutableState;
import unnamed.NodeFactory;
import unnamed.NodeInitializer;
import unnamed.NodeSetter;
import unnamed.NodeUpdaterHelper;
import unnamed.PaddingKt;
import unnamed.Path;
import unnamed.PathKt;
import unnamed.PlatformInsets;
import unnamed.RangesUtils;
import unnamed.RecomposeFlags;
import unnamed.RecomposeScope;
import unnamed.RepeatMode;
import unnamed.ShapesKt;
import unnamed.SizeKt;
import unnamed.SourceMarker;
import unnamed.SpacerKt;
import unnamed.State;
import unnamed.ThreeArgLambda;
import unnamed.Updater;
import unnamed.WindowInsets;
import unnamed.WindowInsetsCompanion;
import unnamed.WindowInsetsHolder;
import unnamed.WindowInsetsHolderCompanion;

public final class AuroraKt {

    /**
     * Each parameter gets a slot in dirty: bits 1–3 for modifier, 4–6 for pulsing and 7–9 for
     * drift. A defaulted parameter gets the static pattern, such as 6 or 0x30. Otherwise
     * composer.changed picks 4 (changed) or 2 (same), shifted into that slot. With changed=0 and
     * nothing different, dirty = 2|16|128 = 146, which gives (146 & 0x93) == 146. The body can
     * then be skipped and the previous output kept.
     */
    public static final void AuroraBackground_6a0pyJM(Modifier modifier0, boolean pulsing, float drift, Composer composer0, int changed, int defaultsMarker) {
        ComposerImpl composer = (ComposerImpl) composer0;
        composer.startRestartGroup(-1744653506);
        int modifierDefault = defaultsMarker & 1;
        int dirty;
        Modifier modifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            modifier = modifier0;
        } else if ((changed & 6) == 0) {
            modifier = modifier0;
            dirty = (composer.changed(modifier0) ? 4 : 2) | changed;
        } else {
            modifier = modifier0;
            dirty = changed;
        }
        // Bit 2 of defaultsMarker means pulsing was not supplied; the default of false is
        // substituted further down, inside the execute branch.
        int pulsingDefault = defaultsMarker & 2;
        if (pulsingDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(pulsing) ? 32 : 16;
        }
        int driftDefault = defaultsMarker & 4;
        if (driftDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changed(drift) ? 256 : 128;
        }
        // The first argument is the low force bit, which the restart path sets through
        // updateChangedFlags(changed | 1). The second is false only when every slot shows
        // "unchanged" and the force bit is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // Defaults are applied only here, so a skipped pass keeps the values the caller passed
            // in.
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if (pulsingDefault != 0) {
                pulsing = false;
            }
            if (driftDefault != 0) {
                drift = 0.0F;
            }
            SourceMarker marker = ComposeMarkers.sourceMarker;
            // The theme flag picks the colour sets used by every draw block below.
            boolean isDark = (Boolean) composer.consume(PaletteKt.getLocalIsDark());
            InfiniteTransition infinite = InfiniteTransitionKt.rememberInfiniteTransition("aurora", composer, 0);
            RepeatMode mode = RepeatMode.Reverse;
            EmptyMarker empty = ComposableDefaults.EMPTY;
            Object pulse;
            // The two branches open groups with different keys, so toggling pulsing swaps the
            // whole slot structure. The animation and the remembered fixed state never share a
            // slot.
            if (pulsing) {
                composer.startReplaceableGroup(-1573064109);
                // The pulse value runs between 0.85 and 1.18 over 5500 ms and reverses at each
                // end. It scales the glow radii and alphas.
                pulse = InfiniteTransitionKt.animateFloat(infinite, 0.85F, 1.18F,
                        AnimationSpecKt.infiniteRepeatable(AnimationSpecKt.tween(5500, Easing.pulseEasing, 2), mode, 4),
                        "pulse", composer, 29112, 0);
                composer.endReplaceableGroup(false);
            } else {
                // Without pulsing, a state holding 1.0 is created on the first pass and reused
                // afterwards. The draw code can then read pulse the same way in both modes, and it
                // has no effect at 1.0.
                composer.startReplaceableGroup(-1572732843);
                Object remembered = composer.rememberedValue();
                Composer.Companion.getClass();
                if (remembered == empty) {
                    remembered = FloatStateKt.mutableFloatStateOf(1.0F);
                    composer.updateRememberedValue(remembered);
                }
                pulse = (MutableState) remembered;
                composer.endReplaceableGroup(false);
            }
            Object shift;
            if (pulsing) {
                composer.startReplaceableGroup(-1572643656);
                // The shift value moves between −20 and 20 over 7500 ms, in dp. The layer drawing
                // turns it into a horizontal offset for the glows and bands.
                shift = InfiniteTransitionKt.animateFloat(infinite, -20.0F, 20.0F,
                        AnimationSpecKt.infiniteRepeatable(AnimationSpecKt.tween(7500, Easing.shiftEasing, 2), mode, 4),
                        "shift", composer, 29064, 0);
                composer.endReplaceableGroup(false);
            } else {
                // A fixed shift of 0 keeps the glows and bands at their resting x positions.
                composer.startReplaceableGroup(-1572317195);
                Object remembered = composer.rememberedValue();
                Composer.Companion.getClass();
                if (remembered == empty) {
                    remembered = FloatStateKt.mutableFloatStateOf(0.0F);
                    composer.updateRememberedValue(remembered);
                }
                shift = (MutableState) remembered;
                composer.endReplaceableGroup(false);
            }
            FillModifier fillMaxSize = SizeKt.fillMaxSizeModifier;
            // The caller's modifier comes first, so any padding or size it sets applies before the
            // box is stretched to fill.
            Modifier boxModifier = modifier.then(fillMaxSize);
            Alignment.Companion.getClass();
            MeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(AlignmentCompanion.topStart, false);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
            ComposeUiNode.Companion.getClass();
            NodeFactory factory = ComposeUiNodeCompanion.constructor;
            // On the first composition the box node is created. On later passes the existing node
            // is reused, and the updaters below only push values that differ.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeUiNodeCompanion.setMeasurePolicy, measurePolicy);
            Updater.set(composer, ComposeUiNodeCompanion.setCompositionLocals, localMap);
            Updater.setKeyHash(composer, keyHash, ComposeUiNodeCompanion.setCompositeKeyHash);
            Updater.init(composer, ComposeUiNodeCompanion.initNode);
            Updater.set(composer, ComposeUiNodeCompanion.setModifier, materialized);
            ModifierCompanion companion = Modifier.Companion;
            companion.then(fillMaxSize);
            // The draw block keeps the two state objects and reads their values only while
            // drawing. A new animation frame therefore needs only a redraw, not a rebuilt block.
            // The block is rebuilt when a state object or the theme changes.
            boolean layersInvalid = composer.changed(shift) | composer.changed(isDark) | composer.changed(pulse);
            Object layersDraw = composer.rememberedValue();
            rememberLayers: {
                if (!layersInvalid) {
                    Composer.Companion.getClass();
                    if (layersDraw != empty) {
                        break rememberLayers;
                    }
                }
                layersDraw = new AuroraLayersDraw((byte) 0, shift, pulse, isDark);
                composer.updateRememberedValue(layersDraw);
            }
            // The sky canvas fills the box and is emitted before the waves, so the waves paint
            // over it.
            CanvasKt.canvas(fillMaxSize, (DrawBlock) layersDraw, composer, 6);
            // The first wave's canvas is 120 dp tall plus drift, aligned to the bottom centre.
            // With drift 10 it is 130 dp tall. Drift changes only the canvas height; the wave's
            // draw block is keyed on isDark alone.
            Modifier firstWaveSize = SizeKt.height(SizeKt.fillMaxWidth(companion, 1.0F), 120.0F + drift);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            AlignmentValue bottomAlignment = AlignmentCompanion.bottomCenter;
            Modifier firstWaveModifier = boxScope.align(firstWaveSize, bottomAlignment);
            boolean firstWaveInvalid = composer.changed(isDark);
            Object firstWaveDraw = composer.rememberedValue();
            rememberFirstWave: {
                if (!firstWaveInvalid) {
                    Composer.Companion.getClass();
                    if (firstWaveDraw != empty) {
                        break rememberFirstWave;
                    }
                }
                firstWaveDraw = new AuroraWaveDraw((byte) 0, isDark);
                composer.updateRememberedValue(firstWaveDraw);
            }
            CanvasKt.canvas(firstWaveModifier, (DrawBlock) firstWaveDraw, composer, 0);
            // The second wave is shorter (76 dp plus drift) and is emitted after the first, so it
            // sits in front along the bottom edge.
            Modifier secondWaveModifier = boxScope.align(SizeKt.height(SizeKt.fillMaxWidth(companion, 1.0F), 76.0F + drift), bottomAlignment);
            boolean secondWaveInvalid = composer.changed(isDark);
            Object secondWaveDraw = composer.rememberedValue();
            rememberSecondWave: {
                if (!secondWaveInvalid) {
                    Composer.Companion.getClass();
                    if (secondWaveDraw != empty) {
                        break rememberSecondWave;
                    }
                }
                secondWaveDraw = new AuroraWaveDraw((byte) 1, isDark);
                composer.updateRememberedValue(secondWaveDraw);
            }
            CanvasKt.canvas(secondWaveModifier, (DrawBlock) secondWaveDraw, composer, 0);
            // Closes the box node that was opened at startNode.
            composer.endReplaceableGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // The scope is null when nothing read inside this function can trigger a recompose.
        // Otherwise the restart block stored here reruns the function with the same arguments.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new AuroraBackgroundRestart(modifier, pulsing, drift, changed, defaultsMarker, (byte) 0);
        }
    }

    /**
     * Reads the pulse state's current value. It is called from the draw code, so each frame sees
     * the latest animated value.
     */
    private static final float AuroraBackground_6a0pyJM$lambda$1(State pulse$delegate) {
        return ((Number) pulse$delegate.getValue()).floatValue();
    }

    /**
     * Fills a closed polyline from the bottom-left corner, over eight ridge points, to the
     * bottom-right corner. Smaller y values sit higher, so a factor of 0.14 gives a higher peak
     * than 0.58.
     */
    private static final KotlinUnit AuroraBackground_6a0pyJM$lambda$14$lambda$10$lambda$9(float drift, boolean isDark, DrawScope drawScope) {
        // The size is packed as two floats: width in the high bits, height in the low bits
        float w = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
        float h = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL));
        // The incoming value is a dp height; drawFirstWave passes 120. At a density of 2 this
        // gives wave = 240 px, so the first ridge point lands at y = 0.58 × 240 = 139.2.
        float wave = drawScope.toPx(drift);
        Path path = PathKt.createPath();
        // The path starts and ends on the bottom edge, so once closed, everything below the ridge
        // line is filled.
        path.moveTo(0.0F, h);
        path.lineTo(0.0F, 0.58F * wave);
        path.lineTo(w * 0.14F, 0.22F * wave);
        path.lineTo(0.31F * w, 0.2F * wave);
        path.lineTo(w * 0.42F, 0.48F * wave);
        path.lineTo(0.56F * w, 0.14F * wave);
        path.lineTo(0.74F * w, 0.16F * wave);
        path.lineTo(0.86F * w, 0.42F * wave);
        path.lineTo(w, 0.28F * wave);
        path.lineTo(w, h);
        path.close();
        BrushCompanion brushes = Brush.Companion;
        List colors;
        if (isDark) {
            Color[] stops = new Color[2];
            long top = Color.withAlpha(0.82F, ColorKt.fromArgb(4279912302L));
            stops[0] = new Color(top);
            long bottom = Color.withAlpha(0.95F, ColorKt.fromArgb(4278852654L));
            stops[1] = new Color(bottom);
            colors = CollectionsKt.listOf(stops);
        } else {
            Color[] stops = new Color[2];
            long top = Color.withAlpha(0.65F, ColorKt.fromArgb(4284722924L));
            stops[0] = new Color(top);
            long bottom = Color.withAlpha(0.85F, ColorKt.fromArgb(4288336373L));
            stops[1] = new Color(bottom);
            colors = CollectionsKt.listOf(stops);
        }
        // The gradient runs from y=0 down to 1.4 × wave (336 px in the example above), across the
        // ridge and into the solid lower part.
        DrawScope.drawPathDefault(drawScope, path, BrushCompanion.verticalGradientDefault(brushes, colors, 0.0F, wave * 1.4F, 8), 0.0F, null, 0, 60);
        return KotlinUnit.INSTANCE;
    }

    /**
     * The second wave uses three cubic curves instead of straight segments, giving a rounded front
     * ridge between 0.15 and 0.62 of the wave height.
     */
    private static final KotlinUnit AuroraBackground_6a0pyJM$lambda$14$lambda$13$lambda$12(float drift, boolean isDark, DrawScope drawScope) {
        float w = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
        float h = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL));
        // drawSecondWave passes 76 dp, so at a density of 2 the ridge sits within the top 152 px
        // of its canvas.
        float wave = drawScope.toPx(drift);
        Path path = PathKt.createPath();
        path.moveTo(0.0F, h);
        path.lineTo(0.0F, 0.45F * wave);
        path.cubicTo(w * 0.15F, wave * 0.18F, w * 0.26F, wave * 0.62F, w * 0.38F, wave * 0.55F);
        float crest = wave * 0.48F;
        path.cubicTo(w * 0.52F, crest, w * 0.64F, wave * 0.15F, w * 0.78F, wave * 0.35F);
        // The shared crest value (0.48 × wave) is reused here as the first control point's y. This
        // keeps the join with the previous curve close in height.
        path.cubicTo(0.88F * w, crest, 0.95F * w, 0.5F * wave, w, 0.52F * wave);
        path.lineTo(w, h);
        path.close();
        BrushCompanion brushes = Brush.Companion;
        List colors;
        if (isDark) {
            Color[] stops = new Color[2];
            long top = Color.withAlpha(0.92F, ColorKt.fromArgb(4279251022L));
            stops[0] = new Color(top);
            long bottom = Color.withAlpha(0.98F, ColorKt.fromArgb(4278719263L));
            stops[1] = new Color(bottom);
            colors = CollectionsKt.listOf(stops);
        } else {
            Color[] stops = new Color[2];
            long top = Color.withAlpha(0.78F, ColorKt.fromArgb(4287416311L));
            stops[0] = new Color(top);
            long bottom = Color.withAlpha(0.98F, ColorKt.fromArgb(4292735229L));
            stops[1] = new Color(bottom);
            colors = CollectionsKt.listOf(stops);
        }
        // This wave's gradient reaches 1.5 × wave, a little deeper than the first wave's 1.4.
        DrawScope.drawPathDefault(drawScope, path, BrushCompanion.verticalGradientDefault(brushes, colors, 0.0F, wave * 1.5F, 8), 0.0F, null, 0, 60);
        return KotlinUnit.INSTANCE;
    }

    /**
     * Paints in order: a three-stop sky gradient over the whole area, two radial glows, then a far
     * band and a mid band. Each later layer blends over the earlier ones.
     */
    private static final KotlinUnit AuroraBackground_6a0pyJM$lambda$14$lambda$7$lambda$6(boolean isDark, State shift$delegate, State pulse$delegate, DrawScope drawScope) {
        float w = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
        float h = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL));
        // Shift is in dp and converted to pixels. At ±20 dp and a density of 3, the glow centres
        // and band control points move by up to 60 px.
        float drift = drawScope.toPx(AuroraBackground_6a0pyJM$lambda$3(shift$delegate));
        BrushCompanion brushes = Brush.Companion;
        List skyColors;
        if (isDark) {
            Color[] stops = new Color[3];
            long top = ColorKt.fromArgb(4278521628L);
            stops[0] = new Color(top);
            long middle = ColorKt.fromArgb(4278853686L);
            stops[1] = new Color(middle);
            long bottom = ColorKt.fromArgb(4279186252L);
            stops[2] = new Color(bottom);
            skyColors = CollectionsKt.listOf(stops);
        } else {
            Color[] stops = new Color[3];
            long top = ColorKt.fromArgb(4289978618L);
            stops[0] = new Color(top);
            long middle = ColorKt.fromArgb(4292276222L);
            stops[1] = new Color(middle);
            long bottom = ColorKt.fromArgb(4293720062L);
            stops[2] = new Color(bottom);
            skyColors = CollectionsKt.listOf(stops);
        }
        // Start and end of 0 with this call form appear to let the gradient span the full draw
        // height.
        DrawScope.drawRectDefault(drawScope, BrushCompanion.verticalGradientDefault(brushes, skyColors, 0.0F, 0.0F, 14), 0L, 0L, 0.0F, null, 126);
        float lightBandAlpha = 0.38F;
        // At full pulse (1.18) in the dark theme, alpha = 0.38 × 1.18 ≈ 0.448. The coerceIn on the
        // next lines keeps any product inside the valid alpha range of 0 to 1.
        float firstGlowAlpha = (isDark ? 0.38F : 0.3F) * AuroraBackground_6a0pyJM$lambda$1(pulse$delegate);
        long firstGlowBase = ColorKt.fromArgb(isDark ? 4281132469L : 4279019128L);
        long firstGlowColor = Color.withAlpha(RangesUtils.coerceIn(firstGlowAlpha, 0.0F, 1.0F), firstGlowBase);
        Color firstGlow = new Color(firstGlowColor);
        long firstHaloBase = ColorKt.fromArgb(4278236376L);
        float firstHaloAlpha = isDark ? 0.18F : 0.16F;
        Color[] firstGlowStops = new Color[3];
        firstGlowStops[0] = firstGlow;
        // Each glow fades through three stops: the strong colour at the centre, a faint halo, then
        // transparent. This blends into the sky with no hard rim.
        long firstHaloColor = Color.withAlpha(RangesUtils.coerceIn(firstHaloAlpha * AuroraBackground_6a0pyJM$lambda$1(pulse$delegate), 0.0F, 1.0F), firstHaloBase);
        firstGlowStops[1] = new Color(firstHaloColor);
        Color.Companion.getClass();
        long transparent = Color.TRANSPARENT;
        firstGlowStops[2] = new Color(transparent);
        // The gradient center is packed as two floats: x in the high bits, y in the low bits
        DrawScope.drawRectDefault(drawScope,
                BrushCompanion.radialGradient(brushes, CollectionsKt.listOf(firstGlowStops),
                (long) Float.floatToRawIntBits(w * 0.22F + drift) << 32
                | Float.floatToRawIntBits(h * 0.1F) & 0xffffffffL,
                drawScope.toPx(360.0F) * AuroraBackground_6a0pyJM$lambda$1(pulse$delegate)), 0L, 0L, 0.0F, null, 126);
        float lightLowerBandAlpha = 0.25F;
        float secondGlowScale = isDark ? 0.34F : 0.25F;
        // Using 2 − pulse makes this glow brighten as the first one dims. At pulse 0.85 in the
        // dark theme, alpha = 1.15 × 0.34 = 0.391.
        float secondGlowAlpha = (2.0F - AuroraBackground_6a0pyJM$lambda$1(pulse$delegate)) * secondGlowScale;
        long secondGlowBase = ColorKt.fromArgb(isDark ? 4288382965L : 4285548776L);
        long secondGlowColor = Color.withAlpha(RangesUtils.coerceIn(secondGlowAlpha, 0.0F, 1.0F), secondGlowBase);
        Color secondGlow = new Color(secondGlowColor);
        long secondHaloBase = ColorKt.fromArgb(4283879393L);
        float secondHaloAlpha = isDark ? 0.14F : 0.16F;
        Color[] secondGlowStops = new Color[3];
        secondGlowStops[0] = secondGlow;
        long secondHaloColor = Color.withAlpha(RangesUtils.coerceIn(secondHaloAlpha * AuroraBackground_6a0pyJM$lambda$1(pulse$delegate), 0.0F, 1.0F), secondHaloBase);
        secondGlowStops[1] = new Color(secondHaloColor);
        secondGlowStops[2] = new Color(transparent);
        // This centre moves by −drift while the first glow moves by +drift, so the two drift in
        // opposite directions. The radius is 320 dp scaled by pulse.
        DrawScope.drawRectDefault(drawScope,
                BrushCompanion.radialGradient(brushes, CollectionsKt.listOf(secondGlowStops),
                (long) Float.floatToRawIntBits(0.8F * w - drift) << 32
                | Float.floatToRawIntBits(0.06F * h) & 0xffffffffL,
                drawScope.toPx(320.0F) * AuroraBackground_6a0pyJM$lambda$1(pulse$delegate)), 0L, 0L, 0.0F, null, 126);
        // The far band spans −0.1w to 1.1w, so its edges stay off-screen even when drift moves the
        // control points sideways.
        Path farPath = PathKt.createPath();
        float left = -w * 0.1F;
        farPath.moveTo(left, h * 0.18F);
        float firstControlX = w * 0.25F + drift;
        float farTop = 0.04F * h;
        float secondControlX = 0.58F * w - drift;
        float lightMidBandAlpha = 0.28F;
        float right = w * 1.1F;
        // The upper edge curves from 0.18h on the left to 0.12h on the right, with controls at
        // 0.04h and 0.28h that the drift moves horizontally.
        farPath.cubicTo(firstControlX, farTop, secondControlX, h * 0.28F, right, h * 0.12F);
        float lowerEdge = h * 0.34F;
        farPath.lineTo(right, lowerEdge);
        float middleEdge = h * 0.2F;
        float farBottom = 0.46F * h;
        // The lower edge returns with the control points in reverse order, so the band bends the
        // same way as the upper edge over a height from 0.34h to around 0.46h.
        farPath.cubicTo(secondControlX, farBottom, firstControlX, middleEdge, left, lowerEdge);
        farPath.close();
        // Transparent stops at both ends of the gradient, placed between farTop and farBottom, let
        // the band fade in and out vertically instead of ending in a hard line.
        Color farStart = new Color(transparent);
        long farCoreBase = ColorKt.fromArgb(isDark ? 4281918888L : 4279220353L);
        float farCoreScale = isDark ? 0.45F : lightBandAlpha;
        // The core alpha follows pulse directly. In the light theme it uses lightBandAlpha (0.38)
        // as its scale, giving 0.38 at rest.
        long farCoreColor = Color.withAlpha(RangesUtils.coerceIn(AuroraBackground_6a0pyJM$lambda$1(pulse$delegate) * farCoreScale, 0.0F, 1.0F), farCoreBase);
        Color farCore = new Color(farCoreColor);
        long farTailBase = ColorKt.fromArgb(isDark ? 4282960612L : 4278228679L);
        float farTailScale = isDark ? 0.28F : lightLowerBandAlpha;
        Color[] farStops = new Color[4];
        farStops[0] = farStart;
        farStops[1] = farCore;
        long farTailColor = Color.withAlpha(RangesUtils.coerceIn(AuroraBackground_6a0pyJM$lambda$1(pulse$delegate) * farTailScale, 0.0F, 1.0F), farTailBase);
        farStops[2] = new Color(farTailColor);
        farStops[3] = new Color(transparent);
        DrawScope.drawPathDefault(drawScope, farPath, BrushCompanion.verticalGradientDefault(brushes, CollectionsKt.listOf(farStops), farTop, farBottom, 8), 0.0F, null, 0, 60);
        // The mid band's control points move against the far band's (−drift on the first, +drift
        // on the second). The two curves cross over as the shift animates.
        Path midPath = PathKt.createPath();
        midPath.moveTo(left, 0.08F * h);
        float midFirstControlX = 0.35F * w - drift;
        float midSecondControlX = w * 0.7F + drift;
        float midTop = h * 0.02F;
        midPath.cubicTo(midFirstControlX, h * 0.22F, midSecondControlX, midTop, right, middleEdge);
        midPath.lineTo(right, 0.32F * h);
        midPath.cubicTo(midSecondControlX, h * 0.16F, midFirstControlX, lowerEdge, left, middleEdge);
        midPath.close();
        Color midStart = new Color(transparent);
        long midCoreBase = ColorKt.fromArgb(isDark ? 4289041657L : 4286343663L);
        float midCoreScale = isDark ? 0.36F : lightMidBandAlpha;
        Color[] midStops = new Color[3];
        midStops[0] = midStart;
        // Like the second glow, this band uses 2 − pulse, so it is strongest when the far band's
        // core is faintest.
        long midCoreColor = Color.withAlpha(RangesUtils.coerceIn((2.0F - AuroraBackground_6a0pyJM$lambda$1(pulse$delegate)) * midCoreScale, 0.0F, 1.0F), midCoreBase);
        midStops[1] = new Color(midCoreColor);
        midStops[2] = new Color(transparent);
        // The gradient runs from midTop (0.02h) to lowerEdge (0.34h), which is shared with the far
        // band's lower edge.
        DrawScope.drawPathDefault(drawScope, midPath, BrushCompanion.verticalGradientDefault(brushes, CollectionsKt.listOf(midStops), midTop, lowerEdge, 8), 0.0F, null, 0, 60);
        return KotlinUnit.INSTANCE;
    }

    /**
     * Restart body. OR-ing 1 into changed sets the force bit, so the rerun executes even if every
     * parameter compares unchanged.
     */
    private static final KotlinUnit AuroraBackground_6a0pyJM$lambda$15(Modifier modifier, boolean z, float f, int i, int i2, Composer it, int i3) {
        AuroraBackground_6a0pyJM(modifier, z, f, it, RecomposeFlags.updateChangedFlags(i | 1), i2);
        return KotlinUnit.INSTANCE;
    }

    /**
     * Reads the shift state at draw time, so each frame gets the latest offset.
     */
    private static final float AuroraBackground_6a0pyJM$lambda$3(State shift$delegate) {
        return ((Number) shift$delegate.getValue()).floatValue();
    }

    /**
     * Has one modifier slot (bits 1–3) and one content slot (bits 4–6). Content is compared with
     * changedInstance rather than by value.
     */
    public static final void AuroraHeader(Modifier modifier0, ThreeArgLambda content, Composer composer0, int changed, int defaultsMarker) {
        ComposerImpl composer = (ComposerImpl) composer0;
        composer.startRestartGroup(-1983078039);
        int modifierDefault = defaultsMarker & 1;
        int dirty;
        Modifier modifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            modifier = modifier0;
        } else if ((changed & 6) == 0) {
            modifier = modifier0;
            dirty = changed | (composer.changed(modifier0) ? 4 : 2);
        } else {
            modifier = modifier0;
            dirty = changed;
        }
        // Content has no default, so only the caller's changed bits decide whether it must be
        // compared.
        int dirty2 = (changed & 0x30) == 0 ? dirty | (composer.changedInstance(content) ? 32 : 16) : dirty;
        // The mask 0x13 covers the force bit and both "unchanged" bits. A result of 18 means
        // nothing changed and the call may be skipped.
        if (composer.shouldExecute(dirty2 & 1, (dirty2 & 0x13) != 18)) {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            SourceMarker marker = ComposeMarkers.sourceMarker;
            WindowInsetsCompanion insetsCompanion = WindowInsets.Companion;
            WindowInsetsHolder.Companion.getClass();
            PlatformInsets statusBars = WindowInsetsHolderCompanion.current(composer).statusBars;
            // The status bar inset is in pixels and is converted to dp with the current density.
            // It is added to the column's top padding below.
            float status = ((Density) composer.consume(CompositionLocalsKt.localDensity)).toDp(statusBars.getInsets().top);
            Modifier headerModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
            Alignment.Companion.getClass();
            MeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(AlignmentCompanion.topStart, false);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, headerModifier);
            ComposeUiNode.Companion.getClass();
            NodeFactory factory = ComposeUiNodeCompanion.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNodeCompanion.setMeasurePolicy;
            Updater.set(composer, setMeasurePolicy, boxPolicy);
            NodeSetter setCompositionLocals = ComposeUiNodeCompanion.setCompositionLocals;
            Updater.set(composer, setCompositionLocals, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setCompositeKeyHash = ComposeUiNodeCompanion.setCompositeKeyHash;
            Updater.setKeyHash(composer, keyHashValue, setCompositeKeyHash);
            NodeInitializer initNode = ComposeUiNodeCompanion.initNode;
            Updater.init(composer, initNode);
            NodeSetter setModifier = ComposeUiNodeCompanion.setModifier;
            Updater.set(composer, setModifier, materialized);
            ModifierCompanion companion = Modifier.Companion;
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // matchParentSize sizes the background to the box after the column is measured, so the
            // header's height comes from its content alone. defaultsMarker 6 marks pulsing and
            // drift as defaulted (false and 0), while the modifier is taken as given.
            AuroraBackground_6a0pyJM(boxScope.matchParentSize(companion), false, 0.0F, composer, 0, 6);
            // Top padding is the status bar height plus 8 dp, so content clears the bar. For
            // example, a 24 dp inset gives 32 dp of top padding.
            Modifier columnModifier = PaddingKt.padding(SizeKt.fillMaxWidth(companion, 1.0F), 16.0F, status + 8.0F, 16.0F, 22.0F);
            // Moves the content slot from bits 4–6 up to bits 10–12. The next step shifts it back
            // into the slot the lambda expects.
            int columnChanged = dirty2 << 6 & 0x1c00;
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.top, AlignmentCompanion.start, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap columnLocalMap = composer.currentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, columnPolicy);
            Updater.set(composer, setCompositionLocals, columnLocalMap);
            NodeUpdaterHelper.setKeyHashAndInit(columnKeyHash, composer, setCompositeKeyHash, composer, initNode);
            Updater.set(composer, setModifier, columnMaterialized);
            // Worked example: unchanged content gives a slot value of 16, so 16 << 6 = 1024, then
            // >> 6 & 0x70 = 16, and | 6 = 22. The 6 marks the column scope argument as static.
            Integer contentChanged = columnChanged >> 6 & 0x70 | 6;
            // Caller content is composed inside the column node, so it lays out top to bottom from
            // the start edge.
            content.invoke(ColumnScopeInstance.INSTANCE, composer, contentChanged);
            composer.endReplaceableGroup(true);
            // Thin border line along the bottom of the header
            SpacerKt.spacer(composer,
                    boxScope.align(BackgroundKt.background(SizeKt.height(SizeKt.fillMaxWidth(companion, 1.0F), 1.0F), Color.withAlpha(0.6F, Palette.INSTANCE.getGlacierBorder(composer, 6)),
                    ShapesKt.rectangle), AlignmentCompanion.bottomCenter));
            // Closes the outer box after the border spacer, so the border is a sibling of the
            // column and is aligned by the box scope.
            composer.endReplaceableGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // Stores a restart block so this header can recompose on its own with the original
        // modifier, content and flags.
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new AuroraHeaderRestart(modifier, content, changed, defaultsMarker, (byte) 0);
        }
    }

    /**
     * Reruns the header with the force bit set, so the content lambda is invoked again.
     */
    private static final KotlinUnit AuroraHeader$lambda$17(Modifier modifier, ThreeArgLambda content, int changed, int defaultsMarker, Composer it, int i) {
        AuroraHeader(modifier, content, it, RecomposeFlags.updateChangedFlags(changed | 1), defaultsMarker);
        return KotlinUnit.INSTANCE;
    }

    /**
     * Public entry to the sky-layer drawing, taking the theme flag and the two live states.
     */
    public static KotlinUnit drawAuroraLayers(boolean isDark, State shift, State pulse, DrawScope drawScope) {
        return AuroraBackground_6a0pyJM$lambda$14$lambda$7$lambda$6(isDark, shift, pulse, drawScope);
    }

    /**
     * Draws the first wave with a fixed 120 dp height, the same base height the composable adds
     * drift to for the canvas size.
     */
    public static KotlinUnit drawFirstWave(boolean isDark, DrawScope drawScope) {
        return AuroraBackground_6a0pyJM$lambda$14$lambda$10$lambda$9(120.0F, isDark, drawScope);
    }

    /**
     * Public entry to the background's restart body.
     */
    public static KotlinUnit updateAuroraBackground(Modifier modifier, boolean z, float f, int i, int i2, Composer it, int i3) {
        return AuroraBackground_6a0pyJM$lambda$15(modifier, z, f, i, i2, it, i3);
    }

    /**
     * Draws the second wave with a fixed 76 dp height, the base used for its canvas.
     */
    public static KotlinUnit drawSecondWave(boolean isDark, DrawScope drawScope) {
        return AuroraBackground_6a0pyJM$lambda$14$lambda$13$lambda$12(76.0F, isDark, drawScope);
    }

    /**
     * Public entry to the header's restart body.
     */
    public static KotlinUnit updateAuroraHeader(Modifier modifier, ThreeArgLambda content, int changed, int defaultsMarker, Composer it, int i) {
        return AuroraHeader$lambda$17(modifier, content, changed, defaultsMarker, it, i);
    }
}
