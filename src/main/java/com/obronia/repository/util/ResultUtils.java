/*
 * Handles successful API responses in two independent steps, each wrapped in its own try block so
 * a failure in one does not stop the other. For a HttpResult with state 403, it updates the member
 * session state. For a HttpResult with state 1 and non-null data, it turns the data into fastjson
 * nodes and lets traversalJson walk them. Every object carrying an isFollow key adds its memberId
 * or id to an add list or a remove list, and both lists are passed to FollowIdListLiveData in one
 * updateList call.
 */
package com.obronia.repository.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obronia.repository.data.livedata.FollowIdListLiveData;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.model.common.HttpResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 接口返回处理
 */
public class ResultUtils {


    // 检查
    public static void checkResult(Object response) {
        // Anything that is not a HttpResult, null included, is ignored.
        if (response instanceof HttpResult) {
            HttpResult<?> result = (HttpResult<?>) response;
            try {
                // 403: 登录失效
                if (result.state == 403) {
                    // The skip flag is set only when observeForever() returns true; member info is
                    // then cleared only if a login is currently recorded.
                    if (MemberInfoLiveData.INSTANCE.observeForever()) {
                        MemberInfoLiveData.INSTANCE.updateSkipState(true);
                    }
                    if (MemberInfoLiveData.isLogin()) {
                        MemberInfoLiveData.updateMemberInfo(null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 更新关注列表
            try {
                if (result.state == 1 && result.data != null) {
                    // Serialising and reparsing turns whatever model type data holds into
                    // JSONObject or JSONArray nodes that traversalJson can inspect; a failure here
                    // is caught below and skips the update.
                    String json = JSON.toJSONString(result.data);
                    Object object;
                    if (result.data instanceof List) {
                        object = JSON.parseArray(json);
                    } else {
                        object = JSON.parseObject(json);
                    }
                    List<String> addList = new ArrayList<>();
                    List<String> removeList = new ArrayList<>();
                    traversalJson(object, addList, removeList);
                    // Called even when both lists are empty.
                    FollowIdListLiveData.INSTANCE.updateList(addList, removeList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 遍历Json, 筛选出来所有带有 isFollow 字段的对象的 memberId 或 id
     *
     * @param object     json
     * @param addList    关注的id列表
     * @param removeList 取消关注的id列表
     */
    static void traversalJson(Object object, List<String> addList, List<String> removeList) {
        // Depth-first walk where an object with isFollow is a leaf whose children are not visited,
        // other objects recurse into every value, arrays into every element, and scalars or null
        // are ignored; e.g.
        // {"list":[{"id":"7","isFollow":true},{"memberId":"9","isFollow":false}]} yields addList
        // [7] and removeList [9].
        if (isJSONObject(object)) {
            JSONObject object1 = (JSONObject) object;
            // 包含isFollow字段, 表示不再需要遍历其余元素了
            if (isHasIsFollow(object1)) {
                boolean isFollow = isFollow(object1);
                String memberId = getMemberId(object1);
                // An object with isFollow but neither memberId nor id yields "" and is skipped.
                if (!TextUtils.isEmpty(memberId)) {
                    if (isFollow) {
                        addList.add(memberId);
                    } else {
                        removeList.add(memberId);
                    }
                }
            } else {
                Collection<Object> objectCollection = object1.values();
                for (Object item : objectCollection) {
                    traversalJson(item, addList, removeList);
                }
            }
        } else if (isJSONArray(object)) {
            JSONArray object1 = (JSONArray) object;
            for (Object item : object1) {
                traversalJson(item, addList, removeList);
            }
        }
    }

    /**
     * 是否是Json类型
     *
     * @param object Json 对象
     */
    static boolean isJSONObject(Object object) {
        return object instanceof JSONObject;
    }

    /**
     * 是否是Json数组
     *
     * @param object Json
     */
    static boolean isJSONArray(Object object) {
        return object instanceof JSONArray;
    }

    /**
     * 获取用户id
     *
     * @param object Json
     */
    static String getMemberId(JSONObject object) {
        // memberId wins when both memberId and id are present.
        if (object.containsKey("memberId")) {
            return object.getString("memberId");
        }

        if (object.containsKey("id")) {
            return object.getString("id");
        }

        return "";
    }

    /**
     * 获取是否关注
     */
    static boolean isFollow(JSONObject object) {
        if (object.containsKey("isFollow")) {
            return object.getBoolean("isFollow");
        }

        return false;
    }

    /**
     * 是否有是否关注的字段属性
     */
    static boolean isHasIsFollow(JSONObject object) {
        return object.containsKey("isFollow");
    }

}
