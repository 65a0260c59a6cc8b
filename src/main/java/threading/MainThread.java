/*
 * Lazily creates one Handler on the main looper and returns that same handler to every caller.
 */
package threading;

import android.os.Handler;
import android.os.Looper;

/** The main thread's Handler, made once (what Play services tasks run main-thread work on). */
public final class MainThread {
    private static Handler handler;

    /**
     * Synchronized so that two threads asking for the first time cannot each create a handler.
     */
    public static synchronized Handler getHandler() {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        return handler;
    }
}
