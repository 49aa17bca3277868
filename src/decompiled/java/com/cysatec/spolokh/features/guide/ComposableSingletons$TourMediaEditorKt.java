/*
 * Supplies the fixed pieces of a tour editor screen that handles photos and a route of points.
 * These are Russian text labels and hints, icons (star, search, move up, move down, delete, close)
 * and the contents of text buttons that add a photo or a point. Every private body has the same
 * shape: it derives a flag from the $changed bitmask, passes it with the low bit of $changed to
 * ComposerImpl.O, draws when that returns true and calls skipToGroupEnd otherwise, then returns
 * KotlinUnit.INSTANCE. Public static methods forward to these bodies unchanged. The static
 * initializer wraps SingletonBody or ScopedSingletonBody values in ComposableSingleton objects,
 * which the INSTANCE getters hand out. The star, search and downward-arrow vectors are built on
 * first use and kept in static cache fields that every caller shares.
 */
package com.cysatec.spolokh.features.guide;

import com.cysatec.spolokh.designsystem.Palette;

import java.util.ArrayList;

import unnamed.AddPhotoIcon;
import unnamed.AddPointIcon;
import unnamed.ArrowDownwardIcon;
import unnamed.ArrowUpwardIcon;
import unnamed.CloseIcon;
import unnamed.ComposableDefaults;
import unnamed.ComposableSingleton;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.DefaultScope;
import unnamed.DeleteIcon;
import unnamed.IconColors;
import unnamed.IconPathBuilder;
import unnamed.IconVector;
import unnamed.IconVectorBuilder;
import unnamed.IconView;
import unnamed.ItemScope;
import unnamed.KotlinUnit;
import unnamed.LineCapStyle;
import unnamed.LineJoinStyle;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.ScopedSingletonBody;
import unnamed.SearchIcon;
import unnamed.SingletonBody;
import unnamed.SizeModifier;
import unnamed.SolidFill;
import unnamed.SpacerView;
import unnamed.StarIcon;
import unnamed.TextLabel;
import unnamed.TextWeight;
import unnamed.ThreeArgLambda;
import unnamed.TwoArgLambda;
import unnamed.VectorDefaults;

/**
 * Holds only static state; the single instance exists so callers can reach the getters, which are
 * instance methods.
 */
public final class ComposableSingletons$TourMediaEditorKt {

    // --- Поля Compose-лямбд ---
    private static TwoArgLambda makeCoverTextLambda;
    /**
     * Like makeCoverTextLambda above, each field here is assigned exactly once in the static
     * initializer and afterwards only read by its matching getter.
     */
    private static TwoArgLambda starIconLambda;
    private static TwoArgLambda deleteTextLambda;
    private static TwoArgLambda redIconLambda;
    /**
     * The four ThreeArgLambda fields (add photo, save, add point, done) hold content whose bodies
     * also take an ItemScope receiver; the other fourteen fields are TwoArgLambda.
     */
    private static ThreeArgLambda addPhotoButtonLambda;
    private static TwoArgLambda routeTextLambda;
    private static TwoArgLambda closeButtonLambda;
    private static ThreeArgLambda saveButtonLambda;
    private static TwoArgLambda arrowUpButtonLambda;
    private static TwoArgLambda arrowDownwardButtonLambda;
    private static TwoArgLambda deleteIconButtonLambda;
    private static ThreeArgLambda addPointButtonLambda;
    private static TwoArgLambda cancelButtonLambda;
    private static ThreeArgLambda doneButtonLambda;
    private static TwoArgLambda placeSearchHintLambda;
    private static TwoArgLambda searchButtonLambda;
    private static TwoArgLambda placeNameHintLambda;
    private static TwoArgLambda optionalHintLambda;

    /**
     * Static initializers run in textual order, so INSTANCE exists before the block below fills
     * the fields; the getters read the fields only when called, after class initialization has
     * finished.
     */
    public static final ComposableSingletons$TourMediaEditorKt INSTANCE = new ComposableSingletons$TourMediaEditorKt();

