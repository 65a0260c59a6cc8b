// Stand-in for UXCam SDK internals (com.uxcam:uxcam, served by no registry here): the per-screen capture worker.
package app.monitor;

import android.view.View;

import app.lifecycle.ActivityTracker;
import app.util.ViewUtilsApi19;

public final class TimelineWorker {
    public final ViewUtilsApi19 viewUtils;
    public String screen;
    /** The screen's root view, set on the main thread by SetupRunnable. */
    public View rootView;

    public TimelineWorker(ViewUtilsApi19 viewUtils) {
        this.viewUtils = viewUtils;
    }

    /** Adds a touch/gesture event of the given type at the current session time to the current timeline entry. */
    public void update(float x, float y, int type) {
        java.util.ArrayList timeline = SessionTracker.getInstance().currentTimeline;
        if (timeline == null || timeline.isEmpty()) return;
        TouchEvent event = new TouchEvent();
        event.x = x;
        event.y = y;
        event.type = type;
        event.time = ActivityTracker.getElapsed(TrackerConfig.TAG_SOURCE);
        event.timestamp = event.time;
        event.activity = screen;
        ((TimelineEntry) timeline.get(timeline.size() - 1)).events.add(event);
    }
}
