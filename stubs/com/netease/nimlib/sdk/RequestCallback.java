// Stand-in for NetEase NIM com.netease.nimlib.sdk.RequestCallback: the answer to an SDK request.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
