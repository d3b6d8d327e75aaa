/*
 * Enum singleton sharing the new anchor's ChangeRoomAnchorData through a lazily created
 * MutableLiveData; update posts a value and clear posts null.
 */
package com.obronia.repository.data.livedata;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.data.model.common.ChangeRoomAnchorData;

public enum ChangeRoomNewAnchorLiveData {

    INSTANCE;

    private MutableLiveData<ChangeRoomAnchorData> mutableLiveData;

    public MutableLiveData<ChangeRoomAnchorData> getLiveData() {
        if (mutableLiveData==null) {

            if (mutableLiveData==null){
                mutableLiveData=new MutableLiveData<>();
            }

        }
        return mutableLiveData;
    }


    public void update(ChangeRoomAnchorData anchorData){
        getLiveData().postValue(anchorData);
    }

    public void clear(){
        // Observers receive null after clearing and must handle it.
        getLiveData().postValue(null);
    }

}
