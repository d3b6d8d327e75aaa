/*
 * Shares a signal that the live tab was selected; only true or null are ever posted here.
 */
package com.obronia.repository.data.livedata;

import androidx.lifecycle.MutableLiveData;

public enum SelectLiveTabLiveData {
    INSTANCE;

    private MutableLiveData<Boolean> mutableLiveData;

    public MutableLiveData<Boolean> getLiveData() {
        if (mutableLiveData == null) {
            mutableLiveData = new MutableLiveData<>();
        }
        return mutableLiveData;
    }

    public void isSelectLiveTab() {
        getLiveData().postValue(true);
    }

    /**
     * Null replaces the last true, so later observers, which LiveData hands the latest value, do
     * not act on the old selection.
     */
    public void clear(){
        getLiveData().postValue(null);
    }
}
