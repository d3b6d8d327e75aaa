/*
 * Groups a target anchorId with two separate LiveData holders, one for GetRoom and one for
 * GetRoomDetails, which each instance creates empty along with a CompositeDisposable.
 */
package com.obronia.repository.data.model.response.common;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.data.model.response.repository.mallwin.live.GetRoom;
import com.obronia.repository.data.model.response.repository.mallwin.live.GetRoomDetails;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 切换直播间过程中包含的数据
 */
public class SwitchRoomModelV2 {
    public String anchorId;
    public MutableLiveData<GetRoom> getRoomLiveData;
    public MutableLiveData<GetRoomDetails> getRoomDetailsLiveData;
    public CompositeDisposable compositeDisposable;

    public SwitchRoomModelV2(String anchorId) {
        this.anchorId = anchorId;
        this.getRoomLiveData = new MutableLiveData<>();
        this.getRoomDetailsLiveData = new MutableLiveData<>();
        this.compositeDisposable = new CompositeDisposable();
    }

    public void clear() {
        // CompositeDisposable.clear disposes every held subscription but, unlike dispose, keeps
        // the container open for later additions.
        this.compositeDisposable.clear();
    }
}
