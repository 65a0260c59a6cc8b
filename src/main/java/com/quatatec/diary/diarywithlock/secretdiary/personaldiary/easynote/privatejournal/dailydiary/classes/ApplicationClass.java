/*
 * Application subclass that passes its base context, application context and resources through a
 * LocalizationApplicationDelegate, with English as the default language. At startup it opens the
 * private "DailyDairy" SharedPreferences into PreferenceStore.preferences and then publishes
 * itself in the static instance field that getContext reads. attachBaseContext runs before
 * onCreate, so the delegate is in place before any preference or resource access.
 */
package com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes;

import android.app.Application;
import prefs.PreferenceStore;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.akexorcist.localizationactivity.core.LocalizationApplicationDelegate;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationClass extends Application {
    /**
     * Set only at the end of onCreate; calling getContext before then dereferences null and throws
     * a NullPointerException.
     */
    public static ApplicationClass instance;
    public final LocalizationApplicationDelegate localizationDelegate = new LocalizationApplicationDelegate();

    /**
     * Returns the delegate-wrapped context from the overridden getApplicationContext below, not
     * the raw one.
     */
    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public final void attachBaseContext(Context base) {
        Intrinsics.checkNotNullParameter(base, "base");
        Locale locale = Locale.ENGLISH;
        Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
        LocalizationApplicationDelegate localizationApplicationDelegate = this.localizationDelegate;
        // English is set as the default on base first, and the context the delegate returns is
        // attached in place of base, so everything built on this application reads the delegate's
        // locale.
        localizationApplicationDelegate.setDefaultLanguage(base, locale);
        super.attachBaseContext(localizationApplicationDelegate.attachBaseContext(base));
    }

    @Override
    public final Context getApplicationContext() {
        Context applicationContext = super.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // Every caller, getContext included, gets the delegate's version of the context instead of
        // the one super returns.
        return localizationDelegate.getApplicationContext(applicationContext);
    }

    @Override
    public final Resources getResources() {
        Context baseContext = getBaseContext();
        Intrinsics.checkNotNullExpressionValue(baseContext, "getBaseContext(...)");
        Resources resources = super.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        // Resources are resolved through the delegate against the base context, so lookups follow
        // its locale and not only the system one.
        return localizationDelegate.getResources(baseContext, resources);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        localizationDelegate.onConfigurationChanged(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Fills PreferenceStore.preferences only while it is null, so a value that is already set is kept.
        if (PreferenceStore.preferences == null) {
            SharedPreferences prefs = getSharedPreferences("DailyDairy", Context.MODE_PRIVATE);
            PreferenceStore.preferences = prefs;
        }
        // Assigned after the preferences are filled, so code that reaches the app through instance
        // finds PreferenceStore.preferences already set.
        ApplicationClass.instance = this;
    }
}
