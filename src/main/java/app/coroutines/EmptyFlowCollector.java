package app.coroutines;

import context.Continuation2;
import context.CoroutineContext;
import context.EmptyCoroutineContext;

/**
 * A collector that ignores every result, including failures, under an empty context.
 */
public final class EmptyFlowCollector implements Continuation2 {
    public static final EmptyFlowCollector INSTANCE = new EmptyFlowCollector();

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object obj) {
    }
}
