/*
 * Provides three shared composable lambdas, built once in the static initializer and returned by
 * the getters: a close icon, a filled backdrop, and a backdrop plus a broken-image icon. Each
 * invoke method forwards to a private body. Each body derives a changed flag from its flags int,
 * then either emits content or calls composerImpl.R(). The backdrop bodies read colours from
 * Palette, so their output follows the LocalIsDark value in the current composition. The
 * broken-image vector is built on first use, kept in BrokenImageCache.a, and shared by every later
 * call.
 */
package com.cysatec.spolokh.designsystem;

import java.util.ArrayList;

import unnamed.BackgroundKt;
import unnamed.BoxAlignment;
import unnamed.BoxKt;
import unnamed.BrokenImageCache;
import unnamed.CloseButtonLambda;
import unnamed.ColorCompanion;
import unnamed.ColorKt;
import unnamed.ComposableDefaults;
import unnamed.ComposableLambdaImpl;
import unnamed.ComposableSingleton;
import unnamed.ComposeUiNode;
import unnamed.ComposeUiNodeCompanion;
import unnamed.ComposeUiNodeFactory;
import unnamed.ComposedModifierKt;
import unnamed.CompositionLocalMap;
import unnamed.ContainerShape;
import unnamed.ContentLambda;
import unnamed.ContentScope;
import unnamed.ComposerImpl;
import unnamed.FillModifier;
import unnamed.FourArgLambda;
import unnamed.ImageData;
import unnamed.ImageDefaults;
import unnamed.ImageVector;
import unnamed.ImageVectorBuilder;
import unnamed.IconKt;
import unnamed.IconsCatalog;
import unnamed.KotlinUnit;
import unnamed.MeasurePolicy;
import unnamed.AlignmentCompanion;
import unnamed.ModifierCompanion;
import unnamed.Modifier;
import unnamed.PathBuilder;
import unnamed.PathCompanion;
import unnamed.ShapesKt;
import unnamed.SolidColor;
import unnamed.Composer;
import unnamed.VectorCompanion;
import unnamed.TwoArgLambda;
import unnamed.Updater;

public final class ComposableSingletons$TourMediaKt {
    public static final ComposableSingletons$TourMediaKt INSTANCE = new ComposableSingletons$TourMediaKt();
    private static FourArgLambda fillBackgroundLambda;
    private static FourArgLambda brokenImageLambda;
    private static TwoArgLambda closeButtonLambda;

    static {
        // ContentLambda is built with two different byte tags here, 0 and 1, and each instance
        // gets its own ComposableLambdaImpl key, so the two backdrops stay separate lambdas.
        ContentLambda contentLambda = new ContentLambda((byte) 0);
        fillBackgroundLambda = new ComposableLambdaImpl(-30063931, false, contentLambda);
        ContentLambda contentLambda2 = new ContentLambda((byte) 1);
        brokenImageLambda = new ComposableLambdaImpl(-646013745, false, contentLambda2);
        CloseButtonLambda closeButtonContent = new CloseButtonLambda((byte) 27);
        closeButtonLambda = new ComposableLambdaImpl(-167251270, false, closeButtonContent);
    }

    /**
     * The scope and image arguments are only null-checked inside the body and are not otherwise
     * read.
     */
    public static KotlinUnit invokeBrokenImage(ContentScope contentScope, ImageData imageData, Composer composer, int i) {
        return brokenImageBody(contentScope, imageData, composer, i);
    }

    public static KotlinUnit invokeCloseButton(Composer composer, int i) {
        return closeButtonBody(composer, i);
    }

    public static KotlinUnit invokeFillBackground(ContentScope contentScope, ContainerShape containerShape, Composer composer, int i) {
        return fillBackgroundBody(contentScope, containerShape, composer, i);
    }

    private static final KotlinUnit closeButtonBody(Composer composer, int i) {
        boolean changed = true;
        // Mask 3 tests bits 0 and 1: i = 2 clears changed, while i = 3 or i = 0 keeps it set.
        if ((i & 3) == 2) {
            changed = false;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.O(i & 1, changed)) {
            ComposableSingleton composableSingleton = ComposableDefaults.a;
            ImageVector closeIcon = IconsCatalog.a();
            // The companion is touched only for its null check; the colour actually passed is the
            // static ColorCompanion.d.
            ColorCompanion.Companion.getClass();
            // The fixed ints 3120 and 4 are passed straight through, together with the icon vector
            // and the label string.
            IconKt.a(closeIcon, "Закрыть", null, ColorCompanion.d, composerImpl, 3120, 4);
        } else {
            composerImpl.R();
        }
        return KotlinUnit.a;
    }

    private static final KotlinUnit fillBackgroundBody(ContentScope contentScope, ContainerShape containerShape, Composer composer, int i) {
        contentScope.getClass();
        containerShape.getClass();
        boolean changed = true;
        // These four-argument lambdas test bits 0 and 7: i = 128 gives 128 & 129 = 128 and clears
        // changed, while i = 129 or i = 0 keeps it true.
        if ((i & 129) == 128) {
            changed = false;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.O(i & 1, changed)) {
            ComposableSingleton composableSingleton = ComposableDefaults.a;
            ModifierCompanion modifierCompanion = Modifier.Companion;
            FillModifier fillMaxSize = ColorKt.c;
            // The value returned by d is discarded; the modifier chain below starts from ColorKt.c
            // itself.
            modifierCompanion.d(fillMaxSize);
            // The fill colour is read through Palette.getFill on each run, so a change of
            // LocalIsDark changes the background without rebuilding the lambda.
            BoxKt.a(BackgroundKt.b(fillMaxSize, Palette.INSTANCE.getFill(composerImpl, 6), ShapesKt.a), composerImpl, 0);
        } else {
            composerImpl.R();
        }
        return KotlinUnit.a;
    }

