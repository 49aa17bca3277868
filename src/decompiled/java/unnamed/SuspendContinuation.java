/*
 * Continuation state for SuspendOwner.execute. It stores the value it was resumed with in result,
 * marks label, and calls execute again with itself. savedValue is left for the owner to carry
 * across suspension.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {
    public int label;
    public int savedValue;
    public Object result;
    public final SuspendOwner owner;

    public SuspendContinuation(SuspendOwner suspendOwner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption
        this.label |= 0x80000000;
        return this.owner.execute(this);
    }
}
