package app.coroutines;

import jvm.ArrayUtilsKt;

public abstract class EmptyContextHolder {
    public static final EmitFunction emptyContext;

    static {
        EmitFunction context = EmitFunction.INSTANCE;
        // The three-argument arity check runs once, when the class loads.
        ArrayUtilsKt.beforeCheckcastToFunctionOfArity(3, context);
        emptyContext = context;
    }
}
