/*
 * Adapts FlowCollector.emit to a Kotlin three-argument function, kept as a single shared INSTANCE.
 * It returns whatever emit returns, which may be the coroutine suspension marker.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The FlowCollector::emit function reference that EmptyContextHolder keeps: invoke(collector,
 * value, continuation) emits value to collector.
 */
public final class EmitFunction implements Function3 {
    public static final EmitFunction INSTANCE = new EmitFunction();

    @Override
    public Object invoke(Object collector, Object value, Object continuation) {
        return ((FlowCollector) collector).emit(value, (Continuation) continuation);
    }
}
