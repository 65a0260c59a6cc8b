/*
 * Shared constants: a reusable empty Continuation array and a Symbol that marks a null state.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.internal.Symbol;

public abstract class CoroutineConstants {
    public static final Continuation[] emptyArray = new Continuation[0];
    public static final Symbol nullState = new Symbol("NULL");
}
