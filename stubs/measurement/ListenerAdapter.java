// Stand-in for Firebase Analytics internals (analytics connector, served by no registry here): passes an event In-App Messaging watches on to its listener.
package measurement;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class ListenerAdapter implements AppMeasurementSdk.OnEventListener {
    public final FiamListenerState state;

    public ListenerAdapter(FiamListenerState state) {
        this.state = state;
    }

    @Override
    public void onEvent(String origin, String name, Bundle params, long timestamp) {
        if (state.eventNames != null && state.eventNames.contains(name)) {
            Bundle event = new Bundle();
            event.putString("events", name);
            state.listener.onMessageTriggered(2, event);
        }
    }
}
