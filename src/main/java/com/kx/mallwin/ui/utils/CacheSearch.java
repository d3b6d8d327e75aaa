/*
 * Persists two lists as JSON strings in the key-value Cache: recent search keywords and hot
 * recommended users. The getters return an empty list when nothing is stored. The history writer
 * reads the current list, edits it in memory and writes the whole JSON back.
 */
package com.kx.mallwin.ui.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.obronia.repository.data.model.response.repository.mallwin.member.SearchUserModel;
import com.obronia.repository.mmkv.impl.Cache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * 搜索记录持久化
 */
public class CacheSearch {
    private static final String SP_FILE = "search_history";

    /*搜索历史列表json数组*/
    private static final String SP_KEY_HISTORY_LIST = "sp_key_history_list";
    /*搜索热门用户列表*/
    private static final String SP_KEY_HOT_RECOMMEND_LIST = "sp_key_hot_recommend_list";

    /*获取搜索历史*/
    public static List<String> getSearchHistoryList() {
        String mKeyHistory = Cache.get(SP_KEY_HISTORY_LIST);
        if (TextUtils.isEmpty(mKeyHistory)) {
            return new LinkedList<>();
        }
        // Stored order is oldest first, because saveSearchHistoryList appends each new keyword at
        // the end.
        return JSON.parseObject(mKeyHistory, new TypeReference<LinkedList<String>>() {
        });
    }

    public static void saveSearchHistoryList(String key) {
        List<String> list = getSearchHistoryList();
        if (list != null) {
            Iterator<String> iterator = list.iterator();
            while (iterator.hasNext()) {
                String value = iterator.next();
                // Any stored entry that contains the new keyword as a substring is dropped, not
                // only exact matches. For example, saving "app" over ["apple", "pie"] leaves
                // ["pie", "app"].
                if (value.contains(key)) {
                    iterator.remove();
                }
            }
            list.add(key);
            // The LinkedHashSet pass removes any remaining duplicates while keeping first-seen
            // order.
            Set<String> set = new LinkedHashSet<>(list.size());
            set.addAll(list);
            list.clear();
            list.addAll(set);

        } else {
            list = new LinkedList<>();
            list.add(key);


        }
        // Keeps only the newest 10: with 12 entries, subList(2, 12) drops the two oldest.
        if (list.size() > 10) {
            list = list.subList(list.size() - 10, list.size());
        }
        Cache.put(SP_KEY_HISTORY_LIST, JSON.toJSONString(list));
    }


    public static void clearSearchList() {
        // Writes the JSON text for null rather than removing the key.
        Cache.put(SP_KEY_HISTORY_LIST, JSON.toJSONString(null));
    }

    /*获取热门推荐用户*/
    public static List<SearchUserModel> getHotRecommends() {
        String mKeyHistory = Cache.get(SP_KEY_HOT_RECOMMEND_LIST);
        if (TextUtils.isEmpty(mKeyHistory)) {
            return new ArrayList<>();
        }
        return JSON.parseArray(mKeyHistory, SearchUserModel.class);
    }

    public static void saveHotRecommends(List<SearchUserModel> modelList) {
        Cache.put(SP_KEY_HOT_RECOMMEND_LIST, JSON.toJSONString(modelList));
    }


    public static void clearRecommendList() {
        Cache.put(SP_KEY_HOT_RECOMMEND_LIST, JSON.toJSONString(null));
    }
}
