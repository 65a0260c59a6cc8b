/*
 * Static holder for one SharedPreferences instance: init creates it, and every other method reads
 * or writes through it, so init must run before any of them or they throw NullPointerException.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences "DailyDairy", created once and kept in {@link #preferences}.
 */
public final class PreferenceStore {
    public static SharedPreferences preferences;

    private PreferenceStore() {
    }

    public static void init(Context context) {
        // Only the first call creates the instance; later calls keep it and ignore their context.
        if (preferences == null) {
            preferences = context.getSharedPreferences("DailyDairy", Context.MODE_PRIVATE);
        }
    }

    public static SharedPreferences getPreferences() {
        return preferences;
    }

    /**
     * Takes the value before the key, the reverse of the other put methods.
     */
    public static void putInt(int value, String key) {
        // apply() updates memory at once and writes to disk in the background, without reporting
        // failure.
        preferences.edit().putInt(key, value).apply();
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
}
