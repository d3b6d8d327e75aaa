/*
 * Keeps the app's URL configuration as a JSON copy of the URL collection in the "url_constants"
 * cache, plus an in-memory UrlConfig built from it. initUrlConfig stores fresh data with a
 * timestamp, getUrlConfig builds the config lazily from the cache or from the build flavor's
 * bundled JSON, and isCacheTime reports whether the stored copy is at most 15 minutes old.
 * foreReload backdates that timestamp so the next freshness check fails.
 */
package com.obronia.repository.constants;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obronia.repository.RepositoryComponent;
import com.obronia.repository.data.model.UrlConfig;
import com.obronia.repository.data.model.response.UrlCollection;
import com.obronia.repository.mmkv.ICache;
import com.obronia.repository.util.http.ApiEnv;
import com.obronia.util.AppUtils;

public class UrlConstants {

    private final static String SP_FILE = "url_constants";
    /**
     * Both keys are prefixed with the app version name, so after an update the previously stored
     * config is not read.
     */
    private static final String SP_KEY_URL_CONFIG = AppUtils.getAppVersionName(RepositoryComponent.getInstance()) + "sp_key_url_config";
    private static final String SP_KEY_URL_CONFIG_CACHE_TIME = AppUtils.getAppVersionName(RepositoryComponent.getInstance()) + "sp_key_url_config_cache_time";
    // 15分钟
    private static final long URL_CONFIG_DELAY_CACHE_TIME = 15 * 60 * 1000;
    private static UrlConfig config;

    /**
     * A null collection falls back to the flavor's bundled JSON, which is then both stored and
     * parsed.
     */
    public static void initUrlConfig(UrlCollection urlCollection){
        ICache cache = getCache();
        String json;
        if(urlCollection==null){
            json = ApiEnv.flavor().cacheJson;
        }else{
            json = JSON.toJSONString(urlCollection);
        }
        cache.put(SP_KEY_URL_CONFIG,json);
        cache.put(SP_KEY_URL_CONFIG_CACHE_TIME, System.currentTimeMillis());
        UrlConfig.pollAll();
        config = new UrlConfig(urlCollection == null ? JSON.parseObject(json, UrlCollection.class) : urlCollection);
    }

    public static UrlConfig getUrlConfig(){
        if(config == null){
            ICache cache = getCache();
            String json = cache.getString(SP_KEY_URL_CONFIG);
            json = TextUtils.isEmpty(json) ? ApiEnv.flavor().cacheJson : json;
            config = new UrlConfig(JSON.parseObject(json, UrlCollection.class));
        }
        return config;
    }

    public static boolean isCacheTime(){
        ICache cache = getCache();
        long cacheTime = cache.getLong(SP_KEY_URL_CONFIG_CACHE_TIME);
        // Uses an absolute difference, so a timestamp in the future also passes if it is within
        // 900000 ms; a stored -1 always counts as stale.
        return (cacheTime != -1) && (Math.abs(System.currentTimeMillis() - cacheTime) <= URL_CONFIG_DELAY_CACHE_TIME);
    }

    public static ICache getCache(){
        return ICache.create(SP_FILE);
    }

    public static void foreReload(){
        ICache cache = getCache();
        // Backdates the timestamp by 15 minutes plus 1 s, making the difference 901000 ms, above
        // the 900000 ms limit, so isCacheTime returns false until initUrlConfig saves a new time.
        cache.put(SP_KEY_URL_CONFIG_CACHE_TIME, System.currentTimeMillis() - URL_CONFIG_DELAY_CACHE_TIME - 1000);
    }
}
