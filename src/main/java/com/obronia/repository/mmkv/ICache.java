/*
 * Opens named MMKV stores in multi-process mode behind a small get/put interface. Every static
 * factory call builds a new Mmkv wrapper, and the name picks the MMKV store, so equal names reach
 * the same stored data. Reads go to the store's SharedPreferences view, with defaults of "",
 * false, 0 or 0L. Writes go through edit() and then apply(). getKey adds the current flavor name
 * as a prefix, so one store can hold separate values for each environment.
 */
package com.obronia.repository.mmkv;

import android.content.SharedPreferences;

import com.obronia.repository.data.model.common.Flavor;
import com.obronia.repository.util.http.ApiEnv;
import com.tencent.mmkv.MMKV;


/**
 * A named key-value store kept in MMKV (multi-process mode, as the uploader keeps its store).
 * Missing values read as "" / false / 0.
 */
public interface ICache {

    /**
     * A new wrapper is built on every call, so callers that call this repeatedly get a fresh
     * handle each time.
     */
    static ICache create(String name) {
        return Mmkv.open(name);
    }

    /**
     * 默认设置
     */
    static ICache settings() {
        return create("settings");
    }

    /**
     * 会员信息
     */
    static ICache members() {
        return create("members");
    }

    /**
     * 表情
     */
    static ICache face() {
        return create("face");
    }

    /**
     * 邀请码
     */
    static ICache inviteCode() {
        return create("invite_code");
    }

    /**
     * Scopes a key to the current environment (flavor), so data of dev and uat never mix.
     */
    static String getKey(String key) {
        // Example: flavor name "uat" and key "token" give "uat.token". With no flavor, or a flavor
        // whose name is null, the key comes back unchanged, so values saved then are shared across
        // environments.
        Flavor flavor = ApiEnv.flavor();
        return (flavor == null || flavor.name == null ? "" : flavor.name + ".") + key;
    }

    boolean contains(String key);

    /**
     * Alias of getString(key): a missing key reads as "".
     */
    String get(String key);

    String get(String key, String defValue);

    String getString(String key);

    String getString(String key, String defValue);

    boolean getBoolean(String key);

    boolean getBoolean(String key, boolean defValue);

    int getInt(String key);

    int getInt(String key, int defValue);

    long getLong(String key);

    long getLong(String key, long defValue);

    /**
     * Keys are used exactly as given; callers that read with getKey must also write with getKey.
     */
    void put(String key, String value);

    void put(String key, boolean value);

    void put(String key, int value);

    void put(String key, long value);

    void remove(String key);

    void clear();

    /**
     * Keeps the MMKV instance typed as SharedPreferences, so every call goes through the standard
     * SharedPreferences and Editor API.
     */
    class Mmkv implements ICache {

        private final SharedPreferences mmkv;

        private Mmkv(String name) {
            // MULTI_PROCESS_MODE lets other processes of the app open and change this same store.
            mmkv = MMKV.mmkvWithID(name, MMKV.MULTI_PROCESS_MODE);
        }

        static Mmkv open(String name) {
            return new Mmkv(name);
        }

        @Override
        public boolean contains(String key) {
            return mmkv.contains(key);
        }

        @Override
        public String get(String key) {
            return getString(key, "");
        }

        @Override
        public String get(String key, String defValue) {
            return getString(key, defValue);
        }

        @Override
        public String getString(String key) {
            return getString(key, "");
        }

        @Override
        public String getString(String key, String defValue) {
            return mmkv.getString(key, defValue);
        }

        @Override
        public boolean getBoolean(String key) {
            return getBoolean(key, false);
        }

        @Override
        public boolean getBoolean(String key, boolean defValue) {
            return mmkv.getBoolean(key, defValue);
        }

        @Override
        public int getInt(String key) {
            return getInt(key, 0);
        }

        @Override
        public int getInt(String key, int defValue) {
            return mmkv.getInt(key, defValue);
        }

        @Override
        public long getLong(String key) {
            return getLong(key, 0L);
        }

        @Override
        public long getLong(String key, long defValue) {
            return mmkv.getLong(key, defValue);
        }

        @Override
        public void put(String key, String value) {
            // Each put opens its own editor, so several puts are applied one by one and never as a
            // single batch.
            mmkv.edit().putString(key, value).apply();
        }

        @Override
        public void put(String key, boolean value) {
            mmkv.edit().putBoolean(key, value).apply();
        }

        @Override
        public void put(String key, int value) {
            mmkv.edit().putInt(key, value).apply();
        }

        @Override
        public void put(String key, long value) {
            mmkv.edit().putLong(key, value).apply();
        }

        @Override
        public void remove(String key) {
            // Removes only the exact key given; a flavor-scoped value needs the key from getKey.
            mmkv.edit().remove(key).apply();
        }

        @Override
        public void clear() {
            // Wipes every key in this store, including those of all flavors, because the flavor is
            // only a key prefix.
            mmkv.edit().clear().apply();
        }
    }
}
