/*
 * Fetches the logged-in member's balance for a game from MemberCenterRepository and posts it to
 * one shared LiveData. Each call cancels the request before it, so only the latest result is
 * posted.
 */
package com.obronia.repository.data.livedata;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.model.params.repository.mallwin.member.MemberBalanceParams;
import com.obronia.repository.data.model.response.repository.mallwin.member.MemberBalance;
import com.obronia.repository.data.resources.mallwin.MemberCenterRepository;
import com.obronia.repository.data.source.local.mallwin.MemberCenterLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.MemberCenterRemoteDataSource;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

public enum UserBalanceLiveData {
    INSTANCE;

    private Disposable disposable;
    private MutableLiveData<MemberBalance> mutableLiveData;

    public void initUserBalance() {
        initUserBalance("");
    }

    public void initUserBalance(String gameId) {
        // Calls made while logged out do nothing, leaving any earlier balance in place.
        if (!MemberInfoLiveData.isLogin()) {
            return;
        }

        MemberCenterRepository instance = MemberCenterRepository.getInstance(MemberCenterRemoteDataSource.getInstance(), MemberCenterLocalDataSource.getInstance());
        // The handle is not cleared when a request finishes, so this may dispose a request that
        // has already finished, which has no effect.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        // An empty or null game id is sent as "0", which is what the no-argument overload always
        // requests.
        if (TextUtils.isEmpty(gameId)) {
            gameId = "0";
        }
        // singleOrError fails unless exactly one balance is emitted.
        disposable = instance.getBalance(new MemberBalanceParams(gameId)).singleOrError().subscribeWith(new DisposableSingleObserver<MemberBalance>() {
            @Override
            public void onSuccess(MemberBalance data) {
                getLiveData().postValue(data);
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only printed; observers keep the previous balance and get no signal.
                e.printStackTrace();
            }
        });
    }

    public MutableLiveData<MemberBalance> getLiveData() {
        if (mutableLiveData == null) {
            mutableLiveData = new MutableLiveData<>();
        }
        return mutableLiveData;
    }
}
