/*
 * Reads and writes one private preferences file: getCurrentLanguage builds a Locale from the two
 * saved strings, and saveCurrentLanguage writes both in one edit so they stay paired.
 */
package com.obronia.component.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

/**
 * The language the user chose, kept in SharedPreferences as language and country. Until one is
 * saved, the system locale is the current language.
 */
public final class LocalConstants {

    private static final String PREFS = "component_local";
    private static final String KEY_LANGUAGE = "current_language";
    private static final String KEY_COUNTRY = "current_country";

    private LocalConstants() {
    }

    public static Locale getCurrentLanguage(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String language = prefs.getString(KEY_LANGUAGE, null);
        // With no saved language, or an empty one, it falls back to the system-wide configuration
        // rather than the app's resources, so it follows the device setting.
        if (TextUtils.isEmpty(language)) {
            return Resources.getSystem().getConfiguration().locale;
        }
        // Example: saved "pt" and "BR" give pt_BR; a missing country gives a language-only Locale.
        return new Locale(language, prefs.getString(KEY_COUNTRY, ""));
    }

    public static void saveCurrentLanguage(Context context, Locale locale) {
        if (locale == null) {
            return;
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following getCurrentLanguage already sees the new value.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_LANGUAGE, locale.getLanguage())
                .putString(KEY_COUNTRY, locale.getCountry())
                .apply();
    }
}
