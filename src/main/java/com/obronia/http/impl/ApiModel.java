/*
 * Builds a Retrofit service for an api interface. When a callback is given, it wraps that service
 * in a dynamic proxy that hooks each Rx return value, so items and errors also reach the IApiModel
 * along with this model. With no callback, the plain Retrofit service is handed out. The model's
 * identity for equals and hashCode rests on the api class and base url only, so models on
 * different clients or callbacks still compare equal.
 */
package com.obronia.http.impl;

import com.obronia.http.util.RetrofitUtil;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import okhttp3.OkHttpClient;

/**
 * A Retrofit api bound to one base url. Every Rx result of the api reports its items and errors
 * to the IApiModel. Two models are equal when they have the same api class and base url.
 */
public class ApiModel<T> {

    private final Class<T> apiClass;
    private final String baseUrl;
    private final IApiModel iApiModel;
    private final T api;

    public ApiModel(OkHttpClient client, Class<T> apiClass, String baseUrl, IApiModel iApiModel) {
        this.apiClass = apiClass;
        this.baseUrl = baseUrl;
        this.iApiModel = iApiModel;
        T target = RetrofitUtil.create(client, apiClass, baseUrl);
        // A null callback skips the proxy, so calls go straight to Retrofit with no reporting.
        this.api = iApiModel == null ? target : wrap(target);
    }

    public T getApi() {
        return api;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    @SuppressWarnings("unchecked")
    private T wrap(final T target) {
        final ApiModel<T> self = this;
        InvocationHandler handler = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // equals, hashCode and toString on the proxy are answered by this ApiModel instead
                // of being forwarded to the Retrofit service.
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(self, args);
                }
                Object result;
                try {
                    result = method.invoke(target, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // The hooks are side effects added to the returned stream, so they fire once per
                // subscription; a stream subscribed twice reports twice.
                if (result instanceof Flowable) {
                    return ((Flowable<Object>) result)
                            .doOnNext(o -> iApiModel.onSuccess(self, o))
                            .doOnError(e -> iApiModel.onError(self, e));
                } else if (result instanceof Observable) {
                    return ((Observable<Object>) result)
                            .doOnNext(o -> iApiModel.onSuccess(self, o))
                            .doOnError(e -> iApiModel.onError(self, e));
                } else if (result instanceof Single) {
                    return ((Single<Object>) result)
                            .doOnSuccess(o -> iApiModel.onSuccess(self, o))
                            .doOnError(e -> iApiModel.onError(self, e));
                } else if (result instanceof Maybe) {
                    return ((Maybe<Object>) result)
                            .doOnSuccess(o -> iApiModel.onSuccess(self, o))
                            .doOnError(e -> iApiModel.onError(self, e));
                } else if (result instanceof Completable) {
                    // A Completable has no item, so its success is reported with null.
                    return ((Completable) result)
                            .doOnComplete(() -> iApiModel.onSuccess(self, null))
                            .doOnError(e -> iApiModel.onError(self, e));
                }
                // Any other return type passes through with no reporting.
                return result;
            }
        };
        // The proxy implements only the api interface, defined in that interface's class loader.
        return (T) Proxy.newProxyInstance(apiClass.getClassLoader(), new Class<?>[]{apiClass}, handler);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ApiModel)) return false;
        ApiModel<?> other = (ApiModel<?>) o;
        return apiClass.equals(other.apiClass) && java.util.Objects.equals(baseUrl, other.baseUrl);
    }

    @Override
    public int hashCode() {
        // A null base url contributes 0, which matches equals treating two null urls as equal.
        return 31 * apiClass.hashCode() + (baseUrl == null ? 0 : baseUrl.hashCode());
    }
}
