/*
 * Declares Retrofit calls to read sign-in info and status and to post a sign-in, each returning a
 * Flowable of HttpResult.
 */
package com.obronia.repository.data.api.mallwin;

import com.obronia.repository.data.model.common.HttpResult;
import com.obronia.repository.data.model.params.RequestContent;
import com.obronia.repository.data.model.response.repository.mallwin.sign.SignInInfo;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The two GETs take no parameters, so their URLs are fixed; only signIn carries request data, as a
 * RequestContent body.
 */
public interface SignInApi {

    //获取签到信息列表
    @GET("signin/getSignIn")
    Flowable<HttpResult<SignInInfo>> getSignInInfo();

    //获取签到状态
    @GET("signin/getSignInStatus")
    Flowable<HttpResult<Integer>> getSignInStatus();

    //签到
    @POST("signin/signIn")
    Flowable<HttpResult<Boolean>> signIn(@Body RequestContent requestContent);

}
