/*
 * Keeps the logged-in member's personal info in a LiveData backed by the members cache. init, only
 * when logged in, fetches the info and hands it to update and the optional callback; it also
 * starts loading personal settings. update writes the model to the cache as JSON, or removes the
 * cache entry when the model is null, then forwards it to MemberInfoLiveData and posts it.
 * getPersonInfo returns the LiveData value and falls back to parsing the cached JSON when none is
 * held.
 */
package com.obronia.repository.data.livedata;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.obronia.http.data.flowable.ResultFlowableTransformer;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.model.response.repository.mallwin.member.MyInfoModel;
import com.obronia.repository.data.resources.mallwin.MemberCenterRepository;
import com.obronia.repository.data.source.local.mallwin.MemberCenterLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.MemberCenterRemoteDataSource;
import com.obronia.repository.mmkv.ICache;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * 个人信息
 */
public enum PersonInfoLiveData {
    INSTANCE;
    private MutableLiveData<MyInfoModel> mutableLiveData;


    public MutableLiveData<MyInfoModel> getLiveData() {
        if (mutableLiveData == null) {
            mutableLiveData = new MutableLiveData<>();
        }
        return mutableLiveData;
    }


    public void init() {
        init(null);
    }

    public void init(final ICallback<MyInfoModel> iCallback) {
        if (MemberInfoLiveData.isLogin()) {
            MemberCenterRepository mRepository = MemberCenterRepository.getInstance(MemberCenterRemoteDataSource.getInstance(), MemberCenterLocalDataSource.getInstance());
            // singleOrError turns the stream into one result. An empty stream, or one with more
            // than one item, arrives as onError.
            mRepository.getMyInfo().compose(new ResultFlowableTransformer<>())
                    .singleOrError()
                    .subscribe(new DisposableSingleObserver<MyInfoModel>() {
                        @Override
                        public void onSuccess(MyInfoModel myInfoModel) {
                            // A null model is ignored, so neither the cache nor the callback is
                            // touched.
                            if (myInfoModel != null) {
                                PersonInfoLiveData.INSTANCE.update(myInfoModel);
                                if (iCallback != null) {
                                    iCallback.onSuccess(myInfoModel);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (iCallback != null) {
                                iCallback.onError(e);
                            }
                            e.printStackTrace();
                        }
                    });
            // 初始化个人设置
            PersonSettingsLiveData.INSTANCE.init();
        }
    }

    /**
     * 刷新数据
     */
    public void update(MyInfoModel myInfoModel) {
        if (myInfoModel != null) {
            // getPersonInfo reads the same key. Removing it on null keeps the fallback from
            // returning old info.
            ICache.members().put(ICache.getKey("member.person"), JSON.toJSONString(myInfoModel));
            MemberInfoLiveData.INSTANCE.updatePersonInfo(myInfoModel);
        } else {
            ICache.members().remove(ICache.getKey("member.person"));
        }
        // Posted even when null, so observers learn that the info was cleared.
        PersonInfoLiveData.INSTANCE.getLiveData().postValue(myInfoModel);
    }

    /**
     * 获取个人信息
     *
     * @return
     */
    public MyInfoModel getPersonInfo() {
        // A postValue not yet applied on the main thread is not visible here, but the JSON written
        // by update is already in the cache.
        MyInfoModel myInfoModel = PersonInfoLiveData.INSTANCE.getLiveData().getValue();
        if (myInfoModel == null) {
            String json = ICache.members().getString(ICache.getKey("member.person"));
            if (!TextUtils.isEmpty(json)) {
                myInfoModel = JSON.parseObject(json, MyInfoModel.class);
            }
        }
        return myInfoModel;
    }

}
