/*
 * Tracks one LiveStatus per anchor id in lazily created LiveData instances, with static helpers to
 * read, set and test the play status. Unknown anchors read as a status of -1.
 */
package com.obronia.repository.data.livedata;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.data.model.common.LiveStatus;

import java.util.HashMap;
import java.util.Map;

public enum LivePlayStatusLiveData {
    INSTANCE;

    private final Map<String, MutableLiveData<LiveStatus>> map = new HashMap<>();

    public MutableLiveData<LiveStatus> getLiveData(final String anchorId) {
        MutableLiveData<LiveStatus> mutableLiveData;
        if ((mutableLiveData = map.get(anchorId)) == null) {
            mutableLiveData = new MutableLiveData<LiveStatus>() {

                @Override
                public LiveStatus getValue() {
                    // With nothing stored, each read builds a new LiveStatus with liveStatus -1
                    // and does not store it.
                    if (super.getValue() == null) {
                        LiveStatus liveStatus = new LiveStatus();
                        liveStatus.liveStatus = -1;
                        return liveStatus;
                    } else {
                        return super.getValue();
                    }
                }
            };
            map.put(anchorId, mutableLiveData);
        }
        return mutableLiveData;
    }

    public void clear() {
        // Drops every anchor's LiveData, so the next access for an anchor gets a fresh one that
        // reads -1.
        map.clear();
    }


    public static LiveStatus getLiveStatus(final String anchorId) {
        return INSTANCE.getLiveData(anchorId).getValue();
    }

    public static int getPlayStatus(final String anchorId) {
        return getLiveStatus(anchorId).liveStatus;
    }


    public static void updatePlayStatus(final String anchorId, int status) {
        // Sets the status on the object that getValue returns and posts it. For a new anchor, the
        // default object changes from -1 to 1 on updatePlayStatus(id, 1) and is stored once the
        // post is delivered. For an existing anchor, the stored object changes at once, before the
        // post arrives.
        LiveStatus data = getLiveStatus(anchorId);
        data.liveStatus = status;
        INSTANCE.getLiveData(anchorId).postValue(data);
    }


    public static boolean isPlaying(final String anchorId) {
        LiveStatus data = getLiveStatus(anchorId);
        if (data == null) {
            return false;
        }
        // The answer comes from LiveStatus.isPlaying on the current or default object.
        return data.isPlaying();
    }

}
