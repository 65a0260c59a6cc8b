// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): a tagged logger.
package app.monitor;

import android.util.Log;

public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        Log.i(tag, message);
    }
}
