/*
 * Holds the logged-in member's VIP info in one app-wide LiveData. init returns at once when no
 * member is logged in. Otherwise it disposes any held request, asks VipRepository for a single
 * result and posts it. When the request fails, the previous value stays in place.
 */
package com.obronia.repository.data.livedata;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.model.response.repository.mallwin.vip.VipMemberInfo;
import com.obronia.repository.data.resources.mallwin.VipRepository;
import com.obronia.repository.data.source.local.mallwin.VipLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.VipRemoteDataSource;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

public enum VipMemberInfoLiveData {
    INSTANCE;

    private Disposable disposable;
    private MutableLiveData<VipMemberInfo> mutableLiveData;

    public MutableLiveData<VipMemberInfo> getLiveData() {
        if (mutableLiveData == null) {
            mutableLiveData = new MutableLiveData<>();
        }
        return mutableLiveData;
    }

    public void init() {
        // With no login, no request is made and observers keep whatever was last posted.
        if (!MemberInfoLiveData.isLogin()) {
            return;
        }
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        VipRepository vipRepository = VipRepository.getInstance(VipRemoteDataSource.getInstance(), VipLocalDataSource.getInstance());
        vipRepository.getVipMemberInfo()
                .singleOrError()
                .subscribe(new DisposableSingleObserver<VipMemberInfo>() {
                    @Override
                    public void onSuccess(VipMemberInfo vipMemberInfo) {
                        // postValue lets this callback run on any thread, and observers still
                        // receive the value on the main thread.
                        VipMemberInfoLiveData.INSTANCE.getLiveData().postValue(vipMemberInfo);
                        disposable = null;
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A failure posts nothing, so observers keep the last value.
                        disposable = null;
                    }
                });
    }
}
