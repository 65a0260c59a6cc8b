// Stand-in for Firebase Crashlytics internals (served by no registry here): Settings, the parsed crash-reporting settings.
package app.settings;

import app.base.FeatureFlags;
import app.crash.ExceptionConfig;

/**
 * Unlike Crashlytics' Settings, this stub has no isExpired check and no settingsVersion or
 * cacheDuration fields.
 */
public final class RemoteSettings {
    public final long expiresAtMillis;
    public final ExceptionConfig sessionData;
    public final FeatureFlags featureFlags;
    public final double onDemandUploadRatePerMinute;
    public final double onDemandBackoffBase;
    public final int onDemandBackoffStepDurationSeconds;

    public RemoteSettings(long expiresAtMillis, ExceptionConfig sessionData, FeatureFlags featureFlags,
                          double onDemandUploadRatePerMinute, double onDemandBackoffBase, int onDemandBackoffStepDurationSeconds) {
        this.expiresAtMillis = expiresAtMillis;
        this.sessionData = sessionData;
        this.featureFlags = featureFlags;
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.onDemandBackoffStepDurationSeconds = onDemandBackoffStepDurationSeconds;
    }
}
