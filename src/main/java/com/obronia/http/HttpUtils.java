package com.obronia.http;

import com.obronia.http.impl.ApiModel;
import com.obronia.http.impl.IApiModel;

import okhttp3.OkHttpClient;

/**
 * Builds ApiModels: a Retrofit api for a client and base url, reporting results to an IApiModel.
 */
public class HttpUtils {

    /**
     * Builds a new Retrofit api on every call; a null iApiModel leaves the api unwrapped.
     */
    public static <T> ApiModel<T> create(OkHttpClient client, Class<T> api, String baseUrl, IApiModel iApiModel) {
        return new ApiModel<>(client, api, baseUrl, iApiModel);
    }
}
