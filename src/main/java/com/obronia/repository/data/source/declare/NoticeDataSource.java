/*
 * Declares a Completable that posts all notices as read and a Flowable that emits the unread
 * count.
 */
package com.obronia.repository.data.source.declare;

import io.reactivex.Completable;
import io.reactivex.Flowable;

/**
 * 消息，系统及推送
 */
public interface NoticeDataSource {

    Completable postReadAll();

    /**
     * 查询未读消息
     */
    Flowable<Integer> getUnReadNoticeCount();
}
