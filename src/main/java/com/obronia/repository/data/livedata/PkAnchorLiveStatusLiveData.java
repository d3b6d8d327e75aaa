/*
 * Holds anchor live statuses grouped by anchor id in one map-valued LiveData. getLiveData starts
 * it with an empty map, getValue creates a new one if the value was set to null, and getList
 * returns an empty list for unknown anchors, so these getters never return null. getValue,
 * setValue and exit all call setValue, so they must run on the main thread.
 */
package com.obronia.repository.data.livedata;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.data.model.params.repository.mallwin.live.AnchorLiveStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum PkAnchorLiveStatusLiveData {
    INSTANCE;

    MutableLiveData<Map<String, List<AnchorLiveStatus>>> mutableLiveData;

    public MutableLiveData<Map<String, List<AnchorLiveStatus>>> getLiveData() {
        if (mutableLiveData == null) {
            mutableLiveData = new MutableLiveData<>();
            mutableLiveData.setValue(new HashMap<>());
        }
        return mutableLiveData;
    }

    public void exit() {
        setValue(new HashMap<>());
    }

    public Map<String, List<AnchorLiveStatus>> getValue() {
        Map<String, List<AnchorLiveStatus>> value = getLiveData().getValue();
        if (value == null) {
            value = new HashMap<>();
            getLiveData().setValue(value);
        }
        return value;
    }

    public void setValue(Map<String, List<AnchorLiveStatus>> value) {
        getLiveData().setValue(value);
    }

    public List<AnchorLiveStatus> getList(String anchorId) {
        // The new list returned for an unknown anchor is not stored, so adding to it does not
        // change the map.
        List<AnchorLiveStatus> list = getValue().get(anchorId);
        return list == null ? new ArrayList<>() : list;
    }

}
