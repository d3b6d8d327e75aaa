/*
 * Holds one process-wide LiveData of VIP join-room events, created on first request; every later
 * getLiveData call returns that same instance.
 */
package com.obronia.business.vip.data.livedata;

import androidx.lifecycle.MutableLiveData;

import com.obronia.im.data.model.im.chat.VipJoinRoom;

public enum VipJoinRoomLiveData {
    INSTANCE;

    private MutableLiveData<VipJoinRoom> mutableLiveData;

    public MutableLiveData<VipJoinRoom> getLiveData() {
        if (mutableLiveData == null) {
            mutableLiveData = new MutableLiveData<>();
        }
        return mutableLiveData;
    }

}
