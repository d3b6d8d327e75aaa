/*
 * Holds the video chat display mode in a shared LiveData that falls back to Setting's stored
 * full-screen mode, with checks for the barrage and multiple-screen modes.
 */
package com.obronia.repository.data.livedata;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.data.model.common.VideoChatModel;
import com.obronia.repository.mmkv.impl.Setting;

public enum VideoChatModelLiveData {
    INSTANCE;

    private MutableLiveData<VideoChatModel> mutableLiveData;

    public MutableLiveData<VideoChatModel> getLiveData() {
        if (mutableLiveData == null) {
            mutableLiveData = new MutableLiveData<VideoChatModel>() {
                @Override
                public VideoChatModel getValue() {
                    return super.getValue() == null ? Setting.getFullVideoChatModel() : super.getValue();
                }
            };
        }
        return mutableLiveData;
    }

    public VideoChatModel getVideoChatModel() {
        return getLiveData().getValue();
    }

    public void updateVideoChatModel(VideoChatModel videoSetting) {
        // Saved before posting, so while nothing has been posted yet, a read before delivery
        // already returns the new mode through the fallback.
        Setting.saveFullVideoChatModel(videoSetting);
        getLiveData().postValue(videoSetting);
    }

    public boolean isBarrage() {
        // Compares the current value by identity, fallback included, so an unset LiveData still
        // answers from the stored mode.
        return getLiveData().getValue() == VideoChatModel.BARRAGE;
    }
    public boolean isMultpleScreen() {
        return getLiveData().getValue() == VideoChatModel.MULTIPLE_SCREEN;
    }
}
