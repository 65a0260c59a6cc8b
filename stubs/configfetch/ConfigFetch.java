// Stand-in for the fetch step of ConfigFetchHandler (com.google.firebase:firebase-config), which no registry here
// serves. No server is called: the fetch completes with the configs already held, and notes its time.
package configfetch;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public final class ConfigFetch implements Continuation<Map<String, String>, Task<Map<String, String>>> {
    public final ConfigCore fetchHandler;
    public final long minimumFetchInterval;
    public final HashMap headers;

    public ConfigFetch(ConfigCore fetchHandler, long minimumFetchInterval, HashMap headers) {
        this.fetchHandler = fetchHandler;
        this.minimumFetchInterval = minimumFetchInterval;
        this.headers = headers;
    }

    @Override
    public Task<Map<String, String>> then(Task<Map<String, String>> cached) {
        // Ignores minimumFetchInterval and headers and calls no server; Remote Config fetches from
        // its backend once the interval has passed.
        fetchHandler.metadata.preferences.putLong("last_fetch_time_in_millis", System.currentTimeMillis());
        return Tasks.forResult(new HashMap<>(cached.getResult()));
    }
}
