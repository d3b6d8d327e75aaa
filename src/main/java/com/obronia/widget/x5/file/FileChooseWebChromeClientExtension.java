/*
 * Installs itself as the X5 web chrome client extension and opens a system content picker when the
 * page asks for a file. The constructor registers the extension and keeps the proxy handler.
 * openFileChooser stores the page's Uri-array callback and launches the picker with request code
 * 1001. onActivityResult answers that callback once and clears it.
 */
package com.obronia.widget.x5.file;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.widget.Toast;

import com.obronia.widget.X5WebView;
import com.obronia.widget.camera.IX5ProxyHandler;
import com.obronia.widget.x5.IActivityResultCallback;
import com.tencent.smtt.export.external.extension.proxy.ProxyWebChromeClientExtension;

public class FileChooseWebChromeClientExtension extends ProxyWebChromeClientExtension implements IActivityResultCallback {

    /**
     * Launches the picker and routes its result back to this object's onActivityResult.
     */
    private IX5ProxyHandler proxyHandler;

    private ValueCallback<Uri[]> uploadFiles;

    public FileChooseWebChromeClientExtension(X5WebView webView, IX5ProxyHandler proxyHandler){
        // Registers this object both on the proxy base and on the webview, so file chooser
        // requests from the page reach openFileChooser below.
        setWebChromeClientExtend(this);
        webView.setWebChromeClientExtension(this);
        Toast.makeText(webView.getContext(), String.valueOf(webView.getX5WebViewExtension() != null), Toast.LENGTH_SHORT).show();

        this.proxyHandler = proxyHandler;
    }

    /**
     * 适配文件选择
     */
    @Override
    public void openFileChooser(ValueCallback<Uri[]> valueCallback , String acceptType , String capture) {
        // Only one pending callback is kept; it waits here until onActivityResult answers it.
        uploadFiles= valueCallback;
        Intent intent = new Intent(android.content.Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);  //筛选,然后返回到当前界面
        intent.setType(TextUtils.isEmpty(acceptType)?"*/*":acceptType);
        proxyHandler.startActivityForResult(this, Intent.createChooser(intent, "文件选择"),1001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that were not launched with request code 1001 are ignored.
        if (requestCode != 1001) return;
        if (resultCode == Activity.RESULT_OK) {
            if (uploadFiles != null) {
                Uri result = data == null ? null : data.getData();
                // Only the first Uri is delivered, as a single-element array; no Uri gives null.
                uploadFiles.onReceiveValue(result == null ? null : new Uri[]{result});
                uploadFiles = null;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (uploadFiles != null) {
                // Null tells the page that the pick was cancelled, and clearing the field stops
                // the callback from being answered twice.
                uploadFiles.onReceiveValue(null);
                uploadFiles = null;
            }
        }
    }
}
