/*
 * Tracks, in one app-wide LiveData list, which article ids the user has collected, and sends
 * collect or uncollect requests for them. postCollection keeps each request's Disposable under its
 * article id until the request ends. On success it shows a toast and adds or removes the id; on
 * error it shows the server's message. isCollection and addCollection read and extend the same
 * list.
 */
package com.obronia.repository.data.livedata.community;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.R;
import com.obronia.repository.data.exception.ResponseErrorException;
import com.obronia.repository.data.model.params.repository.community.CollectionParams;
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

public enum CollectionLiveData {
    INSTANCE;

    /**
     * Built once with the enum constant, so every request goes through this one repository.
     */
    private CommunityRepository repository = CommunityRepository.getInstance(CommunityRemoteDataSource.getInstance(), CommunityLocalDataSource.getInstance());
    private MutableLiveData<List<String>> mutableLiveData;
    /**
     * Pending requests keyed by article id; a second request for the same id replaces the stored
     * Disposable.
     */
    private Map<String, Disposable> MAP_DISPOSABLE = new HashMap<>();

    public MutableLiveData<List<String>> getLiveData() {
        if (mutableLiveData == null) {
            mutableLiveData = new MutableLiveData<>();
        }
        return mutableLiveData;
    }

    public boolean isCollection(String articleId) {
        // A null list means nothing has been loaded or collected yet, so every id reads as not
        // collected.
        List<String> list = getLiveData().getValue();
        return list != null && list.contains(articleId);
    }

    public void addCollection(String articleId) {
        List<String> list = getLiveData().getValue();
        if (list == null) {
            list = new ArrayList<>();
        }
        // The value is posted only when the id is new; a duplicate leaves the value and its
        // observers untouched.
        if (!list.contains(articleId)) {
            list.add(articleId);
            getLiveData().postValue(list);
        }
    }

    public void postCollection(final Context context, final String articleId, final int actionType) {
        // articleId must parse as an int, or Integer.parseInt throws before any request starts. An
        // actionType of 0 collects and any other value uncollects.
        MAP_DISPOSABLE.put(articleId, repository.postCollection(new CollectionParams(Integer.parseInt(articleId), actionType)).subscribeWith(new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                // With no context the callback returns before the toast and before the list
                // changes, and the id stays in the map.
                if (context == null) {
                    return;
                }
                ToastUtils.showShort(context, actionType == 0 ? context.getString(R.string.community_txt_collection_success) : context.getString(R.string.community_txt_cancle_collect));
                List<String> list = getLiveData().getValue();
                // The list read here may be the one the LiveData already holds, so it is changed
                // in place and posted again to notify observers.
                list = list == null ? new ArrayList<>() : list;
                MAP_DISPOSABLE.remove(articleId);
                if (actionType == 0) {
                    // Like addCollection, duplicates are skipped, so a repeated success lists the
                    // id only once.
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
