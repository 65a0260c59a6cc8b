// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): the SDK's log of internal events. Keeps what it is given and writes it to the log.
package logging;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

public final class EventLogger {
    public static final ArrayList<Object[]> logged = new ArrayList<>();

    public static synchronized void log(String level, String message, HashMap params) {
        logged.add(new Object[]{level, message, params});
        Log.println("W".equals(level) ? Log.WARN : Log.INFO, "UXCam", message + " " + params);
    }
}