    static {
        // Each pair of statements builds a body value and wraps it in a ComposableSingleton with a
        // fixed int key and false. No two of the eighteen keys are equal, so a new entry needs a
        // key of its own.
        SingletonBody makeCoverTextBody = new SingletonBody((byte) 13);
        makeCoverTextLambda = new ComposableSingleton(-1767470450, false, makeCoverTextBody);
        SingletonBody starIconBody = new SingletonBody((byte) 26);
        starIconLambda = new ComposableSingleton(1020009835, false, starIconBody);
        SingletonBody deleteTextBody = new SingletonBody((byte) 14);
        deleteTextLambda = new ComposableSingleton(1560204105, false, deleteTextBody);
        SingletonBody redIconBody = new SingletonBody((byte) 15);
        redIconLambda = new ComposableSingleton(-549984666, false, redIconBody);
        // ScopedSingletonBody is used only for the four three-argument lambdas. Its byte values
        // (15 to 18) are counted separately from the SingletonBody values (13 to 26), so equal
        // bytes on the two kinds do not clash.
        ScopedSingletonBody addPhotoButtonBody = new ScopedSingletonBody((byte) 15);
        addPhotoButtonLambda = new ComposableSingleton(-1149583445, false, addPhotoButtonBody);
        SingletonBody routeTextBody = new SingletonBody((byte) 16);
        routeTextLambda = new ComposableSingleton(600188037, false, routeTextBody);
        SingletonBody closeButtonBody = new SingletonBody((byte) 17);
        closeButtonLambda = new ComposableSingleton(-969314331, false, closeButtonBody);
        ScopedSingletonBody saveButtonBody = new ScopedSingletonBody((byte) 16);
        saveButtonLambda = new ComposableSingleton(-2118663433, false, saveButtonBody);
        SingletonBody arrowUpButtonBody = new SingletonBody((byte) 18);
        arrowUpButtonLambda = new ComposableSingleton(183969800, false, arrowUpButtonBody);
        SingletonBody arrowDownwardButtonBody = new SingletonBody((byte) 19);
        arrowDownwardButtonLambda = new ComposableSingleton(-1889653761, false, arrowDownwardButtonBody);
        SingletonBody deleteIconButtonBody = new SingletonBody((byte) 20);
        deleteIconButtonLambda = new ComposableSingleton(1067251501, false, deleteIconButtonBody);
        ScopedSingletonBody addPointButtonBody = new ScopedSingletonBody((byte) 17);
        addPointButtonLambda = new ComposableSingleton(208300540, false, addPointButtonBody);
        SingletonBody cancelButtonBody = new SingletonBody((byte) 21);
        cancelButtonLambda = new ComposableSingleton(-642732127, false, cancelButtonBody);
        ScopedSingletonBody doneButtonBody = new ScopedSingletonBody((byte) 18);
        doneButtonLambda = new ComposableSingleton(564522063, false, doneButtonBody);
        SingletonBody placeSearchHintBody = new SingletonBody((byte) 22);
        placeSearchHintLambda = new ComposableSingleton(971128439, false, placeSearchHintBody);
        SingletonBody searchButtonBody = new SingletonBody((byte) 23);
        searchButtonLambda = new ComposableSingleton(1671780823, false, searchButtonBody);
        SingletonBody placeNameHintBody = new SingletonBody((byte) 24);
        placeNameHintLambda = new ComposableSingleton(-1742730205, false, placeNameHintBody);
        SingletonBody optionalHintBody = new SingletonBody((byte) 25);
        optionalHintLambda = new ComposableSingleton(1675804136, false, optionalHintBody);
    }

    /**
     * Forwards its arguments unchanged; the public wrappers give outside code a way to run the
     * private bodies directly.
     */
    public static KotlinUnit arrowDownwardButton(Composer $composer, int $changed) {
        return arrowDownwardButtonBody($composer, $changed);
    }

    /**
     * Receiver-taking wrapper: the ItemScope is passed through as the first argument, and the body
     * rejects null.
     */
    public static KotlinUnit saveButton(ItemScope $this$TextButton, Composer $composer, int $changed) {
        return saveButtonBody($this$TextButton, $composer, $changed);
    }

    public static KotlinUnit placeNameHint(Composer $composer, int $changed) {
        return placeNameHintBody($composer, $changed);
    }

    public static KotlinUnit cancelButton(Composer $composer, int $changed) {
        return cancelButtonBody($composer, $changed);
    }

    public static KotlinUnit starIcon(Composer $composer, int $changed) {
        return starIconBody($composer, $changed);
    }

    public static KotlinUnit addPointButton(ItemScope $this$TextButton, Composer $composer, int $changed) {
        return addPointButtonBody($this$TextButton, $composer, $changed);
    }

