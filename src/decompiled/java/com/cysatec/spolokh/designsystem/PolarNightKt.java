/*
 * Draws an animated polar-night backdrop in Compose and keeps system bar icons light while a piece
 * of UI is shown. PolarNightBackground remembers whether animation may run, a star list and two
 * draw lambdas, then emits a Box holding two full-size canvases: the sky layer (gradient, glow,
 * twinkling stars, three aurora curtains) and, over it, the mountains layer (two ridges and a hill
 * band). Both layers share the horizon height * starScale, so the sky gradient ends where the
 * ridges stand. LightSystemBarIconsWhileShown flips the bar appearance when its effect starts and
 * restores the recorded flags on dispose.
 */
package com.cysatec.spolokh.designsystem;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.view.Window;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import unnamed.AlignmentValues;
import unnamed.AndroidCompositionLocals;
import unnamed.AnimationSpecs;
import unnamed.BoxLayout;
import unnamed.Brush;
import unnamed.BrushFactory;
import unnamed.Color;
import unnamed.ColorUtils;
import unnamed.ComposeCanvas;
import unnamed.ComposeUiNodeSetters;
import unnamed.ComposedModifiers;
import unnamed.Composer;
import unnamed.ComposerConstants;
import unnamed.ComposerImpl;
import unnamed.CompositionLocalScope;
import unnamed.ConstantFloat;
import unnamed.DisposableEffectResult;
import unnamed.DisposableEffectScope;
import unnamed.DrawScope;
import unnamed.Easings;
import unnamed.EmptyValue;
import unnamed.FillModifier;
import unnamed.FloatState;
import unnamed.FsEntry;
import unnamed.GradientBrush;
import unnamed.InfiniteTransitions;
import unnamed.ItemLambda;
import unnamed.KotlinUnit;
import unnamed.Lists;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.ModifierFunction;
import unnamed.Modifiers;
import unnamed.NodeConstructor;
import unnamed.Path;
import unnamed.PathBuilder;
import unnamed.PathFactory;
import unnamed.PolarNightBackgroundBlock;
import unnamed.RadialBrush;
import unnamed.RecomposeScope;
import unnamed.RepeatMode;
import unnamed.StarRandom;
import unnamed.Stroke;
import unnamed.SystemBarsController;
import unnamed.SystemBarsControllerImpl;
import unnamed.SystemUiEffects;
import unnamed.UpdateFlags;
import unnamed.Updater;

public final class PolarNightKt {
    /**
     * One full turn in radians; a progress value of 0..1 times this gives an angle of 0..2π.
     */
    private static final float TWO_PI = 6.2831855f;

    /**
     * Composable whose only work is the side effect. The content argument is handed to
     * SystemUiEffects.effect together with the remembered effect body.
     */
    public static final void LightSystemBarIconsWhileShown(final Object content, Composer composer, final int $changed) {

        final ComposerImpl $composer = (ComposerImpl)composer;
        $composer.startRestartGroup(89609421);

        // $dirty collects per-parameter change bits: 4 means changed, 2 means the same as last
        // time.
        int $dirty = $changed;

        // The caller has not already said whether content changed, so the instance is compared
        // here.
        if (($changed & 6) == 0) {
            $dirty |= ($composer.changedInstance(content) ? 4 : 2);
        }

        // Low two bits equal to 2 means the single parameter is known unchanged, so the body can
        // be skipped.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {

            final View view = (View) $composer.consume(AndroidCompositionLocals.LocalView);

            // The effect body is rebuilt only when the View instance changes or nothing has been
            // remembered yet.
            boolean invalidate$iv = $composer.changedInstance(view);

            Object it$iv = $composer.rememberedValue();

            if (invalidate$iv || it$iv == ComposerConstants.EMPTY) {
                it$iv = (ModifierFunction) scope -> createSystemBarIconsEffect(view, (DisposableEffectScope) scope);
                $composer.updateRememberedValue(it$iv);
            }

            SystemUiEffects.effect(content, (ModifierFunction)it$iv, $composer);

        } else {
            $composer.skipToGroupEnd();
        }

        // A non-null scope means this group can be restarted later. The stored block re-invokes
        // the function with the same content and flags.
        RecomposeScope endOfLife = $composer.endRestartGroup();

