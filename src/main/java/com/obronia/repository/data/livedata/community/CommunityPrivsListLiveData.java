/*
 * Loads the user's community permission strings on each init call and posts them to one app-wide
 * LiveData, logging each entry first. A failed request is ignored, so the value stays as it was.
 */
package com.obronia.repository.data.livedata.community;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.data.resources.community.CommunityRepository;
import com.obronia.repository.data.source.local.community.CommunityLocalDataSource;
import com.obronia.repository.data.source.remote.community.CommunityRemoteDataSource;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

public enum CommunityPrivsListLiveData {
    INSTANCE;

    private MutableLiveData<List<String>> mutableLiveData;


    public MutableLiveData<List<String>> getLiveData() {
        if (mutableLiveData == null) {
            mutableLiveData = new MutableLiveData<>();
        }
        return mutableLiveData;
    }

    public void init() {
        // Each call starts a new request, and none of these requests is kept or disposed here.
        CommunityRepository repository = CommunityRepository.getInstance(CommunityRemoteDataSource.getInstance(), CommunityLocalDataSource.getInstance());
        repository.privsList()
                .singleOrError()
                .subscribe(new DisposableSingleObserver<List<String>>() {
                    @Override
                    public void onSuccess(List<String> list) {
                        // Each entry is logged under the PrivsListLiveData tag before the whole
                        // list is posted.
                        for (String s : list) {
                            Log.i("PrivsListLiveData", "#社区权限->" + s);
                        }
                        CommunityPrivsListLiveData.INSTANCE.getLiveData().postValue(list);
                    }

                    // Errors are swallowed here: nothing is logged and nothing is posted.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }
}
