/*
 * Builds one cached lambda for the empty state of the requests list: a row spaced 12 apart,
 * holding a 32-size blue inbox icon and then a column of two text lines. The row and the column
 * are opened by the same steps, in the same order. Each step collects a policy, a key hash from T,
 * locals from l() and a modifier, then calls a0, then k or k0 depending on S, then the ft4
 * setters. The inbox vector is built from path points on the first run only, and is kept in the
 * static ev5.a for later runs. The two p(true) calls at the end close the column first and then
 * the row.
 */
package com.cysatec.spolokh.features.guide;

import com.cysatec.spolokh.designsystem.Palette;

import java.util.ArrayList;

import unnamed.ao1;
import unnamed.e84;
import unnamed.eg;
import unnamed.em5;
import unnamed.ev5;
import unnamed.fr4;
import unnamed.ft4;
import unnamed.gd2;
import unnamed.gl0;
import unnamed.gl3;
import unnamed.hj;
import unnamed.ic0;
import unnamed.j9;
import unnamed.jd2;
import unnamed.kc0;
import unnamed.ke1;
import unnamed.l42;
import unnamed.la3;
import unnamed.lf1;
import unnamed.lj;
import unnamed.ln3;
import unnamed.ma3;
import unnamed.mi4;
import unnamed.mz3;
import unnamed.ng0;
import unnamed.o7;
import unnamed.oc1;
import unnamed.og0;
import unnamed.ou2;
import unnamed.pb0;
import unnamed.q7;
import unnamed.qh0;
import unnamed.sb4;
import unnamed.sq3;
import unnamed.um2;
import unnamed.uq3;
import unnamed.vl1;
import unnamed.xe0;
import unnamed.yg0;
import unnamed.yn1;

public final class ComposableSingletons$RequestsViewKt {

    /**
     * Sole instance; its getter is the way callers reach the static lambda.
     */
    public static final ComposableSingletons$RequestsViewKt INSTANCE = new ComposableSingletons$RequestsViewKt();

