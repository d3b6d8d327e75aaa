/*
 * Declares Retrofit calls under red_envelope/redEnvelopeRain/ to send an envelope, claim one and
 * read its winners list, each wrapped in a Flowable of HttpResult.
 */
package com.obronia.repository.data.api.mallwin;

import com.obronia.repository.data.model.common.HttpResult;
import com.obronia.repository.data.model.params.RequestContent;
import com.obronia.repository.data.model.response.repository.redenvelope.RedEnvelopeDetailModel;
import com.obronia.repository.data.model.response.repository.redenvelope.VieRedEnvelopeModel;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * redEnvelopeId is a primitive int, so it is always sent; an id of 0 still yields
 * listWinning?redEnvelopeId=0.
 */
public interface RedEnvelopeApi {
    //发送红包
    @POST("red_envelope/redEnvelopeRain/send")
    Flowable<HttpResult<String>> sendRedEnvelope(@Body RequestContent requestContent);

    //抢红包
    @POST("red_envelope/redEnvelopeRain/getWinning")
    Flowable<HttpResult<VieRedEnvelopeModel>> vieForRedEnvelope(@Body RequestContent requestContent);

    //获取红包详情
    @GET("red_envelope/redEnvelopeRain/listWinning")
    Flowable<HttpResult<RedEnvelopeDetailModel>> getRedEnvelopeDetail(@Query(value = "redEnvelopeId") int redEnvelopeId);
}
