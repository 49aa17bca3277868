/*
 * Captures every argument of a LayoutEffectKt.layout call, including the changed and defaults
 * masks. The call can then be replayed later as a lambda that takes a Composer and an Integer.
 * invoke forwards all stored values unchanged, except that the changed mask is adjusted first.
 */
package unnamed;

public final class LayoutEffectCall implements TwoArgLambda {
    public final ActionCallback action;
    public final EffectScope scope;
    public final SyncState state;
    public final EffectScope secondScope;
    public final TwoArgLambda firstContent;
    public final TwoArgLambda secondContent;
    public final EffectOptions options;
    public final long firstValue;
    public final long secondValue;
    public final long thirdValue;
    public final long fourthValue;
    public final EffectListener listener;
    public final int changed;
    /**
     * Stored as a short, so only the low 16 bits of the constructor's int are kept. For example,
     * 0x10001 is stored as 1, and 0x8000 is stored as -32768.
     */
    public final short defaults;

    public LayoutEffectCall(ActionCallback actionCallback, EffectScope effectScope, SyncState syncState, EffectScope effectScope2, TwoArgLambda twoArgLambda, TwoArgLambda twoArgLambda2, EffectOptions effectOptions, long j, long j2, long j3, long j4, EffectListener effectListener, int i, int i2) {
        this.action = actionCallback;
        this.scope = effectScope;
        this.state = syncState;
        this.secondScope = effectScope2;
        this.firstContent = twoArgLambda;
        this.secondContent = twoArgLambda2;
        this.options = effectOptions;
        this.firstValue = j;
        this.secondValue = j2;
        this.thirdValue = j3;
        this.fourthValue = j4;
        this.listener = effectListener;
        this.changed = i;
        this.defaults = (short) i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored mask is OR-ed with 1 before ChangedFlags.update, so the lowest bit is always
        // set on replay. A stored 6 goes in as 7, and a stored 7 stays 7.
        int changedFlags = ChangedFlags.update(this.changed | 1);
        LayoutEffectKt.layout(this.action, this.scope, this.state, this.secondScope, this.firstContent, this.secondContent, this.options, this.firstValue, this.secondValue, this.thirdValue, this.fourthValue, this.listener, composer, changedFlags, this.defaults);
        return KotlinUnit.INSTANCE;
    }
}
