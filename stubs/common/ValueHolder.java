// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): the encoder's EGL display, context and surface.
package common;

import android.opengl.EGL14;

public final class ValueHolder {
    public Object first;
    public Object second;
    public Object third;

    /** Throws when the last EGL call failed. */
    public static void checkEglError(String call) {
        int error = EGL14.eglGetError();
        if (error != EGL14.EGL_SUCCESS) throw new RuntimeException(call + ": EGL error: 0x" + Integer.toHexString(error));
    }
}
