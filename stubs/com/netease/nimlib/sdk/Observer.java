// Stand-in for NetEase NIM com.netease.nimlib.sdk.Observer: an event listener of the SDK.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
