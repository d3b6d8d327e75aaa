/*
 * Enum singleton holding one lazily created MutableLiveData<Boolean> that every caller of
 * getLiveData shares.
 */
package com.obronia.face.utils;

import androidx.lifecycle.MutableLiveData;

public enum ScrollStatusLiveData {
    INSTANCE;
    private MutableLiveData<Boolean> mutableLiveData;

    public MutableLiveData<Boolean> getLiveData() {
        if (mutableLiveData == null) {
            mutableLiveData = new MutableLiveData<>();
        }
        return mutableLiveData;
    }
}
