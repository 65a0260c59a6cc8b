// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): number helpers of the recorder.
package util;

import android.os.SystemClock;

public final class Numbers {
    /** Rounds a frame height up to the encoder's 16-pixel block: 1000 gives 1008. */
    public static int textureHeight(int height) {
        return (height + 15) / 16 * 16;
    }

    /** Seconds since the given elapsedRealtime origin (ms). */
    public static float secondsSince(long startMs) {
        return (SystemClock.elapsedRealtime() - startMs) / 1000.0F;
    }
}
