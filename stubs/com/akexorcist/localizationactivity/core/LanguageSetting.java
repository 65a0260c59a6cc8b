// Part of the stand-in for the localization library com.akexorcist.localizationactivity, which no registry
// here serves. Keeps the chosen language in its own shared preferences and applies it to a context's resources.
package com.akexorcist.localizationactivity.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public final class LanguageSetting {
    private static final String PREFERENCES = "localization_language";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_DEFAULT = "default_language";

    private LanguageSetting() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static void setDefaultLanguage(Context context, Locale locale) {
        preferences(context).edit().putString(KEY_DEFAULT, locale.toLanguageTag()).apply();
    }

    public static void setLanguage(Context context, Locale locale) {
        preferences(context).edit().putString(KEY_LANGUAGE, locale.toLanguageTag()).apply();
    }

    /** The kept language, else the default one, else the system's. */
    public static Locale getLanguage(Context context) {
        SharedPreferences preferences = preferences(context);
        String tag = preferences.getString(KEY_LANGUAGE, preferences.getString(KEY_DEFAULT, null));
        return tag == null ? Locale.getDefault() : Locale.forLanguageTag(tag);
    }

    /** A context whose resources use the kept language. */
    public static Context wrap(Context context) {
        Locale locale = getLanguage(context);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }

    /** Puts the kept language into the configuration of these resources. */
    @SuppressWarnings("deprecation")
    public static Resources apply(Context context, Resources resources) {
        Locale locale = getLanguage(context);
        Configuration configuration = resources.getConfiguration();
        if (!locale.equals(configuration.getLocales().get(0))) {
            Locale.setDefault(locale);
            Configuration updated = new Configuration(configuration);
            updated.setLocale(locale);
            updated.setLayoutDirection(locale);
            resources.updateConfiguration(updated, resources.getDisplayMetrics());
        }
        return resources;
    }
}
