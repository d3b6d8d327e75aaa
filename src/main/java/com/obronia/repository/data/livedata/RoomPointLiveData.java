/*
 * Shares one RoomPoint LiveData with static get and update shortcuts, and never hands out null.
 */
package com.obronia.repository.data.livedata;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.data.model.common.RoomPoint;

public enum RoomPointLiveData {
    INSTANCE;

    MutableLiveData<RoomPoint> liveData;

    public MutableLiveData<RoomPoint> getLiveData() {
        if (liveData == null) {
            liveData = new MutableLiveData<RoomPoint>() {
                @Override
                public RoomPoint getValue() {
                    // While unset, each call returns a fresh RoomPoint, so changes made to that
                    // object are not kept and observers are not told of them.
                    return super.getValue() == null ? new RoomPoint() : super.getValue();
                }
            };
        }
        return liveData;
    }

    public static RoomPoint get() {
        return INSTANCE.getLiveData().getValue();
    }

    public static void update(RoomPoint roomPoint) {
        // Posted asynchronously, so a get called right after may still return the previous point.
        INSTANCE.getLiveData().postValue(roomPoint);
    }
}
