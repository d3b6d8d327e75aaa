/*
 * Declares Retrofit calls to member account endpoints (sendSms, register, login, getbackPwd,
 * resetPassword, bindPhone, changeBindPhone, logout) and to three activity endpoints. Each call
 * returns a Flowable that performs one HTTP request per subscription and wraps the decoded model
 * in HttpResult.
 */
package com.obronia.repository.data.api.mallwin;

import com.obronia.repository.data.model.common.HttpResult;
import com.obronia.repository.data.model.params.RequestContent;
import com.obronia.repository.data.model.response.repository.mallwin.member.RegGoldNoticeModel;
import com.obronia.repository.data.model.response.repository.mallwin.member.RegisterActivityInfoModel;
import com.obronia.repository.data.model.response.repository.mallwin.member.UserLoginModel;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MemberCoreApi {

    //获取短信验证码
    @POST("members/member/sendSms")
    Flowable<HttpResult<String>> sendSms(@Body RequestContent requestContent);

    //注册
    @POST("members/member/register")
    Flowable<HttpResult<UserLoginModel>> register(@Body RequestContent requestContent);

    //手机号码登录
    @POST("members/member/login")
    Flowable<HttpResult<UserLoginModel>> loginIn(@Body RequestContent requestContent);

    //忘记密码
    @POST("members/member/getbackPwd")
    Flowable<HttpResult<UserLoginModel>> forgetPassword(@Body RequestContent requestContent);

    //修改密码
    @POST("members/member/resetPassword")
    Flowable<HttpResult<String>> resetPassword(@Body RequestContent requestContent);

    //注册是否需要邀请码，邀请码是否有效
    @GET("members/member/getRegActivityInfo")
    Flowable<HttpResult<RegisterActivityInfoModel>> getRegisterActivityInfo();

    //评估邀请码是否有效
    @GET("activity/invite/verfiyInviteCode")
    Flowable<HttpResult<Boolean>> verifyInviteCode(@Query(value = "inviteCode") String inviteCode);

    //用户绑定手机
    @POST("members/member/bindPhone")
    Flowable<HttpResult<String>> bindPhone(@Body RequestContent requestContent);

    //更改绑定手机号
    @POST("members/member/changeBindPhone")
    Flowable<HttpResult<String>> changeBindPhone(@Body RequestContent requestContent);

    //注册赠送彩不断公告
    @GET("activity/activity/regGiftGoldNotice")
    Flowable<HttpResult<RegGoldNoticeModel>> regGiftGoldNotice();

    //不再提醒
    @POST("activity/activity/setRegGiftGoldNotice")
    Flowable<HttpResult<String>> setRegGiftGoldNotice(@Body RequestContent requestContent);

    //退出登录
    @POST("members/member/logout")
    Flowable<HttpResult<String>> loginOut();

}
