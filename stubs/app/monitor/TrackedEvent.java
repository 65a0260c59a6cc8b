// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): a named event on the timeline (rageTap, ANR, custom).
package app.monitor;

import java.util.HashMap;
import java.util.Map;

public final class TrackedEvent {
    public final String name;
    public final float time;
    public String screen;
    public final Map params;
    public boolean highPriority;
    public boolean internal;

    public TrackedEvent(String name, float time, String screen, HashMap params) {
        this.name = name;
        this.time = time;
        this.screen = screen;
        this.params = params;
    }
}
