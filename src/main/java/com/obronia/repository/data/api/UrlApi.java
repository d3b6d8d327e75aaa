package com.obronia.repository.data.api;

import com.obronia.repository.data.model.common.HttpRyResult;
import com.obronia.repository.data.model.params.RequestContent;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface UrlApi {

    /**
     * HTTP Delete 请求
     *
     * @param url             url地址
     * @return 服务器响应的json对应的实体对象
     */
    @DELETE
    Flowable<HttpRyResult<Object>> deleteHttp(@Url String url);

    /**
     * HTTP get 请求
     *
     * @param url             url地址
     * @return 服务器响应的json对应的实体对象
     */
    @GET
    Flowable<HttpRyResult<Object>> getHttp(@Url String url);

    /**
     * HTTP get 请求
     * @param url             url地址
     * @param params          参数
     * @return 服务器响应的json对应的实体对象
     */
    @GET
    Flowable<HttpRyResult<Object>> getHttp(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * WebView 的JS url
     *
     * @param url             url地址
     */
    @GET
    Flowable<ResponseBody> get(@Url String url);

    /**
     * 获取头文件部分信息
     *
     * @param url             url地址
     * @return the response, which carries the headers and no body
     */
    @HEAD
    Flowable<Response<Void>> headHttp(@Url String url);

    /**
     * HTTP Patch 请求
     *
     * @param url             url地址
     * @return 服务器响应的json对应的实体对象
     */
    @PATCH
    Flowable<HttpRyResult<Object>> patchHttp(@Url String url);

    /**
     * HTTP POST 请求
     *
     * @param url             url地址
     * @return 服务器响应的json对应的实体对象
     */
    @POST
    Flowable<HttpRyResult<Object>> postHttp(@Url String url);

    /**
     * HTTP POST 请求
     *
     * @param url             url地址
     * @param content         请求体
     * @return 服务器响应的json对应的实体对象
     */
    @POST
    Flowable<HttpRyResult<Object>> postHttp(@Url String url, @Body RequestContent content);

    /**
     * HTTP PUT 请求
     *
     * @param url             url地址
     * @return 服务器响应的json对应的实体对象
     */
    @PUT
    Flowable<HttpRyResult<Object>> putHttp(@Url String url);

}
