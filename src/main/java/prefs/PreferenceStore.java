package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.bumptech.glide.c_2;

/**
 * The app's shared preferences "DailyDairy", created once and kept in {@link c_2#c}.
 */
public final class PreferenceStore {
    private PreferenceStore() {
    }

    public static void init(Context context) {
        if (c_2.c == null) {
            // Mode 0 is Context.MODE_PRIVATE.
            c_2.c = context.getSharedPreferences("DailyDairy", 0);
        }
    }

    public static SharedPreferences getPreferences() {
        return c_2.c;
    }

    public static void putInt(int value, String key) {
        c_2.c.edit().putInt(key, value).apply();
    }

    public static void putString(String key, String value) {
        c_2.c.edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        c_2.c.edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String defaultValue) {
        return c_2.c.getString(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return c_2.c.getBoolean(key, defaultValue);
    }
}
