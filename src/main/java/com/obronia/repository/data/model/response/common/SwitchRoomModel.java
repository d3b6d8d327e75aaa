/*
 * Groups a target anchorId with an empty LiveData holder for a RoomInit result and a
 * CompositeDisposable for subscriptions that callers add.
 */
package com.obronia.repository.data.model.response.common;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.data.model.response.repository.mallwin.live.RoomInit;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 切换直播间过程中包含的数据
 */
public class SwitchRoomModel {
    public String anchorId;
    public MutableLiveData<RoomInit> mutableLiveData;
    public CompositeDisposable compositeDisposable;

    public SwitchRoomModel(String anchorId) {
        this.anchorId = anchorId;
        this.mutableLiveData = new MutableLiveData<>();
        this.compositeDisposable = new CompositeDisposable();
    }

    public void clear() {
        // clear disposes the current subscriptions but keeps the container usable, so new ones can
        // still be added.
        this.compositeDisposable.clear();
    }
}
