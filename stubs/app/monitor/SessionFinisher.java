// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): ends a session once it is over.
package app.monitor;

public final class SessionFinisher {
    /** Sessions end only when the app stops; with no upload service there is nothing to send on a screen change. */
    public static void finish() {
    }
}
