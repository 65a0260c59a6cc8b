/*
 * A fold step that checks an emission's coroutine context against the owning SafeCollector's
 * collectContext, one element at a time, and counts matches. For the Job element it climbs past
 * scoped coroutines to the emitter's real parent job and throws IllegalStateException if that job
 * is not the collector's.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class FlowInvariantCheck extends Lambda implements Function2 {
    public final SafeCollector owner;

    public FlowInvariantCheck(SafeCollector safeCollector) {
        super(2);
        this.owner = safeCollector;
    }

    @Override
    public final Object invoke(Object obj, Object item) {
        // The accumulator is the running count; the second argument is one element of the context
        // being folded.
        int countInProgress = ((Number) obj).intValue();
        Element currentElement = (Element) item;
        Key key = currentElement.getKey();
        Element collectElement = this.owner.collectContext.get(key);
        if (key == Job.Key) {
            Job collectJob = (Job) collectElement;
            Job emissionParent = (Job) currentElement;
            // Walk up through scoped coroutines until the collector's job or a non-scoped job is reached
            while (true) {
                // A null parent ends the climb with no job found.
                if (emissionParent == null) {
                    emissionParent = null;
                    break;
                }
                if (emissionParent == collectJob || !(emissionParent instanceof ScopeCoroutine)) {
                    break;
                }
                // A ScopeCoroutine is not a separate emitter, so its parent is checked next;
                // without a parent handle the walk ends at null.
                JobSupport scope = (JobSupport) emissionParent;
                ChildHandle parentHandle = scope.getParentHandle$kotlinx_coroutines_core();
                if (parentHandle != null) {
                    emissionParent = parentHandle.getParent();
                    continue;
                }
                emissionParent = null;
            }
            // Example: emitting from a launched child coroutine stops at that non-scoped job,
            // which differs from the collector's job, so the emission is rejected.
            if (emissionParent != collectJob) {
                StringBuilder sb = new StringBuilder();
                sb.append("Flow invariant is violated:\n");
                sb.append("\t\tEmission from another coroutine is detected.\n");
                sb.append("\t\tChild of " + emissionParent + ", expected child of " + collectJob + ".\n");
                sb.append("\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n");
                sb.append("\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'");
                throw new IllegalStateException(sb.toString());
            }
            // A null collector job adds nothing, since the walk then ended at a null parent.
            return Integer.valueOf(collectJob != null ? countInProgress + 1 : countInProgress);
        }
        int i;
        // Example: count 2 with an identical element gives 3; a different element gives
        // Integer.MIN_VALUE, and a few later increments keep it negative.
        if (currentElement != collectElement) {
            i = Integer.MIN_VALUE;
        } else {
            i = countInProgress + 1;
        }
        return Integer.valueOf(i);
    }
}
