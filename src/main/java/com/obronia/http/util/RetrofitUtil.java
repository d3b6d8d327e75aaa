/*
 * Creates Retrofit service instances with fastjson conversion and RxJava2 adapters. It runs them
 * either on an OkHttp client the caller passes or on a shared process-wide client. The shared
 * client is whichever one initClient last set; if none was set before first use, a default with
 * 15-second connect, read and write timeouts is built lazily.
 */
package com.obronia.http.util;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Retrofit with the fastjson converter (the models use @JSONField) and the RxJava2 call adapter.
 */
public class RetrofitUtil {

    private static final long TIMEOUT_SECONDS = 15;

    /**
     * volatile so the double-checked lazy build and writes from initClient are seen by other
     * threads.
     */
    private static volatile OkHttpClient okHttpClient;

    public static OkHttpClient.Builder newDefaultOkHttpBuilder() {
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
    }

    /**
     * Sets the process-wide client used by create(api, url) and getOkHttpClient().
     */
    public static void initClient(OkHttpClient client) {
        okHttpClient = client;
    }

    public static OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            synchronized (RetrofitUtil.class) {
                if (okHttpClient == null) {
                    // Built only when no client has been set yet; a later initClient still
                    // replaces it.
                    okHttpClient = newDefaultOkHttpBuilder().build();
                }
            }
        }
        return okHttpClient;
    }

    public static <T> T create(Class<T> api, String baseUrl) {
        return create(getOkHttpClient(), api, baseUrl);
    }

    public static <T> T create(OkHttpClient client, Class<T> api, String baseUrl) {
        // Each call builds a fresh Retrofit, so nothing is shared between services except the
        // client.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(new Retrofit2ConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(api);
    }
}
