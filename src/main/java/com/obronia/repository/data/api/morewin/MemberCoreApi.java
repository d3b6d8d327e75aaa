/*
 * Retrofit interface for phone registration, login, password reset and recovery, SMS codes, logout
 * and phone binding, where each call returns an RxJava Flowable of an HttpResult. Every POST
 * except logout sends a RequestContent as the request body. Register, login and forgotten password
 * return a UserLoginModel, and the rest return a String.
 */
package com.obronia.repository.data.api.morewin;

import com.obronia.repository.data.model.common.HttpResult;
import com.obronia.repository.data.model.params.RequestContent;
import com.obronia.repository.data.model.response.repository.mallwin.member.UserLoginModel;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Paths are relative, so they resolve against the base URL of whichever Retrofit instance creates
 * this interface.
 */
public interface MemberCoreApi {

    /**
     * 手机号注册
     */
    @POST("members/morewin/register")
    Flowable<HttpResult<UserLoginModel>> register(@Body RequestContent requestContent);

    /**
     * 手机号登录
     */
    @POST("members/morewin/login")
    Flowable<HttpResult<UserLoginModel>> loginIn(@Body RequestContent requestContent);

    /**
     * 重設密碼
     */
    @POST("members/morewin/resetPassword")
    Flowable<HttpResult<String>> resetPassword(@Body RequestContent requestContent);

    /**
     * 忘记密码(重置密碼)
     */
    @POST("members/morewin/getbackPwd")
    Flowable<HttpResult<UserLoginModel>> forgetPassword(@Body RequestContent requestContent);

    /**
     * 发送短信验证码
     */
    @POST("members/morewin/sendSms")
    Flowable<HttpResult<String>> sendSms(@Body RequestContent requestContent);

    /**
     * 退出登录
     */
    @POST("members/member/logout")
    Flowable<HttpResult<String>> loginOut();

    /**
     * 绑定手机号
     */
    @POST("members/morewin/bindPhone")
    Flowable<HttpResult<String>> bindPhone(@Body RequestContent requestContent);

    /**
     * 更换绑定手机号码
     */
    @POST("members/member/changeBindPhone")
    Flowable<HttpResult<String>> changeBindPhone(@Body RequestContent requestContent);

}
