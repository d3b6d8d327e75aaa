/*
 * Builds API proxies: getApi picks an OkHttp client, resolves a base URL and passes both to
 * HttpUtils.create with one shared IApiModel callback. Most APIs share a lazily built builder that
 * adds User-Agent, token and clientId headers, body logging and TLS over the platform's default
 * trust manager, while ApiApi instead gets a short-timeout copy of RetrofitUtil's client. The
 * callback keeps ApiModel instances whose calls failed in failApiList. When the static update flag
 * is set and a new model matches a failed one whose class has a URL_TAG entry, getApi polls
 * UrlConfig for that tag, rebuilds the model and clears the flag.
 */
package com.obronia.repository.util.http.impl;

import android.text.TextUtils;

import com.obronia.http.HttpUtils;
import com.obronia.http.impl.ApiModel;
import com.obronia.http.impl.IApiModel;
import com.obronia.http.impl.IHttpUtil;
import com.obronia.http.util.RetrofitUtil;
import com.obronia.repository.constants.AppConstants;
import com.obronia.repository.data.api.NoticeApi;
import com.obronia.repository.data.api.live.ApiApi;
import com.obronia.repository.data.api.live.CommonApi;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.model.UrlConfig;
import com.obronia.repository.data.model.response.MemberInfo;
import com.obronia.repository.util.AppConfigManager;
import com.obronia.repository.util.LoggerImpl;
import com.obronia.repository.util.http.HttpUtilInterceptor;
import com.obronia.repository.util.http.SSLSocketFactoryCompat;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class RepositoryHttpUtil implements IHttpUtil {
    /**
     * Process-wide switch shared by all instances and created lazily by both accessors; it starts
     * false, and getApi clears it after one rebuild.
     */
    private static volatile AtomicBoolean updateFlag;
    /**
     * Maps an API class to the UrlConfig tag getApi polls after a failure; a class without an
     * entry is never rebuilt.
     */
    private final Map<Class<?>, UrlConfig.TAG> URL_TAG = new HashMap<>(16);
    /**
     * Created on the first createOkHttpClientBuilder call and returned as the same instance
     * afterwards, so a change any caller makes to it carries into later clients.
     */
    private OkHttpClient.Builder builder;

    /**
     * api失败列表
     */
    private final List<ApiModel<?>> failApiList = Collections.synchronizedList(new ArrayList<>());

    /**
     * Created once by getIApiModel, so every model built here reports into the same failApiList.
     */
    private IApiModel iApiModel;


    @Override
    public <T> T getApi(Class<T> api, String... args){
        ApiModel<T> apiModel;
        String url = getBaseUrl(api);
        OkHttpClient okHttpClient;
        // ApiApi is built from RetrofitUtil's client rather than through
        // createOkHttpClientBuilder, so the header interceptor below is not added to it; its
        // connect and read timeouts are 5 seconds.
        if(api.equals(ApiApi.class)){
            okHttpClient = RetrofitUtil.getOkHttpClient().newBuilder()
                    .connectTimeout(5000, TimeUnit.MILLISECONDS)
                    .readTimeout(5000, TimeUnit.MILLISECONDS).build();
        }else{
            okHttpClient = createOkHttpClientBuilder().build();
        }
        // The model is built first because the failure check below needs it: List.contains matches
        // it with equals against models reported by earlier calls.
        apiModel = HttpUtils.create(okHttpClient, api, url, getIApiModel());
        //已经请求过，失败了
        if(isNeedUpdate() && failApiList.contains(apiModel) && URL_TAG.containsKey(api)){
            UrlConfig.TAG oldTag = URL_TAG.get(api);
            if(oldTag != null){
                // Polls UrlConfig for the stored tag, then the base URL is read again and the
                // model rebuilt with the same client.
                UrlConfig.poll(oldTag);
                url = getBaseUrl(api);
                apiModel = HttpUtils.create(okHttpClient, api, url, getIApiModel());
                // Clearing the flag allows one rebuild per setUpdateFlag(true) call; the flag
                // stays set when the tag lookup gives null.
                RepositoryHttpUtil.setUpdateFlag(false);
            }
        }


        return apiModel.getApi();
    }

    @Override
    public OkHttpClient.Builder createOkHttpClientBuilder(){

        if(builder == null){
            // The same manager goes to SSLSocketFactoryCompat and to OkHttp, which needs it to
            // check server certificates.
            final X509TrustManager trustManager = defaultTrustManager();
            builder = HttpUtilInterceptor.getBuilder(RetrofitUtil.newDefaultOkHttpBuilder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request originalRequest = chain.request();
                            // Request customization: add request headers
                            String userAgent = AppConfigManager.get().getUserAgent();
                            Request.Builder requestBuilder = originalRequest.newBuilder();
                            if (!TextUtils.isEmpty(userAgent)) {
                                requestBuilder.addHeader("User-Agent", userAgent);
                            }
                            // With no member info the request goes out without token or clientId.
                            MemberInfo info = MemberInfoLiveData.getInfo();
                            if (info != null) {
                                if (!TextUtils.isEmpty(info.token)) {
                                    requestBuilder.addHeader("token", info.token);
                                }
                                // clientId carries the app UUID, not the phone; a non-empty phone
                                // only decides whether it is sent.
                                if (!TextUtils.isEmpty(info.phone)) {
                                    requestBuilder.addHeader("clientId", AppConstants.getUUID());
                                }
                            }
                            Request requestBuilder1 = requestBuilder.build();
                            return chain.proceed(requestBuilder1);
                        }
                    })
                    .addInterceptor(new HttpLoggingInterceptor(new LoggerImpl()).setLevel(HttpLoggingInterceptor.Level.BODY))
                    .sslSocketFactory(new SSLSocketFactoryCompat(trustManager), trustManager));

        }

        return builder;
    }

    /**
     * 系统默认的证书校验
     */
    private static X509TrustManager defaultTrustManager(){
        // A null KeyStore makes the factory use the system's default certificate store; the first
        // X509TrustManager offered is returned, and a security error or no X509 manager ends in
        // IllegalStateException.
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }


    public static void setUpdateFlag(boolean isSwitch){
        if (updateFlag == null){
            updateFlag = new AtomicBoolean(false);
        }
        updateFlag.set(isSwitch);
    }

    private static boolean isNeedUpdate(){
        if (updateFlag == null){
            updateFlag = new AtomicBoolean(false);
        }
        return updateFlag.get();
    }

    @Override
    public IApiModel getIApiModel(){
        // The contains check adds each failed model once, and a success for an equal model removes
        // it, so the list holds models whose latest call failed.
        if(iApiModel == null){
            iApiModel = new IApiModel() {
                @Override
                public void onError(ApiModel apiModel, Throwable e) {
                    if(!failApiList.contains(apiModel)){
                        failApiList.add(apiModel);
                    }
                }

                @Override
                public void onSuccess(ApiModel apiModel, Object t) {
                    failApiList.remove(apiModel);
                }
            };
        }
        return iApiModel;
    }

    @Override
    public String getBaseUrl(Class api){
        StringBuilder url = new StringBuilder();
        String baseUrl;
        if(isLiveUrl(api)){
            baseUrl = "https://gateway.example/";
        }else{
            baseUrl = "https://gateway.example/";
        }
        url.append(baseUrl);
        // getApiUrl only ensures a trailing slash; a base ending in "v1" becomes "v1/".
        return getApiUrl(url.toString());
    }

    private boolean isLiveUrl(Class api) {
        // True for ApiApi, NoticeApi and CommonApi; used only to choose the base URL.
        return api.equals(ApiApi.class)
                || api.equals(NoticeApi.class)
                || api.equals(CommonApi.class);
    }

    private String getUrl(String baseUrl){
        if(!baseUrl.endsWith("/"))
            baseUrl += "/";
        return baseUrl;
    }

    /**
     * 获取api基础地址
     */
    private String getApiUrl(String baseUrl){
        baseUrl = getUrl(baseUrl);
        return baseUrl;
    }
}
