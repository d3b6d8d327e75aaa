// Stand-in for NetEase NIM com.netease.nimlib.sdk.InvocationFuture: the pending answer of a request.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<? super T> callback);
}
