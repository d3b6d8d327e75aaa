/*
 * Reads and writes live-room settings as fastjson strings in the "live_info" MMKV store. Every key
 * goes through ICache.getKey, so each flavor keeps its own copy. Function settings are keyed by
 * category value; anchor room settings use one fixed key. Parse failures are printed and then
 * treated as absent.
 */
package com.obronia.repository.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obronia.repository.data.model.params.repository.mallwin.live.CategoryType;
import com.obronia.repository.data.model.response.repository.mallwin.live.LiveAnchorRoomSetting;
import com.obronia.repository.data.model.response.repository.mallwin.live.LiveFunctionSettingInfo;
import com.obronia.repository.mmkv.ICache;

/**
 * Live-room settings kept in the "live_info" store as JSON.
 */
public class LiveInfoCache {

    private static final String FILE_NAME = "live_info";
    private static final String KEY_SETTING_INFO = "live_setting_info_";
    private static final String KEY_ANCHOR_ROOM_SETTING = "live_anchor_room_setting";

    private static ICache cache() {
        return ICache.create(FILE_NAME);
    }

    /**
     * The saved settings of a category; null when none were saved.
     */
    public static LiveFunctionSettingInfo getLiveSettingInfo(CategoryType categoryType) {
        // Example: a category value of "3" under flavor "uat" reads key "uat.live_setting_info_3".
        // categoryType must not be null.
        String json = cache().getString(ICache.getKey(KEY_SETTING_INFO + categoryType.value()), "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, LiveFunctionSettingInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The saved anchor room settings; a new default instance when none were saved.
     */
    public static LiveAnchorRoomSetting getLiveAnchorRoomSetting() {
        String json = cache().getString(ICache.getKey(KEY_ANCHOR_ROOM_SETTING), "");
        LiveAnchorRoomSetting setting = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                setting = JSON.parseObject(json, LiveAnchorRoomSetting.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Falls back to a new default both when nothing was saved and when parsing failed or
        // produced null.
        return setting == null ? new LiveAnchorRoomSetting() : setting;
    }

    public static void updateLiveAnchorRoomSetting(LiveAnchorRoomSetting setting) {
        // Passing null deletes the saved value, so the next read returns a new default instance.
        if (setting == null) {
            cache().remove(ICache.getKey(KEY_ANCHOR_ROOM_SETTING));
        } else {
            cache().put(ICache.getKey(KEY_ANCHOR_ROOM_SETTING), JSON.toJSONString(setting));
        }
    }
}
