/*
 * Builds a departure's price summary from its duration, per-seat price and prepayment using Fmt.
 */
package com.cysatec.spolokh.features.tourist;

import com.cysatec.spolokh.core.util.Fmt;

public final class TouristText {
    public static final int $stable = 0;
    public static final TouristText INSTANCE = new TouristText();

    private TouristText() {
    }

    public static String price(int durationMin, int priceRub, int prepayRub) {
        Fmt fmt = Fmt.INSTANCE;
        // With prepayRub = 0 or less, no prepayment tail is added. A positive prepayRub appends "
        // · предоплата " and its formatted amount.
        return fmt.duration(durationMin) + " · " + fmt.money(priceRub) + " за место" + (prepayRub > 0 ? " · предоплата " + fmt.money(prepayRub) : "");
    }
}
