/*
 * An enum singleton that shares one lazily created MutableLiveData of H5GameInfo. update posts to
 * it, and getGameId reads the current id or returns "" when there is none.
 */
package com.obronia.business.h5.x5.data.model.livedata;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

public enum  H5GameInfoLiveData {
    INSTANCE;

    private MutableLiveData<H5GameInfo> mutableLiveData;

    public MutableLiveData<H5GameInfo> getLiveData() {
        if (mutableLiveData == null) {
            mutableLiveData = new MutableLiveData<>();
        }
        return mutableLiveData;
    }

    public void update(H5GameInfo gameInfo) {
        // postValue sets the value on the main thread, so a getGameId call right after may still
        // see the old id.
        getLiveData().postValue(gameInfo);
    }

    public String getGameId(){
        String gameId = "";
        H5GameInfo h5GameInfo = getLiveData().getValue();
        if(h5GameInfo != null && !TextUtils.isEmpty(h5GameInfo.gameId)){
            gameId = h5GameInfo.gameId;
        }
        return gameId;
    }
}
