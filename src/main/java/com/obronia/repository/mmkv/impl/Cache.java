package com.obronia.repository.mmkv.impl;

import com.obronia.repository.mmkv.ICache;

/**
 * The app's general store ("cache"), as static helpers.
 */
public class Cache {

    public static final String FILE_NAME = "cache";

    /**
     * The store is opened on every call rather than held. Keys here do not go through getKey, so
     * every flavor shares them.
     */
    private static ICache cache() {
        return ICache.create(FILE_NAME);
    }

    public static String get(String key) {
        return cache().getString(key, "");
    }

    public static String get(String key, String defValue) {
        return cache().getString(key, defValue);
    }

    /**
     * The overload is chosen by the default's type: get(key, false) reads a boolean, while
     * get(key, "") reads a string.
     */
    public static boolean get(String key, boolean defValue) {
        return cache().getBoolean(key, defValue);
    }

    public static int getInt(String key) {
        return cache().getInt(key, 0);
    }

    public static void put(String key, String value) {
        cache().put(key, value);
    }

    /**
     * The flag asked for an immediate write; MMKV writes every put at once, so it changes nothing.
     */
    public static void put(String key, String value, boolean commit) {
        cache().put(key, value);
    }

    public static void put(String key, boolean value) {
        cache().put(key, value);
    }

    public static void put(String key, int value) {
        cache().put(key, value);
    }

    public static void remove(String key) {
        cache().remove(key);
    }
}
