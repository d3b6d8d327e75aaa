package com.obronia.repository.data.api;

import com.obronia.repository.data.model.common.HttpResult;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Description: 通知相关 API
 */
public interface NoticeApi {

    /**
     * 获取未读通知数量
     */
    @GET("notice/new")
    Flowable<HttpResult<Integer>> getUnReadNoticeCount();

    /**
     * 全部通知标为已读
     */
    @POST("notice/read")
    Flowable<HttpResult> postReadAll();
}
