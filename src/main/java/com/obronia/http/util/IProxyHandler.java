package com.obronia.http.util;

/**
 * Decides whether a failed request should be retried.
 */
public interface IProxyHandler {

    /**
     * 判断当前错误是否达到重试条件
     * @param throwable 请求过程中产生的错误
     */
    boolean isRetry(Throwable throwable);
}
