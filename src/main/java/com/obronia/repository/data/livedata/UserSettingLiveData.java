/*
 * Wraps the user setting in a shared LiveData backed by Setting: reads fall back to the stored
 * setting until something is posted, and updates both post and store.
 */
package com.obronia.repository.data.livedata;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.data.model.common.UserSetting;
import com.obronia.repository.mmkv.impl.Setting;

public enum UserSettingLiveData {
    INSTANCE;

    private MutableLiveData<UserSetting> mutableLiveData;

    public MutableLiveData<UserSetting> getLiveData() {
        if (mutableLiveData == null) {
            mutableLiveData = new MutableLiveData<UserSetting>() {
                @Override
                public UserSetting getValue() {
                    // While unset, the fallback is re-read from Setting on every call and never
                    // posted, so observers get nothing until an update.
                    return super.getValue() == null ? Setting.getUserSetting() : super.getValue();
                }
            };
        }
        return mutableLiveData;
    }

    public UserSetting getUserSetting() {
        return getLiveData().getValue();
    }

    public void updateUserSetting(UserSetting userSetting) {
        getLiveData().postValue(userSetting);
        // Stored at once while the post lands later, so a read in between may still see the older
        // posted value.
        Setting.saveUserSetting(userSetting);
    }
}
