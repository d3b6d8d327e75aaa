/*
 * Holds main-tab navigation requests in a SingleLiveData seeded with NavTabType.EMPTY and exposes
 * its event LiveData to observers. navigation sends a tab only when the current value is not null
 * and differs from that tab.
 */
package com.obronia.repository.data.livedata;

import androidx.lifecycle.MutableLiveData;

import com.obronia.liveevent.data.SingleLiveData;
import com.obronia.repository.data.model.common.tab.NavTabType;

public enum MainTabLiveData {
    INSTANCE;

    private SingleLiveData<NavTabType> mutableLiveData;

    private SingleLiveData<NavTabType> get() {
        if (mutableLiveData == null) {
            //防倒灌
            mutableLiveData = new SingleLiveData<>();
            mutableLiveData.handlerSend(NavTabType.EMPTY);
        }
        return mutableLiveData;
    }

    public MutableLiveData<NavTabType> getLiveData() {
        return get().getLiveEvent();
    }

    public NavTabType getValue() {
        // Reads through getLiveEvent(), while navigation compares with SingleLiveData.getValue().
        return getLiveData().getValue();
    }

    public static void navigation(NavTabType navTabType) {
        SingleLiveData<NavTabType> singleLiveData = MainTabLiveData.INSTANCE.get();
        //最新的一次导航值与当前发送的是否一样
        NavTabType currentNavTabType = singleLiveData.getValue();
        // A request for the tab that is already current is dropped, and so is any request while
        // the current value is null. Navigating to the same tab twice in a row sends it only once.
        if (currentNavTabType == null || currentNavTabType.equals(navTabType)) {
            //数据一样不做接收
            return;
        }
        singleLiveData.handlerSend(navTabType);
    }

}
