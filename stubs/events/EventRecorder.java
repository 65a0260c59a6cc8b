// Stand-in for Firebase Crashlytics' CrashlyticsOriginAnalyticsEventLogger (served by no registry here):
// logs "_ae" events with the "clx" origin. With no analytics service here, it keeps them.
package events;

import android.os.Bundle;

import java.util.ArrayList;

public final class EventRecorder {
    public final ArrayList<Bundle> recorded = new ArrayList<>();

    public synchronized void record(Bundle bundle) {
        recorded.add(bundle);
    }
}
