/*
 * Holds the game hall's game list in one lazily built LiveData whose reads never return null.
 */
package com.obronia.repository.data.livedata;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.data.model.response.repository.mallwin.game.GameItemModel;

import java.util.ArrayList;
import java.util.List;

public enum GameHallListLiveData {
    INSTANCE;

    private MutableLiveData<List<GameItemModel>> mutableLiveData;

    public void saveGameHallList(List<GameItemModel> idList) {
        // The post is asynchronous, so getValue returns the older list until the main thread
        // applies it. A null argument reads back as an empty list.
        INSTANCE.getLiveData().postValue(idList);
    }


    public MutableLiveData<List<GameItemModel>> getLiveData() {
        if (null == mutableLiveData) {
            mutableLiveData = new MutableLiveData<List<GameItemModel>>() {
                @Override
                public List<GameItemModel> getValue() {
                    // Returns a new empty list when nothing is stored, without storing it, so
                    // items added to that list are not kept.
                    return super.getValue() == null ? new ArrayList<GameItemModel>() : super.getValue();
                }

                @Override
                public void setValue(List<GameItemModel> value) {
                    super.setValue(value);
                }

                @Override
                public void postValue(List<GameItemModel> value) {
                    super.postValue(value);
                }
            };
        }
        return mutableLiveData;
    }
}
