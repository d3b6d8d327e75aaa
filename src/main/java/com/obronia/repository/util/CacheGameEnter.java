/*
 * Stores the games most recently entered as a JSON list under one Cache key.
 * saveEnterGameItemModel reads the list, moves the given game to the end, drops duplicates and
 * keeps the last ten, so the list runs from oldest to newest entry; clearGameCodeList resets it to
 * the stored JSON null.
 */
package com.obronia.repository.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.obronia.repository.data.model.response.repository.mallwin.game.GameItemModel;
import com.obronia.repository.mmkv.impl.Cache;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;

public class CacheGameEnter {

    private static final String SP_FILE = "sp_enter_game";
    private static final String SP_KEY_ENTER_GAME_ITEM_SUCCESS = "sp_key_enter_game_item_success";
    private static final String SP_KEY_ENTER_GAME_SUCCESS = "sp_key_enter_game_success";

    /**
     * Empty or "null" stored text yields a new empty LinkedList; otherwise the JSON is parsed into
     * a LinkedList, which the iterator removal in saveEnterGameItemModel needs to be mutable.
     */
    public static List<GameItemModel> getEnterGameItemList() {
        String cacheJson = Cache.get(SP_KEY_ENTER_GAME_ITEM_SUCCESS);
        if (TextUtils.isEmpty(cacheJson) || "null".equals(cacheJson)) {
            return new LinkedList<>();
        } else {
            return JSON.parseObject(cacheJson, new TypeReference<LinkedList<GameItemModel>>() {
            });
        }
    }

    /**
     * Overwrites the stored list as given, without the dedup or ten-item limit that
     * saveEnterGameItemModel applies.
     */
    public static void setGameItemList(List<GameItemModel> gameItemModelList) {
        Cache.put(SP_KEY_ENTER_GAME_ITEM_SUCCESS, JSON.toJSONString(gameItemModelList),true);
    }

    public static void saveEnterGameItemModel(GameItemModel gameItemModel) {
        List<GameItemModel> gameCodeList = getEnterGameItemList();
        if (gameCodeList != null) {
            // Any earlier entry with the same gamecode is removed, so re-entering a game moves it
            // to the end instead of keeping two copies; for example [A, B, C] with B saved becomes
            // [A, C, B].
            Iterator<GameItemModel> it = gameCodeList.iterator();
            while (it.hasNext()) {
                GameItemModel v = it.next();
                if (v.gamecode.equals(gameItemModel.gamecode)) {
                    it.remove();
                }
            }
            // The new game goes last, so trimming from the front keeps the newest; with 12 items,
            // indexes 2 to 11 remain.
            gameCodeList.add(gameItemModel);
            // This second pass drops items equal under GameItemModel's equals while keeping
            // first-seen order.
            LinkedHashSet<GameItemModel> set = new LinkedHashSet<>(gameCodeList.size());
            set.addAll(gameCodeList);
            gameCodeList.clear();
            gameCodeList.addAll(set);
        } else {
            gameCodeList = new LinkedList<>();
            gameCodeList.add(gameItemModel);
        }
        // Keep only the 10 most recently entered games
        gameCodeList = gameCodeList.size() > 10 ? gameCodeList.subList(gameCodeList.size() - 10, gameCodeList.size()) : gameCodeList;
        Cache.put(SP_KEY_ENTER_GAME_ITEM_SUCCESS, JSON.toJSONString(gameCodeList),true);
    }

    public static void clearGameCodeList() {
        // Stores the JSON for null, which getEnterGameItemList treats as empty.
        Cache.put(SP_KEY_ENTER_GAME_ITEM_SUCCESS, JSON.toJSONString(null));
    }
}
