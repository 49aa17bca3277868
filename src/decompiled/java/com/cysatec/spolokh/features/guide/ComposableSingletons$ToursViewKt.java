/*
 * Holds the fixed pieces of a tours screen as 21 static singletons, plus the static functions that
 * emit their content. The static block builds every singleton once, at class load, by wrapping a
 * body object in an xe0 together with an int key and false; the body comes from tf0, sf0 or uf0
 * with a byte tag. The instance getters on INSTANCE return those objects unchanged. Each Lambda
 * method takes a composer and a changed bitmask and casts the composer to lf1. When lf1.O allows
 * it, the method passes fixed Russian text to mz3.b or an icon value to vl1.a; otherwise it calls
 * R, and every one returns e84.a. The five methods that also take an na3 scope test different bits
 * of changed.
 */
package com.cysatec.spolokh.features.guide;

import com.cysatec.spolokh.designsystem.Palette;

import unnamed.ao1;
import unnamed.dl5;
import unnamed.do4;
import unnamed.gd2;
import unnamed.gl3;
import unnamed.sf0;
import unnamed.tf0;
import unnamed.uf0;
import unnamed.va5;
import unnamed.vf5;
import unnamed.vl1;
import unnamed.w26;
import unnamed.xe0;
import unnamed.ya5;
import unnamed.mz3;
import unnamed.oc1;
import unnamed.jd2;
import unnamed.je1;
import unnamed.ke1;
import unnamed.lf1;
import unnamed.na3;
import unnamed.tg0;
import unnamed.um2;
import unnamed.yg0;
import unnamed.e84;

/**
 * INSTANCE is the only instance and exists for the getters below, which are instance methods
 * reading static fields; the Lambda methods are static and need no instance.
 */
public final class ComposableSingletons$ToursViewKt {
    public static final ComposableSingletons$ToursViewKt INSTANCE = new ComposableSingletons$ToursViewKt();
    /**
     * Every field here is assigned once, in the static block, and no other code in the class
     * writes it. The five ke1 fields get tf0 bodies and share their names with the five Lambda
     * methods that take an na3 scope; the sixteen je1 fields get sf0 or uf0 bodies.
     */
    private static ke1 createExcursionComposable;
    private static je1 closeButtonComposable;
    private static je1 exampleNoteComposable;
    private static je1 touristsNoteComposable;
    private static je1 price1PlaceComposable;
    private static je1 prepaymentNoteComposable;
    private static je1 pierIconComposable;
    private static je1 blueIconComposable;
    private static je1 boardingIconComposable;
    private static je1 anchorIconComposable;
    private static ke1 savePhotoRouteComposable;
    private static je1 packingListNoteComposable;
    private static ke1 extraSettingsComposable;
    private static je1 routeIconComposable;
    private static je1 guideIconComposable;
    private static je1 mapIconComposable;
    private static je1 shipIconComposable;
    private static ke1 futureTripsNoteComposable;
    private static ke1 newOnlyNoteComposable;
    private static je1 newPriceLabelComposable;
    private static je1 existingBookingsNoteComposable;

