// Stand-in for Play services' AppMeasurementSdk (play-services-measurement-api, served by no registry here):
// logs events and tells the registered listeners. Keeps what it is given (no upload).
package com.google.android.gms.measurement.api;

import android.os.Bundle;

import java.util.ArrayList;

public final class AppMeasurementSdk {
    public final ArrayList<Object[]> events = new ArrayList<>();
    public final ArrayList<OnEventListener> listeners = new ArrayList<>();

    public synchronized void logEvent(String origin, String name, Bundle params) {
        events.add(new Object[]{origin, name, params});
        for (OnEventListener listener : new ArrayList<>(listeners)) {
            listener.onEvent(origin, name, params, System.currentTimeMillis());
        }
    }

    public synchronized void registerOnMeasurementEventListener(OnEventListener listener) {
        listeners.add(listener);
    }

    public interface OnEventListener {
        void onEvent(String origin, String name, Bundle params, long timestamp);
    }
}
