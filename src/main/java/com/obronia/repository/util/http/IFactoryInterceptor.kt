/*
 * Factory for an OkHttp interceptor; it may return null to add none.
 */
package com.obronia.repository.util.http

import okhttp3.Interceptor

interface IFactoryInterceptor {

    fun create(): Interceptor?

    //网络拦截器
    fun createNetwork(): Interceptor? = null
}
