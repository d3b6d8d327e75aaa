/*
 * Reports the count of unread notices and marks every notice as read by calling the remote data
 * source. The count stream is passed through ResultFlowableTransformer, and the read-all call
 * through ResultCompletableTransformer. Callers get the shared repository from getInstance, which
 * keeps the sources for later calls.
 */
package com.obronia.repository.data.resources;

import com.obronia.http.data.completable.ResultCompletableTransformer;
import com.obronia.http.data.flowable.ResultFlowableTransformer;
import com.obronia.repository.data.source.declare.NoticeDataSource;

import io.reactivex.Completable;
import io.reactivex.Flowable;

public class NoticeRepository implements NoticeDataSource {
    private static volatile NoticeRepository INSTANCE = null;
    private final NoticeDataSource mRemoteDataSource;
    private final NoticeDataSource mLocalDataSource;

    private NoticeRepository(NoticeDataSource remoteDataSource,
                             NoticeDataSource localDataSource) {
        this.mRemoteDataSource = remoteDataSource;
        this.mLocalDataSource = localDataSource;
    }

    /**
     * Creates a repository under the class lock whenever INSTANCE reads null and returns what is
     * stored. After the first assignment, later calls ignore their arguments.
     */
    public static NoticeRepository getInstance(NoticeDataSource remoteDataSource, NoticeDataSource localDataSource) {
        if (INSTANCE == null) {
            synchronized (NoticeRepository.class) {
                INSTANCE = new NoticeRepository(remoteDataSource, localDataSource);
            }
        }
        return INSTANCE;
    }

    @Override
    public Flowable<Integer> getUnReadNoticeCount() {
        // Emits the unread count from the remote source after ResultFlowableTransformer has been
        // applied.
        return mRemoteDataSource.getUnReadNoticeCount().compose(new ResultFlowableTransformer<>());
    }

    /**
     * The completable transformer is built without type arguments, and this annotation silences
     * the resulting unchecked warning on compose.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Completable postReadAll() {
        // Emits no value; it signals only completion or error once the transformer has run.
        return mRemoteDataSource.postReadAll().compose(new ResultCompletableTransformer());
    }
}
