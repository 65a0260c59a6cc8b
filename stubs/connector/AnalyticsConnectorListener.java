// Stand-in for Firebase Analytics internals (analytics connector, served by no registry here): AnalyticsConnectorListener, told of the events an SDK listens for.
package connector;

import android.os.Bundle;

public interface AnalyticsConnectorListener {
    void onMessageTriggered(int reason, Bundle params);
}
