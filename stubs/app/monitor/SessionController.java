// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): starts a session again after a pause.
package app.monitor;

public final class SessionController {
    private static SessionController instance;
    public static boolean pending;
    public static Object activeSession;
    public static int restarts;

    public static synchronized SessionController getInstance() {
        if (instance == null) instance = new SessionController();
        return instance;
    }

    public static void restart() {
        restarts++;
    }
}
