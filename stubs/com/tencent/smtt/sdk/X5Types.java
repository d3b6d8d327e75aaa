// Part of the Tencent X5 stand-in: wraps the system WebView's request/error/SSL/file-chooser objects in
// the X5 types handed to X5 clients.
package com.tencent.smtt.sdk;

import android.net.Uri;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;

/**
 * These wrappers carry less than the X5 SDK's types do. A request keeps only its URL and
 * main-frame flag, not its method or headers. An SSL error keeps nothing, where X5's gives the
 * primary error, certificate and URL.
 */
final class X5Types {

    private X5Types() {
    }

    static WebResourceRequest request(final android.webkit.WebResourceRequest request) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return request.getUrl();
            }

            @Override
            public boolean isForMainFrame() {
                return request.isForMainFrame();
            }
        };
    }

    static WebResourceError error(final android.webkit.WebResourceError error) {
        return new WebResourceError() {
            @Override
            public int getErrorCode() {
                return error.getErrorCode();
            }

            @Override
            public CharSequence getDescription() {
                return error.getDescription();
            }
        };
    }

    static SslErrorHandler handler(final android.webkit.SslErrorHandler handler) {
        return new SslErrorHandler() {
            @Override
            public void proceed() {
                handler.proceed();
            }

            @Override
            public void cancel() {
                handler.cancel();
            }
        };
    }

    static SslError sslError(final android.net.http.SslError error) {
        return new SslError() {
        };
    }

    static WebChromeClient.FileChooserParams params(final android.webkit.WebChromeClient.FileChooserParams params) {
        if (params == null) {
            return null;
        }
        return new WebChromeClient.FileChooserParams() {
            @Override
            public String[] getAcceptTypes() {
                return params.getAcceptTypes();
            }

            @Override
            public boolean isCaptureEnabled() {
                return params.isCaptureEnabled();
            }
        };
    }
}
