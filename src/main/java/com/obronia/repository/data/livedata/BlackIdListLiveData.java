/*
 * Enum singleton tracking the member ids on the black list. refreshBlackIdList fetches the ids
 * through MemberCenterRepository, and saveBlackIdList writes them to ICache as a JSON array, then
 * posts them to the LiveData that isDeFriend reads. getBlackIdList reads the cached copy back and
 * returns an empty list when nothing is stored.
 */
package com.obronia.repository.data.livedata;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.obronia.repository.data.model.common.PageResult;
import com.obronia.repository.data.resources.mallwin.MemberCenterRepository;
import com.obronia.repository.data.source.local.mallwin.MemberCenterLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.MemberCenterRemoteDataSource;
import com.obronia.repository.mmkv.ICache;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

public enum BlackIdListLiveData {

    INSTANCE;

    private MutableLiveData<List<String>> mutableLiveData;
    private final MemberCenterRepository centerRepository;

    private Disposable disposable;

    BlackIdListLiveData() {
        this.centerRepository = MemberCenterRepository.getInstance(MemberCenterRemoteDataSource.getInstance(), MemberCenterLocalDataSource.getInstance());
    }

    public MutableLiveData<List<String>> getLiveData() {
        if (mutableLiveData==null){
            mutableLiveData=new MutableLiveData<>();
        }
        return mutableLiveData;
    }

    /**
     * 是否被拉黑
     */
    public boolean isDeFriend(String memberId){
        // This reads the in-memory LiveData, not the cache, so it returns false until a list has
        // been posted and applied on the main thread.
        List<String> list=getLiveData().getValue();

        if (list!=null&&list.contains(memberId)){
            return true;
        }

        return false;
    }

    public void saveBlackIdList(List<String> idList) {

        // An empty list removes the key instead of storing "[]", and getBlackIdList treats the
        // missing key as an empty list.
        if (idList == null || idList.isEmpty()) {
            ICache.members().remove(ICache.getKey("member.black.id.list"));
        } else {
            ICache.members().put(ICache.getKey("member.black.id.list"), JSON.toJSONString(idList));
        }

        INSTANCE.getBlackIdList();

        // The caller's list, possibly null or empty, is posted as given, and postValue applies it
        // later on the main thread.
        INSTANCE.getLiveData().postValue(idList);
    }

    public List<String> getBlackIdList() {

        String json = ICache.members().getString(ICache.getKey("member.black.id.list"));
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        // For example, the stored text ["a","b"] parses to a two-element list of those ids.
        return JSON.parseArray(json,String.class);
    }

    /**
     * 刷新拉黑ID列表
     */
    public void refreshBlackIdList() {

        // Only the newest request is kept; disposing the earlier one stops its result from being
        // saved after this one.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }

        disposable = centerRepository.getBlackList().singleOrError().subscribeWith(new DisposableSingleObserver<PageResult<String>>() {
            @Override
            public void onSuccess(PageResult<String> ids) {
                Log.v("----------", "获取拉黑ID列表-----onSuccess-----------"+ids.list.size());
                INSTANCE.saveBlackIdList(ids.list);
            }

            @Override
            public void onError(Throwable e) {
                disposable=null;
                Log.v("----------", "获取拉黑ID列表-----onError-----------");
            }
        });
    }

}
