// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): one recording window's timer.
package app.monitor;

public final class SessionTimer {
    public static int activeCount;
    public boolean waiting = true;
    public boolean cancelled;
}
