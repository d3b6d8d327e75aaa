/*
 * Fetches the app's dynamic URL collection. getAppDynamicUrl sends a GET to the address in
 * appDynamicUrl through the repository HTTP util, passes the response through
 * ResultFlowableTransformer, and parses the raw body as JSON into a UrlCollection. The instance is
 * a lazily created singleton, so every caller shares appDynamicUrl.
 */
package com.obronia.repository.data.source.remote;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obronia.http.HttpUtilFactory;
import com.obronia.http.data.flowable.ResultFlowableTransformer;
import com.obronia.repository.data.api.UrlApi;
import com.obronia.repository.data.model.response.UrlCollection;
import com.obronia.repository.data.source.declare.ConfigDataSource;
import com.obronia.repository.util.http.ApiEnv;
import com.obronia.repository.util.http.impl.RepositoryHttpUtil;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

public class ConfigRemoteDataSource implements ConfigDataSource {
    private static volatile ConfigRemoteDataSource INSTANCE = null;
    /**
     * Read from the current flavor once, when the singleton is built, and read again after each
     * successful parse.
     */
    private String appDynamicUrl = ApiEnv.flavor().jsonUrl;

    private ConfigRemoteDataSource() {

    }

    public static ConfigRemoteDataSource getInstance() {
        if (INSTANCE == null) {

            synchronized (ConfigRemoteDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ConfigRemoteDataSource();
                }
            }
        }
        return INSTANCE;
    }


    @Override
    public Flowable<UrlCollection> getAppDynamicUrl() {
        // With no address, an empty Flowable is returned, so subscribers get only onComplete and
        // no request is sent.
        if (TextUtils.isEmpty(appDynamicUrl)) {
            return Flowable.empty();
        }
        return HttpUtilFactory.create(RepositoryHttpUtil.class)
                .getApi(UrlApi.class)
                .get(appDynamicUrl)
                .compose(new ResultFlowableTransformer<>())
                .map(new Function<ResponseBody, UrlCollection>() {
                    @Override
                    public UrlCollection apply(ResponseBody responseBody) throws Exception {
                        // Reads the whole body into memory and decodes it with the platform
                        // default charset; an exception thrown while parsing reaches subscribers
                        // as onError.
                        return JSON.parseObject(new String(responseBody.bytes()), UrlCollection.class);
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                })
                .doOnNext(new Consumer<UrlCollection>() {
                    @Override
                    public void accept(UrlCollection urlCollection) throws Exception {
                        appDynamicUrl = ApiEnv.flavor().jsonUrl;
                    }
                });


    }

}
