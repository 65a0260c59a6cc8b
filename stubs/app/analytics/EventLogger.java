// Stand-in for Firebase Analytics internals (analytics connector, served by no registry here): AnalyticsConnector, what AnalyticsBridge offers other SDKs.
package app.analytics;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(String origin, String name, Bundle params);
}
