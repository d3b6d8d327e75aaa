/*
 * Shares one lazily created LiveData of website notices across the app; nothing here fills it, so
 * other code posts the list and observers read it.
 */
package com.obronia.repository.data.livedata;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.data.model.response.repository.mallwin.notice.WebsiteNoticeResp;

import java.util.List;

public enum WebsiteNoticeLiveData {
    INSTANCE;

    private MutableLiveData<List<WebsiteNoticeResp>> mutableLiveData;

    public MutableLiveData<List<WebsiteNoticeResp>> getListData() {
        if (mutableLiveData == null) {
            mutableLiveData = new MutableLiveData<>();
        }
        return mutableLiveData;
    }
}
