package app.coroutines;

import context.Continuation2;
import internal.Symbol;

public abstract class CoroutineConstants {
    /**
     * A shared zero-length array, so callers need no new empty array each time.
     */
    public static final Continuation2[] emptyArray = new Continuation2[0];
    public static final Symbol nullState = new Symbol("NULL");
}
