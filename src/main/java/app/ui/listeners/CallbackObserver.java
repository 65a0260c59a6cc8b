package app.ui.listeners;

import androidx.lifecycle.Observer;

public final class CallbackObserver implements Observer, x4.f_2 {
    public final int type;
    public final w4.l_2 callback;

    public CallbackObserver(int type, w4.l_2 callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public w4.l_2 a() {
        return callback;
    }

    @Override
    public void onChanged(Object obj) {
        callback.i(obj);
    }

    /**
     * Equality and hash use only the wrapped callback, so two wrappers around one callback count
     * as the same observer.
     */
    @Override
    public boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof x4.f_2)) {
            return callback.equals(((x4.f_2) obj).a());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return callback.hashCode();
    }
}
