/*
 * Resumes a continuation with the outcome held by a ResumableState: a stored exception becomes a
 * Failure, otherwise the decoded result is passed on. When undispatched is true, the continuation
 * must be a DirectContinuation, and its delegate is resumed directly inside the delegate's thread
 * context.
 */
package unnamed;

public abstract class ContinuationResumer {
    public static final void resumeContinuation(ResumableState resumableState, ck0 continuation, boolean undispatched) {
        Object state = resumableState.takeState();
        Throwable exception = resumableState.exceptionOf(state);
        Object result = exception != null ? new Failure(exception) : resumableState.resultOf(state);
        if (undispatched) {
            DirectContinuation directContinuation = (DirectContinuation) continuation;
            ck0 delegate = directContinuation.delegate;
            Object countOrElement = directContinuation.countOrElement;
            CoroutineCtx context = delegate.getContext();
            Object oldValue = ThreadContext.update(context, countOrElement);
            UndispatchedMarker marker = oldValue != ThreadContext.NO_ELEMENTS ? UndispatchedSupport.updateUndispatched(delegate, context, oldValue) : null;
            try {
                delegate.resumeWith(result);
            } finally {
                // The previous context is restored when no marker was created or when clearContext
                // returns true. Because this sits in a finally block, it also holds when
                // resumeWith throws.
                if (marker == null || marker.clearContext()) {
                    ThreadContext.restore(context, oldValue);
                }
            }
        } else {
            continuation.resumeWith(result);
        }
    }
}
