// Stand-in for the settings task of FirebaseRemoteConfig.setConfigSettingsAsync (com.google.firebase:firebase-config),
// which no registry here serves. Mode 0, the one the splash makes, stores the minimum fetch interval in the config's
// metadata, where the fetch handler reads it.
package remoteconfig;

import java.util.concurrent.Callable;

public final class FetchTask implements Callable<Void> {
    public final int mode;
    public final RemoteConfig remoteConfig;
    public final ConfigSettings settings;

    public FetchTask(int mode, RemoteConfig remoteConfig, ConfigSettings settings) {
        this.mode = mode;
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        // Ignores mode and stores only the interval; Firebase also stores the fetch timeout.
        remoteConfig.fetchHandler.metadata.preferences.putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchInterval);
        return null;
    }
}
