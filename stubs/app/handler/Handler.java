// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): receives a value paired with a time.
package app.handler;

import android.util.Pair;

public interface Handler {
    void setPairValue(Pair pair, long value);
}
