/*
 * Declares one Retrofit POST that sends a RequestContent body to members/SocketLog/PostSocketLog
 * and returns a Flowable of HttpResult<String>.
 */
package com.obronia.repository.data.api.mallwin;

import com.obronia.repository.data.model.common.HttpResult;
import com.obronia.repository.data.model.params.RequestContent;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Nothing is sent until the returned Flowable is subscribed.
 */
public interface SocketLogApi {

    //发送socket日志信息
    @POST("members/SocketLog/PostSocketLog")
    Flowable<HttpResult<String>> socketLog(@Body RequestContent requestContent);
}