    private static final KotlinUnit brokenImageBody(ContentScope contentScope, ImageData imageData, Composer composer, int i) {
        contentScope.getClass();
        imageData.getClass();
        boolean changed = true;
        if ((i & 129) == 128) {
            changed = false;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.O(i & 1, changed)) {
            ComposableSingleton composableSingleton = ComposableDefaults.a;
            BoxAlignment.Companion.getClass();
            ModifierCompanion modifierCompanion = Modifier.Companion;
            FillModifier fillMaxSize = ColorKt.c;
            modifierCompanion.d(fillMaxSize);
            Palette palette = Palette.INSTANCE;
            Modifier backgroundModifier = BackgroundKt.b(fillMaxSize, palette.getFill(composerImpl, 6), ShapesKt.a);
            // The measure policy, the composition locals and the materialized modifier are all
            // gathered before the node calls, because the Updater writes below need all three.
            MeasurePolicy measurePolicy = BoxKt.c(AlignmentCompanion.f, false);
            // Long.hashCode folds the 64-bit value into an int as high word XOR low word; for T =
            // 0x100000002 that gives 1 ^ 2 = 3.
            int hashCode = Long.hashCode(composerImpl.T);
            CompositionLocalMap localMap = composerImpl.l();
            Modifier materializedModifier = ComposedModifierKt.c(composerImpl, backgroundModifier);
            ComposeUiNodeCompanion.Companion.getClass();
            ComposeUiNodeFactory composeUiNodeFactory = ComposeUiNode.b;
            // From a0() to p(true) the order is fixed: the k or k0 choice, the five Updater
            // writes, the icon, then p(true). The closing call appears only in this branch, which
            // keeps it paired with a0().
            composerImpl.a0();
            // When composerImpl.S is true, the node factory is handed to k; otherwise k0 runs with
            // no factory.
            if (composerImpl.S) {
                composerImpl.k(composeUiNodeFactory);
            } else {
                composerImpl.k0();
            }
            Updater.c(composerImpl, ComposeUiNode.f, measurePolicy);
            Updater.c(composerImpl, ComposeUiNode.e, localMap);
            Updater.a(composerImpl, hashCode, ComposeUiNode.g);
            Updater.b(composerImpl, ComposeUiNode.h);
            Updater.c(composerImpl, ComposeUiNode.d, materializedModifier);
            // the broken-image icon is built once and cached
            ImageVector brokenImage = BrokenImageCache.a;
            // Only the first call builds the vector; all later calls take it straight from
            // BrokenImageCache.a, so edits to the path below show up only when the cache class is
            // freshly loaded.
            if (brokenImage == null) {
                // The four 24.0f values set the size and the coordinate space in which the path
                // points below are written.
                ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.BrokenImage", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int imageDefault = ImageDefaults.a;
                ColorCompanion.Companion.getClass();
                long color = ColorCompanion.b;
                SolidColor solidColor = new SolidColor(color);
                PathCompanion.Companion.getClass();
                VectorCompanion.Companion.getClass();
                // The commands fall into two groups, each ended by close(), and both groups go
                // into the builder as one path with a single solid fill.
                PathBuilder pathBuilder = new PathBuilder((byte) 5);
                pathBuilder.H(21.0f, 5.0f);
                pathBuilder.Q(6.59f);
                pathBuilder.G(-3.0f, -3.01f);
                pathBuilder.G(-4.0f, 4.01f);
                pathBuilder.G(-4.0f, -4.0f);
                pathBuilder.G(-4.0f, 4.0f);
                pathBuilder.G(-3.0f, -3.01f);
                pathBuilder.F(3.0f, 5.0f);
                pathBuilder.w(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f);
                pathBuilder.E(14.0f);
                pathBuilder.w(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f);
                pathBuilder.close();
                pathBuilder.H(18.0f, 11.42f);
                pathBuilder.G(3.0f, 3.01f);
                pathBuilder.F(21.0f, 19.0f);
                pathBuilder.w(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f);
                pathBuilder.F(5.0f, 21.0f);
                pathBuilder.w(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
                pathBuilder.Q(-6.58f);
                pathBuilder.G(3.0f, 2.99f);
                pathBuilder.G(4.0f, -4.0f);
                pathBuilder.G(4.0f, 4.0f);
                pathBuilder.G(4.0f, -3.99f);
                pathBuilder.close();
                // pathBuilder.y is cast to ArrayList, so it must hold an ArrayList at this point
                // or the cast throws ClassCastException.
                ImageVectorBuilder.a(imageVectorBuilder, (ArrayList) pathBuilder.y, solidColor);
                brokenImage = imageVectorBuilder.b();
                // Storing the result is what lets later calls skip the whole build above.
                BrokenImageCache.a = brokenImage;
            }
            // The tint comes from Palette.getSecondary, so unlike the cached vector it is re-read
            // on every run.
            IconKt.a(brokenImage, null, null, palette.getSecondary(composerImpl, 6), composerImpl, 48, 4);
            composerImpl.p(true);
        } else {
            composerImpl.R();
        }
        return KotlinUnit.a;
    }

    public final TwoArgLambda getLambda$_167251270$app() {
        return closeButtonLambda;
    }

    public final FourArgLambda getLambda$_30063931$app() {
        return fillBackgroundLambda;
    }

    public final FourArgLambda getLambda$_646013745$app() {
        return brokenImageLambda;
    }
}
