/*
 * Picks the app's language from six enum entries. A choice saved in the "settings" store comes
 * first, then a match for the context's or the system's locale, then Vietnamese. checkLanguage
 * pushes a locale into the JVM default, the given context's resources and the application's
 * resources, and returns a context built for it. getCurrentCode turns the picked language into the
 * code sent to the server.
 */
package com.obronia.repository.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import com.obronia.repository.R;
import com.obronia.repository.mmkv.ICache;

import java.util.Locale;

/**
 * The app languages and the one chosen by the user.
 */
public class Local {

    /**
     * Stored without getKey, so one choice holds for all flavors; the value is the enum name, such
     * as "zh_tw".
     */
    private static final String KEY_LANGUAGE = "local_language";

    public enum Language {
        /**
         * Order matters: match() returns the first entry whose language equals the locale's, after
         * Chinese has been handled separately.
         */
        zh_tw(new Locale("zh", "TW"), "zh-TW", R.string.local_zh_tw),
        vi_vn(new Locale("vi", "VN"), "vi-VN", R.string.local_vi_vn),
        th(new Locale("th", "TH"), "th-TH", R.string.local_th),
        en(new Locale("en", "US"), "en-US", R.string.local_en),
        zh_cn(new Locale("zh", "CN"), "zh-CN", R.string.local_zh_cn),
        /**
         * Java's Locale reports Indonesian as "in", while the server code uses "id".
         */
        in_id(new Locale("in", "ID"), "id-ID", R.string.local_in_id);

        public final Locale locale;
        /**
         * The code sent to the server (x-value header, langCode).
         */
        public final String code;
        /**
         * String resource that shows the language's name to the user.
         */
        public final int txtRes;

        Language(Locale locale, String code, int txtRes) {
            this.locale = locale;
            this.code = code;
            this.txtRes = txtRes;
        }
    }

    /**
     * The saved language, else the one matching the context's locale, else vi_vn.
     */
    public static Language getCurrent(Context context) {
        String saved = ICache.settings().getString(KEY_LANGUAGE, "");
        if (!TextUtils.isEmpty(saved)) {
            // A saved name that matches no entry is ignored, and detection goes on from the
            // locale.
            for (Language language : Language.values()) {
                if (language.name().equals(saved)) {
                    return language;
                }
            }
        }
        // With a null context, the system's first preferred locale is used instead.
        Locale locale = context == null ? getSysLocale() : context.getResources().getConfiguration().locale;
        Language match = match(locale);
        return match == null ? Language.vi_vn : match;
    }

    private static Language match(Locale locale) {
        if (locale == null) {
            return null;
        }
        if ("zh".equals(locale.getLanguage())) {
            // Only country CN gives zh_cn; any other Chinese locale, such as zh-HK, or one with no
            // country gives zh_tw.
            return "CN".equalsIgnoreCase(locale.getCountry()) ? Language.zh_cn : Language.zh_tw;
        }
        for (Language language : Language.values()) {
            // Only the language is compared, so en-GB matches en and th of any country matches th.
            if (language.locale.getLanguage().equals(locale.getLanguage())) {
                return language;
            }
        }
        return null;
    }

    public static String getCurrentCode(Context context) {
        return getCurrent(context).code;
    }

    public static void saveCurrent(Context context, Language language) {
        // Only the enum name is stored; the choice is read back on the next getCurrent.
        ICache.settings().put(KEY_LANGUAGE, language.name());
    }

    public static Locale getSysLocale() {
        Configuration configuration = Resources.getSystem().getConfiguration();
        // LocaleList exists from API 24. Its first entry is the user's top preference; older
        // versions or an empty list fall back to configuration.locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList list = configuration.getLocales();
            if (!list.isEmpty()) {
                return list.get(0);
            }
        }
        return configuration.locale;
    }

    /**
     * Applies the locale to the context's resources (and the application's) and returns a context
     * configured for it.
     */
    @SuppressWarnings("deprecation")
    public static Context checkLanguage(Context context, Locale locale) {
        // Changes the process-wide default locale, which affects formatting in code that never
        // sees this context.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // Works on a copy rather than on the Resources' own configuration object.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        Context app = context.getApplicationContext();
        // Skips the second update when the given context is already the application context.
        if (app != null && app != context) {
            Resources appResources = app.getResources();
            Configuration appConfiguration = new Configuration(appResources.getConfiguration());
            appConfiguration.setLocale(locale);
            appResources.updateConfiguration(appConfiguration, appResources.getDisplayMetrics());
        }
        // Callers use the returned context in place of the given one to load resources in the new
        // locale.
        return context.createConfigurationContext(configuration);
    }
}
