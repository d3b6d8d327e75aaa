/*
 * Keeps one MutableLiveData of StartGame per anchor id in a single enum instance, created on first
 * request and dropped by clear or clearAll.
 */
package com.kx.mallwin.game.data;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * 按主播id保存开始游戏的数据
 */
public enum StartGameLiveData {
    INSTANCE;

    private final Map<String, MutableLiveData<StartGame>> map = new HashMap<>();

    public MutableLiveData<StartGame> getLiveData(String anchorId) {
        MutableLiveData<StartGame> mutableLiveData = map.get(anchorId);
        if (mutableLiveData == null) {
            mutableLiveData = new MutableLiveData<>();
            map.put(anchorId, mutableLiveData);
        }
        return mutableLiveData;
    }

    /**
     * After removal, a later getLiveData call for the same id returns a new, empty LiveData, and
     * holders of the old one get nothing more from here.
     */
    public void clear(String anchorId) {
        map.remove(anchorId);
    }

    public void clearAll() {
        map.clear();
    }

}
