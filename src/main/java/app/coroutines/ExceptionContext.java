/*
 * A CoroutineContext that pairs a Throwable with another context and forwards every lookup, fold
 * and key removal to that context unchanged.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.jvm.functions.Function2;

public final class ExceptionContext implements CoroutineContext {
    /**
     * Kept only as data; none of the overridden methods read it.
     */
    public final Throwable exception;
    public final CoroutineContext context;

    public ExceptionContext(Throwable exception, CoroutineContext coroutineContext) {
        this.exception = exception;
        this.context = coroutineContext;
    }

    /**
     * Returns the wrapped context's sum, so the result no longer carries the exception.
     */
    @Override
    public CoroutineContext plus(CoroutineContext coroutineContext) {
        return this.context.plus(coroutineContext);
    }

    @Override
    public Element get(Key key) {
        return this.context.get(key);
    }

    @Override
    public Object fold(Object obj, Function2 operation) {
        return this.context.fold(obj, operation);
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        return this.context.minusKey(key);
    }
}
