/*
 * Captures every argument of a CircularEffectKt.ensureActive call, so the call can run later as a
 * lambda that takes a Composer and an Integer. invoke passes the stored scope, state, both
 * contents, options and the five long values on unchanged, together with the given Composer.
 */
package unnamed;

public final class DeferredEffectCall implements TwoArgLambda {
    public final EffectScope scope;
    public final SyncState state;
    public final TwoArgLambda firstContent;
    public final TwoArgLambda secondContent;
    public final EffectOptions options;
    public final long firstValue;
    public final long secondValue;
    public final long thirdValue;
    public final long fourthValue;
    public final long fifthValue;

    /**
     * Fields keep the constructor's order: the five longs map in sequence to firstValue through
     * fifthValue. The final int parameter is not kept in any field.
     */
    public DeferredEffectCall(EffectScope effectScope, SyncState syncState, TwoArgLambda twoArgLambda, TwoArgLambda twoArgLambda2, EffectOptions effectOptions, long j, long j2, long j3, long j4, long j5, int i) {
        this.scope = effectScope;
        this.state = syncState;
        this.firstContent = twoArgLambda;
        this.secondContent = twoArgLambda2;
        this.options = effectOptions;
        this.firstValue = j;
        this.secondValue = j2;
        this.thirdValue = j3;
        this.fourthValue = j4;
        this.fifthValue = j5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags always come from the constant 7 rather than from the Integer argument. Every
        // run therefore passes the same ChangedFlags.update(7) result.
        int changed = ChangedFlags.update(7);
        CircularEffectKt.ensureActive(this.scope, this.state, this.firstContent, this.secondContent, this.options, this.firstValue, this.secondValue, this.thirdValue, this.fourthValue, this.fifthValue, composer, changed);
        return KotlinUnit.INSTANCE;
    }
}
