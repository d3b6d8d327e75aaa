/*
 * Enum singleton holding the current AppSlideAble in a lazily created MutableLiveData whose reads
 * fall back to a new default instance.
 */
package com.obronia.repository.data.livedata;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.data.model.params.repository.mallwin.live.AppSlideAble;

public enum AppSlideAbleLiveData {

    INSTANCE;

    private MutableLiveData<AppSlideAble> mutableLiveData;

    public MutableLiveData<AppSlideAble> getLiveData() {
        if (mutableLiveData==null){
            mutableLiveData=new MutableLiveData<AppSlideAble>(){
                @Override
                public AppSlideAble getValue() {
                    // A null value yields a fresh AppSlideAble on each read, so edits made to that
                    // default are lost.
                    return super.getValue() == null ? new AppSlideAble() : super.getValue();
                }

            };
        }
        return mutableLiveData;
    }

    public AppSlideAble getAppSlideAble(){
        return getLiveData().getValue();
    }


    public void updateAppSlideAble(AppSlideAble appSlideAble) {
        getLiveData().postValue(appSlideAble);
    }


    public void clear(){
        // Clearing posts a default object rather than null, so observers always receive a non-null
        // value.
        getLiveData().postValue(new AppSlideAble());
    }
}
