/*
 * Caches a map from each network URL to the local file path it was saved to, held as one JSON map
 * under a single key in its own ICache store. Each lookup parses the full map again, and each save
 * reads, changes and rewrites it.
 */
package com.obronia.repository.mmkv.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.mmkv.ICache;

import java.util.HashMap;
import java.util.Map;

public class LevelTagCache {

    public static final String FILE_NAME = "level_tag_cache";
    public static final String KEY_VIP_GRADE_NINE_PATCH_MAP = "key_level_tag_path_map";

    private static ICache cache;

    @JSONField(deserialize = false, serialize = false)
    private static ICache cache() {
        if (cache == null) {
            cache = ICache.create(FILE_NAME);
        }
        return cache;
    }

    /**
     * 更新文件路径集合
     */
    public static void updateLevelFilePathMap(Map<String, String> map) {
        cache().put(KEY_VIP_GRADE_NINE_PATCH_MAP, JSON.toJSONString(map));
    }

    //根据url获取本地文件路径
    public static String getLevelTagFilePath(String netUrl) {

        Map<String, String> filePathMap = getLevelTagFilePathMap();
        String filePath = filePathMap.get(netUrl);
        // A missing or empty path comes back as "", never null.
        return TextUtils.isEmpty(filePath) ? "" : filePath;
    }

    /**
     * 保存网络url和文件路径信息
     *
     */
    public static void saveLevelTagFilePath(String netUrl, String filePath) {

        // Saving a URL already in the map replaces its path.
        Map<String, String> filePathMap = getLevelTagFilePathMap();
        //保存文件路径
        filePathMap.put(netUrl, filePath);

        //更新文件路径集合
        updateLevelFilePathMap(filePathMap);
    }


    /**
     * 获取文件路径集合
     */
    public static Map<String, String> getLevelTagFilePathMap() {
        // Returns a freshly parsed map on each call, so edits to it persist only once passed to
        // updateLevelFilePathMap. A parse failure or a null result gives an empty map.
        String string = cache().getString(KEY_VIP_GRADE_NINE_PATCH_MAP);
        Map<String, String> map = null;
        try {
            map = JSON.parseObject(string, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map == null ? new HashMap<>() : map;
    }


}
