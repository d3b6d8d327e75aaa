package com.obronia.repository.util.http;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obronia.repository.data.model.common.AppConfig;
import com.obronia.repository.data.model.common.Flavor;
import com.obronia.repository.mmkv.ICache;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * The API environment (flavor): the flavors read from the raw env configs, the one in use, and
 * the persisted AppConfig. The chosen flavor name is kept in the "api_env" store, so a switch
 * (update) takes effect on the next start.
 */
public class ApiEnv {

    private static final String FILE_NAME = "api_env";
    private static final String KEY_FLAVOR = "flavor";
    private static final String KEY_APP_CONFIG = "app_config";

    private static final List<Flavor> FLAVORS = new ArrayList<>();
    private static String defaultKey = "dev";
    private static Flavor current;

    private static ICache cache() {
        return ICache.create(FILE_NAME);
    }

    /**
     * @param envKey  the build's environment name, used when no other flavor was chosen
     * @param flavors the flavors parsed from the raw env configs
     */
    public static void init(Application application, String envKey, List<Flavor> flavors) {
        // Must run before cache() is first read below, since ICache sits on MMKV.
        MMKV.initialize(application);
        defaultKey = envKey;
        FLAVORS.clear();
        for (Flavor flavor : flavors) {
            if (flavor != null) {
                FLAVORS.add(flavor);
            }
        }
        // Order of choice: the persisted flavor, then envKey, then the first flavor. With no
        // flavors, current stays null.
        current = find(cache().getString(KEY_FLAVOR, envKey));
        if (current == null) {
            current = find(envKey);
        }
        if (current == null && !FLAVORS.isEmpty()) {
            current = FLAVORS.get(0);
        }
    }

    private static Flavor find(String name) {
        for (Flavor flavor : FLAVORS) {
            if (TextUtils.equals(flavor.name, name)) {
                return flavor;
            }
        }
        return null;
    }

    public static List<Flavor> flavorList() {
        // This is the live list: changes made by callers change ApiEnv's own flavors.
        return FLAVORS;
    }

    /**
     * The flavor in use; an empty one before init.
     */
    public static Flavor flavor() {
        // Before init this returns a new empty Flavor on every call.
        return current == null ? new Flavor() : current;
    }

    /**
     * Whether the given flavor is the one in use.
     */
    public static boolean contains(Flavor flavor) {
        // Flavors are matched by name only.
        return flavor != null && current != null && TextUtils.equals(flavor.name, current.name);
    }

    /**
     * Chooses another flavor for the next start. False when it is unknown or already in use.
     */
    public static boolean update(String name) {
        Flavor flavor = find(name);
        if (flavor == null || contains(flavor)) {
            return false;
        }
        // Only the stored name changes; current stays as it is until init runs on the next start.
        cache().put(KEY_FLAVOR, name);
        return true;
    }

    public static String currentFlavorName(Context context) {
        // The context is not used.
        String name = flavor().name;
        return name == null ? defaultKey : name;
    }

    /**
     * The environment name sent in the User-Agent: the flavor in use, else the given key.
     */
    public static String getEnvKey(String envKey) {
        return current != null && current.name != null ? current.name : envKey;
    }

    public static boolean isDev(String name) {
        return name != null && name.startsWith("dev");
    }

    public static boolean isUat(String name) {
        return name != null && name.startsWith("uat");
    }

    public static boolean isOfficial(String name) {
        // Matches "official" anywhere in the name, unlike the dev/uat prefix checks.
        return name != null && name.contains("official");
    }

    /**
     * Room test data, which VipJoinRoomFragment and NoticeVipFragment ask for: off here.
     */
    public static boolean isRoomTest() {
        return false;
    }

    public static AppConfig getAppConfig() {
        // Missing, unparsable or null-parsed JSON all give a fresh AppConfig, never null.
        String json = cache().getString(KEY_APP_CONFIG, "");
        if (!TextUtils.isEmpty(json)) {
            try {
                AppConfig config = JSON.parseObject(json, AppConfig.class);
                if (config != null) {
                    return config;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new AppConfig();
    }

    public static void saveAppConfig(AppConfig appConfig) {
        if (appConfig != null) {
            // A null config is ignored, so it never clears a stored one.
            cache().put(KEY_APP_CONFIG, JSON.toJSONString(appConfig));
        }
    }
}
