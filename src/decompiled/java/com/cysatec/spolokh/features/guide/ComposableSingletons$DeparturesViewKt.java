/*
 * Builds a fixed set of small UI pieces and exposes them through static entry points and getters.
 * The pieces are text labels, icons, and one container that hosts ToursView. Every private content
 * method follows the same steps: it masks the incoming changed flags, casts the composer to lf1
 * and asks its O method whether to run. If O says yes, it emits the piece through mz3.b, vl1.a or
 * a layout node; otherwise it calls R. All of them return the shared e84.a value. The icon drawn
 * by visibilityOffIconContent is built on first use and cached in z35.a, so later calls skip
 * building its path.
 */
package com.cysatec.spolokh.features.guide;

import com.cysatec.spolokh.designsystem.Palette;

import java.util.ArrayList;

import unnamed.ao1;
import unnamed.bz5;
import unnamed.dl5;
import unnamed.do4;
import unnamed.dt;
import unnamed.e84;
import unnamed.ef0;
import unnamed.em5;
import unnamed.ft4;
import unnamed.g71;
import unnamed.gd2;
import unnamed.gl0;
import unnamed.gl3;
import unnamed.if0;
import unnamed.jd2;
import unnamed.je1;
import unnamed.jf0;
import unnamed.kb2;
import unnamed.ke1;
import unnamed.l42;
import unnamed.lf1;
import unnamed.ln3;
import unnamed.mz3;
import unnamed.na3;
import unnamed.ng0;
import unnamed.o7;
import unnamed.oc1;
import unnamed.og0;
import unnamed.ou2;
import unnamed.pb0;
import unnamed.q7;
import unnamed.qh0;
import unnamed.qq2;
import unnamed.sb4;
import unnamed.sq3;
import unnamed.ss4;
import unnamed.tg0;
import unnamed.tg5;
import unnamed.um2;
import unnamed.uq3;
import unnamed.vl1;
import unnamed.xe0;
import unnamed.ya5;
import unnamed.yg0;
import unnamed.yn1;
import unnamed.z35;

public final class ComposableSingletons$DeparturesViewKt {
    /**
     * The getters below are instance methods, so callers reach the static fields through this
     * single INSTANCE.
     */
    public static final ComposableSingletons$DeparturesViewKt INSTANCE = new ComposableSingletons$DeparturesViewKt();
    /**
     * These fields are assigned only in the static initializer and nothing in this class reassigns
     * them; they are read back through the getters at the end of the class.
     */
    private static je1 secondaryIconLambda;
    private static je1 openTourButtonLambda;
    private static je1 defaultIconLambda;
    private static je1 hideHintButtonLambda;
    private static je1 visibilityOffIconLambda;
    /**
     * The four ke1 fields share names with the compose methods that take an extra argument (na3 or
     * qq2), while the je1 fields match the two-argument ones.
     */
    private static ke1 assignDepartureLambda;
    private static ke1 allButtonLambda;
    private static je1 excursionsButtonLambda;
    private static je1 closeButtonLambda;
    private static ke1 doneButtonLambda;
    private static ke1 toursLambda;

    static {
        // Each field gets a function object from if0, ef0 or jf0, built with a byte argument,
        // wrapped in an xe0 together with an int key and false. The byte arguments are all
        // different (if0 3 to 9, ef0 27 to 29, jf0 0), so no two wrappers share a function object.
        if0 secondaryIconFunction = new if0((byte) 3);
        secondaryIconLambda = new xe0(-74690699, false, secondaryIconFunction);
        if0 openTourButtonFunction = new if0((byte) 4);
        openTourButtonLambda = new xe0(-1820907476, false, openTourButtonFunction);
        if0 defaultIconFunction = new if0((byte) 5);
        defaultIconLambda = new xe0(-652664119, false, defaultIconFunction);
        if0 hideHintButtonFunction = new if0((byte) 6);
        hideHintButtonLambda = new xe0(-185458283, false, hideHintButtonFunction);
        if0 visibilityOffIconFunction = new if0((byte) 7);
        visibilityOffIconLambda = new xe0(1509943538, false, visibilityOffIconFunction);
        ef0 assignDepartureFunction = new ef0((byte) 29);
        assignDepartureLambda = new xe0(-726979965, false, assignDepartureFunction);
        jf0 allButtonFunction = new jf0((byte) 0);
        allButtonLambda = new xe0(975322327, false, allButtonFunction);
        if0 excursionsButtonFunction = new if0((byte) 8);
        excursionsButtonLambda = new xe0(-616077373, false, excursionsButtonFunction);
        if0 closeButtonFunction = new if0((byte) 9);
        closeButtonLambda = new xe0(-76629213, false, closeButtonFunction);
        ef0 doneButtonFunction = new ef0((byte) 27);
        doneButtonLambda = new xe0(2091205557, false, doneButtonFunction);
        ef0 toursFunction = new ef0((byte) 28);
        toursLambda = new xe0(-970862062, false, toursFunction);
    }

