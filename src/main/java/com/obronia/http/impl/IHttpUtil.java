package com.obronia.http.impl;

import com.obronia.http.HttpUtils;

import okhttp3.OkHttpClient;

/**
 * One http configuration: base url, OkHttp builder and result callback.
 */
public interface IHttpUtil {

    String getBaseUrl(Class aClass);

    OkHttpClient.Builder createOkHttpClientBuilder();

    IApiModel getIApiModel();

    /**
     * Each call builds a new OkHttp client and Retrofit api; the base url is chosen per api class.
     */
    default <T> T getApi(Class<T> api, String... args) {
        return HttpUtils.create(createOkHttpClientBuilder().build(), api, getBaseUrl(api), getIApiModel()).getApi();
    }
}
