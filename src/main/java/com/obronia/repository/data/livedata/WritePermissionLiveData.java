/*
 * Shares one lazily created Boolean LiveData for the write-permission state; clear resets it to
 * null.
 */
package com.obronia.repository.data.livedata;

import androidx.lifecycle.MutableLiveData;

public enum WritePermissionLiveData {
    INSTANCE;

    private MutableLiveData<Boolean> mutableLiveData;

    public MutableLiveData<Boolean> getLiveData() {
        if (mutableLiveData == null) {
            mutableLiveData = new MutableLiveData<>();
        }
        return mutableLiveData;
    }

    public void clear() {
        // Uses postValue, so clear can be called from any thread.
        getLiveData().postValue(null);
    }
}
