/*
 * Supplies the content of four buttons on the legal screen as static composable holders: each
 * field wraps one content builder in an xe0 with its own integer key, the getters hand these
 * holders out, and the access$ methods forward to the private builders. Accept and
 * open-web-version take an na3 scope and gate their body on (changed & 17) != 16, while close and
 * open-in-browser take no scope and gate on (changed & 3) != 2. When O rejects the gate, each
 * builder calls R instead and emits nothing.
 */
package com.cysatec.spolokh.features.legal;

import java.util.ArrayList;

import unnamed.ao1;
import unnamed.b06;
import unnamed.dl5;
import unnamed.do4;
import unnamed.e84;
import unnamed.gd2;
import unnamed.gl3;
import unnamed.jd2;
import unnamed.je1;
import unnamed.jf0;
import unnamed.ke1;
import unnamed.kf0;
import unnamed.l42;
import unnamed.lf1;
import unnamed.ln3;
import unnamed.mz3;
import unnamed.na3;
import unnamed.oc1;
import unnamed.pb0;
import unnamed.sb4;
import unnamed.sq3;
import unnamed.tg0;
import unnamed.um2;
import unnamed.uq3;
import unnamed.vl1;
import unnamed.xe0;
import unnamed.yg0;
import unnamed.yn1;
import unnamed.z25;

public final class ComposableSingletons$LegalViewsKt {
    public static final ComposableSingletons$LegalViewsKt INSTANCE = new ComposableSingletons$LegalViewsKt();

    /**
     * Typed ke1 like openWebVersionButtonLambda, while the close and open-in-browser holders are
     * je1; each holder passes a different byte to jf0 or kf0.
     */
    private static ke1 acceptButtonLambda = new xe0(1303167757, false, new jf0((byte) 20));

    private static je1 closeButtonLambda = new xe0(2034726538, false, new kf0((byte) 4));

    private static je1 openInBrowserButtonLambda = new xe0(1208785655, false, new kf0((byte) 5));

    private static ke1 openWebVersionButtonLambda = new xe0(1960823285, false, new jf0((byte) 21));

    public static e84 access$closeButtonContent(tg0 composer, int changed) {
        return closeButtonContent(composer, changed);
    }

    public static e84 access$openInBrowserButtonContent(tg0 composer, int changed) {
        return openInBrowserButtonContent(composer, changed);
    }

    public static e84 access$acceptButtonContent(na3 scope, tg0 composer, int changed) {
        return acceptButtonContent(scope, composer, changed);
    }

    public static e84 access$openWebVersionButtonContent(na3 scope, tg0 composer, int changed) {
        return openWebVersionButtonContent(scope, composer, changed);
    }

    private static final e84 acceptButtonContent(na3 scope, tg0 composer, int changed) {
        // getClass() throws NullPointerException when scope is null, so a null scope fails before
        // anything is emitted.
        scope.getClass();
        // Example: changed = 16 gives 16 & 17 = 16, so needsUpdate is false; changed = 0 or 17
        // gives 0 or 17, so it is true. The low bit goes to O separately as forceFlag.
        boolean needsUpdate = (changed & 17) != 16;
        int forceFlag = changed & 1;
        lf1 composerImpl = (lf1) composer;
        if (composerImpl.O(forceFlag, needsUpdate)) {
            um2 composeMarker = yg0.a;
            ao1 icon = z25.a();
            gd2 modifierCompanion = jd2.Companion;
            // The icon gets a null content description and a 20-unit size modifier, and do4.a then
            // receives an 8-unit size modifier before the label.
            vl1.a(icon, null, gl3.h(modifierCompanion, 20.0f), 0L, composerImpl, 432, 8);
            do4.a(composerImpl, gl3.h(modifierCompanion, 8.0f));
            oc1.Companion.getClass();
            // The label "Принимаю и продолжить" passes oc1.H as the fifth argument, which the
            // open-web-version label leaves null.
            mz3.b("Принимаю и продолжить", null, 0L, 0L, oc1.H, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572870, 0, 262078);
            return e84.a;
        }
        composerImpl.R();
        return e84.a;
    }