    public static KotlinUnit optionalHint(Composer $composer, int $changed) {
        return optionalHintBody($composer, $changed);
    }

    public static KotlinUnit deleteText(Composer $composer, int $changed) {
        return deleteTextBody($composer, $changed);
    }

    public static KotlinUnit doneButton(ItemScope $this$TextButton, Composer $composer, int $changed) {
        return doneButtonBody($this$TextButton, $composer, $changed);
    }

    public static KotlinUnit searchButton(Composer $composer, int $changed) {
        return searchButtonBody($composer, $changed);
    }

    public static KotlinUnit placeSearchHint(Composer $composer, int $changed) {
        return placeSearchHintBody($composer, $changed);
    }

    public static KotlinUnit redIcon(Composer $composer, int $changed) {
        return redIconBody($composer, $changed);
    }

    // ------------------------------------------------------------------
    // Внутренние реализации лямбд
    // ------------------------------------------------------------------

    /** Иконка-звезда; вектор строится один раз и кешируется. */
    private static final KotlinUnit starIconBody(Composer $composer, int $changed) {
        // Masks the two lowest bits. A $changed of 2 or 6 gives 2 & 3 = 2 and a false flag; 0, 1,
        // 3 or 7 gives true.
        boolean changed$iv = ($changed & 3) != 2;
        int default$iv = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        // O is given the low bit of $changed and the flag above. Only its result decides whether
        // the content is drawn, and nothing else in this body reads either value.
        if (composerImpl.O(default$iv, changed$iv)) {
            DefaultScope defaultScope = ComposableDefaults.scope;
            // The cache is a static field shared by every caller. A null value means the vector
            // has not been built yet, so only the first drawing pays for building it.
            IconVector starIcon = StarIcon.cache;
            if (starIcon == null) {
                // The four 24.0F values match the 24-unit grid in which every path coordinate
                // below lies.
                IconVectorBuilder builder$iv = new IconVectorBuilder("Filled.Star", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                        false, 96);
                int fillPath$iv = VectorDefaults.defaultFillType;
                IconColors.Companion.getClass();
                long fill$iv = IconColors.defaultFill;
                SolidFill fillBrush$iv = new SolidFill(fill$iv);
                LineCapStyle.Companion.getClass();
                LineJoinStyle.Companion.getClass();
                IconPathBuilder pathBuilder$iv = new IconPathBuilder(
                        (byte) 5);
                // Traces a ten-pointed star outline: from (12, 17.27) to (18.18, 21), a relative
                // step to (16.54, 13.97), out to (22, 9.24), in to (14.81, 8.63), up to the top
                // point (12, 2), then the mirror side through (9.19, 8.63), (2, 9.24), (7.46,
                // 13.97) and (5.82, 21).
                pathBuilder$iv.moveTo(12.0F, 17.27F);
                pathBuilder$iv.lineTo(18.18F, 21.0F);
                pathBuilder$iv.lineToRelative(-1.64F, -7.03F);
                pathBuilder$iv.lineTo(22.0F, 9.24F);
                pathBuilder$iv.lineToRelative(-7.19F, -0.61F);
                pathBuilder$iv.lineTo(12.0F, 2.0F);
                pathBuilder$iv.lineTo(9.19F, 8.63F);
                pathBuilder$iv.lineTo(2.0F, 9.24F);
                pathBuilder$iv.lineToRelative(5.46F, 4.73F);
                pathBuilder$iv.lineTo(5.82F, 21.0F);
                // Closing returns to (12, 17.27), so the last edge runs from (5.82, 21) back to
                // the start.
                pathBuilder$iv.close();
                IconVectorBuilder.addPath(builder$iv,
                        (ArrayList) pathBuilder$iv.nodes, fillBrush$iv);
                // The path must be added before build(), and the result must be stored, or every
                // later call would rebuild the same vector.
                starIcon = builder$iv.build();
                StarIcon.cache = starIcon;
            }

            // Unlike the search and arrow icons, the star passes null as its second argument, no
            // size modifier and 0L as the color.
            IconView.show(starIcon, null, null, 0L, composerImpl, 48, 12);
        } else {
            // Taken when O returns false; nothing is drawn on this pass.
            composerImpl.skipToGroupEnd();
        }

        // Every body returns the shared unit value; callers get no result beyond the drawing side
        // effects.
        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit deleteIconButtonBody(Composer $composer, int $changed) {
        // Same 3-mask test as starIconBody; the three-argument bodies further down use 17 instead.
        boolean changed$iv = ($changed & 3) != 2;
        int default$iv = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.O(default$iv, changed$iv)) {
            DefaultScope defaultScope = ComposableDefaults.scope;
            // DeleteIcon.get() supplies the vector here, so this body keeps no cache of its own;
            // redIconBody uses the same call.
            IconVector deleteIcon = DeleteIcon.get();
            // Tinted with the palette's secondary color and sized to 18, with "Удалить" (Delete)
            // as the string argument; redIconBody shows the same icon in red, at no fixed size and
            // with no string.
            long secondary = Palette.INSTANCE.getSecondary(composerImpl, 6);
            IconView.show(deleteIcon, "Удалить", SizeModifier.size(Modifier.Companion, 18.0F), secondary, composerImpl,
                    432, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }

        return KotlinUnit.INSTANCE;
    }

    /** Удалить */
    private static final KotlinUnit deleteTextBody(Composer $composer, int $changed) {
        boolean changed$iv = ($changed & 3) != 2;
        int default$iv = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.O(default$iv, changed$iv)) {
            DefaultScope defaultScope = ComposableDefaults.scope;
            // Text "Удалить" (Delete) in the palette's red, the only non-zero color among the text
            // labels apart from the blue add-point label.
            TextLabel.show("Удалить", null, Palette.INSTANCE.getRed(composerImpl, 6), 0L,
                    null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, composerImpl, 6, 0, 262138);
        } else {
            composerImpl.skipToGroupEnd();
        }

        return KotlinUnit.INSTANCE;
    }

