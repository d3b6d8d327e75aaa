/*
 * Remote notice operations, each taken from the NoticeApi of the repository HTTP util: a stream of
 * the unread count and a mark-all-read action. Access is through a lazily created singleton.
 */
package com.obronia.repository.data.source.remote;

import com.obronia.http.HttpUtilFactory;
import com.obronia.http.data.completable.ResultCompletableTransformer;
import com.obronia.repository.data.api.NoticeApi;
import com.obronia.repository.data.source.declare.NoticeDataSource;
import com.obronia.repository.data.transform.flowable.HttpResultFlowableTransformer;
import com.obronia.repository.util.http.impl.RepositoryHttpUtil;

import io.reactivex.Completable;
import io.reactivex.Flowable;

public class NoticeRemoteDataSource implements NoticeDataSource {

    /**
     * Volatile, so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile NoticeRemoteDataSource INSTANCE = null;

    private NoticeRemoteDataSource() {

    }

    public static NoticeRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            synchronized (NoticeRemoteDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new NoticeRemoteDataSource();
                }
            }
        }
        return INSTANCE;
    }


    @Override
    public Flowable<Integer> getUnReadNoticeCount() {
        // Keeps the Flowable form and applies the flowable transformer, so subscribers receive the
        // Integer items.
        return HttpUtilFactory.create(RepositoryHttpUtil.class)
                .getApi(NoticeApi.class)
                .getUnReadNoticeCount()
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Completable postReadAll() {
        // ignoreElements runs first here, so ResultCompletableTransformer sees only completion or
        // an error and never the dropped response items.
        return HttpUtilFactory.create(RepositoryHttpUtil.class)
                .getApi(NoticeApi.class)
                .postReadAll()
                .ignoreElements()
                .compose(new ResultCompletableTransformer());
    }

}
