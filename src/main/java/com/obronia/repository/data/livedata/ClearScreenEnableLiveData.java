/*
 * Enum singleton carrying a Boolean posted by isEnable, which sets the flag rather than reading
 * it; clear posts null, so observers must handle a null value.
 */
package com.obronia.repository.data.livedata;

import androidx.lifecycle.MutableLiveData;

public enum ClearScreenEnableLiveData {

    INSTANCE;

    private MutableLiveData<Boolean> mutableLiveData;

    public MutableLiveData<Boolean> getLiveData() {
        if (mutableLiveData==null){
            mutableLiveData=new MutableLiveData<>();
        }
        return mutableLiveData;
    }

    public void isEnable(boolean isEnable){
        getLiveData().postValue(isEnable);
    }

    public void clear(){
        getLiveData().postValue(null);
    }

}
