// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): one captured view element.
package app.monitor;

import org.json.JSONObject;

public final class ElementInfo {
    /** 1 button, 2 edit text, 3 compound button, 4 seek bar, 5 container, 6 scroll container, 7 text, 10-13 pickers, image, menu. */
    public int type;
    public String text;
    public String value;
    public final JSONObject attributes = new JSONObject();

    public void setText(String text) {
        this.text = text;
    }
}
