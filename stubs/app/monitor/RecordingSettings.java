// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): video settings.
package app.monitor;

public final class RecordingSettings {
    /** ms per frame. */
    public static long frameDuration = 1000;
}
