/*
 * Holds eleven static lambdas, each wrapped in an xe0 with a fixed integer key and false, and
 * hands each one out through a getter on INSTANCE whose name embeds that key. Every lambda reads
 * its changed flags and passes one bit and a test to composerImpl.O. When O returns true, the
 * lambda calls mz3.b, vl1.a or do4.a with fixed Russian strings, Palette colours and gl3.h sizes;
 * when it returns false, the lambda calls R instead. Every lambda returns e84.a. The je1 lambdas
 * take a composer and flags, while the ke1 lambdas take an extra first argument that no body
 * reads.
 */
package com.cysatec.spolokh.features.guide;

import com.cysatec.spolokh.designsystem.Palette;

import unnamed.ao1;
import unnamed.dl5;
import unnamed.do4;
import unnamed.e84;
import unnamed.gd2;
import unnamed.gl3;
import unnamed.jd2;
import unnamed.je1;
import unnamed.ke1;
import unnamed.lf1;
import unnamed.mz3;
import unnamed.oc1;
import unnamed.rq5;
import unnamed.um2;
import unnamed.va5;
import unnamed.vl1;
import unnamed.w26;
import unnamed.xe0;
import unnamed.ya5;
import unnamed.yg0;

public final class ComposableSingletons$NewDepartureSheetKt {

    /**
     * Sole instance of the class; the getters are instance methods, so callers reach the static
     * lambdas through it.
     */
    public static final ComposableSingletons$NewDepartureSheetKt INSTANCE = new ComposableSingletons$NewDepartureSheetKt();

    /**
     * The key 856097018 is the one in getLambda$856097018$app; the body passes the title "Новый
     * выезд" ("New departure") with style oc1.C.
     */
    private static je1 newDepartureTitleLambda =
            new xe0(856097018, false, (je1) (composer, changed) -> {
                int flags = (Integer) changed;
                // hasChanges is false only when the low two bits are exactly 2: flags 2 gives
                // false, while flags 0, 1 or 3 give true.
                boolean hasChanges = (flags & 3) != 2;
                int forceBit = flags & 1;
                lf1 composerImpl = (lf1) composer;
                // O gets the lowest flag bit and the change test, and its result alone chooses
                // between the emitting branch and R.
                if (composerImpl.O(forceBit, hasChanges)) {
                    um2 composableSingleton = yg0.a;
                    oc1.Companion.getClass();
                    // Only the text, the style oc1.C and the composer are set here; the other
                    // value arguments stay at 0L, 0, null or false.
                    mz3.b(
                            "Новый выезд", null, 0L, 0L, oc1.C, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, composerImpl, 1572870, 0, 262078
                    );
                } else {
                    // Taken when O returns false, so nothing is passed to mz3.b on that run.
                    composerImpl.R();
                }
                return e84.a;
            });

    /**
     * Passes dl5.a() with "Отмена" ("Cancel") as the second argument of vl1.a and leaves the
     * colour at 0L.
     */
    private static je1 cancelButtonTextLambda =
            new xe0(1022116954, false, (je1) (composer, changed) -> {
                int flags = (Integer) changed;
                boolean hasChanges = (flags & 3) != 2;
                int forceBit = flags & 1;
                lf1 composerImpl = (lf1) composer;
                if (composerImpl.O(forceBit, hasChanges)) {
                    um2 composableSingleton = yg0.a;
                    vl1.a(
                            dl5.a(),
                            "Отмена", null, 0L, composerImpl, 48, 12
                    );
                } else {
                    composerImpl.R();
                }
                return e84.a;
            });

    /**
     * A ke1 lambda takes the scope first, then the composer and the flags; the body never reads
     * itemScope.
     */
    private static ke1 createButtonTextLambda =
            new xe0(1062240748, false, (ke1) (itemScope, composer, changed) -> {
                int flags = (Integer) changed;
                // Mask 17 tests bits 0 and 4, and the result is false only when bit 4 is set and
                // bit 0 is clear: 16 and 18 give false (18 & 17 = 16), while 0 and 17 give true.
                boolean hasChanges = (flags & 17) != 16;
                int forceBit = flags & 1;
                lf1 composerImpl = (lf1) composer;
                if (composerImpl.O(forceBit, hasChanges)) {
                    um2 composableSingleton = yg0.a;
                    oc1.Companion.getClass();
                    // Same call shape as the title, but the text "Создать" ("Create") uses oc1.H
                    // instead of oc1.C.
                    mz3.b(
                            "Создать", null, 0L, 0L, oc1.H, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composerImpl, 1572870, 0, 262078
                    );
                } else {
                    composerImpl.R();
                }
                return e84.a;
            });

