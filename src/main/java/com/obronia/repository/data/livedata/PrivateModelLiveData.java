/*
 * Holds the process-wide permission model in one LiveData and fills it from
 * LiveRepository.privsList(). init starts a fetch, replacing any pending one, and on success posts
 * the model; isHasPermission then checks against whatever model is currently held. Until a fetch
 * has succeeded, every check returns false.
 */
package com.obronia.repository.data.livedata;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.data.model.response.repository.mallwin.live.Authority;
import com.obronia.repository.data.model.response.repository.mallwin.live.PrivateModel;
import com.obronia.repository.data.resources.mallwin.LiveRepository;
import com.obronia.repository.data.source.local.mallwin.LiveLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.LiveRemoteDataSource;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

public enum PrivateModelLiveData {
    INSTANCE;

    /**
     * Handle of the pending fetch; it is reset to null once the fetch ends either way, so init
     * only disposes a request still in flight.
     */
    private Disposable disposable;
    private MutableLiveData<PrivateModel> mutableLiveData;

    public MutableLiveData<PrivateModel> getLiveData() {
        if (mutableLiveData == null) {
            mutableLiveData = new MutableLiveData<>();
        }
        return mutableLiveData;
    }

    public void init() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        LiveRepository instance = LiveRepository.getInstance(LiveRemoteDataSource.getInstance(), LiveLocalDataSource.getInstance());
        // singleOrError turns the stream into one result and fails if it emits no item or more
        // than one.
        disposable = instance.privsList().singleOrError().subscribeWith(new DisposableSingleObserver<PrivateModel>() {
            @Override
            public void onSuccess(PrivateModel privateModel) {
                // postValue delivers on the main thread later, so a getValue read right after may
                // still return the old model.
                INSTANCE.getLiveData().postValue(privateModel);
                disposable = null;
            }

            @Override
            public void onError(Throwable e) {
                // Failure only prints the trace; the earlier model stays in the LiveData.
                e.printStackTrace();
                disposable = null;
            }
        });
    }

    public static boolean isHasPermission(Authority authority) {
        PrivateModel value = INSTANCE.getLiveData().getValue();
        return value != null && value.isHasPermission(authority);
    }
}
