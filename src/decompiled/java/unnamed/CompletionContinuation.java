/*
 * Continuation state for CompletionOwner.handle. It stores the value it was resumed with in
 * result, marks label, and calls handle again with itself so the owner can continue from its saved
 * point.
 */
package unnamed;

public final class CompletionContinuation extends ContinuationBase {
    public int label;
    public CompletionOwner cachedOwner;
    public Object result;
    public final CompletionOwner owner;

    public CompletionContinuation(CompletionOwner completionOwner, Continuation continuation) {
        super(continuation);
        this.owner = completionOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption
        this.label |= 0x80000000;
        return this.owner.handle(null, this);
    }
}
