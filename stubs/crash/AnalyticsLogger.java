// Stands in for Firebase Crashlytics' AnalyticsEventLogger (not served by a registry):
// the interface app.data.AnalyticsBridge's Crashlytics mode implements.
package crash;

import android.os.Bundle;

public interface AnalyticsLogger {
    void logEvent(Bundle bundle);
}
