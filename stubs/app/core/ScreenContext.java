// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): holds the session's screen state.
package app.core;

public final class ScreenContext {
    public Object secondary;

    public ScreenContext(Object secondary) {
        this.secondary = secondary;
    }
}