    /** Иконка поиска; вектор строится один раз и кешируется. */
    private static final KotlinUnit searchButtonBody(Composer $composer, int $changed) {
        boolean changed$iv = ($changed & 3) != 2;
        int default$iv = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.O(default$iv, changed$iv)) {
            DefaultScope defaultScope = ComposableDefaults.scope;
            // Same lazy pattern as the star: build once while SearchIcon.cache is null, then
            // reuse.
            IconVector searchIcon = SearchIcon.cache;
            if (searchIcon == null) {
                IconVectorBuilder builder$iv = new IconVectorBuilder("Filled.Search", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                        false, 96);
                int fillPath$iv = VectorDefaults.defaultFillType;
                IconColors.Companion.getClass();
                long fill$iv = IconColors.defaultFill;
                SolidFill fillBrush$iv = new SolidFill(fill$iv);
                LineCapStyle.Companion.getClass();
                LineJoinStyle.Companion.getClass();
                IconPathBuilder pathBuilder$iv = new IconPathBuilder(
                        (byte) 5);
                // Outer outline of a magnifier. From (15.5, 14) a short step left to (14.71, 14)
                // and in to (14.43, 13.73), curves around the lens through (16, 9.5), (9.5, 3),
                // (3, 9.5) and (9.5, 16), then to (13.73, 14.43). It continues down the handle to
                // (14, 15.5), (19, 20.49) and (20.49, 19), and back to (15.5, 14).
                pathBuilder$iv.moveTo(15.5F, 14.0F);
                pathBuilder$iv.horizontalLineToRelative(-0.79F);
                pathBuilder$iv.lineToRelative(-0.28F, -0.27F);
                pathBuilder$iv.curveTo(15.41F, 12.59F, 16.0F, 11.11F, 16.0F, 9.5F);
                pathBuilder$iv.curveTo(16.0F, 5.91F, 13.09F, 3.0F, 9.5F, 3.0F);
                pathBuilder$iv.reflectiveCurveTo(3.0F, 5.91F, 3.0F, 9.5F);
                pathBuilder$iv.reflectiveCurveTo(5.91F, 16.0F, 9.5F, 16.0F);
                pathBuilder$iv.curveToRelative(1.61F, 0.0F, 3.09F, -0.59F, 4.23F, -1.57F);
                pathBuilder$iv.lineToRelative(0.27F, 0.28F);
                pathBuilder$iv.verticalLineToRelative(0.79F);
                pathBuilder$iv.lineToRelative(5.0F, 4.99F);
                pathBuilder$iv.lineTo(20.49F, 19.0F);
                pathBuilder$iv.lineToRelative(-4.99F, -5.0F);
                pathBuilder$iv.close();
                // Second closed subpath: a ring of radius 4.5 around (9.5, 9.5), traced from (9.5,
                // 14) through (5, 9.5), (9.5, 5) and (14, 9.5) back to (9.5, 14).
                pathBuilder$iv.moveTo(9.5F, 14.0F);
                pathBuilder$iv.curveTo(7.01F, 14.0F, 5.0F, 11.99F, 5.0F, 9.5F);
                pathBuilder$iv.reflectiveCurveTo(7.01F, 5.0F, 9.5F, 5.0F);
                pathBuilder$iv.reflectiveCurveTo(14.0F, 7.01F, 14.0F, 9.5F);
                pathBuilder$iv.reflectiveCurveTo(11.99F, 14.0F, 9.5F, 14.0F);
                pathBuilder$iv.close();
                // Both subpaths are in one node list and get a single fill brush.
                IconVectorBuilder.addPath(builder$iv,
                        (ArrayList) pathBuilder$iv.nodes, fillBrush$iv);
                searchIcon = builder$iv.build();
                SearchIcon.cache = searchIcon;
            }

            // Passes "Найти" (Find) as the string argument, where starIconBody passes null.
            IconView.show(searchIcon, "Найти", null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.skipToGroupEnd();
        }

        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit optionalHintBody(Composer $composer, int $changed) {
        boolean changed$iv = ($changed & 3) != 2;
        int default$iv = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.O(default$iv, changed$iv)) {
            DefaultScope defaultScope = ComposableDefaults.scope;
            // Hint text "Что там — необязательно" (What's there — optional), drawn with all
            // styling arguments left at their zero or null values.
            TextLabel.show("Что там — необязательно", null, 0L, 0L, null, null,
                    0L, null, null, 0L, 0, false, 0,
                    0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }

        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit arrowUpButtonBody(Composer $composer, int $changed) {
        boolean changed$iv = ($changed & 3) != 2;
        int default$iv = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.O(default$iv, changed$iv)) {
            DefaultScope defaultScope = ComposableDefaults.scope;
            // Unlike the downward arrow, the upward arrow comes from ArrowUpwardIcon.get() with no
            // cache in this body. Both arrows share the secondary color and size 16, with "Выше"
            // (Up) here and "Ниже" (Down) below.
            IconVector arrowUpIcon = ArrowUpwardIcon.get();
            long secondary = Palette.INSTANCE.getSecondary(composerImpl, 6);
            IconView.show(arrowUpIcon, "Выше", SizeModifier.size(Modifier.Companion, 16.0F), secondary, composerImpl,
                    432, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }

        return KotlinUnit.INSTANCE;
    }

    /** Кнопка "Добавить точку". */
    private static final KotlinUnit addPointButtonBody(ItemScope $this$TextButton, Composer $composer,
                                                       int $changed) {
        // getClass() on a null receiver throws NullPointerException, so a null ItemScope fails
        // here before anything is drawn; the receiver is not used otherwise.
        $this$TextButton.getClass();
        // Unlike the two-parameter bodies, which mask with 3, the bodies taking an ItemScope mask
        // with 17 (bits 0 and 4). A $changed of 16 gives 16 & 17 = 16 and a false flag, while 0 or
        // 17 gives true.
        boolean changed$iv = ($changed & 17) != 16;
        int default$iv = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.O(default$iv, changed$iv)) {
            DefaultScope defaultScope = ComposableDefaults.scope;
            // Draws a row of three items in order: the add-point icon, a spacer of 6, then the
            // label. Reordering these calls changes what appears in the button.
            IconView.show(AddPointIcon.get(), null, null, 0L, composerImpl, 48, 12);
            SpacerView.show(composerImpl, SizeModifier.size(Modifier.Companion, 6.0F));
            // The label color is read from the palette on every drawing pass rather than stored.
            long blue = Palette.INSTANCE.getBlue(composerImpl, 6);
            TextWeight.Companion.getClass();
            // "Добавить точку" (Add point) in blue with ACCENT weight; it is the only button label
            // here with both a color and a weight set.
            TextLabel.show("Добавить точку", null, blue, 0L,
                    TextWeight.ACCENT, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, composerImpl, 1572870, 0, 262074);
        } else {
            composerImpl.skipToGroupEnd();
        }

        return KotlinUnit.INSTANCE;
    }

    /** Кнопка "Готово". */
    private static final KotlinUnit doneButtonBody(ItemScope $this$TextButton, Composer $composer,
                                                   int $changed) {
        // Same null check and 17-mask test as the other ItemScope bodies.
        $this$TextButton.getClass();
        boolean changed$iv = ($changed & 17) != 16;
        int default$iv = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.O(default$iv, changed$iv)) {
            DefaultScope defaultScope = ComposableDefaults.scope;
            TextWeight.Companion.getClass();
            // "Готово" (Done) with CONFIRM weight and no color, identical in its arguments to the
            // save label apart from the text.
            TextLabel.show("Готово", null, 0L, 0L, TextWeight.CONFIRM, null,
                    0L, null, null, 0L, 0, false, 0,
                    0, null, composerImpl, 1572870, 0, 262078);
        } else {
            composerImpl.skipToGroupEnd();
        }

        return KotlinUnit.INSTANCE;
    }