    private static final e84 openWebVersionButtonContent(na3 scope, tg0 composer, int changed) {
        scope.getClass();
        boolean needsUpdate = (changed & 17) != 16;
        int forceFlag = changed & 1;
        lf1 composerImpl = (lf1) composer;
        if (composerImpl.O(forceFlag, needsUpdate)) {
            um2 composeMarker = yg0.a;
            mz3.b("Открыть веб-версию", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
            return e84.a;
        }
        composerImpl.R();
        return e84.a;
    }

    private static final e84 closeButtonContent(tg0 composer, int changed) {
        // The scope-less builders test the two low bits against 2: changed = 2 with no force bit
        // skips the body, while changed = 0 or 3 builds it.
        boolean needsUpdate = (changed & 3) != 2;
        int forceFlag = changed & 1;
        lf1 composerImpl = (lf1) composer;
        if (composerImpl.O(forceFlag, needsUpdate)) {
            um2 composeMarker = yg0.a;
            // The icon uses "Закрыть" as its content description and gets no size modifier.
            vl1.a(dl5.a(), "Закрыть", null, 0L, composerImpl, 48, 12);
            return e84.a;
        }
        composerImpl.R();
        return e84.a;
    }

    private static final e84 openInBrowserButtonContent(tg0 composer, int changed) {
        boolean needsUpdate = (changed & 3) != 2;
        int forceFlag = changed & 1;
        lf1 composerImpl = (lf1) composer;
        if (composerImpl.O(forceFlag, needsUpdate)) {
            um2 composeMarker = yg0.a;
            // b06.a is a static slot shared by every call. The path-building block runs only while
            // it is null, and its result is written back at the end of the block.
            ao1 icon = b06.a;
            // The icon is built once and cached
            if (icon == null) {
                // The builder is named "Filled.OpenInBrowser" with 24 by 24 dimensions. The path
                // below is added with the pb0.b fill through yn1.a, and builder.b() then produces
                // the icon.
                yn1 builder = new yn1("Filled.OpenInBrowser", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = sb4.a;
                pb0.Companion.getClass();
                ln3 fill = new ln3(pb0.b);
                sq3.Companion.getClass();
                uq3.Companion.getClass();
                l42 path = new l42((byte) 5);
                path.H(19.0f, 4.0f);
                path.F(5.0f, 4.0f);
                path.w(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                path.Q(12.0f);
                path.w(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
                path.E(4.0f);
                path.Q(-2.0f);
                path.F(5.0f, 18.0f);
                path.F(5.0f, 8.0f);
                path.E(14.0f);
                path.Q(10.0f);
                path.E(-4.0f);
                path.Q(2.0f);
                path.E(4.0f);
                path.w(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                path.F(21.0f, 6.0f);
                path.w(0.0f, -1.1f, -0.89f, -2.0f, -2.0f, -2.0f);
                path.close();
                path.H(12.0f, 10.0f);
                path.G(-4.0f, 4.0f);
                path.E(3.0f);
                path.Q(6.0f);
                path.E(2.0f);
                path.Q(-6.0f);
                path.E(3.0f);
                path.G(-4.0f, -4.0f);
                path.close();
                yn1.a(builder, (ArrayList) path.y, fill);
                icon = builder.b();
                b06.a = icon;
            }
            // This follows the same pattern as the close button, with "Открыть в браузере" as the
            // content description.
            vl1.a(icon, "Открыть в браузере", null, 0L, composerImpl, 48, 12);
            return e84.a;
        }
        composerImpl.R();
        return e84.a;
    }

    public final je1 getCloseButtonLambda() {
        return closeButtonLambda;
    }

    public final ke1 getAcceptButtonLambda() {
        return acceptButtonLambda;
    }

    public final ke1 getOpenWebVersionButtonLambda() {
        return openWebVersionButtonLambda;
    }

    public final je1 getOpenInBrowserButtonLambda() {
        return openInBrowserButtonLambda;
    }
}
