// Stand-in for Firebase Analytics internals (analytics connector, served by no registry here): passes every event on to Crashlytics' listener.
package measurement;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class ClxListenerAdapter implements AppMeasurementSdk.OnEventListener {
    public final ClxListenerState state;

    public ClxListenerAdapter(ClxListenerState state) {
        this.state = state;
    }

    @Override
    public void onEvent(String origin, String name, Bundle params, long timestamp) {
        Bundle event = new Bundle();
        event.putString("name", name);
        event.putLong("timestampInMillis", timestamp);
        event.putBundle("params", params);
        state.listener.onMessageTriggered(3, event);
    }
}