    /** "Маршрут" — заголовок секции маршрута */
    private static final KotlinUnit routeTextBody(Composer $composer, int $changed) {
        boolean changed$iv = ($changed & 3) != 2;
        int default$iv = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.O(default$iv, changed$iv)) {
            DefaultScope defaultScope = ComposableDefaults.scope;
            TextWeight.Companion.getClass();
            // Section title "Маршрут" (Route) with ACCENT weight, the same weight the add-point
            // label uses, but no color.
            TextLabel.show("Маршрут", null, 0L, 0L, TextWeight.ACCENT, null,
                    0L, null, null, 0L, 0, false, 0,
                    0, null, composerImpl, 1572870, 0, 262078);
        } else {
            composerImpl.skipToGroupEnd();
        }

        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit placeSearchHintBody(Composer $composer, int $changed) {
        boolean changed$iv = ($changed & 3) != 2;
        int default$iv = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.O(default$iv, changed$iv)) {
            DefaultScope defaultScope = ComposableDefaults.scope;
            // Hint text "Поиск места (Мурманск, Териберка, Кировск…)" (Search for a place:
            // Murmansk, Teriberka, Kirovsk…), with default styling.
            TextLabel.show("Поиск места (Мурманск, Териберка, Кировск…)", null, 0L, 0L, null, null,
                    0L, null, null, 0L, 0, false, 0,
                    0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }

        return KotlinUnit.INSTANCE;
    }

