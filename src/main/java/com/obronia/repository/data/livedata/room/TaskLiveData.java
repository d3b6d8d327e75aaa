/*
 * Singleton holder for live task data as a TaskBean, posted asynchronously and reset to null by
 * exit.
 */
package com.obronia.repository.data.livedata.room;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.data.model.params.repository.mallwin.live.TaskBean;

/**
 * 直播任务信息
 */
public enum TaskLiveData {
    INSTANCE;

    MutableLiveData<TaskBean> mutableLiveData;

    public MutableLiveData<TaskBean>getLiveData(){
        if (mutableLiveData == null){
            mutableLiveData = new MutableLiveData<TaskBean>(){
                @Override
                public TaskBean getValue() {
                    // Null is never returned: an empty TaskBean is created on each call until a
                    // real value is applied.
                    return super.getValue() == null ? new TaskBean() : super.getValue();
                }
            };
        }
        return mutableLiveData;
    }

    public void postValue(TaskBean data){
        getLiveData().postValue(data);
    }

    public void exit(){
        postValue(null);
    }
}
