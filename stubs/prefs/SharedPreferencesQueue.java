// Stand-in for Firebase Messaging internals (served by no registry here): a queue of strings kept in SharedPreferences (SharedPreferencesQueue).
package prefs;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

public final class SharedPreferencesQueue {
    /**
     * Never loaded from or saved to preferences, unlike Firebase's queue.
     */
    public final Object queue = new ArrayDeque<String>();
    public final Object preferences;
    public final Object key;
    public final Object separator;

    public SharedPreferencesQueue(SharedPreferences preferences, String key, String separator) {
        this.preferences = preferences;
        this.key = key;
        this.separator = separator;
    }
}
