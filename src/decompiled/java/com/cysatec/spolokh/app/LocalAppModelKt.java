/*
 * Keeps one y13 value, built once when the class loads from a LocalDefaultFactory wrapped in xy0.
 * Also exposes a default-model function that throws IllegalStateException instead of returning a
 * model.
 */
package com.cysatec.spolokh.app;

import unnamed.LocalDefaultFactory;
import unnamed.xy0;
import unnamed.y13;

public final class LocalAppModelKt {
    private static final y13 LocalAppModel;

    private static final AppModel missingLocalAppModel() {
        throw new IllegalStateException("AppModel not provided".toString());
    }

    // Always fails: no AppModel has been provided
    public static AppModel defaultAppModel() {
        return missingLocalAppModel();
    }

    public static final y13 getLocalAppModel() {
        return LocalAppModel;
    }

    static {
        LocalDefaultFactory factory = new LocalDefaultFactory((byte) 4);
        LocalAppModel = new xy0(factory, (byte) 1);
    }
}