    /** Кнопка "Добавить фото" */
    private static final KotlinUnit addPhotoButtonBody(ItemScope $this$TextButton, Composer $composer,
                                                       int $changed) {
        // A null ItemScope throws here, as in the other receiver bodies.
        $this$TextButton.getClass();
        boolean changed$iv = ($changed & 17) != 16;
        int default$iv = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.O(default$iv, changed$iv)) {
            DefaultScope defaultScope = ComposableDefaults.scope;
            // One Modifier.Companion value serves both size calls below.
            IconVector addPhotoIcon = AddPhotoIcon.get();
            ModifierCompanion modifier = Modifier.Companion;
            // Icon sized 18 followed by an 8-wide spacer, slightly larger than the 6 spacer in the
            // add-point button.
            IconView.show(addPhotoIcon, null, SizeModifier.size(modifier, 18.0F), 0L, composerImpl, 432, 8);
            SpacerView.show(composerImpl, SizeModifier.size(modifier, 8.0F));
            // "Добавить фото" (Add photo) with no color or weight, unlike the blue add-point
            // label.
            TextLabel.show("Добавить фото", null, 0L, 0L, null, null,
                    0L, null, null, 0L, 0, false, 0,
                    0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }

        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit placeNameHintBody(Composer $composer, int $changed) {
        boolean changed$iv = ($changed & 3) != 2;
        int default$iv = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.O(default$iv, changed$iv)) {
            DefaultScope defaultScope = ComposableDefaults.scope;
            // Hint text "Название: гостиница, адрес или ориентир" (Name: hotel, address or
            // landmark), with default styling.
            TextLabel.show("Название: гостиница, адрес или ориентир", null, 0L, 0L, null, null,
                    0L, null, null, 0L, 0, false, 0,
                    0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }

        return KotlinUnit.INSTANCE;
    }

    /** "Сделать обложкой" */
    private static final KotlinUnit makeCoverTextBody(Composer $composer, int $changed) {
        boolean changed$iv = ($changed & 3) != 2;
        int default$iv = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.O(default$iv, changed$iv)) {
            DefaultScope defaultScope = ComposableDefaults.scope;
            // Text "Сделать обложкой" (Make cover) with default styling; only the string differs
            // from the other plain hints.
            TextLabel.show("Сделать обложкой", null, 0L, 0L, null, null,
                    0L, null, null, 0L, 0, false, 0,
                    0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }

        return KotlinUnit.INSTANCE;
    }

    /** Стрелка вниз; вектор строится один раз и кешируется. */
    private static final KotlinUnit arrowDownwardButtonBody(Composer $composer, int $changed) {
        boolean changed$iv = ($changed & 3) != 2;
        int default$iv = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.O(default$iv, changed$iv)) {
            DefaultScope defaultScope = ComposableDefaults.scope;
            // Built lazily and cached in ArrowDownwardIcon.cache, while the upward arrow is
            // fetched through ArrowUpwardIcon.get().
            IconVector arrowDownIcon = ArrowDownwardIcon.cache;
            if (arrowDownIcon == null) {
                IconVectorBuilder builder$iv = new IconVectorBuilder("Filled.ArrowDownward", 24.0F, 24.0F, 24.0F, 24.0F,
                        0L, 0, false, 96);
                int fillPath$iv = VectorDefaults.defaultFillType;
                IconColors.Companion.getClass();
                long fill$iv = IconColors.defaultFill;
                SolidFill fillBrush$iv = new SolidFill(fill$iv);
                LineCapStyle.Companion.getClass();
                LineJoinStyle.Companion.getClass();
                IconPathBuilder pathBuilder$iv = new IconPathBuilder(
                        (byte) 5);
                // Traces the arrow. From (20, 12) a step to (18.59, 10.59), in to (13, 16.17), up
                // the shaft to (13, 4), across to (11, 4), down to (11, 16.17), out to (5.42,
                // 10.58) and (4, 12), down to the tip at (12, 20), then relative (8, -8) back to
                // (20, 12).
                pathBuilder$iv.moveTo(20.0F, 12.0F);
                pathBuilder$iv.lineToRelative(-1.41F, -1.41F);
                pathBuilder$iv.lineTo(13.0F, 16.17F);
                pathBuilder$iv.verticalLineTo(4.0F);
                pathBuilder$iv.horizontalLineToRelative(-2.0F);
                pathBuilder$iv.verticalLineToRelative(12.17F);
                pathBuilder$iv.lineToRelative(-5.58F, -5.59F);
                pathBuilder$iv.lineTo(4.0F, 12.0F);
                pathBuilder$iv.lineToRelative(8.0F, 8.0F);
                pathBuilder$iv.lineToRelative(8.0F, -8.0F);
                // The last relative step already ends at the start point, so close adds no visible
                // edge.
                pathBuilder$iv.close();
                IconVectorBuilder.addPath(builder$iv,
                        (ArrayList) pathBuilder$iv.nodes, fillBrush$iv);
                arrowDownIcon = builder$iv.build();
                ArrowDownwardIcon.cache = arrowDownIcon;
            }

            // The color is read on each pass, after the cache check, so a palette change still
            // applies to a cached vector.
            long secondary = Palette.INSTANCE.getSecondary(composerImpl, 6);
            IconView.show(arrowDownIcon, "Ниже", SizeModifier.size(Modifier.Companion, 16.0F), secondary,
                    composerImpl, 432, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }

        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit saveButtonBody(ItemScope $this$TextButton, Composer $composer,
                                                   int $changed) {
        // Same null check and 17-mask test as the other ItemScope bodies.
        $this$TextButton.getClass();
        boolean changed$iv = ($changed & 17) != 16;
        int default$iv = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.O(default$iv, changed$iv)) {
            DefaultScope defaultScope = ComposableDefaults.scope;
            TextWeight.Companion.getClass();
            // "Сохранить" (Save) with CONFIRM weight; apart from the text it matches the done
            // label exactly.
            TextLabel.show("Сохранить", null, 0L, 0L, TextWeight.CONFIRM, null,
                    0L, null, null, 0L, 0, false, 0,
                    0, null, composerImpl, 1572870, 0, 262078);
        } else {
            composerImpl.skipToGroupEnd();
        }

        return KotlinUnit.INSTANCE;
    }

    /** Красная иконка удаления. */
    private static final KotlinUnit redIconBody(Composer $composer, int $changed) {
        boolean changed$iv = ($changed & 3) != 2;
        int default$iv = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.O(default$iv, changed$iv)) {
            DefaultScope defaultScope = ComposableDefaults.scope;
            // Same DeleteIcon as deleteIconButtonBody, but red, with no size modifier and a null
            // string.
            IconView.show(DeleteIcon.get(), null, null, Palette.INSTANCE.getRed(composerImpl, 6), composerImpl, 48, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }

        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit cancelButtonBody(Composer $composer, int $changed) {
        boolean changed$iv = ($changed & 3) != 2;
        int default$iv = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.O(default$iv, changed$iv)) {
            DefaultScope defaultScope = ComposableDefaults.scope;
            // Shows CloseIcon with "Отмена" (Cancel); closeButtonBody differs from this body only
            // in its string.
            IconView.show(CloseIcon.get(), "Отмена", null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.skipToGroupEnd();
        }

        return KotlinUnit.INSTANCE;
    }

    private static final KotlinUnit closeButtonBody(Composer $composer, int $changed) {
        boolean changed$iv = ($changed & 3) != 2;
        int default$iv = $changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        if (composerImpl.O(default$iv, changed$iv)) {
            DefaultScope defaultScope = ComposableDefaults.scope;
            // Shows CloseIcon with "Закрыть" (Close), sharing the icon with the cancel body.
            IconView.show(CloseIcon.get(), "Закрыть", null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.skipToGroupEnd();
        }

        return KotlinUnit.INSTANCE;
    }

    /**
     * Like the wrappers above, forwards unchanged to the private body of the same name.
     */
    public static KotlinUnit closeButton(Composer $composer, int $changed) {
        return closeButtonBody($composer, $changed);
    }

    public static KotlinUnit makeCoverText(Composer $composer, int $changed) {
        return makeCoverTextBody($composer, $changed);
    }

    public static KotlinUnit deleteIconButton(Composer $composer, int $changed) {
        return deleteIconButtonBody($composer, $changed);
    }

    public static KotlinUnit arrowUpButton(Composer $composer, int $changed) {
        return arrowUpButtonBody($composer, $changed);
    }

    /**
     * Forwards the ItemScope receiver along with the composer and flags.
     */
    public static KotlinUnit addPhotoButton(ItemScope $this$TextButton, Composer $composer, int $changed) {
        return addPhotoButtonBody($this$TextButton, $composer, $changed);
    }

    public static KotlinUnit routeText(Composer $composer, int $changed) {
        return routeTextBody($composer, $changed);
    }

    /**
     * The getters return the objects built once in the static initializer; they never create or
     * replace them, so repeated calls give the same instance.
     */
    public final ThreeArgLambda getAddPhotoButtonContent() {
        return addPhotoButtonLambda;
    }

    public final TwoArgLambda getPlaceNameHintContent() {
        return placeNameHintLambda;
    }

    public final TwoArgLambda getMakeCoverTextContent() {
        return makeCoverTextLambda;
    }

    public final TwoArgLambda getArrowDownwardButtonContent() {
        return arrowDownwardButtonLambda;
    }

    public final ThreeArgLambda getSaveButtonContent() {
        return saveButtonLambda;
    }

    public final TwoArgLambda getRedIconContent() {
        return redIconLambda;
    }

    public final TwoArgLambda getCancelButtonContent() {
        return cancelButtonLambda;
    }

    public final TwoArgLambda getCloseButtonContent() {
        return closeButtonLambda;
    }

    public final TwoArgLambda getStarIconContent() {
        return starIconLambda;
    }

    public final TwoArgLambda getDeleteIconButtonContent() {
        return deleteIconButtonLambda;
    }

    public final TwoArgLambda getDeleteTextContent() {
        return deleteTextLambda;
    }

    public final TwoArgLambda getSearchButtonContent() {
        return searchButtonLambda;
    }

    /**
     * Returns the hint lambda for the optional field, built once like the others.
     */
    public final TwoArgLambda getOptionalHintContent() {
        return optionalHintLambda; }

    public final ThreeArgLambda getAddPointButtonContent() {
        return addPointButtonLambda;
    }

    public final TwoArgLambda getRouteTextContent() {
        return routeTextLambda;
    }

    public final TwoArgLambda getArrowUpButtonContent() {
        return arrowUpButtonLambda;
    }

    public final TwoArgLambda getPlaceSearchHintContent() {
        return placeSearchHintLambda;
    }

    /**
     * The last of the four getters that return a ThreeArgLambda, matching the four receiver-taking
     * bodies.
     */
    public final ThreeArgLambda getDoneButtonContent() {
        return doneButtonLambda;
    }
}
