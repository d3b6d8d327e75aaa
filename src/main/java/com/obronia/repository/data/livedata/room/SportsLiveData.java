/*
 * Singleton holder for the current Sports value, which exit clears by posting null.
 */
package com.obronia.repository.data.livedata.room;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.data.model.room.Sports;

/**
 * 体育信息
 */
public enum SportsLiveData {
    INSTANCE;

    MutableLiveData<Sports> mutableLiveData;

    public MutableLiveData<Sports>getLiveData(){
        if (mutableLiveData == null){
            mutableLiveData = new MutableLiveData<Sports>(){
                @Override
                public Sports getValue() {
                    // While nothing or null is stored, each getValue call returns a new empty
                    // Sports, so callers need no null check but cannot keep edits to it.
                    return super.getValue() == null ? new Sports() : super.getValue();
                }
            };
        }
        return mutableLiveData;
    }

    public void postValue(Sports data){
        getLiveData().postValue(data);
    }

    public void exit(){
        postValue(null);
    }
}
