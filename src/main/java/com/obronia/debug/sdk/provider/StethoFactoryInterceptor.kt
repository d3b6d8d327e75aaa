/*
 * Registers only a Stetho interceptor, on the network layer; the application-level slot returns
 * null and adds nothing.
 */
package com.obronia.debug.sdk.provider

import com.obronia.repository.util.http.IFactoryInterceptor
import com.facebook.stetho.okhttp3.StethoInterceptor

import okhttp3.Interceptor

class StethoFactoryInterceptor : IFactoryInterceptor {

    override fun create(): Interceptor? = null

    override fun createNetwork(): Interceptor = StethoInterceptor()
}
