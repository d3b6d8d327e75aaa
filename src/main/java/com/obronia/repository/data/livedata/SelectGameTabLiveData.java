/*
 * Shares a Boolean signal for the game tab's open state, set by isSelectGameTab and reset by
 * clear.
 */
package com.obronia.repository.data.livedata;

import androidx.lifecycle.MutableLiveData;

public enum SelectGameTabLiveData {
    INSTANCE;

    private MutableLiveData<Boolean> mutableLiveData;

    public MutableLiveData<Boolean> getLiveData() {
        if (mutableLiveData == null) {
            mutableLiveData = new MutableLiveData<>();
        }
        return mutableLiveData;
    }

    public void isSelectGameTab(boolean isOpen) {
        getLiveData().postValue(isOpen);
    }

    /**
     * Posting null replaces the last value, so observers attached later receive null instead of
     * the earlier selection.
     */
    public void clear(){
        getLiveData().postValue(null);
    }
}
