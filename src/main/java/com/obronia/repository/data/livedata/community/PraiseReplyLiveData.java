/*
 * Tracks, in one app-wide LiveData list, which replies the user has praised, keyed by reply id,
 * and sends praise or unpraise requests for them. Each request carries both the article id and the
 * reply id, and its Disposable is kept under the reply id until the request ends. On success the
 * reply id is added or removed; on error the server's message is shown.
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

public enum PraiseReplyLiveData {
    INSTANCE;

    /**
     * Built once with the enum constant, so every request goes through this one repository.
     */
    private CommunityRepository repository = CommunityRepository.getInstance(CommunityRemoteDataSource.getInstance(), CommunityLocalDataSource.getInstance());
    private MutableLiveData<List<String>> mutableLiveData;
    //正在提交点赞请求的回复ID
    private Map<String, Disposable> MAP_DISPOSABLE = new HashMap<>();

    public MutableLiveData<List<String>> getLiveData() {
        if (mutableLiveData == null) {
            mutableLiveData = new MutableLiveData<>();
        }
        return mutableLiveData;
    }

    public boolean isPraise(String replyId) {
        // A null list means nothing has been praised yet, so every reply reads as not praised.
        List<String> list = getLiveData().getValue();
        return list != null && list.contains(replyId);
    }


    public void postPraiseReply(final Context context, final String articleId, final String replyId, final int actionType) {
        // Both ids must parse as ints, or Integer.parseInt throws before the request starts. An
        // actionType of 0 praises the reply and any other value removes the praise.
        MAP_DISPOSABLE.put(replyId, repository.postPraiseReply(new PraiseParams(Integer.parseInt(articleId), actionType, Integer.parseInt(replyId))).subscribeWith(new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                // With no context the callback returns before the list changes, and the reply id
                // stays in the map.
                if (context == null) {
                    return;
                }
                List<String> list = getLiveData().getValue();
                // The list may be the instance the LiveData already holds, so it is changed in
                // place and posted again to notify observers.
                list = list == null ? new ArrayList<>() : list;
                MAP_DISPOSABLE.remove(replyId);
                if (actionType == 0) {
                    // A repeated success does not add replyId again.
                    if (!list.contains(replyId)) {
                        list.add(replyId);
                    }
                } else {
                    // Only the reply id is tracked, so removing it leaves the article's own praise
                    // state alone.
                    list.remove(replyId);
                }
                getLiveData().postValue(list);
            }

            @Override
            public void onError(Throwable e) {
                MAP_DISPOSABLE.remove(replyId);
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
