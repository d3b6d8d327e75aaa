/*
 * Exposes the anchor room setting through a LiveData whose reads come from LiveInfoCache. Each
 * change is written to the cache and then posted to observers. The voice-link helpers read the
 * current setting, change flags on that object and pass it back through update.
 */
package com.obronia.repository.data.livedata;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.data.model.response.repository.mallwin.live.LiveAnchorRoomSetting;
import com.obronia.repository.util.LiveInfoCache;

public enum LiveAnchorRoomSettingLiveData {
    INSTANCE;

    private MutableLiveData<LiveAnchorRoomSetting> mutableLiveData;

    public MutableLiveData<LiveAnchorRoomSetting> getLiveData() {
        if (null == mutableLiveData) {
            mutableLiveData = new MutableLiveData<LiveAnchorRoomSetting>() {
                @Override
                public LiveAnchorRoomSetting getValue() {
                    // Ignores the LiveData's own stored value, so reads follow the cache even
                    // before a post is delivered.
                    return LiveInfoCache.getLiveAnchorRoomSetting();
                }
            };
        }
        return mutableLiveData;
    }

    public LiveAnchorRoomSetting get() {
        return getLiveData().getValue();
    }

    public void update(LiveAnchorRoomSetting liveAnchorRoomSetting) {
        // The cache is written first, so get() returns the new setting at once. The post only
        // notifies observers.
        LiveInfoCache.updateLiveAnchorRoomSetting(liveAnchorRoomSetting);
        getLiveData().postValue(liveAnchorRoomSetting);
    }


    /**
     * 语音连麦(申请设置)
     */
    public void voiceLinkAppSettingAllowAll(boolean isOpen) {
        // Edits the object from the cache in place, so each helper needs get() to return a
        // non-null setting.
        LiveAnchorRoomSetting param = get();
        param.voiceLinkApplySettingAll = isOpen;
        update(param);
    }


    /**
     * 语音连麦(申请设置)
     */
    public void voiceLinkAppSettingAllowFollow(boolean isOpen) {
        LiveAnchorRoomSetting param = get();
        param.voiceLinkApplySettingFollow = isOpen;
        update(param);
    }

    /**
     * 语音连麦(ALL 麦)
     */
    public void voiceLinkALLMikeDisable(boolean isDisable) {
        LiveAnchorRoomSetting param = get();
        // The isDisable argument is stored unchanged as masterSwitch.
        param.masterSwitch = isDisable;
        update(param);
    }


    public void clearVoiceSetting() {
        // All three voice-link flags are reset in one update, so observers get a single
        // notification.
        LiveAnchorRoomSetting param = get();
        param.masterSwitch = false;
        param.voiceLinkApplySettingFollow = false;
        param.voiceLinkApplySettingAll = false;
        update(param);
    }

}
