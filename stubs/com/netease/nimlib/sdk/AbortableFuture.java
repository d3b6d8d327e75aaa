// Stand-in for NetEase NIM com.netease.nimlib.sdk.AbortableFuture: a request that can be abandoned.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
