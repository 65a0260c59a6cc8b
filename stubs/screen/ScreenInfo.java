// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): the screen's size.
package screen;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class ScreenInfo {
    public final int width;
    public final int height;

    public ScreenInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static ScreenInfo get() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return new ScreenInfo(metrics.widthPixels, metrics.heightPixels);
    }
}
