/*
 * Keeps one shared, lazily created LiveData of audio volume lists per type key, so every caller
 * asking with the same key gets the same holder.
 */
package com.obronia.repository.data.livedata.voice;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.data.model.common.AudioVolume;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum AudioVolumeListLiveData {

    INSTANCE;

    private final Map<String, MutableLiveData<List<AudioVolume>>> map = new HashMap<>();

    public MutableLiveData<List<AudioVolume>> getLiveData(String audioVolumeType) {
        MutableLiveData<List<AudioVolume>> mutableLiveData = map.get(audioVolumeType);
        if (mutableLiveData == null) {
            mutableLiveData = new MutableLiveData<>();
            map.put(audioVolumeType, mutableLiveData);
        }
        return mutableLiveData;
    }

    /**
     * Observers of the dropped holders get no further values, and the next getLiveData call for a
     * key builds a new holder.
     */
    public void clear() {
        map.clear();
    }

}
