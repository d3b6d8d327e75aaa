/*
 * Supplies the OkHttp setup and response hook for requests to the API URL from UrlConstants.
 * createOkHttpClientBuilder builds and caches one builder per instance. Its first interceptor adds
 * User-Agent, x-token, an x-value header and a lowercase MD5 signature over uuid, timestamp, key
 * and token. A request that already carries x-token keeps its own value, and that value is the one
 * signed. Then come a BODY-level logging interceptor, TLS through the platform's default X509
 * trust manager, and whatever HttpUtilInterceptor.getBuilder adds. getIApiModel hands every
 * successful response object to ResultUtils.checkResult and ignores errors.
 */
package com.obronia.repository.util.http.impl;

import android.text.TextUtils;

import com.obronia.http.impl.ApiModel;
import com.obronia.http.impl.IApiModel;
import com.obronia.http.impl.IHttpUtil;
import com.obronia.http.util.RetrofitUtil;
import com.obronia.repository.RepositoryComponent;
import com.obronia.repository.constants.AppConstants;
import com.obronia.repository.constants.UrlConstants;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.util.AppConfigManager;
import com.obronia.repository.util.Local;
import com.obronia.repository.util.LoggerImpl;
import com.obronia.repository.util.ResultUtils;
import com.obronia.repository.util.http.HttpUtilInterceptor;
import com.obronia.repository.util.http.SSLSocketFactoryCompat;
import com.obronia.util.EncryptUtils;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 商城http 的使用配置
 */
public class MallWinHttpUtil implements IHttpUtil {

    private OkHttpClient.Builder builder;
    private IApiModel iApiModel;

    @Override
    public String getBaseUrl(Class aClass) {
        return UrlConstants.getUrlConfig().getApiUrl();
    }

    @Override
    public OkHttpClient.Builder createOkHttpClientBuilder() {
        // Caching the builder means repeated calls return the same object, so the interceptors are
        // added only once.
        if (builder == null) {

            final X509TrustManager trustManager = systemTrustManager();

            builder = RetrofitUtil.newDefaultOkHttpBuilder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {

                            Request originalRequest = chain.request();

                            String useragent = AppConfigManager.get().getUserAgent();

                            String xToken = MemberInfoLiveData.getToken();
                            String serviceID = AppConfigManager.get().serviceId;
                            // Seconds since the epoch; the same value goes into x-value and into
                            // the signature input.
                            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
                            String clientVersion = AppConfigManager.get().apiVersion;

                            // uuid starts empty, so it always comes from AppConstants.getUUID().
                            String uuid = "";
                            if (TextUtils.isEmpty(uuid)) {
                                uuid = AppConstants.getUUID();
                            }

                            String key = UrlConstants.getUrlConfig().getPdk();


                            Request request;

                            Request.Builder builder = originalRequest.newBuilder();

                            builder.addHeader("User-Agent", useragent);

                            // 请求已带 x-token 时沿用其值参与签名
                            List<String> tokenList = originalRequest.headers("x-token");
                            // The stored token is added only when the request has no x-token;
                            // otherwise the request's own x-token value replaces xToken, so the
                            // token sent and the token signed agree.
                            if (tokenList.size() == 0) {
                                builder.addHeader("x-token", xToken);
                            } else {
                                xToken = originalRequest.header("x-token");
                            }

                            // Comma-joined, e.g. service 3, uuid u1, timestamp 1600000000, version
                            // 2 and code en give "3,u1,1600000000,2,en".
                            builder.addHeader("x-value", String.format("%s,%s,%s,%s,%s", serviceID, uuid, timestamp, clientVersion, Local.getCurrentCode(RepositoryComponent.getInstance())));

                            // Concatenated with no separator in the order uuid, timestamp, key,
                            // token; Java concatenation writes a null token as the text null.
                            String signature = uuid + timestamp + key + xToken;
                            signature = EncryptUtils.encryptMD5ToString(signature);
                            // A null or empty digest becomes "" so toLowerCase below is never
                            // called on null.
                            if (TextUtils.isEmpty(signature)) {
                                signature = "";
                            }
                            signature = signature.toLowerCase();
                            builder.addHeader("signature", signature);


                            request = builder.build();

                            return chain.proceed(request);
                        }
                    })
                    .addInterceptor(new HttpLoggingInterceptor(new LoggerImpl()).setLevel(HttpLoggingInterceptor.Level.BODY))
                    .sslSocketFactory(new SSLSocketFactoryCompat(trustManager), trustManager);

            // 添加拦截器
            builder = HttpUtilInterceptor.getBuilder(builder);
        }
        return builder;
    }

    // 系统默认的证书校验
    private static X509TrustManager systemTrustManager() {
        try {
            // Initialising with a null KeyStore loads the platform's default trusted certificates;
            // the first X509TrustManager is returned, and a security error or the lack of one
            // becomes an IllegalStateException thrown out of createOkHttpClientBuilder.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    @Override
    public IApiModel getIApiModel() {
        if (iApiModel == null) {
            // Created once and cached; onError does nothing, so only successful responses reach
            // ResultUtils.
            iApiModel = new IApiModel() {
                @Override
                public void onError(ApiModel apiModel, Throwable e) {

                }

                @Override
                public void onSuccess(ApiModel apiModel, Object o) {
                    ResultUtils.checkResult(o);
                }
            };
        }
        return iApiModel;
    }
}
