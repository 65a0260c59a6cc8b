// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): the session clock's origin.
package app.monitor;

public final class TrackerConfig {
    /** SystemClock.elapsedRealtime() in ms when recording started; timeline times count from here. */
    public static long TAG_SOURCE;
}
