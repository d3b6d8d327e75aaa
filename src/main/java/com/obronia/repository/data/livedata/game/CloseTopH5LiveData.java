/*
 * Process-wide Boolean close flag, created on first use with an initial false, that update
 * replaces through postValue.
 */
package com.obronia.repository.data.livedata.game;

import androidx.lifecycle.MutableLiveData;

public enum CloseTopH5LiveData {
    INSTANCE;
    private MutableLiveData<Boolean> mutableLiveData;

    public MutableLiveData<Boolean> getLiveData(){
        if (mutableLiveData == null){
            mutableLiveData = new MutableLiveData<>();
            // The post is applied later on the main thread, so getValue reads null until then.
            mutableLiveData.postValue(false);
        }
        return mutableLiveData;
    }

    public void update(Boolean close){
        getLiveData().postValue(close);
    }
}