    /**
     * These public static methods forward their arguments unchanged to the matching private
     * content method and return its result, letting code outside the class call the drawing logic
     * directly.
     */
    public static e84 composeDoneButton(na3 scope, tg0 composer, int changed) {
        return doneButtonContent(scope, composer, changed);
    }

    public static e84 composeAssignDeparture(na3 scope, tg0 composer, int changed) {
        return assignDepartureContent(scope, composer, changed);
    }

    public static e84 composeDefaultIcon(tg0 composer, int changed) {
        return defaultIconContent(composer, changed);
    }

    public static e84 composeTours(qq2 value, tg0 composer, int changed) {
        return toursContent(value, composer, changed);
    }

    public static e84 composeCloseButton(tg0 composer, int changed) {
        return closeButtonContent(composer, changed);
    }

    public static e84 composeExcursionsButton(tg0 composer, int changed) {
        return excursionsButtonContent(composer, changed);
    }

    public static e84 composeHideHintButton(tg0 composer, int changed) {
        return hideHintButtonContent(composer, changed);
    }

    public static e84 composeOpenTourButton(tg0 composer, int changed) {
        return openTourButtonContent(composer, changed);
    }

    public static e84 composeSecondaryIcon(tg0 composer, int changed) {
        return secondaryIconContent(composer, changed);
    }

    public static e84 composeVisibilityOffIcon(tg0 composer, int changed) {
        return visibilityOffIconContent(composer, changed);
    }

    public static e84 composeAllButton(na3 scope, tg0 composer, int changed) {
        return allButtonContent(scope, composer, changed);
    }

