/*
 * Holds a process-wide Boolean flag for whether a PK has started. isPKStart sets it and clear
 * resets it to null; both post, so they work from any thread and observers see the change on the
 * main thread.
 */
package com.obronia.repository.data.livedata;

import androidx.lifecycle.MutableLiveData;

public enum PKStartIntoIMLiveData {
    INSTANCE;


    private MutableLiveData<Boolean> mutableLiveData;

    public MutableLiveData<Boolean> getLiveData() {
        if (mutableLiveData == null) {
            mutableLiveData = new MutableLiveData<>();
        }
        return mutableLiveData;
    }


    public void isPKStart(boolean isPKStart) {
        getLiveData().postValue(isPKStart);
    }

    public void clear() {
        getLiveData().postValue(null);
    }
}
