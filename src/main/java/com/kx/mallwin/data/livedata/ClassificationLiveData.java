/*
 * Keeps one process-wide LiveData holding the classification list. The enum constant creates it on
 * first use, and getValue reads its current list. update uses postValue, so the new list reaches
 * observers later on the main thread and update may be called from any thread.
 */
package com.kx.mallwin.data.livedata;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.data.model.response.repository.mallwin.home.ClassificationModel;

import java.util.List;

public enum ClassificationLiveData {
    INSTANCE;

    private MutableLiveData<List<ClassificationModel>> mutableLiveData;

    private MutableLiveData<List<ClassificationModel>> get() {
        if (null == mutableLiveData) {

            mutableLiveData = new MutableLiveData<List<ClassificationModel>>();
        }
        return mutableLiveData;
    }

    public MutableLiveData<List<ClassificationModel>> getLiveData() {
        return INSTANCE.get();
    }

    /**
     * Returns null until a posted list has been dispatched.
     */
    public List<ClassificationModel> getValue() {
        return getLiveData().getValue();
    }

    public static void update(List<ClassificationModel> memberInfoModel) {
        INSTANCE.get().postValue(memberInfoModel);
    }
}
