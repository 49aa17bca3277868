/*
 * Supplies the app's colours as packed long values: five fixed ones computed once at class load,
 * and getters that each pick between a light and a dark constant. Each dark-aware getter funnels
 * into dynamic. dynamic reads the LocalIsDark composition local from the given composer and
 * converts the chosen constant through ColorValue.c. The result therefore follows whatever value
 * the nearest provider of that key supplies.
 */
package com.cysatec.spolokh.designsystem;

import unnamed.ColorValue;
import unnamed.ComposableDefaults;
import unnamed.ComposableSingleton;
import unnamed.CompositionLocalKey;
import unnamed.Composer;
import unnamed.ComposerImpl;

public final class Palette {
    public static final int $stable = 0;
    public static final Palette INSTANCE = new Palette();
    /**
     * The static colours are converted once when the class initialises and ignore LocalIsDark; use
     * a getter that takes a composer when a colour must switch with the theme.
     */
    private static final long action = ColorValue.c(4294950702L);
    private static final long onAction = ColorValue.c(4278854201L);
    private static final long badge = ColorValue.c(4292882737L);
    private static final long barStart = ColorValue.c(4278220748L);
    private static final long barEnd = ColorValue.c(4279416966L);

    private Palette() {
    }

    /**
     * Takes raw constants and converts only the selected one through ColorValue.c, so both
     * branches return values in the same form as the static fields.
     */
    private final long dynamic(long light, long dark, Composer composer, int i) {
        ComposableSingleton composableSingleton = ComposableDefaults.a;
        CompositionLocalKey localIsDark = PaletteKt.getLocalIsDark();
        // The local's value is cast to Boolean and unboxed, so a null value would throw
        // NullPointerException; true selects the dark constant.
        if (((Boolean) ((ComposerImpl) composer).j(localIsDark)).booleanValue()) {
            return ColorValue.c(dark);
        }
        return ColorValue.c(light);
    }

    /**
     * Returns the value computed at class load; no composer is needed, so this getter works
     * outside composition.
     */
    public final long getAction_0d7_KjU() {
        return action;
    }

    /**
     * Every getter builds the flags as (i << 6) & 896 | 54, which moves bits 0–2 of the caller's i
     * to bits 6–8: i = 6 gives 384 | 54 = 438.
     */
    public final long getAmber(Composer composer, int i) {
        ComposableSingleton composableSingleton = ComposableDefaults.a;
        return dynamic(4290007817L, 4294688548L, composer, (i << 6) & 896 | 54);
    }

    public final long getAuroraCyan(Composer composer, int i) {
        ComposableSingleton composableSingleton = ComposableDefaults.a;
        return dynamic(4278228679L, 4282960612L, composer, (i << 6) & 896 | 54);
    }

    public final long getAuroraMint(Composer composer, int i) {
        ComposableSingleton composableSingleton = ComposableDefaults.a;
        return dynamic(4279613574L, 4281918888L, composer, (i << 6) & 896 | 54);
    }

    public final long getAuroraViolet(Composer composer, int i) {
        ComposableSingleton composableSingleton = ComposableDefaults.a;
        return dynamic(4286343663L, 4289041657L, composer, (i << 6) & 896 | 54);
    }

    public final long getBadge_0d7_KjU() {
        return badge;
    }

    public final long getBarEnd_0d7_KjU() {
        return barEnd;
    }

    public final long getBarStart_0d7_KjU() {
        return barStart;
    }

    public final long getBg(Composer composer, int i) {
        ComposableSingleton composableSingleton = ComposableDefaults.a;
        return dynamic(4293719548L, 4278719263L, composer, (i << 6) & 896 | 54);
    }

    public final long getBlue(Composer composer, int i) {
        ComposableSingleton composableSingleton = ComposableDefaults.a;
        return dynamic(4278216376L, 4283283711L, composer, (i << 6) & 896 | 54);
    }

    public final long getCard(Composer composer, int i) {
        ComposableSingleton composableSingleton = ComposableDefaults.a;
        return dynamic(4294967295L, 4279246899L, composer, (i << 6) & 896 | 54);
    }

    public final long getDivider(Composer composer, int i) {
        ComposableSingleton composableSingleton = ComposableDefaults.a;
        return dynamic(4292142837L, 4280169807L, composer, (i << 6) & 896 | 54);
    }

    public final long getElevated(Composer composer, int i) {
        ComposableSingleton composableSingleton = ComposableDefaults.a;
        return dynamic(4294441983L, 4279708740L, composer, (i << 6) & 896 | 54);
    }

    public final long getFill(Composer composer, int i) {
        ComposableSingleton composableSingleton = ComposableDefaults.a;
        return dynamic(4292668665L, 4279906377L, composer, (i << 6) & 896 | 54);
    }

    public final long getGlacierBorder(Composer composer, int i) {
        ComposableSingleton composableSingleton = ComposableDefaults.a;
        return dynamic(4291224311L, 4280433753L, composer, (i << 6) & 896 | 54);
    }

    public final long getGreen(Composer composer, int i) {
        ComposableSingleton composableSingleton = ComposableDefaults.a;
        // The dark constant here is the same one getAuroraMint uses, so the two colours coincide
        // when LocalIsDark is true.
        return dynamic(4278746971L, 4281918888L, composer, (i << 6) & 896 | 54);
    }

    public final long getHeldBase(Composer composer, int i) {
        ComposableSingleton composableSingleton = ComposableDefaults.a;
        return dynamic(4291487484L, 4280171103L, composer, (i << 6) & 896 | 54);
    }

    public final long getHeldStripe(Composer composer, int i) {
        ComposableSingleton composableSingleton = ComposableDefaults.a;
        return dynamic(4284262889L, 4283071416L, composer, (i << 6) & 896 | 54);
    }

    public final long getIceHighlight(Composer composer, int i) {
        ComposableSingleton composableSingleton = ComposableDefaults.a;
        return dynamic(4294114047L, 4279642946L, composer, (i << 6) & 896 | 54);
    }

    public final long getOnAction_0d7_KjU() {
        return onAction;
    }

    public final long getRed(Composer composer, int i) {
        ComposableSingleton composableSingleton = ComposableDefaults.a;
        return dynamic(4291373610L, 4294929259L, composer, (i << 6) & 896 | 54);
    }

    public final long getSecondary(Composer composer, int i) {
        ComposableSingleton composableSingleton = ComposableDefaults.a;
        return dynamic(4283067272L, 4287541711L, composer, (i << 6) & 896 | 54);
    }

    public final long getText(Composer composer, int i) {
        ComposableSingleton composableSingleton = ComposableDefaults.a;
        // The light constant equals the one behind onAction, so in light mode text and onAction
        // resolve to the same value.
        return dynamic(4278854201L, 4293588220L, composer, (i << 6) & 896 | 54);
    }

    public final long getTintFill(Composer composer, int i) {
        ComposableSingleton composableSingleton = ComposableDefaults.a;
        return dynamic(4292866558L, 4279578958L, composer, (i << 6) & 896 | 54);
    }
}
