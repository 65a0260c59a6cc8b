/*
 * A no-op Continuation with the empty coroutine context; whatever result it is resumed with is
 * dropped.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyFlowCollector implements Continuation {
    public static final EmptyFlowCollector INSTANCE = new EmptyFlowCollector();

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    /**
     * Ignores both success values and failures.
     */
    @Override
    public void resumeWith(Object obj) {
    }
}
