/*
 * Keeps one wrapper per preferences file name in a static map, each holding that file's
 * SharedPreferences, and offers a boolean read and write.
 */
package com.obronia.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * One instance per SharedPreferences file name.
 */
public class SPUtils {

    /**
     * Accessed only inside the synchronized getInstance; keyed by name alone, so the context
     * passed on later calls for the same name is ignored.
     */
    private static final Map<String, SPUtils> INSTANCES = new HashMap<>();

    private final SharedPreferences sp;

    private SPUtils(Context context, String name) {
        // The application context is kept, not the caller's, because instances live on in the
        // static map.
        sp = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static synchronized SPUtils getInstance(Context context, String name) {
        SPUtils instance = INSTANCES.get(name);
        if (instance == null) {
            instance = new SPUtils(context, name);
            INSTANCES.put(name, instance);
        }
        return instance;
    }

    public void put(String key, boolean value) {
        // apply writes to disk in the background; getBoolean sees the new value at once.
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }
}
