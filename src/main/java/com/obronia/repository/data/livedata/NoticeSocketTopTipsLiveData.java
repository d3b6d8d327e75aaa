/*
 * Keeps the latest notice socket top-tip model in one process-wide LiveData, created on first
 * access. update posts the model from any thread. getNoticeSocketTopTips returns what is currently
 * held, which stays null until a posted value has been applied on the main thread.
 */
package com.obronia.repository.data.livedata;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.data.model.response.repository.mallwin.notice.NoticeSocketModel;

public enum NoticeSocketTopTipsLiveData {
    INSTANCE;

    private MutableLiveData<NoticeSocketModel> liveData;

    public MutableLiveData<NoticeSocketModel> getLiveData() {
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    public NoticeSocketModel getNoticeSocketTopTips() {
        MutableLiveData<NoticeSocketModel> liveData = getLiveData();
        if (liveData == null) {
            return null;
        }
        return liveData.getValue();
    }

    public void update(final NoticeSocketModel topTips) {
        getLiveData().postValue(topTips);
    }
}
