/*
 * Holds one process-wide Integer LiveData, created on first access. updateValueData posts, so it
 * may be called from any thread, and observers receive the value on the main thread.
 */
package com.obronia.repository.data.livedata;

import androidx.lifecycle.MutableLiveData;

public enum NewMessageLiveData {
    INSTANCE;
    private MutableLiveData<Integer> mutableLiveData;

    public MutableLiveData<Integer> getLiveData() {
        if (mutableLiveData == null) {
            mutableLiveData = new MutableLiveData<>();
        }
        return mutableLiveData;
    }

    public void updateValueData(Integer mutableLiveData) {
        getLiveData().postValue(mutableLiveData);
    }

}
