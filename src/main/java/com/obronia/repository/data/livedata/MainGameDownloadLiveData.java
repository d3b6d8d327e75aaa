/*
 * Shares the latest MainGameModel through one lazily created LiveData that update posts to.
 * getValue is null before the first post is delivered.
 */
package com.obronia.repository.data.livedata;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.data.model.common.MainGameModel;

public enum MainGameDownloadLiveData {
    INSTANCE;

    private MutableLiveData<MainGameModel> mutableLiveData;

    public MutableLiveData<MainGameModel> getLiveData() {
        if(null==mutableLiveData){
            mutableLiveData=new MutableLiveData<>();
        }
        return mutableLiveData;
    }

    public void update(MainGameModel model){
        getLiveData().postValue(model);
    }
}