    /**
     * Three calls run in this order: vl1.a with icon va5.a() and gl3.h(…, 18f), do4.a with
     * gl3.h(…, 6f), then mz3.b with "Создать новую экскурсию" ("Create a new excursion").
     */
    private static ke1 createExcursionButtonLambda =
            new xe0(-1247211215, false, (ke1) (itemScope, composer, changed) -> {
                int flags = (Integer) changed;
                boolean hasChanges = (flags & 17) != 16;
                int forceBit = flags & 1;
                lf1 composerImpl = (lf1) composer;
                if (composerImpl.O(forceBit, hasChanges)) {
                    um2 composableSingleton = yg0.a;
                    ao1 icon = va5.a();
                    // One jd2.Companion reference feeds both gl3.h calls, the 18f icon size and
                    // the 6f gap.
                    gd2 modifierCompanion = jd2.Companion;
                    vl1.a(
                            icon,
                            null, gl3.h(modifierCompanion, 18.0f), 0L,
                            composerImpl, 432, 8
                    );
                    do4.a(composerImpl, gl3.h(modifierCompanion, 6.0f));
                    // The blue is read through composerImpl on each run that takes this branch,
                    // not captured once when the class loads.
                    long blue = Palette.INSTANCE.getBlue(composerImpl, 6);
                    oc1.Companion.getClass();
                    // Unlike the plain labels, the third argument here is the blue value rather
                    // than 0L.
                    mz3.b("Создать новую экскурсию", null, blue, 0L, oc1.C, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262074);
                } else {
                    composerImpl.R();
                }
                return e84.a;
            });

    /**
     * Passes w26.a() with a null description and the Palette blue as tint.
     */
    private static je1 blueTintedInboxIconLambda =
            new xe0(996105495, false, (je1) (composer, changed) -> {
                int flags = (Integer) changed;
                boolean hasChanges = (flags & 3) != 2;
                int forceBit = flags & 1;
                lf1 composerImpl = (lf1) composer;
                if (composerImpl.O(forceBit, hasChanges)) {
                    um2 composableSingleton = yg0.a;
                    vl1.a(w26.a(), null, null, Palette.INSTANCE.getBlue(composerImpl, 6), composerImpl, 48, 4);
                } else {
                    composerImpl.R();
                }
                return e84.a;
            });

    /**
     * Same as the previous lambda except for the icon, va5.a(), which is also used by the
     * create-excursion lambda.
     */
    private static je1 blueTintedIconLambda =
            new xe0(1526739022, false, (je1) (composer, changed) -> {
                int flags = (Integer) changed;
                boolean hasChanges = (flags & 3) != 2;
                int forceBit = flags & 1;
                lf1 composerImpl = (lf1) composer;
                if (composerImpl.O(forceBit, hasChanges)) {
                    um2 composableSingleton = yg0.a;
                    vl1.a(va5.a(), null, null, Palette.INSTANCE.getBlue(composerImpl, 6), composerImpl, 48, 4);
                } else {
                    composerImpl.R();
                }
                return e84.a;
            });

