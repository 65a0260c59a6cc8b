// Stand-in for ConfigFetchHandler of Firebase Remote Config (com.google.firebase:firebase-config), which no registry
// here serves. No server: the configs it holds are local values (none unless put into fetchedConfigs' map).
package configfetch;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class ConfigCore {
    /** Twelve hours, Remote Config's default minimum fetch interval, in seconds. */
    public static final long defaultFetchInterval = 43200L;

    public final Executor executor;
    public final ConfigMetadata metadata = new ConfigMetadata();
    /** Headers every fetch would send. */
    public final Map<String, String> customHeaders = new HashMap<>();
    /** The fetched configs held locally. */
    public final AtomicReference<Task<Map<String, String>>> fetchedConfigs =
            new AtomicReference<>(Tasks.forResult(new HashMap<>()));

    public ConfigCore(Executor executor) {
        this.executor = executor;
    }
}
