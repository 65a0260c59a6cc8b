/*
 * Wraps a Kotlin one-argument function as a LiveData Observer, so each onChanged value goes
 * straight to the callback. Equality and hashing use the wrapped function, so two wrappers around
 * the same function compare equal.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

public final class CallbackObserver implements Observer, FunctionAdapter {
    public final int type;
    public final Function1 callback;

    public CallbackObserver(int type, Function1 callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public Function getFunctionDelegate() {
        return callback;
    }

    @Override
    public void onChanged(Object obj) {
        callback.invoke(obj);
    }

    @Override
    public boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            // Any object that is both an Observer and a FunctionAdapter can match, not only this
            // class, because only the delegates are compared.
            return callback.equals(((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return callback.hashCode();
    }
}
