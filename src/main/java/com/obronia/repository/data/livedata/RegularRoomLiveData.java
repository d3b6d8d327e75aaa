/*
 * Holds a shared Boolean whose presence and whose value answer two different questions.
 */
package com.obronia.repository.data.livedata;

import androidx.lifecycle.MutableLiveData;

public enum RegularRoomLiveData {
    INSTANCE;

    private MutableLiveData<Boolean> mutableLiveData;

    public MutableLiveData<Boolean> getLiveData() {
        if (mutableLiveData == null) {
            mutableLiveData = new MutableLiveData<>();
        }
        return mutableLiveData;
    }

    /**
     * True once any value has been posted, including false.
     */
    public static boolean isRegularDeskGame() {
        return INSTANCE.getLiveData().getValue() != null;
    }

    /**
     * True only for a held Boolean.TRUE; null and false both give false.
     */
    public static boolean isRegularRoom() {
        Boolean value = INSTANCE.getLiveData().getValue();
        return value != null && value;
    }
}
