/*
 * Enum singleton sharing the latest ApplyJoinAnchorRoom model through one lazily created
 * MutableLiveData.
 */
package com.obronia.repository.data.livedata;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.data.model.params.repository.mallwin.notice.ApplyJoinAnchorRoom;

public enum ApplyJoinAnchorRoomLiveData {

    //申请加入房间的Model
    INSTANCE;

    private MutableLiveData<ApplyJoinAnchorRoom> mutableLiveData;

    public MutableLiveData<ApplyJoinAnchorRoom> getMutableLiveData(){
        if (mutableLiveData==null){
            mutableLiveData=new MutableLiveData<>();
        }
        return mutableLiveData;
    }

    public void initApplyModel(ApplyJoinAnchorRoom applyJoinAnchorRoom){
        // postValue delivers on the main thread, so observers see the model later, and only the
        // last of several quick posts.
        INSTANCE.getMutableLiveData().postValue(applyJoinAnchorRoom);
    }

}
