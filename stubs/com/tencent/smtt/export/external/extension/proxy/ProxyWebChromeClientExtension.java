// Stand-in for Tencent X5 ProxyWebChromeClientExtension: the X5-core chrome extension callbacks. Without
// an X5 core nothing calls them; the default file chooser answers with no file.
package com.tencent.smtt.export.external.extension.proxy;

import android.net.Uri;
import android.webkit.ValueCallback;

public class ProxyWebChromeClientExtension {

    private ProxyWebChromeClientExtension webChromeClientExtend;

    public void setWebChromeClientExtend(ProxyWebChromeClientExtension extend) {
        this.webChromeClientExtend = extend;
    }

    public void openFileChooser(ValueCallback<Uri[]> uploadFiles, String acceptType, String capture) {
        if (uploadFiles != null) {
            uploadFiles.onReceiveValue(null);
        }
    }
}
