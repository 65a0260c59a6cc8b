// Stand-in for Firebase Analytics internals (analytics connector, served by no registry here): Crashlytics' listener.
package measurement;

import connector.AnalyticsConnectorListener;

public final class ClxListenerState {
    public AnalyticsConnectorListener listener;
}
