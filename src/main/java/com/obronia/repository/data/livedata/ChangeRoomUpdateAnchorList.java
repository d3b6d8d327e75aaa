/*
 * Enum singleton carrying a Boolean set through updateAnchorList; clear posts null, so observers
 * unboxing the value must check for null first.
 */
package com.obronia.repository.data.livedata;

import androidx.lifecycle.MutableLiveData;

public enum ChangeRoomUpdateAnchorList {

    INSTANCE;

    private MutableLiveData<Boolean> mutableLiveData;

    public MutableLiveData<Boolean> getLiveData() {
        if (mutableLiveData==null){
            mutableLiveData=new MutableLiveData<>();
        }
        return mutableLiveData;
    }

    public void updateAnchorList(boolean isUpdate){
        getLiveData().postValue(isUpdate);
    }

    public void clear(){
        getLiveData().postValue(null);
    }

}
