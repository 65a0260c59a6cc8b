/*
 * Exposes EmitFunction.INSTANCE once, after a static check that it is a three-argument function.
 */
package app.coroutines;

import kotlin.jvm.internal.TypeIntrinsics;

public abstract class EmptyContextHolder {
    public static final EmitFunction emptyContext;

    static {
        EmitFunction context = EmitFunction.INSTANCE;
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(context, 3);
        emptyContext = context;
    }
}
