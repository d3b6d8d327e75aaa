/*
 * Keeps playback quality figures per anchor id, each in a LiveData that owns a single PlayQuality
 * object. Every setValue or postValue copies the given fields into that object, or resets them
 * when given null. getValue always returns that object, so a reference obtained once stays
 * current. The clear methods drop one anchor's LiveData or all of them, and the next getLiveData
 * for that anchor starts with a new object.
 */
package com.obronia.repository.data.livedata;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.data.livedata.game.GameLoadTimeModel;
import com.obronia.repository.data.model.common.PlayQuality;

import java.util.HashMap;
import java.util.Map;

/**
 * 类说明： 播放质量
 */
public enum PlayQualityLiveData {
    INSTANCE;
    private final Map<String, MutableLiveData<PlayQuality>> map = new HashMap<>();

    public MutableLiveData<PlayQuality> getLiveData(String anchorId) {
        MutableLiveData<PlayQuality> liveData = map.get(anchorId);
        if (liveData == null) {
            liveData = new MutableLiveData<PlayQuality>() {
                // Created once per LiveData, and getValue returns it instead of the value passed
                // to set or post.
                final PlayQuality playQuality = new PlayQuality();

                @Override
                public PlayQuality getValue() {
                    return playQuality;
                }

                @Override
                public void setValue(PlayQuality value) {
                    super.setValue(value);
                    // The copy happens at once, even for postValue, so getValue shows the new
                    // fields before observers are notified on the main thread.
                    updateValue(value);
                }

                @Override
                public void postValue(PlayQuality value) {
                    super.postValue(value);
                    updateValue(value);
                }

                private void updateValue(PlayQuality value) {
                    if (value != null) {
                        playQuality.videoInfo = value.videoInfo;
                        playQuality.videoPlayTime = value.videoPlayTime;
                        playQuality.videoRenderingStartTime = value.videoRenderingStartTime;
                        playQuality.gameLoadTimeModel = value.gameLoadTimeModel;
                    } else {
                        // Null resets the fields to empty text, zero times and a new
                        // GameLoadTimeModel, rather than storing null.
                        playQuality.videoInfo = "";
                        playQuality.videoPlayTime = 0;
                        playQuality.videoRenderingStartTime = 0;
                        playQuality.gameLoadTimeModel = new GameLoadTimeModel();
                    }
                }
            };
            map.put(anchorId, liveData);
        }
        return liveData;
    }

    public static PlayQuality get(String anchorId) {
        return INSTANCE.getLiveData(anchorId).getValue();
    }

    public static void update(String anchorId, PlayQuality playQuality) {
        // Only null, which resets the fields, or a value equal to the held object by
        // PlayQuality.equals gets past this check. The setValue that follows must run on the main
        // thread.
        if (playQuality != null && !playQuality.equals(INSTANCE.getLiveData(anchorId).getValue())) {
            return;
        }
        INSTANCE.getLiveData(anchorId).setValue(playQuality);
    }

    public void clear(String anchorId) {
        // Observers of the removed LiveData get no further updates from this class.
        map.remove(anchorId);
    }

    public void clear() {
        map.clear();
    }
}
