/*
 * Loads the PK rule text into a process-wide String LiveData on each init call. init disposes any
 * running request, posts an empty string, then fetches the "pk_rule" page content and posts it
 * only when it is non-empty. getValue is overridden to return "" instead of null, so readers never
 * get null.
 */
package com.obronia.repository.data.livedata;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.data.resources.mallwin.MwResourceRepository;
import com.obronia.repository.data.source.local.mallwin.MwResourceLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.MwResourceRemoteDataSource;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

/**
 * 类说明： PK规则
 */
public enum PKRuleTextLiveData {
    INSTANCE;

    private MutableLiveData<String> mutableLiveData;
    private Disposable disposable;

    public MutableLiveData<String> getLiveData() {
        if (mutableLiveData == null) {
            mutableLiveData = new MutableLiveData<String>() {
                @Override
                public String getValue() {
                    return super.getValue() == null ? "" : super.getValue();
                }
            };
        }
        return mutableLiveData;
    }

    public void init() {
        MwResourceRepository repository = MwResourceRepository.getInstance(MwResourceRemoteDataSource.getInstance(), MwResourceLocalDataSource.getInstance());
        // Only a disposable that is still active is disposed. A finished one is left in the field
        // and overwritten below.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }

        // Clears the previous text, so observers do not keep a stale rule while the new request
        // runs.
        getLiveData().postValue("");

        disposable = repository.getPageContent("pk_rule")
                .singleOrError()
                .subscribeWith(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Null or empty content is ignored, so the value stays at the "" posted
                        // above.
                        if (!TextUtils.isEmpty(s)) {
                            getLiveData().postValue(s);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, and the value remains "".
                        e.printStackTrace();
                    }
                });
    }


}
