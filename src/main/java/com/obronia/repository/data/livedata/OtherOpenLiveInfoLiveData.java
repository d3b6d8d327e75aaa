/*
 * Exposes other-open live info through a LiveData whose getValue always reads LiveCache instead of
 * the last value set. updateObsOpenLiveInfo writes the cache and notifies observers. update only
 * notifies observers, and clearOtherOpenLiveInfo only clears the cache, so what readers get and
 * what observers receive depends on which method was used.
 */
package com.obronia.repository.data.livedata;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.data.model.response.repository.mallwin.live.OtherOpenLiveInfo;
import com.obronia.repository.mmkv.impl.LiveCache;

public enum OtherOpenLiveInfoLiveData {
    INSTANCE;

    private MutableLiveData<OtherOpenLiveInfo> mutableLiveData;

    public MutableLiveData<OtherOpenLiveInfo> getLiveData() {
        if (mutableLiveData == null) {
            mutableLiveData = new MutableLiveData<OtherOpenLiveInfo>() {
                @Override
                public OtherOpenLiveInfo getValue() {
                    // The value stored in the LiveData is ignored here. After update(), readers
                    // still get the cached info while observers receive the posted one.
                    return LiveCache.getObsOpenLiveInfo();
                }
            };
        }
        return mutableLiveData;
    }

    public OtherOpenLiveInfo getOtherOpenLiveInfo() {
        return getLiveData().getValue();
    }

    public void updateObsOpenLiveInfo(OtherOpenLiveInfo otherOpenLiveInfo) {
        LiveCache.updateOtherOpenLiveInfo(otherOpenLiveInfo);
        getLiveData().postValue(otherOpenLiveInfo);

    }

    public void update(OtherOpenLiveInfo otherOpenLiveInfo) {
        getLiveData().postValue(otherOpenLiveInfo);
    }

    public void clearOtherOpenLiveInfo() {
        LiveCache.updateOtherOpenLiveInfo(null);
    }


}
