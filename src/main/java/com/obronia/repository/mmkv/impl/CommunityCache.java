/*
 * Keeps community publishing state in a lazily created ICache store: a JSON draft per PublishCache
 * key, plus a publish-success record and a video-detail position that are each consumed by a
 * single read. The getters for those two clear the stored value right after reading it, so the
 * save must come before the one read that is meant to see it.
 */
package com.obronia.repository.mmkv.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.data.model.common.community.PublishCache;
import com.obronia.repository.data.model.common.community.PublishSuccessInfo;
import com.obronia.repository.mmkv.ICache;

public class CommunityCache {

    public static final String FILE_NAME = "community_cache";

    private static ICache cache;
    @JSONField(deserialize = false, serialize = false)
    private static ICache cache() {
        if (cache == null) {
            cache = ICache.create(FILE_NAME);
        }
        return cache;
    }

    /**************************************************************动态的发布或编辑中**************************************************************/
    public static void savePublishCache(PublishCache publish ,Object data){
        // Null data deletes the draft under publish.key. String and boxed Integer, Long, Double
        // and Float values are skipped, which leaves any earlier draft untouched. Anything else is
        // stored as its JSON text, and failures are printed and swallowed.
        try {
            if (data == null){
                cache().remove(publish.key);
            }else if (data instanceof String || data instanceof Integer || data instanceof Long || data instanceof Double || data instanceof Float){
                // 基本类型不保存
            }else {
                cache().put(publish.key, JSON.toJSONString(data));
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }
    public static String getPublishCacheJson(PublishCache publish){
        String savaJson = "";
        try {
            // Returns "" only when the lookup throws; otherwise whatever the store holds for the
            // key is passed through unchanged.
            savaJson = cache().get(publish.key);
        }catch (Throwable e){
            e.printStackTrace();
        }
        return savaJson;
    }

    /**************************************************************发布成功信息**************************************************************/
    public static final String PUBLISH_SUCCESS = "publish_success";

    public static void savePublishSuccessInfo(PublishSuccessInfo publishSuccessInfo){
        String json = "";
        try {
            json = JSON.toJSONString(publishSuccessInfo);
        }catch (Throwable e){
            e.printStackTrace();
        }
        // The put runs even if serialization threw, so an earlier record is still replaced, in
        // that case by "".
        cache().put(PUBLISH_SUCCESS,json);
    }

    public static PublishSuccessInfo getPublishSuccessInfo(){
        PublishSuccessInfo publishSuccessInfo = null;
        try {
            String json = cache().get(PUBLISH_SUCCESS);
            publishSuccessInfo = JSON.parseObject(json, PublishSuccessInfo.class);
        }catch (Throwable e){
            e.printStackTrace();
        }
        //使用用完就清空
        savePublishSuccessInfo(null);
        return publishSuccessInfo;
    }



    public static final String VIDEO_DETAIL_POSITION = "video_detail_position";

    public static void saveVideoDetailPosition(int position){
        cache().put(VIDEO_DETAIL_POSITION,position);
    }

    public static int getVideoDetailPosition(){
        int position = cache().getInt(VIDEO_DETAIL_POSITION, -1);
        //使用用完就清空
        saveVideoDetailPosition(-1);
        return position;
    }
}
