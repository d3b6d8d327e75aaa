// Stand-in for Tencent X5 IX5WebViewExtension: the X5-core-only features; never handed out here
// (WebView.getX5WebViewExtension() returns null without an X5 core).
package com.tencent.smtt.export.external.extension.interfaces;

import android.os.Bundle;

public interface IX5WebViewExtension {
    void setScrollBarFadingEnabled(boolean enabled);

    Object invokeMiscMethod(String method, Bundle data);
}
