// Stand-in for Firebase Crashlytics internals (served by no registry here): custom keys (KeysMap).
package crashkeys;

import java.util.HashMap;
import java.util.Map;

public final class KeyMap {
    /**
     * No entry-count or length limit, unlike Crashlytics' KeysMap.
     */
    public final HashMap<String, String> keys = new HashMap<>();

    public synchronized Map snapshot() {
        return new HashMap<>(keys);
    }
}
