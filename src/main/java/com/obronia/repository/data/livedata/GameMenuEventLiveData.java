/*
 * Shares the latest GameMenuEvent through one lazily created LiveData, which updateGameMenuEvent
 * posts to.
 */
package com.obronia.repository.data.livedata;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.data.model.common.GameMenuEvent;

public enum GameMenuEventLiveData {
    INSTANCE;
    private MutableLiveData<GameMenuEvent> mutableLiveData;

    public MutableLiveData<GameMenuEvent> getLiveData() {
        if (null == mutableLiveData) {
            mutableLiveData = new MutableLiveData<GameMenuEvent>() {
                @Override
                public GameMenuEvent getValue() {
                    // Before any event is stored, or after null is posted, each read returns a
                    // fresh default GameMenuEvent that is not stored.
                    return super.getValue() == null ? new GameMenuEvent() : super.getValue();
                }
            };
        }
        return mutableLiveData;
    }

    public void updateGameMenuEvent(GameMenuEvent gameMenuEvent) {
        getLiveData().postValue(gameMenuEvent);
    }
}
