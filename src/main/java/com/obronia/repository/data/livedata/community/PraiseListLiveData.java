/*
 * Tracks, in one app-wide LiveData list, which article ids the user has praised, and sends praise
 * or unpraise requests for them. postPraise keeps each request's Disposable under its article id
 * until the request ends. On success it adds or removes the id; on error it shows the server's
 * message. isPraise reads the same list.
 */
package com.obronia.repository.data.livedata.community;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.data.exception.ResponseErrorException;
import com.obronia.repository.data.model.params.repository.community.PraiseParams;
import com.obronia.repository.data.resources.community.CommunityRepository;
import com.obronia.repository.data.source.local.community.CommunityLocalDataSource;
import com.obronia.repository.data.source.remote.community.CommunityRemoteDataSource;
import com.obronia.util.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum PraiseListLiveData {
    INSTANCE;

    /**
     * Built once with the enum constant, so every request goes through this one repository.
     */
    private CommunityRepository repository = CommunityRepository.getInstance(CommunityRemoteDataSource.getInstance(), CommunityLocalDataSource.getInstance());
    private MutableLiveData<List<String>> mutableLiveData;
    //正在提交点赞请求的文章ID
    private Map<String, Disposable> MAP_DISPOSABLE = new HashMap<>();

    public MutableLiveData<List<String>> getLiveData() {
        if (mutableLiveData == null) {
            mutableLiveData = new MutableLiveData<>();
        }
        return mutableLiveData;
    }

    public boolean isPraise(String articleId) {
        // A null list means nothing has been praised yet, so every id reads as not praised.
        List<String> list = getLiveData().getValue();
        return list != null && list.contains(articleId);
    }


    public void postPraise(final Context context, final String articleId, final int actionType) {
        // articleId must parse as an int, or Integer.parseInt throws before the request starts. An
        // actionType of 0 praises and any other value removes the praise.
        MAP_DISPOSABLE.put(articleId, repository.postPraise(new PraiseParams(Integer.parseInt(articleId), actionType)).subscribeWith(new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                // With no context the callback returns before the list changes, and the id stays
                // in the map.
                if (context == null) {
                    return;
                }
                List<String> list = getLiveData().getValue();
                // The list may be the instance the LiveData already holds, so it is changed in
                // place and posted again to notify observers.
                list = list == null ? new ArrayList<>() : list;
                MAP_DISPOSABLE.remove(articleId);
                if (actionType == 0) {
                    // A repeated success lists the id only once.
                    if (!list.contains(articleId)) {
                        list.add(articleId);
                    }
                } else {
                    list.remove(articleId);
                }
                getLiveData().postValue(list);
            }

            @Override
            public void onError(Throwable e) {
                MAP_DISPOSABLE.remove(articleId);
                // Only a ResponseErrorException carries a message to show; other errors are only
                // printed.
                if (e instanceof ResponseErrorException) {
                    ToastUtils.showShort(context, ((ResponseErrorException) e).error());
                }
                e.printStackTrace();
            }
        }));

    }
}
