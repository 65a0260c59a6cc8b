// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): one screen visit on the timeline.
package app.monitor;

import java.util.ArrayList;

public final class TimelineEntry {
    public String name;
    public boolean recorded = true;
    public boolean complete;
    public float startTime;
    public float duration;
    public ArrayList events = new ArrayList();
    public ArrayList extras = new ArrayList();
}
