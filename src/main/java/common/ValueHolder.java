/*
 * A plain mutable holder; callers cast each slot back to its real type, so a wrong cast fails only
 * where the slot is read.
 */
package common;

import android.opengl.EGL14;

/**
 * Four untyped slots. The splash binding keeps its views here (second = animation, third = Skip,
 * fourth = title), and the session recorder's video encoder keeps its EGL display, context and
 * surface in the first three.
 */
public class ValueHolder {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    /** Throws when the last EGL call failed. */
    public static void checkEglError(String call) {
        // eglGetError reports the last EGL call on this thread and then resets, so call this right
        // after the call it checks.
        int error = EGL14.eglGetError();
        if (error != EGL14.EGL_SUCCESS) throw new RuntimeException(call + ": EGL error: 0x" + Integer.toHexString(error));
    }
}
