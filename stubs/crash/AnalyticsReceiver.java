// Stands in for Firebase Crashlytics' AnalyticsEventReceiver (not served by a registry):
// the interface app.data.AnalyticsBridge's Crashlytics mode implements.
package crash;

import android.os.Bundle;

public interface AnalyticsReceiver {
    void onEvent(String name, Bundle bundle);
}
