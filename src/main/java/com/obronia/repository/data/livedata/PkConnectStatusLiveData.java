/*
 * Tracks the current PK connection info in one LiveData, which getValue never leaves null.
 * disconnect and abnormalDisconnect change the held PKConnectInfo in place and republish it, while
 * exit replaces it with a new object. postValue here calls setValue, so every method that writes,
 * including disconnect and exit, must run on the main thread.
 */
package com.obronia.repository.data.livedata;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.data.livedata.game.ILiveData;
import com.obronia.repository.data.model.common.pk.AnchorConnectStatus;
import com.obronia.repository.data.model.common.pk.PKConnectInfo;
import com.obronia.repository.data.model.common.pk.PKConnectStatus;

public enum PkConnectStatusLiveData implements ILiveData<PKConnectInfo> {
    INSTANCE;

    MutableLiveData<PKConnectInfo> mutableLiveData;

    @Override
    public MutableLiveData<PKConnectInfo> getLiveData() {
        if (mutableLiveData == null) {
            mutableLiveData = new MutableLiveData<>();
            mutableLiveData.setValue(new PKConnectInfo());
        }
        return mutableLiveData;
    }

    @Override
    public void exit() {
        postValue(new PKConnectInfo());
    }

    /**
     * 正常断开
     */
    public void disconnect() {
        // The held object itself is changed, so any code keeping a reference sees the new status
        // before observers are notified.
        PKConnectInfo pkConnectInfo = PkConnectStatusLiveData.INSTANCE.getValue();
        pkConnectInfo.setConnectStatus(AnchorConnectStatus.UNCONNECTED);
        pkConnectInfo.setConnectId(0L);
        PkConnectStatusLiveData.INSTANCE.postValue(pkConnectInfo);
    }

    /**
     * 异常断开
     */
    public void abnormalDisconnect() {
        PKConnectInfo pkConnectInfo = PkConnectStatusLiveData.INSTANCE.getValue();
        // If the PK is not in the CONNECTED state, the anchor is marked unconnected. During a
        // connected PK only the abnormal flag is set, and the connect status is kept.
        if (pkConnectInfo.getPkConnectStatus() != PKConnectStatus.CONNECTED) {
            pkConnectInfo.setConnectStatus(AnchorConnectStatus.UNCONNECTED);
        } else {
            pkConnectInfo.setConnectAbnormal(true);
        }
        // The connect id is cleared in both branches.
        pkConnectInfo.setConnectId(0L);
        PkConnectStatusLiveData.INSTANCE.postValue(pkConnectInfo);
    }

    @Override
    public PKConnectInfo getValue() {
        PKConnectInfo value = getLiveData().getValue();
        if (value == null) {
            value = new PKConnectInfo();
            getLiveData().setValue(value);
        }
        return value;
    }

    public String getConnectAnchorId() {
        return getValue().getConnectAnchorId();
    }

    @Override
    public void postValue(PKConnectInfo data) {
        // Synchronous setValue, unlike MutableLiveData.postValue; calling it off the main thread
        // throws.
        getLiveData().setValue(data);
    }

    public boolean isConnected() {
        PKConnectInfo pkConnectInfo = PkConnectStatusLiveData.INSTANCE.getValue();
        // Compares getConnectStatus, the anchor connect status, not getPkConnectStatus.
        return pkConnectInfo.getConnectStatus() == AnchorConnectStatus.CONNECTED;
    }
}
