/*
 * Stores anchor lists as JSON strings in the key-value Cache and reads them back as AnchorModel
 * lists, along with a boolean sign-activity flag. Recommend lists are keyed by a caller-given
 * code, and follow lists by the current member token. So follow data is kept per login, and
 * without a token it is neither written nor read. Reads go through getAnchorCache, which turns
 * missing or unreadable data into an empty list.
 */
package com.kx.mallwin.data.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.model.response.repository.mallwin.anchor.ranking.AnchorModel;
import com.obronia.repository.mmkv.impl.Cache;

import java.util.ArrayList;
import java.util.List;

public class MainCache extends Cache{

    /**
     * The code is appended to this key, so code "hot" gives "anchor_recommend_hot".
     */
    public static final String KEY_ANCHOR_RECOMMEND =  "anchor_recommend_";
    /**
     * The %s is filled with the current member token.
     */
    public static final String KEY_ANCHOR_FOLLOW =  "anchor_follow_%s";
    public static final String KEY_HAS_SIGN_ACTIVITY =  "has_sign_activity";

    public static void setKeyHasSignActivity(boolean hasSignActivity){
        put(KEY_HAS_SIGN_ACTIVITY,hasSignActivity);
    }

    public static boolean getHasSignActivity(){
        return get(KEY_HAS_SIGN_ACTIVITY,false);
    }

    public static void putRecommendAnchor(String cache,String code){
        put(KEY_ANCHOR_RECOMMEND + code,cache);
    }

    public static void putFollowAnchor(String cache){
        if (TextUtils.isEmpty(MemberInfoLiveData.getToken())) {

            // Without a token the list is dropped and nothing is written.
            return;
        }
        put(String.format(KEY_ANCHOR_FOLLOW,MemberInfoLiveData.getToken()),cache);
    }

    public static List<AnchorModel> getRecommendAnchor(String code){

        return getAnchorCache(KEY_ANCHOR_RECOMMEND + code);
    }

    public static List<AnchorModel> getFollowAnchor(){
        if (TextUtils.isEmpty(MemberInfoLiveData.getToken())) {

            return new ArrayList<>();
        }
        return getAnchorCache(String.format(KEY_ANCHOR_FOLLOW,MemberInfoLiveData.getToken()));
    }

    private static List<AnchorModel> getAnchorCache(String key){
        String cache = get(key);
        if (TextUtils.isEmpty(cache)) {

            return new ArrayList<>();
        }
        List<AnchorModel> list;
        try {
            list = JSON.parseArray(cache, AnchorModel.class);
        } catch (Exception e) {
            // Unreadable JSON is removed, so later reads return an empty list instead of failing
            // to parse again.
            remove(key);
            list = new ArrayList<>();
            e.printStackTrace();
        }
        for (AnchorModel model : list) {

            // Every parsed model goes through toDefaults before the list is returned.
            model.toDefaults();
        }
        return list;
    }
}
