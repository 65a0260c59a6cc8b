// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): the SDK's own event log. Keeps what it is given.
package tracking;

import java.util.ArrayList;
import java.util.HashMap;

public final class EventLog {
    public static final ArrayList<Object[]> events = new ArrayList<>();

    public static synchronized void logEvent(String name, HashMap params) {
        events.add(new Object[]{name, params});
    }
}