    /**
     * Label "Цена за место, ₽" ("Price per seat, ₽") with a null style, where the title and button
     * texts pass oc1.C or oc1.H.
     */
    private static je1 pricePerSeatLabelLambda =
            new xe0(1631441274, false, (je1) (composer, changed) -> {
                int flags = (Integer) changed;
                boolean hasChanges = (flags & 3) != 2;
                int forceBit = flags & 1;
                lf1 composerImpl = (lf1) composer;
                if (composerImpl.O(forceBit, hasChanges)) {
                    um2 composableSingleton = yg0.a;
                    mz3.b("Цена за место, ₽", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
                } else {
                    composerImpl.R();
                }
                return e84.a;
            });

    /**
     * Label "Предоплата, ₽" ("Prepayment, ₽"), built the same way as the price label.
     */
    private static je1 prepaymentLabelLambda =
            new xe0(786675569, false, (je1) (composer, changed) -> {
                int flags = (Integer) changed;
                boolean hasChanges = (flags & 3) != 2;
                int forceBit = flags & 1;
                lf1 composerImpl = (lf1) composer;
                if (composerImpl.O(forceBit, hasChanges)) {
                    um2 composableSingleton = yg0.a;
                    mz3.b("Предоплата, ₽", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
                } else {
                    composerImpl.R();
                }
                return e84.a;
            });

    /**
     * Label "Гостиница или адрес" ("Hotel or address"), again with a null style and default
     * colour.
     */
    private static je1 hotelOrAddressLabelLambda =
            new xe0(-2032460498, false, (je1) (composer, changed) -> {
                int flags = (Integer) changed;
                boolean hasChanges = (flags & 3) != 2;
                int forceBit = flags & 1;
                lf1 composerImpl = (lf1) composer;
                if (composerImpl.O(forceBit, hasChanges)) {
                    um2 composableSingleton = yg0.a;
                    mz3.b("Гостиница или адрес", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
                } else {
                    composerImpl.R();
                }
                return e84.a;
            });

    /**
     * Passes rq5.a() with the description "Удалить" ("Delete") and the Palette secondary colour
     * instead of blue.
     */
    private static je1 deleteButtonLambda =
            new xe0(-688959926, false, (je1) (composer, changed) -> {
                int flags = (Integer) changed;
                boolean hasChanges = (flags & 3) != 2;
                int forceBit = flags & 1;
                lf1 composerImpl = (lf1) composer;
                if (composerImpl.O(forceBit, hasChanges)) {
                    um2 composableSingleton = yg0.a;
                    vl1.a(
                            rq5.a(),
                            "Удалить", null,
                            Palette.INSTANCE.getSecondary(composerImpl, 6), composerImpl,
                            48, 4
                    );
                } else {
                    composerImpl.R();
                }
                return e84.a;
            });

    /**
     * Same icon, 6f gap and blue oc1.C text sequence as the create-excursion lambda, but ya5.a()
     * gets a null modifier and no 18f size; the text is "Добавить свою точку сбора" ("Add your own
     * meeting point").
     */
    private static ke1 addMeetingPointButtonLambda =
            new xe0(283645943, false, (ke1) (columnScope, composer, changed) -> {
                int flags = (Integer) changed;
                boolean hasChanges = (flags & 17) != 16;
                int forceBit = flags & 1;
                lf1 composerImpl = (lf1) composer;
                if (composerImpl.O(forceBit, hasChanges)) {
                    um2 composableSingleton = yg0.a;
                    vl1.a(ya5.a(), null, null, 0L, composerImpl, 48, 12);
                    do4.a(composerImpl, gl3.h(jd2.Companion, 6.0f));
                    long blue = Palette.INSTANCE.getBlue(composerImpl, 6);
                    oc1.Companion.getClass();
                    mz3.b(
                            "Добавить свою точку сбора", null, blue, 0L, oc1.C, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262074
                    );
                } else {
                    composerImpl.R();
                }
                return e84.a;
            });

    /**
     * A negative key is written with an underscore in the getter name: key -1247211215 becomes
     * _1247211215.
     */
    public final ke1 getLambda$_1247211215$app() {
        return createExcursionButtonLambda;
    }

    public final je1 getLambda$_2032460498$app() {
        return hotelOrAddressLabelLambda;
    }

    /**
     * Returns the delete lambda, whose key -688959926 also carries the underscore form.
     */
    public final je1 getLambda$_688959926$app() {
        return deleteButtonLambda;
    }

    public final je1 getLambda$1022116954$app() {
        return cancelButtonTextLambda;
    }

    public final ke1 getLambda$1062240748$app() {
        return createButtonTextLambda;
    }

    public final je1 getLambda$1526739022$app() {
        return blueTintedIconLambda;
    }

    public final je1 getLambda$1631441274$app() {
        return pricePerSeatLabelLambda;
    }

    public final ke1 getLambda$283645943$app() {
        return addMeetingPointButtonLambda;
    }

    public final je1 getLambda$786675569$app() {
        return prepaymentLabelLambda;
    }

    /**
     * Returns the title lambda; every getter returns its static field unchanged, so repeated calls
     * give the same object.
     */
    public final je1 getLambda$856097018$app() {
        return newDepartureTitleLambda;
    }

    public final je1 getLambda$996105495$app() {
        return blueTintedInboxIconLambda;
    }
}