    /**
     * A ke1 lambda with key 670671523; the columnScope argument is never read.
     */
    private static ke1 requestsEmptyStateLambda =
            new xe0(670671523, false, (ke1) (columnScope, composer, changed) -> {
                int flags = (Integer) changed;
                // False only when bit 4 is set and bit 0 is clear, so flags 16 skip to R, while
                // flags 0 or 17 run the body.
                boolean hasChanges = (flags & 17) != 16;
                int forceBit = flags & 1;
                lf1 composerImpl = (lf1) composer;
                if (composerImpl.O(forceBit, hasChanges)) {
                    um2 composableSingleton = yg0.a;

                    q7.Companion.getClass();
                    hj spacingAlignment = new hj((byte) 0);
                    // The 12.0f spacing and the hj alignment are combined into lj, which la3.a
                    // turns into the row policy together with o7.l.
                    lj spacedArrangement = new lj(12.0f, true, spacingAlignment);

                    gd2 modifierCompanion = jd2.Companion;
                    ma3 rowPolicy = la3.a(spacedArrangement, o7.l, composerImpl, 54);
                    // Long.hashCode folds the 64-bit T into an int as (int)(T ^ (T >>> 32)); for
                    // example, T = 1 gives 1.
                    int compositeKeyHash = Long.hashCode(composerImpl.T);
                    ou2 rememberedCompositionLocalMap = composerImpl.l();
                    jd2 composedModifier = em5.c(composerImpl, modifierCompanion);

                    // Emit the row node and apply its policy, locals, key hash and modifier
                    og0.Companion.getClass();
                    // The same constructor and setters are reused for the inner column, so both
                    // nodes are created the same way.
                    qh0 constructor = ng0.b;
                    composerImpl.a0();
                    // S picks between k with the constructor and k0; the column repeats the same
                    // branch.
                    if (composerImpl.S) {
                        composerImpl.k(constructor);
                    } else {
                        composerImpl.k0();
                    }
                    eg setMeasurePolicy = ng0.f;
                    // The policy, locals, key hash, reapply and modifier are applied in this
                    // order, and the column keeps the same order.
                    ft4.c(composerImpl, setMeasurePolicy, rowPolicy);
                    eg setLocalMap = ng0.e;
                    ft4.c(composerImpl, setLocalMap, rememberedCompositionLocalMap);
                    Integer keyHash = compositeKeyHash;
                    eg setKeyHash = ng0.g;
                    ft4.a(composerImpl, keyHash, setKeyHash);
                    j9 reapply = ng0.h;
                    ft4.b(composerImpl, reapply);
                    eg setModifier = ng0.d;
                    ft4.c(composerImpl, setModifier, composedModifier);

                    // Build the inbox icon once and cache it
                    ao1 inboxIcon = ev5.a;
                    // Null only while no run has stored the icon yet; after the first build, later
                    // runs skip the path work.
                    if (inboxIcon == null) {
                        // Vector named "Filled.Inbox" with 24-unit width, height and viewport.
                        yn1 builder = new yn1("Filled.Inbox", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int pathDefault = sb4.a;

                        pb0.Companion.getClass();
                        long fillColor = pb0.b;
                        ln3 solidColor = new ln3(fillColor);

                        sq3.Companion.getClass();
                        uq3.Companion.getClass();

                        l42 pathBuilder = new l42((byte) 5);

                        // The first contour, ended by close(), uses points from 3 to 21 on both
                        // axes, inside the 24-unit box.
                        pathBuilder.H(19.0f, 3.0f);
                        pathBuilder.F(4.99f, 3.0f);
                        pathBuilder.w(-1.11f, 0.0f, -1.98f, 0.89f, -1.98f, 2.0f);
                        pathBuilder.F(3.0f, 19.0f);
                        pathBuilder.w(0.0f, 1.1f, 0.88f, 2.0f, 1.99f, 2.0f);
                        pathBuilder.F(19.0f, 21.0f);
                        pathBuilder.w(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder.F(21.0f, 5.0f);
                        pathBuilder.w(0.0f, -1.11f, -0.9f, -2.0f, -2.0f, -2.0f);
                        pathBuilder.close();

                        // The second contour starts at (19, 15) and stays between y 5 and y 15.
                        pathBuilder.H(19.0f, 15.0f);
                        pathBuilder.E(-4.0f);
                        pathBuilder.w(0.0f, 1.66f, -1.35f, 3.0f, -3.0f, 3.0f);
                        pathBuilder.L(-3.0f, -1.34f, -3.0f, -3.0f);
                        pathBuilder.F(4.99f, 15.0f);
                        pathBuilder.F(4.99f, 5.0f);
                        pathBuilder.F(19.0f, 5.0f);
                        pathBuilder.Q(10.0f);
                        pathBuilder.close();

                        // Adds the path list collected in pathBuilder.y with the solid colour
                        // pb0.b.
                        yn1.a(builder, (ArrayList) pathBuilder.y, solidColor);

                        inboxIcon = builder.b();
                        // Stores the built icon so later runs, and other readers of ev5.a, get the
                        // same object.
                        ev5.a = inboxIcon;
                    }

                    Palette palette = Palette.INSTANCE;
                    long blueColor = palette.getBlue(composerImpl, 6);
                    // The icon is 32 in size and tinted with the Palette blue; blueColor is read
                    // on each run.
                    vl1.a(inboxIcon, null, gl3.h(modifierCompanion, 32.0f), blueColor, composerImpl, 432, 0);

                    // Column policy from mi4.d and o7.n; it gets its own key hash, locals and
                    // modifier.
                    kc0 columnPolicy = ic0.a(mi4.d, o7.n, composerImpl, 0);
                    int columnKeyHash = Long.hashCode(composerImpl.T);
                    ou2 locals2 = composerImpl.l();
                    jd2 composedModifier2 = em5.c(composerImpl, modifierCompanion);

                    composerImpl.a0();
                    if (composerImpl.S) {
                        composerImpl.k(constructor);
                    } else {
                        composerImpl.k0();
                    }
                    ft4.c(composerImpl, setMeasurePolicy, columnPolicy);
                    ft4.c(composerImpl, setLocalMap, locals2);
                    // gl0.v receives the key hash, the key-hash setter and reapply, the two values
                    // the row applied with separate ft4 calls.
                    gl0.v(columnKeyHash, composerImpl, setKeyHash, composerImpl, reapply);
                    ft4.c(composerImpl, setModifier, composedModifier2);

                    long textColor = palette.getText(composerImpl, 6);
                    oc1.Companion.getClass();
                    oc1 headlineStyle = oc1.H;
                    // "Новых заявок нет" ("No new requests") at size fr4.b(16), in the text colour
                    // and style oc1.H.
                    mz3.b(
                            "Новых заявок нет", null, textColor,
                            fr4.b(16), headlineStyle, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, composerImpl, 1597446, 0, 262058
                    );

                    // "Заявки со страницы выезда появятся здесь с таймером." ("Requests from the
                    // departure page will appear here with a timer.") at size 13, in the secondary
                    // colour.
                    mz3.b(
                            "Заявки со страницы выезда появятся здесь с таймером.",
                            null, palette.getSecondary(composerImpl, 6),
                            fr4.b(13), null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, composerImpl, 24582, 0, 262122
                    );
                    // The first p(true) closes the column opened at the second a0 and the second
                    // closes the row, so both must run, in this order, for the nesting to match.
                    composerImpl.p(true);
                    composerImpl.p(true);
                } else {
                    // Taken when O returns false, so neither the icon nor the text is produced on
                    // that run.
                    composerImpl.R();
                }
                return e84.a;
            });

    /**
     * Returns the same static lambda on every call.
     */
    public final ke1 getLambda$670671523$app() {
        return requestsEmptyStateLambda;
    }
}
