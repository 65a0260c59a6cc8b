// Stand-in for FirebaseRemoteConfig (com.google.firebase:firebase-config), which no registry here serves.
// Local values only, no server: a fetch yields the values already held (fetchHandler.fetchedConfigs), and
// activating copies them into activeConfigs.
package remoteconfig;

import configfetch.ConfigCore;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class RemoteConfig {
    /** The config's background executor: one daemon thread. */
    public final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "RemoteConfig");
        thread.setDaemon(true);
        return thread;
    });
    public final ConfigCore fetchHandler = new ConfigCore(executor);
    /** The values in use: those of the last activation. */
    public final Map<String, String> activeConfigs = new HashMap<>();

    /** Makes the fetched values the active ones; true when that changed them. */
    public synchronized boolean activate(Map<String, String> fetched) {
        // Compares contents; Firebase instead returns false when the fetched values are no newer
        // than the active ones, judged by fetch time.
        if (activeConfigs.equals(fetched)) {
            return false;
        }
        activeConfigs.clear();
        activeConfigs.putAll(fetched);
        return true;
    }
}
