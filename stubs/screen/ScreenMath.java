// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): video size and timing helpers.
package screen;

public final class ScreenMath {
    public static String[] names = new String[0];

    /** Rounds a size down to the encoder's 16-pixel block: 1080 gives 1072. */
    public static int alignSize(int size) {
        return size / 16 * 16;
    }

    /** Seconds of one frame for a frame duration in ms. */
    public static float frameRateFor(long frameDurationMs) {
        return frameDurationMs / 1000.0F;
    }
}
