/*
 * Keeps a static application context and holds the app to a saved language: onCreate reads the
 * language code from preferences and applies it, and onConfigurationChanged reapplies it to each
 * incoming configuration so a system change does not replace it.
 */
package com.zennenor.empoweredtls.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.zennenor.empoweredtls.base.AppSignatureHelper;

import java.util.List;
import java.util.Locale;

public class MyApplication extends Application {
    private Locale locale = null;
    /**
     * Null until onCreate runs, so getAppContextAnywhere returns null before that.
     */
    private static Context context;

    public static Context getAppContextAnywhere() {
        return context;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (locale != null) {
            newConfig.locale = locale;
            Locale.setDefault(locale);
            getBaseContext().getResources().updateConfiguration(newConfig, getBaseContext().getResources().getDisplayMetrics());
        }
        context = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The same string names both the preferences file and the key read from it.
        SharedPreferences preferences = getSharedPreferences(StaticValues.PreferenceKey.languagePreference, Context.MODE_PRIVATE);
        context = getApplicationContext();
        Configuration config = getBaseContext().getResources().getConfiguration();

        // Reads the app's signing hash
        AppSignatureHelper appSignature = new AppSignatureHelper(this);
        List<String> sha256 = appSignature.getAppSignatures();
        new StringBuilder().append("Sha256--> ").append(sha256.get(0));

        String lang = preferences.getString(StaticValues.PreferenceKey.languagePreference, "");
        // An empty saved value means no choice was made, so locale stays null and the device
        // language is kept.
        if (!"".equals(lang))
            locale = new Locale(lang);
        // Resources are updated only when the saved language differs from the current one.
        if (locale != null && !config.locale.getLanguage().equals(lang))
        {
            Locale.setDefault(locale);
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        }
    }
}
