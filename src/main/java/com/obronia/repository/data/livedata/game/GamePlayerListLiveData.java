/*
 * Singleton list of member identifiers, starting empty, that sitDown adds to without duplicates,
 * standUp removes from and exit resets; every change is published through postValue.
 */
package com.obronia.repository.data.livedata.game;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏页面是否坐下列表
 */
public enum GamePlayerListLiveData implements ILiveData<List<String>> {
    INSTANCE;
    MutableLiveData<List<String>> mutableLiveData;

    @Override
    public MutableLiveData<List<String>> getLiveData() {
        if (mutableLiveData == null) {
            mutableLiveData = new MutableLiveData<>();
            // setValue rather than postValue, so the empty list is readable at once; LiveData
            // requires this first access to happen on the main thread.
            mutableLiveData.setValue(new ArrayList<>());
        }
        return mutableLiveData;
    }

    public void sitDown(String member) {
        if (!getValue().contains(member)) {
            // The held list is changed in place and the same instance is posted back, so observers
            // are notified even though the reference is unchanged.
            List<String> list = getValue();
            list.add(member);
            postValue(list);
        }
    }

    public void standUp(String member) {
        if (getValue().contains(member)) {
            List<String> list = getValue();
            list.remove(member);
            postValue(list);
        }
    }

    public boolean isSitDown(String member) {
        return getValue().contains(member);
    }

    @Override
    public void exit() {
        postValue(new ArrayList<>());
    }

    @Override
    public List<String> getValue() {
        return getLiveData().getValue();
    }

    @Override
    public void postValue(List<String> dat) {
        getLiveData().postValue(dat);
    }
}
