package com.bumptech.glide;

import android.content.SharedPreferences;

/** Holds the app's shared preferences "DailyDairy" once they are opened; prefs.PreferenceStore works on them. */
public final class c_2 {
    public static SharedPreferences c;

    private c_2() {
    }
}