    private static final e84 visibilityOffIconContent(tg0 composer, int changed) {
        // The content runs unless the two low flag bits equal 2. For example, changed = 2 gives 2
        // & 3 = 2, so shouldRun is false; changed = 3 or 0 gives true.
        boolean shouldRun = (changed & 3) != 2;
        int flags = changed & 1;
        // The composer must be an lf1 at runtime; any other tg0 makes this cast throw
        // ClassCastException.
        lf1 composerImpl = (lf1) composer;
        if (composerImpl.O(flags, shouldRun)) {
            um2 singleton = yg0.a;
            ao1 icon = z35.a;
            // The vector icon is built once and cached for later compositions.
            if (icon == null) {
                // The builder is named Filled.VisibilityOff and gets 24 for each of its four size
                // values, so the path coordinates below lie in a 24 by 24 space.
                yn1 builder = new yn1("Filled.VisibilityOff", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int tint = sb4.a;
                pb0.Companion.getClass();
                long color = pb0.b;
                ln3 brush = new ln3(color);
                sq3.Companion.getClass();
                // The path starts from point (12, 7). The commands that follow are issued strictly
                // in order, and each close() ends one sub-path before the next begins with H.
                l42 path = gl0.f(uq3.Companion, 12.0F, 7.0F);
                path.w(2.76F, 0.0F, 5.0F, 2.24F, 5.0F, 5.0F);
                path.w(0.0F, 0.65F, -0.13F, 1.26F, -0.36F, 1.83F);
                path.G(2.92F, 2.92F);
                path.w(1.51F, -1.26F, 2.7F, -2.89F, 3.43F, -4.75F);
                path.w(-1.73F, -4.39F, -6.0F, -7.5F, -11.0F, -7.5F);
                path.w(-1.4F, 0.0F, -2.74F, 0.25F, -3.98F, 0.7F);
                path.G(2.16F, 2.16F);
                path.v(10.74F, 7.13F, 11.35F, 7.0F, 12.0F, 7.0F);
                path.close();
                path.H(2.0F, 4.27F);
                path.G(2.28F, 2.28F);
                path.G(0.46F, 0.46F);
                path.v(3.08F, 8.3F, 1.78F, 10.02F, 1.0F, 12.0F);
                path.w(1.73F, 4.39F, 6.0F, 7.5F, 11.0F, 7.5F);
                path.w(1.55F, 0.0F, 3.03F, -0.3F, 4.38F, -0.84F);
                path.G(0.42F, 0.42F);
                path.F(19.73F, 22.0F);
                path.F(21.0F, 20.73F);
                path.F(3.27F, 3.0F);
                path.F(2.0F, 4.27F);
                path.close();
                path.H(7.53F, 9.8F);
                path.G(1.55F, 1.55F);
                path.w(-0.05F, 0.21F, -0.08F, 0.43F, -0.08F, 0.65F);
                path.w(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
                path.w(0.22F, 0.0F, 0.44F, -0.03F, 0.65F, -0.08F);
                path.G(1.55F, 1.55F);
                path.w(-0.67F, 0.33F, -1.41F, 0.53F, -2.2F, 0.53F);
                path.w(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
                path.w(0.0F, -0.79F, 0.2F, -1.53F, 0.53F, -2.2F);
                path.close();
                path.H(11.84F, 9.02F);
                path.G(3.15F, 3.15F);
                path.G(0.02F, -0.16F);
                path.w(0.0F, -1.66F, -1.34F, -3.0F, -3.0F, -3.0F);
                path.G(-0.17F, 0.01F);
                path.close();
                // The collected path commands in path.y must be an ArrayList for this cast. They
                // are added to the builder with the single brush made from pb0.b, then builder.b()
                // produces the finished icon.
                yn1.a(builder, (ArrayList) path.y, brush);
                icon = builder.b();
                // Storing the result in z35.a is what makes the null check above skip rebuilding
                // on later calls.
                z35.a = icon;
            }
            // Draws the cached icon with no second or third argument and 0L for the color slot.
            vl1.a(icon, null, null, 0L, composerImpl, 48, 12);
        } else {
            // When O declines, R is called instead of emitting anything, so no piece is drawn this
            // pass.
            composerImpl.R();
        }
        // The return value is always the shared e84.a, whichever branch ran.
        return e84.a;
    }

    private static final e84 doneButtonContent(na3 scope, tg0 composer, int changed) {
        // The getClass() call throws NullPointerException for a null scope before any flag work
        // happens.
        scope.getClass();
        // With the 0x11 mask the content is skipped only when bit 16 is set and bit 1 is clear.
        // For example, changed = 16 gives 16 & 17 = 16, so it is skipped; changed = 17 gives 17,
        // so it runs.
        boolean shouldRun = (changed & 0x11) != 16;
        int flags = changed & 1;
        lf1 composerImpl = (lf1) composer;
        if (composerImpl.O(flags, shouldRun)) {
            um2 singleton = yg0.a;
            oc1.Companion.getClass();
            // The label is drawn with oc1.H in the fifth slot. Compared with the plain labels, the
            // trailing ints also change, from 6 and 262142 to 1572870 and 262078; keep these
            // paired if the fifth argument is altered.
            mz3.b("\u0413\u043e\u0442\u043e\u0432\u043e", null, 0L, 0L, oc1.H, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composerImpl, 1572870, 0, 262078);
        } else {
            composerImpl.R();
        }
        return e84.a;
    }

    private static final e84 allButtonContent(na3 scope, tg0 composer, int changed) {
        scope.getClass();
        boolean shouldRun = (changed & 0x11) != 16;
        int flags = changed & 1;
        lf1 composerImpl = (lf1) composer;
        if (composerImpl.O(flags, shouldRun)) {
            um2 singleton = yg0.a;
            // A plain label: apart from the text, every mz3.b argument stays at its null or zero
            // value, with 6 and 262142 as the trailing ints.
            mz3.b("\u041f\u043e\u043a\u0430\u0437\u0430\u0442\u044c \u0432\u0441\u0435", null, 0L, 0L, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.R();
        }
        return e84.a;
    }

    private static final e84 openTourButtonContent(tg0 composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int flags = changed & 1;
        lf1 composerImpl = (lf1) composer;
        if (composerImpl.O(flags, shouldRun)) {
            um2 singleton = yg0.a;
            // The same plain label call as allButtonContent, but with no scope argument, so it
            // uses the two-bit mask.
            mz3.b("\u041e\u0442\u043a\u0440\u044b\u0442\u044c \u0438\u043d\u0442\u0435\u0440\u0430\u043a\u0442\u0438\u0432\u043d\u044b\u0439 \u043e\u0431\u0437\u043e\u0440",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.R();
        }
        return e84.a;
    }

    private static final e84 hideHintButtonContent(tg0 composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int flags = changed & 1;
        lf1 composerImpl = (lf1) composer;
        if (composerImpl.O(flags, shouldRun)) {
            um2 singleton = yg0.a;
            // A plain label with the same argument layout as openTourButtonContent.
            mz3.b("\u0421\u043a\u0440\u044b\u0442\u044c \u043f\u043e\u0434\u0441\u043a\u0430\u0437\u043a\u0443", null,
                    0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.R();
        }
        return e84.a;
    }

    private static final e84 excursionsButtonContent(tg0 composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int flags = changed & 1;
        lf1 composerImpl = (lf1) composer;
        if (composerImpl.O(flags, shouldRun)) {
            um2 singleton = yg0.a;
            oc1.Companion.getClass();
            // Uses oc1.C rather than the oc1.H used by the done and assign labels, with the
            // matching 1572870 and 262078 trailing ints.
            mz3.b("\u042d\u043a\u0441\u043a\u0443\u0440\u0441\u0438\u0438", null, 0L, 0L, oc1.C, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262078);
        } else {
            composerImpl.R();
        }
        return e84.a;
    }

    private static final e84 defaultIconContent(tg0 composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int flags = changed & 1;
        lf1 composerImpl = (lf1) composer;
        if (composerImpl.O(flags, shouldRun)) {
            um2 singleton = yg0.a;
            // Draws the icon returned by tg5.a() with the same arguments as the cached icon above.
            vl1.a(tg5.a(), null, null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.R();
        }
        return e84.a;
    }

    private static final e84 assignDepartureContent(na3 scope, tg0 composer, int changed) {
        scope.getClass();
        boolean shouldRun = (changed & 0x11) != 16;
        int flags = changed & 1;
        lf1 composerImpl = (lf1) composer;
        if (composerImpl.O(flags, shouldRun)) {
            um2 singleton = yg0.a;
            // The order of calls sets the order of output: the icon first, then do4.a with a 6.0
            // element built by gl3.h, then the label. Reordering these calls moves the gap.
            vl1.a(ya5.a(), null, null, 0L, composerImpl, 48, 12);
            do4.a(composerImpl, gl3.h(jd2.Companion, 6.0F));
            oc1.Companion.getClass();
            mz3.b("\u041d\u0430\u0437\u043d\u0430\u0447\u0438\u0442\u044c \u0432\u044b\u0435\u0437\u0434", null, 0L, 0L,
                    oc1.H, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262078);
        } else {
            composerImpl.R();
        }
        return e84.a;
    }

    private static final e84 secondaryIconContent(tg0 composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int flags = changed & 1;
        lf1 composerImpl = (lf1) composer;
        if (composerImpl.O(flags, shouldRun)) {
            um2 singleton = yg0.a;
            // Unlike the other icon calls, this one passes a color from
            // Palette.INSTANCE.getSecondary in the fourth slot, and its final int is 4 instead of
            // 12.
            vl1.a(bz5.a(), null, null, Palette.INSTANCE.getSecondary(composerImpl, 6), composerImpl, 48, 4);
        } else {
            composerImpl.R();
        }
        return e84.a;
    }

    private static final e84 closeButtonContent(tg0 composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int flags = changed & 1;
        lf1 composerImpl = (lf1) composer;
        if (composerImpl.O(flags, shouldRun)) {
            um2 singleton = yg0.a;
            // This is the only icon call here that passes a string in the second slot.
            vl1.a(dl5.a(), "\u0417\u0430\u043a\u0440\u044b\u0442\u044c", null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.R();
        }
        return e84.a;
    }

    private static final e84 toursContent(qq2 value, tg0 composer, int changed) {
        // The value must be non-null; getClass() throws otherwise.
        value.getClass();
        // When bits 2 and 4 are both clear, the flags are filled in from f(value): 4 if it returns
        // true, 2 otherwise. For example, changed = 16 with f false becomes 18.
        if ((changed & 6) == 0) {
            changed |= ((lf1) composer).f(value) ? 4 : 2;
        }
        // The 0x13 mask skips only when the result is exactly 18. Continuing the example, 18 & 19
        // = 18 is skipped; with f true, 20 & 19 = 16 runs; and changed = 0 with f false gives 2,
        // which runs.
        boolean shouldRun = (changed & 0x13) != 18;
        int flags = changed & 1;
        lf1 composerImpl = (lf1) composer;
        if (composerImpl.O(flags, shouldRun)) {
            um2 singleton = yg0.a;
            gd2 modifierCompanion = jd2.Companion;
            g71 fillElement = gl3.c;
            modifierCompanion.d(fillElement);
            // The node's modifier is built by ss4.d from the fill element and the incoming value,
            // then resolved against the composer by em5.c below.
            jd2 modifier = ss4.d(fillElement, value);
            q7.Companion.getClass();
            kb2 measurePolicy = dt.c(o7.b, false);
            // The hash of composerImpl.T is computed before the node is opened and is stored on it
            // through ft4.a further down.
            int hashCode = Long.hashCode(composerImpl.T);
            ou2 localMap = composerImpl.l();
            jd2 materializedModifier = em5.c(composerImpl, modifier);
            og0.Companion.getClass();
            qh0 nodeFactory = ng0.b;
            // The a0 call is matched by p(true) after ToursView. The node setup and the ToursView
            // call sit between them, so that bracket must stay intact when editing this block.
            composerImpl.a0();
            // Creates the layout node on first insertion, otherwise reuses the existing one.
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.k0();
            }
            // Each ft4 call stores one value on the current node under a key from ng0: the measure
            // policy, the local map, the hash, a value keyed by ng0.h, and finally the resolved
            // modifier.
            ft4.c(composerImpl, ng0.f, measurePolicy);
            ft4.c(composerImpl, ng0.e, localMap);
            ft4.a(composerImpl, hashCode, ng0.g);
            ft4.b(composerImpl, ng0.h);
            ft4.c(composerImpl, ng0.d, materializedModifier);
            // ToursView is emitted inside the node just configured, with 0 passed as its int
            // argument.
            ToursViewKt.ToursView(composerImpl, 0);
            composerImpl.p(true);
        } else {
            composerImpl.R();
        }
        return e84.a;
    }

    /**
     * Each getter returns the static field set by the static initializer; none of them creates a
     * new object.
     */
    public final je1 getSecondaryIconLambda$app() {
        return secondaryIconLambda;
    }

    public final je1 getHideHintButtonLambda$app() {
        return hideHintButtonLambda;
    }

    public final je1 getExcursionsButtonLambda$app() {
        return excursionsButtonLambda;
    }

    public final je1 getDefaultIconLambda$app() {
        return defaultIconLambda;
    }

    public final ke1 getAssignDepartureLambda$app() {
        return assignDepartureLambda;
    }

    public final je1 getOpenTourButtonLambda$app() {
        return openTourButtonLambda;
    }

    public final je1 getCloseButtonLambda$app() {
        return closeButtonLambda;
    }

    public final ke1 getToursLambda$app() {
        return toursLambda;
    }

    public final je1 getVisibilityOffIconLambda$app() {
        return visibilityOffIconLambda;
    }

    public final ke1 getDoneButtonLambda$app() {
        return doneButtonLambda;
    }

    public final ke1 getAllButtonLambda$app() {
        return allButtonLambda;
    }
}
