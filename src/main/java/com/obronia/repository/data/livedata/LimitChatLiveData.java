/*
 * Keeps one LimitChat LiveData per anchor id, created on first request and posted to by update.
 */
package com.obronia.repository.data.livedata;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.data.model.response.repository.mallwin.live.LimitChat;

import java.util.HashMap;
import java.util.Map;

public enum LimitChatLiveData {

    INSTANCE;

    private final Map<String, MutableLiveData<LimitChat>> map = new HashMap<>();


    public boolean isEmpty(String anchorId) {
        // True until a value for this anchor has been applied. It creates the anchor's entry if
        // missing, and a just-posted value does not count until the main thread delivers it.
        return getLiveData(anchorId).getValue() == null;
    }

    public MutableLiveData<LimitChat> getLiveData(String anchorId) {
        MutableLiveData<LimitChat> mutableLiveData;
        if ((mutableLiveData = map.get(anchorId)) == null) {
            mutableLiveData = new MutableLiveData<>();
            map.put(anchorId, mutableLiveData);
        }
        return mutableLiveData;
    }

    public void update(String anchorId, LimitChat limitChat) {
        getLiveData(anchorId).postValue(limitChat);
    }

    public void clear() {
        // Drops every entry. Observers stay on the old instances, and the next getLiveData for an
        // anchor builds a new one.
        map.clear();
    }
}
