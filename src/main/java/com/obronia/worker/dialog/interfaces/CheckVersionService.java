/*
 * Retrofit endpoints for the dialogs: a version check with package and version query parameters, a
 * banner fetch sending the token header, and a raw GET of a URL supplied per call; each returns a
 * Flowable.
 */
package com.obronia.worker.dialog.interfaces;

import com.obronia.worker.dialog.model.CommonBanner;
import com.obronia.worker.dialog.model.HttpResult;
import com.obronia.worker.dialog.model.VersionUpdateModel;

import io.reactivex.Flowable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface CheckVersionService {

    @GET("common/version")
    Flowable<HttpResult<VersionUpdateModel>> getVersion(@Query("package") String packageName, @Query("version") String version);

    @GET("common/banner")
    Flowable<HttpResult<CommonBanner>> getCommonBanner(@Header("token") String token);

    @GET
    Flowable<ResponseBody> get(@Url String url);

}
