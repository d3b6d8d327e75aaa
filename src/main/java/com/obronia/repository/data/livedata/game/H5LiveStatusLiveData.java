/*
 * Process-wide Boolean living-state flag, created on first use with an initial false, that update
 * posts from any thread.
 */
package com.obronia.repository.data.livedata.game;

import androidx.lifecycle.MutableLiveData;

public enum H5LiveStatusLiveData {
    INSTANCE;
    private MutableLiveData<Boolean> mutableLiveData;

    public MutableLiveData<Boolean> getLiveData() {
        if (mutableLiveData == null) {
            mutableLiveData = new MutableLiveData<>();
            // Applied later on the main thread, so getValue reads null until then.
            mutableLiveData.postValue(false);
        }
        return mutableLiveData;
    }

    public void update(Boolean isLiving) {
        getLiveData().postValue(isLiving);
    }
}
