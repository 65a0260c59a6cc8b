// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): the ANR watchdog's clock.
package app.monitor;

public final class AnrDetector {
    /** SystemClock.elapsedRealtime() in ms when the watchdog started. */
    public static long startTime;
}