    // Each singleton wraps its body with the composable's fixed key.
    static {
        // Byte tags are unique within each body class (tf0 uses 11 to 15, sf0 24 to 29, uf0 0 to
        // 9), and all 21 int keys differ. Reusing a tag would build two fields from identical
        // arguments, and every entry passes false as the second xe0 argument.
        tf0 createExcursionBody = new tf0((byte) 11);
        createExcursionComposable = new xe0(1131379297, false, createExcursionBody);
        sf0 closeButtonBody = new sf0((byte) 25);
        closeButtonComposable = new xe0(-1077392459, false, closeButtonBody);
        sf0 exampleNoteBody = new sf0((byte) 27);
        exampleNoteComposable = new xe0(1164114467, false, exampleNoteBody);
        sf0 touristsNoteBody = new sf0((byte) 28);
        touristsNoteComposable = new xe0(-1398935462, false, touristsNoteBody);
        sf0 price1PlaceBody = new sf0((byte) 29);
        price1PlaceComposable = new xe0(-1929358772, false, price1PlaceBody);
        uf0 prepaymentNoteBody = new uf0((byte) 0);
        prepaymentNoteComposable = new xe0(290887363, false, prepaymentNoteBody);
        uf0 pierIconBody = new uf0((byte) 1);
        pierIconComposable = new xe0(-1990438189, false, pierIconBody);
        uf0 blueIconBody = new uf0((byte) 2);
        blueIconComposable = new xe0(755494410, false, blueIconBody);
        uf0 boardingIconBody = new uf0((byte) 3);
        boardingIconComposable = new xe0(-263045814, false, boardingIconBody);
        uf0 anchorIconBody = new uf0((byte) 4);
        anchorIconComposable = new xe0(1468262081, false, anchorIconBody);
        tf0 savePhotoRouteBody = new tf0((byte) 12);
        savePhotoRouteComposable = new xe0(-1487195011, false, savePhotoRouteBody);
        uf0 packingListNoteBody = new uf0((byte) 5);
        packingListNoteComposable = new xe0(154163689, false, packingListNoteBody);
        tf0 extraSettingsBody = new tf0((byte) 13);
        extraSettingsComposable = new xe0(-1923008500, false, extraSettingsBody);
        uf0 routeIconBody = new uf0((byte) 6);
        routeIconComposable = new xe0(-213210708, false, routeIconBody);
        uf0 guideIconBody = new uf0((byte) 7);
        guideIconComposable = new xe0(-1298994141, false, guideIconBody);
        uf0 mapIconBody = new uf0((byte) 8);
        mapIconComposable = new xe0(-72484473, false, mapIconBody);
        uf0 shipIconBody = new uf0((byte) 9);
        shipIconComposable = new xe0(1834668862, false, shipIconBody);
        tf0 futureTripsNoteBody = new tf0((byte) 14);
        futureTripsNoteComposable = new xe0(-411818884, false, futureTripsNoteBody);
        tf0 newOnlyNoteBody = new tf0((byte) 15);
        newOnlyNoteComposable = new xe0(-1686742530, false, newOnlyNoteBody);
        sf0 newPriceLabelBody = new sf0((byte) 24);
        newPriceLabelComposable = new xe0(1508486211, false, newPriceLabelBody);
        sf0 existingBookingsNoteBody = new sf0((byte) 26);
        existingBookingsNoteComposable = new xe0(-1276459260, false, existingBookingsNoteBody);
    }

    /**
     * Emits three calls in order: vl1.a with the ya5 icon, do4.a with gl3.h(jd2.Companion, 6.0f),
     * and mz3.b with the fixed text "Создать свою экскурсию".
     */
    public static e84 createExcursionLambda(na3 scope, tg0 composer, int changed) {
        // Skip the body when nothing changed and recomposition is not forced.
        boolean dirty = (changed & 0x11) != 16;
        int force = changed & 1;
        lf1 composerImpl = (lf1) composer;
        // O takes the force bit and dirty, and its boolean result picks the branch; on false R
        // runs instead, and both branches reach the same return e84.a.
        if (composerImpl.O(force, dirty)) {
            um2 marker = yg0.a;
            // Passes 0L where the Palette-blue icons pass a color, and trailing ints 48, 12
            // instead of 48, 4.
            vl1.a(ya5.a(), null, null, 0L, composerImpl, 48, 12);
            do4.a(composerImpl, gl3.h(jd2.Companion, 6.0f));
            // Sets oc1.H in the fifth slot and ends with 1572870, 0, 262078, where plain labels
            // leave that slot null and end with 6, 0, 262142. This call and the one in
            // extraSettingsLambda are the only text calls whose trailing ints differ.
            mz3.b("Создать свою экскурсию", null, 0L, 0L, oc1.H, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262078);
        } else {
            composerImpl.R();
        }
        return e84.a;
    }

