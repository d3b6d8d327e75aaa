/*
 * Shares a single lazily created LiveData of ProgressModel across the process; nothing here posts
 * to it, so callers read and write it directly.
 */
package com.obronia.repository.data.livedata;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.data.model.common.ProgressModel;

public enum ProgressBarLiveData {
    INSTANCE;

    private MutableLiveData<ProgressModel> mutableLiveData;

    public MutableLiveData<ProgressModel> getLiveData() {
        if (mutableLiveData == null) {
            mutableLiveData = new MutableLiveData<>();
        }
        return mutableLiveData;
    }
}
