/*
 * Defers one of three static calls to run(), selected by x. A value of 0 calls ComponentRuntime.b
 * and 1 calls ComponentRuntime.d, both with A and y. Any other value calls EventBus.a. The casts
 * happen only inside run(), so mismatched arguments fail then, not at construction.
 */
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.inject.Provider;

import java.util.Map;

public final class a implements Runnable {
    public final byte x;
    public final Object A;
    public final Object y;

    public a(Object target, Object argument, byte kind) {
        this.x = kind;
        this.A = target;
        this.y = argument;
    }

    @Override
    public final void run() {
        switch (x){
            case 0:
                ComponentRuntime.b((OptionalProvider)A, (Provider)y);
                break;
            case 1:
                ComponentRuntime.d((LazySet)A, (Provider)y);
                break;
            default:
                EventBus.a((Map.Entry)A, (Event)y);
        }
    }
}
