/*
 * Retrofit interface with one GET endpoint that returns the account limit, wrapped in an
 * HttpResult, as an RxJava Flowable.
 */
package com.obronia.repository.data.api.morewin;

import com.obronia.repository.data.model.common.HttpResult;
import com.obronia.repository.data.model.response.repository.mallwin.member.AccountLimit;

import io.reactivex.Flowable;

import retrofit2.http.GET;

public interface MemberCenterApi {

    /**
     * 查询账户证件信息
     */
    @GET("members/morewin/accountLimit")
    Flowable<HttpResult<AccountLimit>> accountLimit();

}
