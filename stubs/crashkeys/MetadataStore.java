// Stand-in for Firebase Crashlytics internals (served by no registry here): keeps the keys written per session (MetaDataStore), in memory.
package crashkeys;

import java.util.HashMap;
import java.util.Map;

public final class MetadataStore {
    public final HashMap<String, Map> keys = new HashMap<>();
    public final HashMap<String, Map> internalKeys = new HashMap<>();

    public synchronized void writeKeys(String sessionId, Map keyData, boolean internal) {
        (internal ? internalKeys : keys).put(sessionId, keyData);
    }
}
