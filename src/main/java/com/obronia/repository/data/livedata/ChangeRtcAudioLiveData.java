/*
 * Enum singleton carrying a Boolean posted by isOpenAudio, which sets the flag rather than reading
 * it; clear posts null, so observers must handle a null value.
 */
package com.obronia.repository.data.livedata;

import androidx.lifecycle.MutableLiveData;

public enum ChangeRtcAudioLiveData {

    INSTANCE;

    private MutableLiveData<Boolean> mutableLiveData;

    public MutableLiveData<Boolean> getLiveData() {
        if (mutableLiveData==null){
            mutableLiveData=new MutableLiveData<>();
        }
        return mutableLiveData;
    }

    public void isOpenAudio(boolean isOpen){
        getLiveData().postValue(isOpen);
    }

    public void clear(){
        getLiveData().postValue(null);
    }

}
