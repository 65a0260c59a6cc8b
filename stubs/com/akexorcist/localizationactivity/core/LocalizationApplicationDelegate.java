// Stand-in for LocalizationApplicationDelegate of the localization library com.akexorcist.localizationactivity,
// which no registry here serves. Applies the kept language (LanguageSetting) to the application's contexts
// and resources, with the calls ApplicationClass makes.
package com.akexorcist.localizationactivity.core;

import android.content.Context;
import android.content.res.Resources;

import java.util.Locale;

public final class LocalizationApplicationDelegate {

    public void setDefaultLanguage(Context context, Locale locale) {
        LanguageSetting.setDefaultLanguage(context, locale);
    }

    public Context attachBaseContext(Context context) {
        return LanguageSetting.wrap(context);
    }

    public Context getApplicationContext(Context applicationContext) {
        LanguageSetting.apply(applicationContext, applicationContext.getResources());
        return applicationContext;
    }

    public Resources getResources(Context baseContext, Resources resources) {
        return LanguageSetting.apply(baseContext, resources);
    }

    public void onConfigurationChanged(Context context) {
        LanguageSetting.apply(context, context.getResources());
    }
}
