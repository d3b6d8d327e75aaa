/*
 * Shares one lazily created Boolean LiveData, returned by needRefresh, that other code posts to
 * and observes; nothing here sets it.
 */
package com.obronia.repository.data.livedata.community;

import androidx.lifecycle.MutableLiveData;

public enum CommunityScrollTopLiveData {
    INSTANCE;

    private MutableLiveData<Boolean> mutableLiveData;


    public MutableLiveData<Boolean> needRefresh() {
        if (mutableLiveData == null) {
            mutableLiveData = new MutableLiveData<>();
        }
        return mutableLiveData;
    }
}
