/*
 * Singleton holder for the current GameUrl, posted asynchronously and cleared by exit.
 */
package com.obronia.repository.data.livedata.game;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.data.model.response.repository.game.GameUrl;

/**
 * 游戏链接
 */
public enum GameUrlLiveData{
    INSTANCE;
    MutableLiveData<GameUrl> mutableLiveData;

    public MutableLiveData<GameUrl> getLiveData(){
        if (mutableLiveData == null){
            mutableLiveData = new MutableLiveData<GameUrl>()
            {
                @Override
                public GameUrl getValue() {
                    // getValue never returns null here: while nothing or null is stored, each call
                    // builds a new empty GameUrl, so edits to that object are not kept.
                    return super.getValue() == null ? new GameUrl() : super.getValue();
                }
            };
        }
        return mutableLiveData;
    }

    public void postValue(GameUrl data){
        getLiveData().postValue(data);
    }

    public void exit(){
        postValue(null);
    }
}
