/*
 * Declares two parameterless Retrofit GETs under vips/vip/ that return the VIP grade list and the
 * member's VIP info, each in a Flowable of HttpResult.
 */
package com.obronia.repository.data.api.mallwin;

import com.obronia.repository.data.model.common.HttpResult;
import com.obronia.repository.data.model.response.repository.mallwin.vip.VipGradeItems;
import com.obronia.repository.data.model.response.repository.mallwin.vip.VipMemberInfo;

import io.reactivex.Flowable;

import retrofit2.http.GET;

public interface VipApi {

    //vip等级列表
    @GET("vips/vip/GetVipGradeList")
    Flowable<HttpResult<VipGradeItems>> getVipGradeList();

    //我的vip
    @GET("vips/vip/GetMemberVip")
    Flowable<HttpResult<VipMemberInfo>> getVipMemberInfo();

}
