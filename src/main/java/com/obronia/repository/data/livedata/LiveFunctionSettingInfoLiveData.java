/*
 * Keeps one LiveFunctionSettingInfo LiveData per CategoryType, created on first request. Reads
 * fall back to LiveInfoCache until a value has been applied.
 */
package com.obronia.repository.data.livedata;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.data.model.params.repository.mallwin.live.CategoryType;
import com.obronia.repository.data.model.response.repository.mallwin.live.LiveFunctionSettingInfo;
import com.obronia.repository.util.LiveInfoCache;

import java.util.HashMap;
import java.util.Map;

public enum LiveFunctionSettingInfoLiveData {


    INSTANCE;

    private final Map<CategoryType, MutableLiveData<LiveFunctionSettingInfo>> map = new HashMap<>();

    public MutableLiveData<LiveFunctionSettingInfo> getLiveData(final CategoryType categoryType) {
        MutableLiveData<LiveFunctionSettingInfo> mutableLiveData;
        if ((mutableLiveData = map.get(categoryType)) == null) {
            // Each instance captures its own categoryType, so the cache fallback is looked up per
            // category.
            mutableLiveData = new MutableLiveData<LiveFunctionSettingInfo>() {
                @Override
                public LiveFunctionSettingInfo getValue() {
                    // Once a value is applied it wins. Until then, this category's cache entry is
                    // returned. update posts only to the LiveData and never writes the cache.
                    return super.getValue() == null ? LiveInfoCache.getLiveSettingInfo(categoryType) : super.getValue();
                }
            };
            map.put(categoryType, mutableLiveData);
        }
        return mutableLiveData;
    }

    public LiveFunctionSettingInfo get(CategoryType categoryType) {
        return getLiveData(categoryType).getValue();
    }

    public void update(CategoryType categoryType, LiveFunctionSettingInfo liveFunctionSettingInfo) {
        getLiveData(categoryType).postValue(liveFunctionSettingInfo);
    }
}
