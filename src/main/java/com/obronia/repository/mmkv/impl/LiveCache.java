/*
 * Stores live-stream settings as JSON text in a lazily created ICache store, with a LiveFaceUnit
 * under one key and an OtherOpenLiveInfo under another. Each update serializes the whole object
 * over the previous value, and each getter parses it back. The getters can return null, for
 * instance when parsing throws, so callers must check.
 */
package com.obronia.repository.mmkv.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.data.model.response.repository.mallwin.live.OtherOpenLiveInfo;
import com.obronia.repository.mmkv.ICache;

public class LiveCache {

    public static final String FILE_NAME = "live_cache";

    public static final String KEY_LIVE_FACE_UNIT = "key_live_face_unit";
    public static final String KEY_LIVE_OTHER_OPEN_LIVE = "key_live_other_open_live";
    public static final String KEY_LIVE_FLY_SETTING = "key_live_fly_setting";

    /**
     * Shared by all methods and created on the first call to cache().
     */
    private static ICache cache;
    @JSONField(deserialize = false, serialize = false)
    private static ICache cache() {
        if (cache == null) {
            cache = ICache.create(FILE_NAME);
        }
        return cache;
    }

    public static void updateLiveFaceUnit(LiveFaceUnit liveFaceUnit){
        cache().put(KEY_LIVE_FACE_UNIT, JSON.toJSONString(liveFaceUnit));
    }

    public static LiveFaceUnit getLiveFaceUnit(){
        String faceUnitStr = cache().getString(KEY_LIVE_FACE_UNIT);
        LiveFaceUnit liveFaceUnit = null;
        try {
            liveFaceUnit = JSON.parseObject(faceUnitStr,LiveFaceUnit.class);
        }catch (Exception e){
            // Parse errors are printed and swallowed, leaving the result null.
            e.printStackTrace();
        }
        return liveFaceUnit;
    }

    public static void updateOtherOpenLiveInfo(OtherOpenLiveInfo otherOpenLiveInfo){
        cache().put(KEY_LIVE_OTHER_OPEN_LIVE, JSON.toJSONString(otherOpenLiveInfo));
    }


    public static OtherOpenLiveInfo getObsOpenLiveInfo(){
        // Reads the key written by updateOtherOpenLiveInfo, so both methods must keep using
        // KEY_LIVE_OTHER_OPEN_LIVE.
        String faceUnitStr = cache().getString(KEY_LIVE_OTHER_OPEN_LIVE);
        OtherOpenLiveInfo openLiveInfo = null;
        try {
            openLiveInfo = JSON.parseObject(faceUnitStr,OtherOpenLiveInfo.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        return openLiveInfo;
    }



}
