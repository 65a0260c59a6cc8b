// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): the shared capture state.
package app.capture;

public final class MonitorHolder {
    public static MonitorHolder instance;
    public final Listeners listeners = new Listeners();

    public static synchronized MonitorHolder get() {
        if (instance == null) instance = new MonitorHolder();
        return instance;
    }
}
