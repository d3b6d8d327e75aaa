/*
 * Persists download metadata as one JSON map, stored under a single key, from each download URL to
 * the JSON text of its DownloadInfo. Each save or clear reads the whole map, changes one entry and
 * writes the whole map back, while getDownloadFileInfo parses the entry for one URL and never
 * returns null. Clearing a single entry stores "" rather than removing it, and the reader treats
 * that the same as a missing entry.
 */
package com.obronia.repository.mmkv.impl;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.data.model.common.DownloadInfo;
import com.obronia.repository.mmkv.ICache;

import java.util.HashMap;
import java.util.Map;

public class DownLoadFileCache {

    public static final String FILE_NAME = "download_file_cache";

    public static final String KEY_DOWNLOAD_FILE_PATCH_MAP = "key_download_file_path_map";

    private static ICache cache;
    @JSONField(deserialize = false, serialize = false)
    private static ICache cache() {
        if (cache == null) {
            cache = ICache.create(FILE_NAME);
        }
        return cache;
    }

    /**
     * 更新下载文件路径集合
     */
    private static void updateDownloadFilePathMap(Map<String, String> fileMap) {
        cache().put(KEY_DOWNLOAD_FILE_PATCH_MAP, JSON.toJSONString(fileMap));
    }

    /**
     * 获取已下载文件信息集合
     */
    private static Map<String, String> getDownloadFilePathMap() {
        String json = cache().getString(KEY_DOWNLOAD_FILE_PATCH_MAP);
        Map<String, String> map = null;
        // Whether parsing throws or yields null, callers get a new, empty, mutable map that they
        // can add to and write back.
        try {
            map = JSON.parseObject(json, new TypeReference<HashMap<String, String>>() {});
        } catch (Exception e) {
            return new HashMap<>();
        }

        return map == null ? new HashMap<>() : map;

    }

    public static void clearDownloadFilePath() {
        // Drops every entry at once; the next read falls back to an empty map.
        cache().put(KEY_DOWNLOAD_FILE_PATCH_MAP, "");
    }


    /**
     *保存下载信息
     */
    public static void saveDownloadFileInfo(DownloadInfo downLoadInfo) {

        // A second save for the same URL replaces the earlier entry.
        Map<String, String> downloadFilePathMap = getDownloadFilePathMap();

        //保存文件路径
        downloadFilePathMap.put(downLoadInfo.getUrl(), JSON.toJSONString(downLoadInfo));

        //更新文件路径集合
        updateDownloadFilePathMap(downloadFilePathMap);

        Log.d("download()", "保存的dowloadInfo=" + JSON.toJSONString(downLoadInfo));

    }



    /**
     * 使文件信息无效
     */
    public static void clearDownloadFileInfo(DownloadInfo downLoadInfo) {
        Map<String, String> downloadFilePathMap = getDownloadFilePathMap();
        downloadFilePathMap.put(downLoadInfo.getUrl(), "");
        updateDownloadFilePathMap(downloadFilePathMap);
    }

    /**
     * 获取下载文件的信息
     */
    public static DownloadInfo getDownloadFileInfo(String url) {
        Map<String, String> downloadFilePathMap = getDownloadFilePathMap();
        String infoString = downloadFilePathMap.get(url);

        DownloadInfo downLoadInfo;

        try {
            // A missing, empty or literal "null" entry, or one that fails to parse below, yields a
            // fresh DownloadInfo holding only the requested URL.
            if (TextUtils.isEmpty(infoString) || "null".equals(infoString)) {
                downLoadInfo = new DownloadInfo();
                downLoadInfo.setUrl(url);
            } else {
                downLoadInfo = JSON.parseObject(infoString, DownloadInfo.class);
            }

        } catch (Exception e) {
            downLoadInfo = new DownloadInfo();
            downLoadInfo.setUrl(url);
        }

        Log.d("download()", "获取的dowloadInfo=" + JSON.toJSONString(downLoadInfo));
        return downLoadInfo;
    }
}
