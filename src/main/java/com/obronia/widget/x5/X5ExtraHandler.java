/*
 * Activity-result callback that keeps the proxy handler passed at construction in a protected
 * field for subclasses; the web view argument is not stored.
 */
package com.obronia.widget.x5;

import android.content.Intent;

import com.obronia.widget.X5WebView;
import com.obronia.widget.camera.IX5ProxyHandler;

public class X5ExtraHandler implements IActivityResultCallback {

    protected IX5ProxyHandler proxyHandler;

    public X5ExtraHandler(X5WebView webView, IX5ProxyHandler proxyHandler){
        this.proxyHandler = proxyHandler;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
