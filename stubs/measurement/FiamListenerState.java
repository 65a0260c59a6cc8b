// Stand-in for Firebase Analytics internals (analytics connector, served by no registry here): In-App Messaging's listener and the event names it watches.
package measurement;

import java.util.Set;

import connector.AnalyticsConnectorListener;

public final class FiamListenerState {
    public AnalyticsConnectorListener listener;
    public Set eventNames;
}
