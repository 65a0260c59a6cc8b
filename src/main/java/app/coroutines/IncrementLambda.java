/*
 * A shared two-argument function that ignores its second argument and returns the first number
 * plus one, usable as a fold step that counts elements.
 */
package app.coroutines;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class IncrementLambda extends Lambda implements Function2 {
    public static final IncrementLambda INSTANCE = new IncrementLambda(2);

    public IncrementLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj, Object item) {
        int countInProgress = ((Number) obj).intValue();
        return Integer.valueOf(countInProgress + 1);
    }
}
