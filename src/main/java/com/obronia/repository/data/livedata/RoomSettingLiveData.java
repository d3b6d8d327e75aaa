/*
 * Wraps the room setting in a shared LiveData backed by Setting: reads fall back to the stored
 * setting until a value is posted, and updates both post and store.
 */
package com.obronia.repository.data.livedata;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.data.model.common.RoomSetting;
import com.obronia.repository.mmkv.impl.Setting;

public enum RoomSettingLiveData {
    INSTANCE;

    private MutableLiveData<RoomSetting> mutableLiveData;

    public MutableLiveData<RoomSetting> getLiveData() {
        if (mutableLiveData == null) {
            mutableLiveData = new MutableLiveData<RoomSetting>() {
                @Override
                public RoomSetting getValue() {
                    // While unset, the fallback is read from Setting on every call and never
                    // placed into the LiveData.
                    return super.getValue() == null ? Setting.getRoomSetting() : super.getValue();
                }
            };
        }
        return mutableLiveData;
    }

    public RoomSetting getRoomSetting() {
        return getLiveData().getValue();
    }

    public void updateRoomSetting(RoomSetting roomSetting) {
        getLiveData().postValue(roomSetting);
        // Storing happens at once while the post is delivered later, so a read in between may
        // still return the older posted value.
        Setting.saveRoomSetting(roomSetting);
    }
}
