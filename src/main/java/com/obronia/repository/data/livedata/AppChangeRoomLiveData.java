/*
 * Enum singleton holding the current ChangeRoom in a lazily created MutableLiveData whose getValue
 * never returns null.
 */
package com.obronia.repository.data.livedata;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.data.model.common.ChangeRoom;

public enum AppChangeRoomLiveData {

    INSTANCE;

    private MutableLiveData<ChangeRoom> mutableLiveData;

    public MutableLiveData<ChangeRoom> getLiveData() {
        if (mutableLiveData==null){
            mutableLiveData=new MutableLiveData<ChangeRoom>(){
                @Override
                public ChangeRoom getValue() {
                    // While the value is unset or cleared, each call builds a fresh ChangeRoom, so
                    // changes made to that default object are not kept.
                    return super.getValue() == null ? new ChangeRoom() : super.getValue();
                }

            };
        }
        return mutableLiveData;
    }

    public ChangeRoom getChangeRoom(){
        return getLiveData().getValue();
    }

    public void updateChangeRoom(ChangeRoom changeRoom) {
        getLiveData().postValue(changeRoom);
    }


    public void clear(){
        // Posting null resets readers to a default ChangeRoom through the getValue override.
        getLiveData().postValue(null);
    }

}
