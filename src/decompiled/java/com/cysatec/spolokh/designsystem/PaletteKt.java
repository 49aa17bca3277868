/*
 * Defines the LocalIsDark key that Palette.dynamic reads, plus defaultIsDark, which always returns
 * false.
 */
package com.cysatec.spolokh.designsystem;

import unnamed.CompositionLocalKey;
import unnamed.DefaultLocalFactory;
import unnamed.ProvidableLocal;

public final class PaletteKt {
    private static final CompositionLocalKey LocalIsDark;

    static {
        DefaultLocalFactory defaultLocalFactory = new DefaultLocalFactory((byte) 15);
        // The key is built once in the static initializer, so every composer reads the same key
        // object.
        LocalIsDark = new ProvidableLocal(defaultLocalFactory, (byte) 1);
    }

    private static final boolean LocalIsDark$lambda$0() {
        return false;
    }

    public static boolean defaultIsDark() {
        return LocalIsDark$lambda$0();
    }

    public static final CompositionLocalKey getLocalIsDark() {
        return LocalIsDark;
    }
}
