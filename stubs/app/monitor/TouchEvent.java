// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): one touch or gesture on the timeline.
package app.monitor;

import java.util.ArrayList;

public final class TouchEvent {
    public boolean handled;
    public float timestamp;
    public String activity;
    public int type;
    public float x;
    public float y;
    public int id;
    public boolean primary;
    public float time;
    public ArrayList children = new ArrayList();
    public boolean finished;
    public PayloadProvider payload;
}
