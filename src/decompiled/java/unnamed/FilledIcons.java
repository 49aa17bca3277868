/*
 * Lazily builds a 24 by 24 vector icon named "Filled.Undo", caches it in _undo, and holds a shared
 * zero-length StackTraceElement array.
 */
package unnamed;

import java.util.ArrayList;

public abstract class FilledIcons {
    public static ao1 _undo;
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    /**
     * On the first call it traces one closed path starting at (12.5, 8) into a yn1 builder with an
     * ln3 fill made from pb0.b, then stores builder.b() in _undo. Later calls return that cached
     * value.
     */
    public static final ao1 getUndo() {
        ao1 cached = _undo;
        if (cached == null) {
            yn1 builder = new yn1("Filled.Undo", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            int i = sb4.a;
            ln3 fill = new ln3(pb0.b);
            l42 path = gl0.f(uq3.Companion, 12.5f, 8.0f);
            path.w(-2.65f, 0.0f, -5.05f, 0.99f, -6.9f, 2.6f);
            path.F(2.0f, 7.0f);
            path.Q(9.0f);
            path.E(9.0f);
            path.G(-3.62f, -3.62f);
            path.w(1.39f, -1.16f, 3.16f, -1.88f, 5.12f, -1.88f);
            path.w(3.54f, 0.0f, 6.55f, 2.31f, 7.6f, 5.5f);
            path.G(2.37f, -0.78f);
            path.v(21.08f, 11.03f, 17.15f, 8.0f, 12.5f, 8.0f);
            path.close();
            yn1.a(builder, (ArrayList) path.y, fill);
            return _undo = builder.b();
        }
        return cached;
    }
}