    public static e84 exampleNoteLambda(tg0 composer, int changed) {
        // With the two-bit mask, dirty is false only when changed & 3 == 2, as with changed = 2 or
        // 6. Changed = 0, 1 or 3 gives true, and every odd changed gives true because bit 0 makes
        // the masked value 1 or 3.
        boolean dirty = (changed & 3) != 2;
        int force = changed & 1;
        lf1 composerImpl = (lf1) composer;
        if (composerImpl.O(force, dirty)) {
            um2 marker = yg0.a;
            // Every argument after the text is null, 0, 0L or false, the pattern shared by all the
            // plain label Lambda methods.
            mz3.b("Например: Териберка и берег океана", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.R();
        }
        return e84.a;
    }

    /**
     * Passes the va5 icon with null second and third arguments and the Palette blue fourth;
     * shipIconLambda, blueIconLambda and guideIconLambda make exactly the same call.
     */
    public static e84 anchorIconLambda(tg0 composer, int changed) {
        boolean dirty = (changed & 3) != 2;
        int force = changed & 1;
        lf1 composerImpl = (lf1) composer;
        if (composerImpl.O(force, dirty)) {
            um2 marker = yg0.a;
            // getBlue runs only inside the true branch, so the color is read from the composer
            // each time the body executes and not when the body is skipped.
            vl1.a(va5.a(), null, null, Palette.INSTANCE.getBlue(composerImpl, 6), composerImpl, 48, 4);
        } else {
            composerImpl.R();
        }
        return e84.a;
    }

    /**
     * Same shape as exampleNoteLambda; only the fixed label text differs.
     */
    public static e84 newPriceLabelLambda(tg0 composer, int changed) {
        boolean dirty = (changed & 3) != 2;
        int force = changed & 1;
        lf1 composerImpl = (lf1) composer;
        if (composerImpl.O(force, dirty)) {
            um2 marker = yg0.a;
            mz3.b("Новая цена экскурсии", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.R();
        }
        return e84.a;
    }

    public static e84 packingListNoteLambda(tg0 composer, int changed) {
        boolean dirty = (changed & 3) != 2;
        int force = changed & 1;
        lf1 composerImpl = (lf1) composer;
        if (composerImpl.O(force, dirty)) {
            um2 marker = yg0.a;
            // The trailing … is a single ellipsis character in the literal, not three periods.
            mz3.b("Тёплая обувь, паспорт РФ, термос с чаем…", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.R();
        }
        return e84.a;
    }

    /**
     * Identical call to anchorIconLambda.
     */
    public static e84 shipIconLambda(tg0 composer, int changed) {
        boolean dirty = (changed & 3) != 2;
        int force = changed & 1;
        lf1 composerImpl = (lf1) composer;
        if (composerImpl.O(force, dirty)) {
            um2 marker = yg0.a;
            vl1.a(va5.a(), null, null, Palette.INSTANCE.getBlue(composerImpl, 6), composerImpl, 48, 4);
        } else {
            composerImpl.R();
        }
        return e84.a;
    }

    public static e84 prepaymentNoteLambda(tg0 composer, int changed) {
        boolean dirty = (changed & 3) != 2;
        int force = changed & 1;
        lf1 composerImpl = (lf1) composer;
        if (composerImpl.O(force, dirty)) {
            um2 marker = yg0.a;
            // The ₽ sign and Cyrillic letters are literal non-ASCII characters, so the source must
            // be compiled with the encoding it is saved in.
            mz3.b("Предоплата за место, ₽", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.R();
        }
        return e84.a;
    }

    /**
     * Same va5 call with Palette blue as anchorIconLambda, despite the separate field and key.
     */
    public static e84 blueIconLambda(tg0 composer, int changed) {
        boolean dirty = (changed & 3) != 2;
        int force = changed & 1;
        lf1 composerImpl = (lf1) composer;
        if (composerImpl.O(force, dirty)) {
            um2 marker = yg0.a;
            vl1.a(va5.a(), null, null, Palette.INSTANCE.getBlue(composerImpl, 6), composerImpl, 48, 4);
        } else {
            composerImpl.R();
        }
        return e84.a;
    }

    public static e84 closeButtonLambda(tg0 composer, int changed) {
        boolean dirty = (changed & 3) != 2;
        int force = changed & 1;
        lf1 composerImpl = (lf1) composer;
        if (composerImpl.O(force, dirty)) {
            um2 marker = yg0.a;
            // Unlike the other icon calls, the second argument is a string, "Закрыть" (close). The
            // color slot is 0L and the trailing ints are 48, 12 instead of 48, 4.
            vl1.a(dl5.a(), "Закрыть", null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.R();
        }
        return e84.a;
    }

    public static e84 existingBookingsNoteLambda(tg0 composer, int changed) {
        boolean dirty = (changed & 3) != 2;
        int force = changed & 1;
        lf1 composerImpl = (lf1) composer;
        if (composerImpl.O(force, dirty)) {
            um2 marker = yg0.a;
            // The two-sentence prompt is one literal with no newline character.
            mz3.b("Уже принятые брони сохранят цену, по которой их взяли. Изменить цену будущих выездов, где ещё есть места?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.R();
        }
        return e84.a;
    }

    /**
     * Same call as anchorIconLambda.
     */
    public static e84 guideIconLambda(tg0 composer, int changed) {
        boolean dirty = (changed & 3) != 2;
        int force = changed & 1;
        lf1 composerImpl = (lf1) composer;
        if (composerImpl.O(force, dirty)) {
            um2 marker = yg0.a;
            vl1.a(va5.a(), null, null, Palette.INSTANCE.getBlue(composerImpl, 6), composerImpl, 48, 4);
        } else {
            composerImpl.R();
        }
        return e84.a;
    }

    public static e84 touristsNoteLambda(tg0 composer, int changed) {
        boolean dirty = (changed & 3) != 2;
        int force = changed & 1;
        lf1 composerImpl = (lf1) composer;
        if (composerImpl.O(force, dirty)) {
            um2 marker = yg0.a;
            // Another plain label with the shared argument pattern, ending with the ellipsis
            // character.
            mz3.b("Что увидят туристы, куда заезжаем и что включено…", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.R();
        }
        return e84.a;
    }

    /**
     * Uses the 0x11 mask like createExcursionLambda and emits three calls in order: the vf5 icon,
     * do4.a, then the save-and-add-photo/route text.
     */
    public static e84 savePhotoRouteLambda(na3 scope, tg0 composer, int changed) {
        boolean dirty = (changed & 0x11) != 16;
        int force = changed & 1;
        lf1 composerImpl = (lf1) composer;
        if (composerImpl.O(force, dirty)) {
            um2 marker = yg0.a;
            ao1 icon = vf5.a();
            // jd2.Companion is held in one local so that both gl3.h calls start from the same
            // base: 18.0f for the icon and 8.0f for do4.a.
            gd2 modifier = jd2.Companion;
            // This is the only icon call with a non-null third argument, and it ends with 432, 8
            // rather than 48, 4 or 48, 12.
            vl1.a(icon, null, gl3.h(modifier, 18.0f), 0L, composerImpl, 432, 8);
            do4.a(composerImpl, gl3.h(modifier, 8.0f));
            mz3.b("Сохранить и добавить фото / маршрут", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.R();
        }
        return e84.a;
    }

    /**
     * Same 0x11 mask as the other scoped methods; the body is a single plain label.
     */
    public static e84 newOnlyNoteLambda(na3 scope, tg0 composer, int changed) {
        boolean dirty = (changed & 0x11) != 16;
        int force = changed & 1;
        lf1 composerImpl = (lf1) composer;
        if (composerImpl.O(force, dirty)) {
            um2 marker = yg0.a;
            mz3.b("Только для новых", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.R();
        }
        return e84.a;
    }

    /**
     * This holds the only text call that sets a color: Palette blue is read first and passed as
     * mz3.b's third argument, with oc1.C in the fifth slot.
     */
    public static e84 extraSettingsLambda(na3 scope, tg0 composer, int changed) {
        boolean dirty = (changed & 0x11) != 16;
        int force = changed & 1;
        lf1 composerImpl = (lf1) composer;
        if (composerImpl.O(force, dirty)) {
            um2 marker = yg0.a;
            long blue = Palette.INSTANCE.getBlue(composerImpl, 6);
            // Ends with 262074, not the 262078 of createExcursionLambda, though both pass 1572870;
            // this call also sets the color slot.
            mz3.b("Дополнительные настройки заявок", null, blue, 0L, oc1.C, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262074);
        } else {
            composerImpl.R();
        }
        return e84.a;
    }

    /**
     * The field and getter nearest in name are price1PlaceComposable and getPrice1PlaceComposable;
     * this body is a plain label ending in the ₽ sign.
     */
    public static e84 price1PlaceLabelLambda(tg0 composer, int changed) {
        boolean dirty = (changed & 3) != 2;
        int force = changed & 1;
        lf1 composerImpl = (lf1) composer;
        if (composerImpl.O(force, dirty)) {
            um2 marker = yg0.a;
            mz3.b("Цена за 1 место, ₽", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.R();
        }
        return e84.a;
    }

    /**
     * Passes the w26 icon with Palette blue; routeIconLambda, boardingIconLambda and mapIconLambda
     * make the identical call.
     */
    public static e84 pierIconLambda(tg0 composer, int changed) {
        boolean dirty = (changed & 3) != 2;
        int force = changed & 1;
        lf1 composerImpl = (lf1) composer;
        if (composerImpl.O(force, dirty)) {
            um2 marker = yg0.a;
            vl1.a(w26.a(), null, null, Palette.INSTANCE.getBlue(composerImpl, 6), composerImpl, 48, 4);
        } else {
            composerImpl.R();
        }
        return e84.a;
    }

    public static e84 routeIconLambda(tg0 composer, int changed) {
        boolean dirty = (changed & 3) != 2;
        int force = changed & 1;
        lf1 composerImpl = (lf1) composer;
        if (composerImpl.O(force, dirty)) {
            um2 marker = yg0.a;
            // Same w26 call as pierIconLambda.
            vl1.a(w26.a(), null, null, Palette.INSTANCE.getBlue(composerImpl, 6), composerImpl, 48, 4);
        } else {
            composerImpl.R();
        }
        return e84.a;
    }

    public static e84 boardingIconLambda(tg0 composer, int changed) {
        boolean dirty = (changed & 3) != 2;
        int force = changed & 1;
        lf1 composerImpl = (lf1) composer;
        if (composerImpl.O(force, dirty)) {
            um2 marker = yg0.a;
            vl1.a(w26.a(), null, null, Palette.INSTANCE.getBlue(composerImpl, 6), composerImpl, 48, 4);
        } else {
            composerImpl.R();
        }
        return e84.a;
    }

    /**
     * Same structure as newOnlyNoteLambda, with different text.
     */
    public static e84 futureTripsNoteLambda(na3 scope, tg0 composer, int changed) {
        boolean dirty = (changed & 0x11) != 16;
        int force = changed & 1;
        lf1 composerImpl = (lf1) composer;
        if (composerImpl.O(force, dirty)) {
            um2 marker = yg0.a;
            mz3.b("И для будущих выездов", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.R();
        }
        return e84.a;
    }

    public static e84 mapIconLambda(tg0 composer, int changed) {
        boolean dirty = (changed & 3) != 2;
        int force = changed & 1;
        lf1 composerImpl = (lf1) composer;
        if (composerImpl.O(force, dirty)) {
            um2 marker = yg0.a;
            // Same w26 call as pierIconLambda.
            vl1.a(w26.a(), null, null, Palette.INSTANCE.getBlue(composerImpl, 6), composerImpl, 48, 4);
        } else {
            composerImpl.R();
        }
        return e84.a;
    }

    /**
     * Returns the object built in the static block; since only that block assigns the field,
     * repeated calls return the same reference.
     */
    public final ke1 getCreateExcursionComposable() {
        return createExcursionComposable;
    }

    public final je1 getCloseButtonComposable() {
        return closeButtonComposable;
    }

    public final je1 getExampleNoteComposable() {
        return exampleNoteComposable;
    }

    public final je1 getTouristsNoteComposable() {
        return touristsNoteComposable;
    }

    public final je1 getPrice1PlaceComposable() {
        return price1PlaceComposable;
    }

    public final je1 getPrepaymentNoteComposable() {
        return prepaymentNoteComposable;
    }

    public final je1 getPierIconComposable() {
        return pierIconComposable;
    }

    public final je1 getBlueIconComposable() {
        return blueIconComposable;
    }

    public final je1 getBoardingIconComposable() {
        return boardingIconComposable;
    }

    public final je1 getAnchorIconComposable() {
        return anchorIconComposable;
    }

    public final ke1 getSavePhotoRouteComposable() {
        return savePhotoRouteComposable;
    }

    public final je1 getPackingListNoteComposable() {
        return packingListNoteComposable;
    }

    /**
     * One of the five ke1 getters; the rest return je1.
     */
    public final ke1 getExtraSettingsComposable() {
        return extraSettingsComposable;
    }

    public final je1 getRouteIconComposable() {
        return routeIconComposable;
    }

    public final je1 getGuideIconComposable() {
        return guideIconComposable;
    }

    public final je1 getMapIconComposable() {
        return mapIconComposable;
    }

    public final je1 getShipIconComposable() {
        return shipIconComposable;
    }

    public final ke1 getFutureTripsNoteComposable() {
        return futureTripsNoteComposable;
    }

    public final ke1 getNewOnlyNoteComposable() {
        return newOnlyNoteComposable;
    }

    public final je1 getNewPriceLabelComposable() {
        return newPriceLabelComposable;
    }

    public final je1 getExistingBookingsNoteComposable() {
        return existingBookingsNoteComposable;
    }
}
