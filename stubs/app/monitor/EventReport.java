// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): an internal error report. Keeps what it is given.
package app.monitor;

import java.util.ArrayList;
import java.util.HashMap;

public final class EventReport {
    /** Every report sent, in order. */
    public static final ArrayList<EventReport> sent = new ArrayList<>();
    public final int kind;
    public String type;
    public final HashMap<String, String> values = new HashMap<>();
    public int level;

    public EventReport(int kind) {
        this.kind = kind;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void put(String key, String value) {
        values.put(key, value);
    }

    public void setErrorSite(String site) {
        put("site_of_error", site);
    }

    public void send(int level) {
        this.level = level;
        synchronized (sent) {
            sent.add(this);
        }
    }
}
