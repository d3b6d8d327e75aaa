/*
 * Holds one process-wide LiveData of notice template models that every caller shares, so a value
 * posted in one place reaches all observers.
 */
package com.obronia.business.vip.data.livedata;

import androidx.lifecycle.MutableLiveData;

import com.obronia.im.data.model.im.chat.NoticeTemplateModel;

public enum NoticeVipLiveData {
    INSTANCE;

    private MutableLiveData<NoticeTemplateModel> mutableLiveData;

    public MutableLiveData<NoticeTemplateModel> getLiveData() {
        if (mutableLiveData == null) {
            mutableLiveData = new MutableLiveData<>();
        }
        return mutableLiveData;
    }

}
