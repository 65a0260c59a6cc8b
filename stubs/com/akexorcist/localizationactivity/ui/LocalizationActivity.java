// Stand-in for LocalizationActivity of the localization library com.akexorcist.localizationactivity, which no
// registry here serves. An AppCompatActivity whose resources use the kept language; setLanguage keeps a new
// language, applies it to this activity's and the application's resources, and recreates the activity.
package com.akexorcist.localizationactivity.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.akexorcist.localizationactivity.core.LanguageSetting;

import java.util.Locale;

public abstract class LocalizationActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageSetting.wrap(newBase));
    }

    public final void setLanguage(String language) {
        Locale locale = Locale.forLanguageTag(language);
        if (locale.equals(LanguageSetting.getLanguage(this))) {
            return;
        }
        LanguageSetting.setLanguage(this, locale);
        LanguageSetting.apply(this, getResources());
        LanguageSetting.apply(this, getApplication().getResources());
        // Recreated after the current event, so views show the new language.
        new Handler(Looper.getMainLooper()).post(this::recreate);
    }
}
