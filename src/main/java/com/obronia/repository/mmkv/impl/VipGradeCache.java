/*
 * Keeps a map from nine-patch URLs to local file paths as one JSON string in a dedicated ICache
 * file, which is opened on first access. Reads parse the whole map, and a single-entry save parses
 * it, changes that entry and stores the whole map again.
 */
package com.obronia.repository.mmkv.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.mmkv.ICache;

import java.util.HashMap;
import java.util.Map;

/**
 * vip等级缓存
 */
public class VipGradeCache {
    /**
     * 这个类的配置文件
     **/
    public final static String FILE_NAME = "vip_grade_cache";
    /**
     * vip等级与本地对应的nine文件缓存key
     **/
    public final static String KEY_VIP_GRADE_NINE_PATCH_MAP = "key_vip_grade_nine_patch_map";

    /**
     * Assigned by cache(), and every read and write in this class goes through that method.
     */
    private static ICache cache;

    @JSONField(serialize = false, deserialize = false)
    private static ICache cache() {
        if (cache == null) {
            // Created only on the first call, then reused for all later calls.
            cache = ICache.create(FILE_NAME);
        }
        return cache;
    }

    /**
     * 更新vip等级和文件缓存
     **/
    public static void updateNinePatchFilePathMap(Map<String, String> nineFilePathMap) {
        // Replaces the whole stored map with the given one, so entries missing from it are
        // dropped.
        cache().put(KEY_VIP_GRADE_NINE_PATCH_MAP, JSON.toJSONString(nineFilePathMap));
    }

    /**
     * 获取vip等级的对应的nine文件缓存
     **/
    public static String getNinePatchFilePath(String ninePatchUrl) {
        Map<String, String> map = getNinePatchFilePathMap();
        String filePath = map.get(ninePatchUrl);
        // Returns an empty string instead of null when the URL has no entry or the stored path is
        // empty.
        return TextUtils.isEmpty(filePath) ? "" : filePath;
    }

    /**
     * 保存vip等级的对应的nine文件缓存
     **/
    public static void saveNinePathFilePath(String ninePatchUrl, String filePath) {
        // Read-modify-write of the whole map: one entry is added or replaced, then everything is
        // stored again.
        Map<String, String> map = getNinePatchFilePathMap();
        map.put(ninePatchUrl, filePath);
        updateNinePatchFilePathMap(map);
    }

    /**
     * 获取vip等级与nine文件缓存的map
     **/
    public static Map<String, String> getNinePatchFilePathMap() {
        String json = cache().getString(KEY_VIP_GRADE_NINE_PATCH_MAP);
        Map<String, String> nineFilePathMap = null;
        try {
            nineFilePathMap = JSON.parseObject(json, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If nothing is stored or parsing fails, the result is a new empty HashMap, so callers can
        // still put into it.
        return nineFilePathMap == null ? new HashMap<>() : nineFilePathMap;
    }
}
