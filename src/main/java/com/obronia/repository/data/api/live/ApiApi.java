/*
 * Retrofit interface that fetches a share address for an app id sent as the appid query parameter.
 */
package com.obronia.repository.data.api.live;

import com.obronia.repository.data.model.response.repository.local.enter.ShareUrlModel;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Its response maps straight to ShareUrlModel, with no HttpResult wrapper.
 */
public interface ApiApi {

    /**
     * 分享地址
     */

    @GET("api/app/getshareurl")
    Flowable<ShareUrlModel> getShareUrl(@Query("appid") String appid);

}
