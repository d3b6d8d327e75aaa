/*
 * Keeps process-wide lists of interceptor factories and applies them to an OkHttp builder. The
 * factories are read only when getBuilder runs. A factory must be registered before that call, and
 * a builder configured earlier does not change if a list is changed later.
 */
package com.obronia.repository.util.http

import okhttp3.OkHttpClient

/**
 * 对外添加拦截器的接口
 */
object HttpUtilInterceptor {
    private val INTERCEPTOR_LIST: MutableList<IFactoryInterceptor> = ArrayList()
    private val NETWORK_INTERCEPTOR_LIST: MutableList<IFactoryInterceptor> = ArrayList() // 网络拦截器

    fun add(interceptor: IFactoryInterceptor) {
        INTERCEPTOR_LIST.add(interceptor)
    }

    fun addNetwork(interceptor: IFactoryInterceptor) {
        NETWORK_INTERCEPTOR_LIST.add(interceptor)
    }

    fun clearInterceptor() {
        INTERCEPTOR_LIST.clear()
    }

    fun clearNetworkInterceptor() {
        NETWORK_INTERCEPTOR_LIST.clear()
    }


    /**
     * @param builder 原有的builder
     */
    @JvmStatic
    fun getBuilder(
            builder: OkHttpClient.Builder?
    ): OkHttpClient.Builder? {

        // A null builder is returned as null with nothing added.
        builder?.let {
            // Interceptors are added in registration order. create runs once per getBuilder call,
            // and a null result is skipped.
            for (interceptor in INTERCEPTOR_LIST) {
                val create = interceptor.create()
                if (create != null) {
                    builder.addInterceptor(create)
                }
            }
            for (interceptor in NETWORK_INTERCEPTOR_LIST) {
                val create = interceptor.create()
                if (create != null) {
                    builder.addNetworkInterceptor(create)
                }
            }
        }
        return builder
    }

    @JvmStatic
    fun clearAll() {
        // Empties both lists; builders already configured keep the interceptors they were given.
        clearInterceptor()
        clearNetworkInterceptor()
    }
}
