/*
 * Keeps one process-wide MutableLiveData<Boolean> that observers share as a refresh signal,
 * created lazily on the first needRefresh call.
 */
package com.obronia.im.data.model.im.p2p;

import androidx.lifecycle.MutableLiveData;

public enum MainSessionRefreshLiveData {
    INSTANCE;

    private MutableLiveData<Boolean> mutableLiveData;

    public MutableLiveData<Boolean> needRefresh() {
        if (mutableLiveData == null) {
            mutableLiveData = new MutableLiveData<>();
        }
        return mutableLiveData;
    }
}
