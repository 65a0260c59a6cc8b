// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): counts a screen's views for masking.
package app.monitor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public final class ViewScanner {
    public static volatile boolean scanning;
    public static ArrayList trackedViews = new ArrayList();
    public int viewCount;
    public int visibleCount;
    public int hiddenCount;
    public int maskedCount;
    public int textCount;
    public int depth;

    /** Counts every view below the group; maskedCount counts password fields. */
    public void scan(ViewGroup group) {
        depth++;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            viewCount++;
            if (child.getVisibility() == View.VISIBLE) visibleCount++;
            else hiddenCount++;
            if (child instanceof TextView) {
                textCount++;
                int type = ((TextView) child).getInputType();
                if (type == 128 || type == 129) maskedCount++;
            }
            if (child instanceof ViewGroup) scan((ViewGroup) child);
        }
    }
}
