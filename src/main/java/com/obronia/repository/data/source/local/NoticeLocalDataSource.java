/*
 * Gives the message module a single, lazily built NoticeDataSource. Both of its operations, the
 * unread-count Flowable and the read-all Completable, return null here.
 */
package com.obronia.repository.data.source.local;

import com.obronia.repository.data.source.declare.NoticeDataSource;

import io.reactivex.Completable;
import io.reactivex.Flowable;

/**
 * 消息模块
 */

public class NoticeLocalDataSource implements NoticeDataSource {

    private static volatile NoticeLocalDataSource INSTANCE = null;

    private NoticeLocalDataSource() {
    }

    /**
     * Locks on the class object only while the instance is still null; the second check inside the
     * lock prevents a duplicate from being created.
     */
    public static NoticeLocalDataSource getInstance() {
        if (INSTANCE == null) {
            synchronized (NoticeLocalDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new NoticeLocalDataSource();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Flowable<Integer> getUnReadNoticeCount() {
        return null;
    }

    @Override
    public Completable postReadAll() {
        return null;
    }

}
