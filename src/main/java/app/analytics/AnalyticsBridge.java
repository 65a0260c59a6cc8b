/*
 * Forwards analytics events to an AppMeasurementSdk after filtering them, and attaches per-origin
 * measurement listeners to the same SDK. logEvent runs each event through three EventFilter checks
 * in turn and drops it without error if any check fails. registerListener wraps the caller's
 * handler in origin-specific state and registers an adapter that the SDK calls back. The listeners
 * map is the shared state: it records which origins already hold a listener, so a later
 * registration for the same non-empty origin is refused.
 */
package app.analytics;

import measurement.ClxListenerAdapter;
import measurement.ClxListenerState;
import measurement.EventFilter;
import measurement.FiamListenerState;
import measurement.ListenerAdapter;

import connector.AnalyticsConnectorListener;
import connector.AnalyticsConnectorHandle;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

public final class AnalyticsBridge implements EventLogger {

    public static volatile AnalyticsBridge instance;
    public final AppMeasurementSdk sdk;
    /**
     * Maps each origin string to the FiamListenerState or ClxListenerState created for it; the map
     * is raw, so its values are plain Objects.
     */
    public final ConcurrentHashMap listeners;

    public AnalyticsBridge(AppMeasurementSdk appMeasurementSdk) {
        // A null SDK fails here at construction time, so later calls never meet a null sdk.
        Preconditions.checkNotNull(appMeasurementSdk);
        this.sdk = appMeasurementSdk;
        this.listeners = new ConcurrentHashMap();
    }

    public final void logEvent(String appId, String eventName, Bundle bundle) {
        if (!EventFilter.isOriginAllowed(appId)) {
            return;
        }
        if (!EventFilter.isEventAllowed(eventName, bundle)) {
            return;
        }
        if (!EventFilter.isLoggable(appId, eventName, bundle)) {
            return;
        }
        // For the "clx" origin's "_ae" event, "_r" is set to 1 in the caller's own Bundle before
        // it is sent, so the caller sees that key afterwards.
        if ("clx".equals(appId) && "_ae".equals(eventName)) {
            bundle.putLong("_r", 1L);
        }
        this.sdk.logEvent(appId, eventName, bundle);
    }

    /**
     * Returns null when the origin is rejected, is already registered, or is neither "fiam" nor
     * "clx". Otherwise it stores the state and returns a new handle.
     */
    public final AnalyticsConnectorHandle registerListener(String appId, AnalyticsConnectorListener handler) {
        Object clxState;
        Preconditions.checkNotNull(handler);
        if (!EventFilter.isOriginAllowed(appId)) {
            return null;
        }
        // An empty appId skips this duplicate check, but it then matches neither origin below and
        // still gets null.
        if (!appId.isEmpty() && this.listeners.containsKey(appId) && this.listeners.get(appId) != null) {
            return null;
        }
        if ("fiam".equals(appId)) {
            clxState = new FiamListenerState();
            ((FiamListenerState) clxState).listener = handler;
            this.sdk.registerOnMeasurementEventListener(new ListenerAdapter((FiamListenerState) clxState));
            ((FiamListenerState) clxState).eventNames = new HashSet();
        } else {
            if ("clx".equals(appId)) {
                clxState = new ClxListenerState();
                ((ClxListenerState) clxState).listener = handler;
                this.sdk.registerOnMeasurementEventListener(new ClxListenerAdapter((ClxListenerState) clxState));
            } else {
                clxState = null;
            }
        }
        if (clxState == null) {
            return null;
        }
        this.listeners.put(appId, clxState);
        return new AnalyticsConnectorHandle();
    }
}