        if (endOfLife != null) {
            endOfLife.block = new ItemLambda(content, $changed, (byte) 4);
        }
    }

    /**
     * Works only when the view's context is itself an Activity; any other context leaves window
     * and controller null, and the effect changes nothing.
     */
    private static final DisposableEffectResult systemBarIconsEffectBody(final View view, DisposableEffectScope scope) {
        Context localContext = view.getContext();

        Activity activity;
        if (localContext instanceof Activity) {
            activity = (Activity) localContext;
        } else {
            activity = null;
        }

        Window window;
        if (activity != null) {
            window = activity.getWindow();
        } else {
            window = null;
        }

        final SystemBarsController controller;
        if (window != null) {
            controller = new SystemBarsController(window, view);
        } else {
            controller = null;
        }

        // Prior flags are kept so dispose can restore exactly what was there, not a fixed default.
        final Boolean previousStatusBars;
        final Boolean previousNavBars;
        if (controller != null) {
            final SystemBarsControllerImpl insetsController = controller.insetsController;

            previousStatusBars = insetsController.isAppearanceLightStatusBars();
            previousNavBars = insetsController.isAppearanceLightNavigationBars();

            // Dark icons are hard to see on the night sky, so switch to light ones while shown.
            controller.setAppearanceLightStatusBars(false);
            controller.setAppearanceLightNavigationBars(false);
        } else {
            previousStatusBars = null;
            previousNavBars = null;
        }

        // dispose restores both flags only if a controller existed when the effect started;
        // otherwise it does nothing.
        return new DisposableEffectResult() {
            @Override
            public void dispose() {
                if (controller != null) {
                    if (previousStatusBars != null && previousNavBars != null) {
                        controller.setAppearanceLightStatusBars(previousStatusBars);
                        controller.setAppearanceLightNavigationBars(previousNavBars);
                    }
                }
            }
        };
    }

    /**
     * Restart entry point. ORing 1 into changed sets the low bit that is passed to shouldExecute
     * on the next run.
     */
    private static final KotlinUnit lightSystemBarIconsWhileShownRecompose(Object content, int changed, Composer composer, int unused) {
        LightSystemBarIconsWhileShown(content, composer, UpdateFlags.updateChangedFlags(changed | 1));
        return KotlinUnit.Unit;
    }

    /**
     * Parameters carry two masks: $changed has three bits per parameter (modifier bits 0-2,
     * animationsEnabled 4-6, starScale 7-9), and $default has one bit per parameter telling that
     * the caller omitted it.
     */
    public static final void PolarNightBackground(Modifier modifier, boolean animationsEnabled, float starScale, Composer composer, int $changed, final int $default) {

        final ComposerImpl $composer = (ComposerImpl)composer;
        $composer.startRestartGroup(715619488);

        int $dirty = $changed;
        // An omitted parameter is marked static (6, 48, 384), so it never forces recomposition.
        if (($default & 1) != 0) {
            $dirty |= 6;
        } else if (($changed & 6) == 0) {
            $dirty |= ($composer.changed(modifier) ? 4 : 2);
        }

        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= ($composer.changed(animationsEnabled) ? 32 : 16);
        }

        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= ($composer.changed(starScale) ? 256 : 128);
        }

        // 147 keeps the force bit and the "same" bit of every parameter; 146 means all three are
        // known unchanged, so everything is skipped.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 147) != 146)) {

            // Defaults are applied here: an empty Modifier, animation on, starScale 0.6.
            if (($default & 1) != 0) {
                modifier = Modifier.Companion;
            }
            if (($default & 2) != 0) {
                animationsEnabled = true;
            }
            if (($default & 4) != 0) {
                starScale = 0.6f;
            }

            final Context context = (Context) $composer.consume(AndroidCompositionLocals.LocalContext);

            // 112 masks the animationsEnabled bits; 32 in them means it changed, so canAnimate
            // must be recomputed.
            final boolean invalidate$iv = ($dirty & 112) == 32;

            Object it$iv = $composer.rememberedValue();
            EmptyValue empty = ComposerConstants.EMPTY;

            // Respect the system "animator duration scale" setting: 0 turns animations off.
            if (invalidate$iv || it$iv == empty) {
                // The system setting is read only on first composition or when animationsEnabled
                // changes, not on every recomposition.
                it$iv = animationsEnabled && Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0f) > 0.0f;
                $composer.updateRememberedValue(it$iv);
            }

            final boolean canAnimate = (Boolean)it$iv;

            Object t2;
            // The two branches use distinct replace groups so their remembered slots never mix
            // when canAnimate flips.
            if (canAnimate) {
                $composer.startReplaceGroup(-1196968604);
                // Progress runs linearly from 0 to 1 over 30000 ms and restarts, giving one full
                // cycle of every integer-multiple sine in the sky per 30 s.
                t2 = InfiniteTransitions.animateFloat(InfiniteTransitions.rememberInfiniteTransition("polarNight", $composer, 0),
                        0.0f, 1.0f,
                        AnimationSpecs.infiniteRepeatable(AnimationSpecs.tween(30000, Easings.LinearEasing, 2), RepeatMode.Restart, 4),
                        "t", $composer, 29112, 0);
                $composer.end(false);
            } else {
                // Without animation a fixed progress of 0.2 is used, so the sky is frozen at one
                // pose.
                $composer.startReplaceGroup(-1196624628);
                Object still = $composer.rememberedValue();
                if (still == empty) {
                    still = new ConstantFloat(0.2f);
                    $composer.updateRememberedValue(still);
                }
                t2 = (ConstantFloat)still;
                $composer.end(false);
            }

            // 896 masks the starScale bits; 256 means starScale changed, so stars are rebuilt.
            // Otherwise the same list is reused across recompositions.
            final boolean starsInvalid = ($dirty & 896) == 256;
            Object starsValue = $composer.rememberedValue();

            if (starsInvalid || starsValue == empty) {
                starsValue = PolarNightKt.makeStars(starScale);
                $composer.updateRememberedValue(starsValue);
            }

            final List list = (List)starsValue;

            FillModifier fill = Modifiers.Fill;
            Modifier modifier2 = modifier.then(fill);

            // The container is a Box layout aligned top-start. The modifier is extended with
            // Modifiers.Fill so the backdrop takes all available space.
            final MeasurePolicy measurePolicy = BoxLayout.measurePolicy(AlignmentValues.TopStart, false);

            final int compositeKeyHash = Long.hashCode($composer.compositeKeyHash);
            final CompositionLocalScope localMap = $composer.currentCompositionLocalScope();

            Modifier modifier3 = ComposedModifiers.materialize($composer, modifier2);

            final NodeConstructor constructor = ComposeUiNodeSetters.Constructor;

            // When inserting, a new layout node is created; on recomposition the existing node is
            // reused and only its properties are updated.
            $composer.startNode();

            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }

            Updater.set($composer, ComposeUiNodeSetters.SetMeasurePolicy, measurePolicy);
            Updater.set($composer, ComposeUiNodeSetters.SetCompositionLocalMap, localMap);
            Updater.setInt($composer, compositeKeyHash, ComposeUiNodeSetters.SetCompositeKeyHash);
            Updater.init($composer, ComposeUiNodeSetters.ResetBlock);
            Updater.set($composer, ComposeUiNodeSetters.SetModifier, modifier3);

            final float starScaleValue = starScale;
            // The sky lambda captures the progress state, starScale and the star list, so any of
            // them changing requires a new lambda. t2.getValue() is read inside the lambda at draw
            // time, not during composition.
            boolean skyInvalid = $composer.changed(t2) | ($dirty & 896) == 256 | $composer.changedInstance(list);

            Object sky = $composer.rememberedValue();

            if (skyInvalid || sky == empty) {
                sky = (ModifierFunction) drawScope -> drawSkyLayer((FloatState) t2, starScaleValue, list, (DrawScope) drawScope);
                $composer.updateRememberedValue(sky);
            }

            // The sky canvas is emitted first and the mountains canvas second, so the mountains
            // paint over the lower part of the sky.
            ComposeCanvas.canvas(fill, (ModifierFunction)sky, $composer, 6);

            // The mountains depend only on starScale, which sets the horizon, so they ignore
            // animation progress entirely.
            final boolean mountainsInvalid = ($dirty & 896) == 256;
            Object mountains = $composer.rememberedValue();

            if (mountainsInvalid || mountains == empty) {
                mountains = (ModifierFunction) drawScope -> drawMountainsLayer(starScaleValue, (DrawScope) drawScope);
                $composer.updateRememberedValue(mountains);
            }

            ComposeCanvas.canvas(fill, (ModifierFunction)mountains, $composer, 6);

            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }

        RecomposeScope endOfLife = $composer.endRestartGroup();

        if (endOfLife != null) {
            // The restart block receives the values after defaults were substituted, together with
            // the original $default mask.
            endOfLife.block = new PolarNightBackgroundBlock(modifier, animationsEnabled, starScale, $changed, $default, (byte) 1);
        }
    }

    /**
     * Paints the sky back to front: gradient, glow, stars, then three aurora curtains, each later
     * layer over the earlier ones.
     */
    private static final KotlinUnit drawSkyLayerBody(final FloatState t, final float starScale, final List stars, DrawScope $this$Canvas) {

        // Example: progress 0.25 gives time ≈ 1.571 rad.
        final float time = ((Number) t.getValue()).floatValue() * PolarNightKt.TWO_PI;
        // Size uses the same packing as offsets: width in the high 32 bits, height in the low 32
        // bits.
        final float width = Float.intBitsToFloat((int)($this$Canvas.size() >> 32));
        final float height = Float.intBitsToFloat((int)($this$Canvas.size() & 0xFFFFFFFFL));

        BrushFactory brushFactory = Brush.Companion;

        // The four-colour gradient spans from the top down to the horizon at height * starScale,
        // the same line the mountains use.
        DrawScope.drawRect($this$Canvas, BrushFactory.verticalGradient(brushFactory, Lists.listOf(new Color[]{
                        new Color(ColorUtils.argb(4278389268L)), new Color(ColorUtils.argb(4278588968L)),
                        new Color(ColorUtils.argb(4278987587L)), new Color(ColorUtils.argb(4279384661L))}), 0.0f, height * starScale, 8),
                0L, 0L, 0.0f, null, 126);

        // Radial glow centred at 35% of the width and 24% of the height, with a radius of 95% of
        // the width, so it covers most of the upper screen.
        float glowRadius = 0.95f * width;

        // Glow alpha breathes between 0.09 and 0.17. sin(2 * time) completes two cycles per loop,
        // so it has no jump at restart.
        long midColorSurface = Color.copy((float)Math.sin(2.0f * time) * 0.04f + 0.13f,
                ColorUtils.argb(4281132469L));
        long lowColorSurface = Color.copy(0.06f, ColorUtils.argb(4279987855L));

        List glowColors = Lists.listOf(new Color[]{
                new Color(midColorSurface), new Color(lowColorSurface), new Color(Color.Transparent),
        });

        // Offsets are packed as two float bit patterns: x in the high half, y in the low half.
        long glowCenter = (long)Float.floatToRawIntBits(0.35f * width) << 32 | Float.floatToRawIntBits(0.24f * height) & 0xFFFFFFFFL;

        RadialBrush glowBrush = BrushFactory.radialGradient(brushFactory, glowColors, glowCenter, glowRadius);
        $this$Canvas.drawCircle(glowBrush, glowRadius, glowCenter);

        for (Star star : (List<Star>) stars) {
            // twinkle maps the sine into 0..1. Example: a sine of 0 gives 0.5.
            final float twinkle = (float)Math.sin(star.getSpeed() * time + star.getPhase()) * 0.5f + 0.5f;
            long starBaseColor = ColorUtils.argb(4293588220L);
            // Alpha is 0.18 plus up to 0.62 times brightness. With twinkle 0.5 and brightness 1 it
            // is 0.49, and it never drops below 0.18.
            long starFinalColor = Color.copy(twinkle * 0.62f * star.getBrightness() + 0.18f, starBaseColor);
            // Star x and y are fractions of the canvas; radius is in dp and converted to pixels
            // for the current density.
            float radiusPx = $this$Canvas.toPx(star.getRadiusDp());

            float starX = star.getX() * width;
            float starY = star.getY() * height;
            long centerOffset = (long)Float.floatToRawIntBits(starX) << 32 |
                    Float.floatToRawIntBits(starY) & 0xFFFFFFFFL;

            DrawScope.drawCircle($this$Canvas, starFinalColor, radiusPx, centerOffset, 120);
        }

        // Three curtains at 30%, 36% and 43% of the height. The middle one has the deepest
        // amplitude, the tallest rays and the highest alpha (0.55). The integer speeds keep every
        // curtain term periodic over one loop.
        drawAuroraCurtain($this$Canvas, time, height * 0.3f, height * 0.035f, height * 0.13f,
                1.3f, 1, 2.1f, ColorUtils.argb(4288382965L), 0.3f);

        drawAuroraCurtain($this$Canvas, time, height * 0.36f, height * 0.045f, height * 0.2f,
                1.0f, 1, 0.0f, ColorUtils.argb(4281918888L), 0.55f);

        drawAuroraCurtain($this$Canvas, time, height * 0.43f, height * 0.03f, height * 0.12f,
                1.6f, 2, 4.2f, ColorUtils.argb(4282960612L), 0.3f);

        return KotlinUnit.Unit;
    }

    private static final KotlinUnit drawMountainsScope(float starScale, DrawScope $this$Canvas) {
        drawMountains($this$Canvas, starScale);

        return KotlinUnit.Unit;
    }

    private static final KotlinUnit polarNightBackgroundRecompose(Modifier modifier, boolean animationsEnabled, float starScale,
                                                                  int changed, int defaults, Composer composer, int unused) {
        PolarNightBackground(modifier, animationsEnabled, starScale, composer, UpdateFlags.updateChangedFlags(changed | 1), defaults);
        return KotlinUnit.Unit;
    }

    public static KotlinUnit drawMountainsLayer(float starScale, DrawScope drawScope) {
        return drawMountainsScope(starScale, drawScope);
    }

    public static KotlinUnit lightSystemBarIconsWhileShownContent(Object content, int $changed,
                                                                  Composer composer, int unused) {
        return lightSystemBarIconsWhileShownRecompose(content, $changed, composer, unused);
    }

    public static KotlinUnit drawSkyLayer(FloatState time, float starScale,
                                          List stars, DrawScope drawScope) {
        return drawSkyLayerBody(time, starScale, stars, drawScope);
    }

    public static KotlinUnit polarNightBackgroundContent(Modifier modifier, boolean animationsEnabled,
                                                         float starScale, int changed, int defaults,
                                                         Composer composer,
                                                         int unused) {
        return polarNightBackgroundRecompose(modifier, animationsEnabled, starScale, changed,
                defaults, composer, unused);
    }

    /**
     * Builds one closed band: the wavy lower edge, then the same x positions back with each point
     * raised by the ray height. The band is filled with a vertical gradient that fades out at both
     * ends.
     */
    private static final void drawAuroraCurtain(DrawScope scope, float time, float baseY, float amplitude,
                                                float rayHeight, float frequency, int speed,
                                                float phase, long color, float alpha) {

        long size = scope.size();
        float width = Float.intBitsToFloat((int)(size >> 32));
        // A 10% margin on each side pushes the band past both screen edges. Example: width 1000
        // gives x from -100 (j = 0) through 500 (j = 16) to 1100 (j = 32).
        float margin = width * 0.1f;

        PathBuilder curtainPath = PathFactory.createPath();

        // Lower edge left to right, then the ray tips back right to left.
        for (int j = 0; j < 33; j++) {
            // 33 samples divide the span into 32 equal steps.
            float x = (float)j / 32.0f * (width + 2.0f * margin) + (-margin);
            float y = drawAuroraCurtainEdge(baseY, amplitude, frequency, time, speed, phase, (float) j / 32.0f);

            if (j == 0) {
                curtainPath.moveTo(x, y);
            } else {
                curtainPath.lineTo(x, y);
            }
        }

        for (int j2 = 32; j2 >= 0; j2--) {
            float x2 = (float)j2 / 32.0f * (width + 2.0f * margin) + (-margin);
            float y2 = drawAuroraCurtainEdge(baseY, amplitude, frequency, time, speed, phase,
                    (float)j2 / 32.0f) - drawAuroraCurtainRay(rayHeight, time, phase, (float)j2 / 32.0f);
            curtainPath.lineTo(x2, y2);
        }

        curtainPath.close();

        // pulse scales the curtain's alpha between 0.6 and 1.0.
        float pulse = (float)Math.sin(time * 2.0f + phase) * 0.2f + 0.8f;
        float spread = 1.5f * amplitude;
        // The edge lies within ±1.45 × amplitude of baseY, and a ray is 0.4 to 1.0 × rayHeight. So
        // startY (1.5 amplitudes plus rayHeight above) and endY (1.5 amplitudes below) bound the
        // whole band.
        float startY = baseY - spread - rayHeight;
        float endY = baseY + spread;

        long transparent = Color.Transparent;
        // Gradient stops run from transparent at the top, to faint at 0.55, to full alpha × pulse
        // at 0.86 near the lower edge, and back to transparent at the bottom.
        FsEntry[] stops = new FsEntry[]{
                new FsEntry(0.0f, new Color(transparent)),
                new FsEntry(0.55f, new Color(Color.copy(0.28f * alpha * pulse, color))),
                new FsEntry(0.86f, new Color(Color.copy(pulse * alpha, color))),
                new FsEntry(1.0f, new Color(transparent))
        };
        FsEntry[] stopsCopy = Arrays.copyOf(stops, 4);

        // Vertical gradient: both offsets have x = 0.
        long start = Float.floatToRawIntBits(startY) & 0xFFFFFFFFL;
        long end = Float.floatToRawIntBits(endY) & 0xFFFFFFFFL;

        // Stops are split into parallel colour and offset lists. The two loops keep the same
        // order, so index k pairs each colour with its offset.
        ArrayList<Color> colors = new ArrayList<>(stopsCopy.length);
        for (int k = 0; k < stopsCopy.length; k++) {
            colors.add((Color) stopsCopy[k].y);
        }
        ArrayList<Float> offsets = new ArrayList<>(stopsCopy.length);
        for (int k = 0; k < stopsCopy.length; k++) {
            offsets.add(Float.valueOf(((Number) stopsCopy[k].x).floatValue()));
        }

        GradientBrush gradientBrush = new GradientBrush(colors, offsets, start, end);

        DrawScope.drawPath(scope, curtainPath, gradientBrush, 0.0f, null, 12, 28);
    }

    /**
     * Sums two travelling sines. The main wave has the full amplitude and moves with +speed ×
     * time. A finer wave at 2.3× the spatial frequency and 0.45× the amplitude moves with -(speed
     * + 1) × time, so the two drift against each other.
     */
    private static final float drawAuroraCurtainEdge(float baseY, float amplitude, float frequency, float time,
                                                     int speed, float phase, float progress) {
        float wave = progress * frequency;
        float edge = (float)Math.sin(speed * time + wave * PolarNightKt.TWO_PI + phase) * amplitude + baseY;

        // speed + 1 is also an integer, so this term also ends each loop where it began.
        return amplitude * 0.45f * (float)Math.sin(
                phase * 1.7f + (wave * 2.3f * PolarNightKt.TWO_PI - time * (speed + 1))) + edge;
    }

    /**
     * Ray length factor ranges from 0.4 to 1.0. Nine radians across the band give about 1.4
     * ripples of ray height from left to right.
     */
    private static final float drawAuroraCurtainRay(float rayHeight, float time, float phase, float progress) {
        return ((float)Math.sin(time * 2.0f + progress * 9.0f + phase) * 0.3f + 0.7f) * rayHeight;
    }

    /**
     * Draws three ground layers far to near: a tall ridge, a lower ridge and a hill band. Each is
     * filled with a vertical gradient and then outlined with a thin translucent stroke. Later
     * layers cover earlier ones.
     */
    private static final void drawMountains(DrawScope graphicsLayer, float starScale) {

        float width = Float.intBitsToFloat((int)(graphicsLayer.size() >> 32));
        float height = Float.intBitsToFloat((int)(graphicsLayer.size() & 0xFFFFFFFFL));

        // Same horizon as the sky gradient; all ridge heights are measured upward from it.
        float horizon = height * starScale;

        // Each entry is (x fraction of width, height above the horizon as a fraction of canvas
        // height). Entries go left to right and start at 0 and end at 1, so the filled shape spans
        // the full width.
        List ridge = Lists.listOf(new FsEntry[]{
                new FsEntry(0.0f, 0.035f),
                new FsEntry(0.07f, 0.075f),
                new FsEntry(0.24f, 0.082f),
                new FsEntry(0.31f, 0.045f),
                new FsEntry(0.4f, 0.058f),
                new FsEntry(0.48f, 0.108f),
                new FsEntry(0.7f, 0.112f),
                new FsEntry(0.78f, 0.062f),
                new FsEntry(0.88f, 0.074f),
                new FsEntry(1.0f, 0.04f)
        });

        // Example: width 1000, height 1000, starScale 0.6 gives horizon 600. The point (0.48,
        // 0.108) lands at (480, 492).
        Path far = filledPath(width, horizon, height, ridge);

        BrushFactory brushFactory = Brush.Companion;

        float farGlow = height * 0.06f;
        DrawScope.drawPath(graphicsLayer, far,
                BrushFactory.verticalGradient(brushFactory, Lists.listOf(new Color[]{
                        new Color(ColorUtils.argb(4280701050L)), new Color(ColorUtils.argb(4279513162L))}),
                        horizon - 0.11f * height, horizon + farGlow, 8),
                0.0f, null, 0, 60);

        // A second, open ridge path is built for the outline, so the stroke traces only the
        // skyline and not the sides and bottom added by filledPath.
        DrawScope.drawPath(graphicsLayer, ridgePath(width, horizon, height, ridge),
                Color.copy(0.3f, ColorUtils.argb(4291816191L)),
                0.0f, new Stroke(graphicsLayer.toPx(1.2f), 0.0f, 0, 0, 30), 52);

        List ridge2 = Lists.listOf(new FsEntry[]{
                new FsEntry(0.0f, 0.0f),
                new FsEntry(0.1f, 0.04f),
                new FsEntry(0.17f, 0.018f),
                new FsEntry(0.27f, 0.062f),
                new FsEntry(0.36f, 0.02f),
                new FsEntry(0.47f, 0.035f),
                new FsEntry(0.58f, 0.008f),
                new FsEntry(0.68f, 0.05f),
                new FsEntry(0.8f, 0.015f),
                new FsEntry(0.91f, 0.045f),
                new FsEntry(1.0f, 0.02f)
        });

        Path near = filledPath(width, horizon, height, ridge2);

        DrawScope.drawPath(graphicsLayer, near,
                BrushFactory.verticalGradient(brushFactory, Lists.listOf(new Color[]{
                        new Color(ColorUtils.argb(4279711830L)), new Color(ColorUtils.argb(4278984241L))}),
                        horizon - farGlow, height * 0.1f + horizon, 8),
                0.0f, null, 0, 60);

        DrawScope.drawPath(graphicsLayer, ridgePath(width, horizon, height, ridge2),
                Color.copy(0.22f, ColorUtils.argb(4290765823L)),
                0.0f, new Stroke(graphicsLayer.toPx(1.0f), 0.0f, 0, 0, 30), 52);

        // The hills start 3.5% of the height below the horizon, so their band sits in front of the
        // ridge bases.
        float hillTop = height * 0.035f + horizon;
        Path hills = hillsPath(hillTop, height, width);

        // hillsPath is called twice because closing this one to the bottom would also add those
        // edges to the stroked outline drawn next.
        PathBuilder hillsFill = (PathBuilder)hillsPath(hillTop, height, width);
        hillsFill.lineTo(width, height);
        hillsFill.lineTo(0.0f, height);
        hillsFill.close();

        DrawScope.drawPath(graphicsLayer, hillsFill,
                BrushFactory.verticalGradient(brushFactory, Lists.listOf(new Color[]{
                        new Color(ColorUtils.argb(4279116342L)), new Color(ColorUtils.argb(4278653212L))}),
                        hillTop - 0.04f * height, height, 8),
                0.0f, null, 0, 60);

        DrawScope.drawPath(graphicsLayer, hills,
                Color.copy(0.16f, ColorUtils.argb(4292735229L)),
                0.0f, new Stroke(graphicsLayer.toPx(1.5f), 0.0f, 0, 0, 30), 52);
    }

    /**
     * Extends the ridge skyline down the right edge, across the bottom and closed, turning it into
     * a fillable silhouette that reaches the bottom of the canvas.
     */
    private static final Path filledPath(float width, float baseY, float height,
                                         List<FsEntry> points) {
        PathBuilder path = (PathBuilder)ridgePath(width, baseY, height, points);

        path.lineTo(width, height);
        path.lineTo(0.0f, height);
        path.close();

        return path;
    }

    /**
     * Three cubic segments cross the full width, starting 1% of the height below top at x = 0 and
     * ending 0.4% below it at x = width. The curve rises at the left, dips through the middle and
     * eases out at the right.
     */
    private static final Path hillsPath(float top, float height, float width) {
        PathBuilder path = PathFactory.createPath();

        float dip = height * 0.01f;
        path.moveTo(0.0f, top + dip);
        float shoulder = 0.005f * height + top;
        path.cubicTo(
                0.18f * width,
                top - 0.035f * height,
                0.3f * width,
                0.02f * height + top,
                0.45f * width,
                shoulder);
        float valley = top - dip;
        path.cubicTo(
                0.6f * width,
                valley,
                0.72f * width,
                top - 0.04f * height,
                0.86f * width,
                valley);
        path.cubicTo(
                0.93f * width,
                shoulder,
                width * 0.97f,
                top,
                width,
                height * 0.004f + top);

        return path;
    }

    /**
     * Maps each (x, y) fraction to pixels, subtracting y because screen y grows downward. The
     * first point moves the pen and the rest draw straight segments, so an empty list yields an
     * empty path.
     */
    private static final Path ridgePath(final float width, final float baseY, final float height,
                                        final List<FsEntry> points) {
        PathBuilder path = PathFactory.createPath();

        Iterator<FsEntry> it = points.iterator();

        int index = 0;

        while (it.hasNext()) {
            Object item = it.next();
            int nextIndex = index + 1;
            // Guards the running index against int overflow before it is used.
            if (index < 0) {
                Lists.throwIndexOverflow();
                throw null;
            }
            FsEntry pointLocation = (FsEntry) item;
            float x = ((Number) pointLocation.x).floatValue();
            float y = ((Number) pointLocation.y).floatValue();
            float ptX = x * width;
            float ptY = baseY - y * height;

            if (index == 0) {
                path.moveTo(ptX, ptY);
            } else {
                path.lineTo(ptX, ptY);
            }

            index = nextIndex;
        }

        return path;
    }

    public static DisposableEffectResult createSystemBarIconsEffect(View view, DisposableEffectScope scope) {
        return systemBarIconsEffectBody(view, scope);
    }

    /**
     * Builds 64 stars from a fixed seed, so the field is identical for a given starScale. Example:
     * a second draw of 0.5 gives 0.5^1.35 × 0.6 × 0.92 ≈ 0.216 for the second value.
     */
    private static final List<Star> makeStars(float starScale) {

        // Fixed seed, so the same star field is produced every time.
        StarRandom random = new StarRandom();

        random.x = 1937;
        int i = 0;
        random.y = 0;
        random.z = 0;
        random.w = 0;
        random.v = -1938;
        random.addend = 1983488;
        // The first 64 outputs are drawn and discarded before any star is made.
        for (int i1 = 0; i1 < 64; i1++) {
            random.nextInt();
        }

        ArrayList<Star> stars = new ArrayList<>(64);

        for (; i < 64; i++) {
            // Six draws per star in argument order. The second value is skewed toward zero by the
            // 1.35 exponent and scaled by 0.92 × starScale; the third is nextFloat + 0.5, the
            // fourth 0.6 × nextFloat + 0.4, the fifth is multiplied by 2π, and the sixth is
            // nextInt(4) + 1.
            stars.add(new Star(random.nextFloat(),
                    (float)Math.pow(random.nextFloat(), 1.350000023841858) * starScale * 0.92f,
                    random.nextFloat() * 1.0f + 0.5f,
                    random.nextFloat() * 0.6f + 0.4f,
                    random.nextFloat() * PolarNightKt.TWO_PI,
                    random.nextInt(4) + 1));
        }

        return stars;
    }
}
