/*
 * Enum singleton exposing one lazily created MutableLiveData of UnZipModel; it offers no setter,
 * so callers post values through getLiveData directly.
 */
package com.obronia.repository.data.livedata;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.data.model.common.UnZipModel;

public enum ChatGameUnZipLiveData {

    INSTANCE;

    private MutableLiveData<UnZipModel> mutableLiveData;

    public MutableLiveData<UnZipModel> getLiveData() {
        if (mutableLiveData==null){
            mutableLiveData=new MutableLiveData<>();
        }
        return mutableLiveData;
    }

}
