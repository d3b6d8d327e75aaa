/*
 * Shares the latest GetGameStatusType through one lazily created LiveData that update posts to.
 */
package com.obronia.repository.data.livedata;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.data.model.common.GetGameStatusType;

public enum GetGameStatusLiveData {
    INSTANCE;

    private MutableLiveData<GetGameStatusType> mutableLiveData;

    public MutableLiveData<GetGameStatusType> getLiveData() {
        if (null == mutableLiveData) {
            // Starts with no value, so getValue returns null until the first posted update is
            // delivered.
            mutableLiveData = new MutableLiveData<>();
        }
        return mutableLiveData;
    }

    public void update(GetGameStatusType getGameStatusType) {
        getLiveData().postValue(getGameStatusType);
    }

}
