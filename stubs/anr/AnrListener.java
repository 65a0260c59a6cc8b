// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): receives a detected ANR.
package anr;

import android.util.Pair;

public interface AnrListener {
    /** stack: a JSONArray of thread dumps and the top of the stack; durationMs: how long the main thread was blocked. */
    void reportAnr(Pair stack, long durationMs);
}
