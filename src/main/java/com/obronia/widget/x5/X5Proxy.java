/*
 * Wraps one X5WebView with its host and forwards navigation, header, client, JavaScript-bridge and
 * video-mode calls to it. A constructor either adopts an existing view or creates one that fills a
 * FrameLayout, then init checks the host, attaches the file-chooser handler and applies a settings
 * preset. Headers kept in mHeader go with every single-argument loadUrl. Activity launches keep
 * one pending callback, which runs only when onActivityResult_2 receives a result. Permission
 * results reach the camera handler once enableCamera has been called. destroy releases and nulls
 * the view; the video-mode methods need a live view, while the rest check for one.
 */
package com.obronia.widget.x5;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.obronia.widget.X5Host;
import com.obronia.widget.X5WebView;
import com.obronia.widget.camera.Camera;
import com.obronia.widget.camera.IX5ProxyHandler;
import com.obronia.widget.x5.file.FileChooseExtraHandler;
import com.obronia.widget.x5.file.FileChooseWebChromeClientExtension;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;

import java.util.HashMap;
import java.util.Map;

public class X5Proxy implements IX5ProxyHandler {

    public static final String TAG = "x5.X5Proxy";

    protected ViewGroup mParent;
    protected X5WebView mWebView;
    protected X5Host mHost;
    /**
     * Null until enableCamera is called; once set, it receives permission results and is released
     * by destroy.
     */
    protected Camera.Handler mCamera; // 启用拍照功能

    /**
     * Extra request headers for the single-argument loadUrl; null or empty means a plain load. It
     * is only ever assigned copies of caller maps, and addHeader merges into it.
     */
    protected Map<String, String> mHeader;
    protected Map<String, String> mJsInterface;
    protected FileChooseWebChromeClientExtension fileChooseWebChromeClientExtension;

    /**
     * The single pending launch callback: each new launch replaces it, and a result or a failed
     * launch clears it.
     */
    protected IActivityResultCallback mActivityResultCallback;
    /**
     * Request code of the last launch, reported with RESULT_CANCELED when a newer launch replaces
     * the pending callback.
     */
    private int mActivityResultRequestCode;

    public void loadUrl(String url) {
        // An empty or null URL is logged and ignored; when there is no view, the call also does
        // nothing.
        if (TextUtils.isEmpty(url)) {
            Log.e(TAG, "url is null or empty!");
            return;
        }
        if (mWebView != null) {
            if (mHeader == null || mHeader.isEmpty()) {
                mWebView.loadUrl(url);
            } else {
                mWebView.loadUrl(url, mHeader);
            }
        }
    }

    /**
     * A null or empty map loads without headers and leaves any stored headers as they are; a
     * non-empty map is sent and also becomes the stored set for later loads.
     */
    public void loadUrl(String url, Map<String, String> header) {
        if (TextUtils.isEmpty(url)) {
            Log.e(TAG, "url is null or empty!");
            return;
        }
        if (mWebView != null) {
            if (header == null || header.isEmpty()) {
                mWebView.loadUrl(url);
            } else {
                // Only a non-empty map replaces the stored headers, and it is stored as a copy,
                // so later changes by the caller do not affect later loads.
                mHeader = new HashMap<>(header);
                mWebView.loadUrl(url, header);
            }
        }
    }

    /**
     * 加载特定的URL
     */
    public void reload(String url) {
        // Unlike loadUrl, this always loads without the stored headers.
        if (TextUtils.isEmpty(url)) {
            Log.e(TAG, "url is null or empty!");
            return;
        }

        if (mWebView != null) {
            mWebView.loadUrl(url);
        }
    }

    public void reload() {
        if (mWebView != null) {
            mWebView.reload();
        }
    }

    /**
     * Returns true only when a back step was taken; it returns false when the view is gone or has
     * no history.
     */
    public boolean goBack() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public boolean goForward() {
        if (mWebView != null && mWebView.canGoForward()) {
            mWebView.goForward();
            return true;
        }
        return false;
    }

    /**
     * 设置UserAgent
     *
     * @param ua
     */
    public void setUserAgent(String ua) {
        if (mWebView != null) {
            mWebView.getSettings().setUserAgentString(ua);
        }
    }

    /**
     * 设置WebViewClient
     *
     * @param webViewClient
     */
    public void setWebViewClient(IWebViewClient webViewClient) {
        if (mWebView != null) {
            mWebView.setWebViewClient(webViewClient);
        }
    }

    public void setWebChromeClient(IWebChromeClient webChromeClient) {
        if (mWebView != null) {
            mWebView.setWebChromeClient(webChromeClient);
        }
    }

    /**
     * 设置DownloadListener
     *
     * @param downloadListener
     */
    public void setDownloadListener(DownloadListener downloadListener) {
        if (mWebView != null) {
            mWebView.setDownloadListener(downloadListener);
        }
    }

    /**
     * 设置请求Header
     *
     * @param header
     */
    public void setHeader(Map<String, String> header) {
        // A null or empty map is ignored rather than clearing the stored headers; otherwise the
        // stored set is replaced by a copy.
        if (header == null || header.isEmpty()) {
            return;
        }
        mHeader = new HashMap<>(header);
    }

    public void addHeader(Map<String, String> headers) {
        if (headers == null || headers.isEmpty()) {
            return;
        }

        // Merges into the stored headers, and on a repeated key the new value wins: stored {A=1}
        // plus {A=2, B=3} becomes {A=2, B=3}.
        if (mHeader != null) {
            mHeader.putAll(headers);
        } else {
            mHeader = new HashMap<>(headers);
        }
    }

    public X5WebView getWebView() {
        return mWebView;
    }

    public void addJavascriptInterface(Object interf, String interfName) {
        if (mWebView != null) {
            mWebView.addJavascriptInterface(interf, interfName);
        }
    }

    public void removeJavascriptInterface(String interfName) {
        if (mWebView != null) {
            mWebView.removeJavascriptInterface(interfName);
        }
    }

    public void requestFocus() {
        if (mWebView != null) {
            mWebView.requestFocus();
        }
    }

    public String getUrl() {
        // Returns an empty string rather than null once the view has been destroyed.
        return mWebView != null ? mWebView.getUrl() : "";
    }

    public String getTitle() {
        return mWebView != null ? mWebView.getTitle() : "";
    }

    /**
     * Requires a host wrapping an Activity or an androidx Fragment; anything else throws before
     * mHost changes.
     */
    private X5Proxy setHost(X5Host host) {
        if (host == null || host.getHost() == null) {
            throw new NullPointerException("Host不能为空");
        }
        if (!(host.getHost() instanceof Activity) &&
                !(host.getHost() instanceof Fragment)) {
            throw new IllegalArgumentException("Host必须是Activity或者Fragment");
        }
        mHost = host;
        return this;
    }

    @Deprecated
    public X5Proxy(X5WebView webView, X5Host host, Object... args) {
        if (webView == null) {
            throw new NullPointerException("");
        }
        mWebView = webView;
        // mParent is still null here, so getParent returns the view's current parent, or null when
        // the view is not attached; in that case destroy looks the parent up again.
        mParent = getParent();
        init(host, args);
    }

    /**
     * Creates the web view and adds it to parent, filling it.
     *
     * @param parent
     */
    public X5Proxy(FrameLayout parent, X5Host host, Object... args) {
        if (parent == null) {
            throw new NullPointerException("parent is null");
        }
        mParent = parent;
        // The new view uses the parent's context and is attached before init runs.
        mWebView = new X5WebView(mParent.getContext());
        mParent.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        init(host, args);
    }


    void init(X5Host host, Object... args) {
        // The host is checked before anything is wired, so an invalid host throws before the view
        // gets a host or a file-chooser handler.
        setHost(host);
        mWebView.setHost(host);
        mWebView.setOpenFileChooseHandler(new FileChooseExtraHandler(mWebView, this));

        // Only whether the args array itself is null picks the preset; its contents are never
        // read.
        if (args == null) {
            X5WebView.Settings.commonSettings(mWebView);
        } else {
            X5WebView.Settings.gameSettings(mWebView);
        }
    }

    /**
     * Repeated calls keep the first handler, so enabling twice still creates only one camera
     * handler; returns this for chaining.
     */
    public X5Proxy enableCamera() {
        if (mCamera == null) {
            mCamera = new Camera.Handler(mWebView, this);
        }
        return this;
    }

    /**
     * Each constant applies one of the four video-parameter methods below to the proxy.
     */
    public enum VideoMode {
        NORMAL() {
            @Override
            void apply(X5Proxy proxy) {
                proxy.disableX5FullscreenFunc();
            }
        },
        X5_FULL() {
            @Override
            void apply(X5Proxy proxy) {
                proxy.enableX5FullscreenFunc();
            }
        },
        PAGE_INNER_FULL() {
            @Override
            void apply(X5Proxy proxy) {
                proxy.enablePageVideoFunc();
            }
        },
        LITE_WINDOW() {
            @Override
            void apply(X5Proxy proxy) {
                proxy.enableLiteWndFunc();
            }
        };

        abstract void apply(X5Proxy proxy);
    }

    public void updateVideoMode(VideoMode videoMode) {
        // A null mode throws. All four target methods call getWebView() unchecked, so this needs a
        // view that has not been destroyed.
        videoMode.apply(this);
    }

    /**
     * 启动X5全屏功能
     */
    public void enableX5FullscreenFunc() {
        // The four video methods differ only in the values sent for standardFullScreen,
        // supportLiteWnd and DefaultVideoScreen: X5 fullscreen false, false, 2; standard
        // fullscreen true, false, 2; small window false, true, 2; in-page false, false, 1. Without
        // an X5 extension nothing is sent.
        if (getWebView().getX5WebViewExtension() != null) {
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏；不设置默认false，
            data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗；不设置默认true，
            data.putInt("DefaultVideoScreen", 2);// 1：以页面内开始播放，2：以全屏开始播放；不设置默认：1
            getWebView().getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    /**
     * 标准全屏模式
     */
    public void disableX5FullscreenFunc() {
        if (getWebView().getX5WebViewExtension() != null) {
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", true);// true表示标准全屏，false表示X5全屏；不设置默认false，
            data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗；不设置默认true，
            data.putInt("DefaultVideoScreen", 2);// 1：以页面内开始播放，2：以全屏开始播放；不设置默认：1
            getWebView().getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    /**
     * 启用小窗模式
     */
    public void enableLiteWndFunc() {
        if (getWebView().getX5WebViewExtension() != null) {
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏；不设置默认false，
            data.putBoolean("supportLiteWnd", true);// false：关闭小窗；true：开启小窗；不设置默认true，
            data.putInt("DefaultVideoScreen", 2);// 1：以页面内开始播放，2：以全屏开始播放；不设置默认：1
            getWebView().getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    /**
     * 启用页面局部模式
     */
    public void enablePageVideoFunc() {
        if (getWebView().getX5WebViewExtension() != null) {
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏；不设置默认false，
            data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗；不设置默认true，
            data.putInt("DefaultVideoScreen", 1);// 1：以页面内开始播放，2：以全屏开始播放；不设置默认：1
            getWebView().getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }


    @Override
    public void startActivityForResult(IActivityResultCallback target, Intent intent, int requestCode) {

        // A still-pending callback is told its launch was cancelled before it is replaced.
        // Example: a launch with code 1 is pending, then a launch with code 2 starts; the first
        // callback gets (1, RESULT_CANCELED, null) and the second becomes pending.
        if (mActivityResultCallback != null) {
            mActivityResultCallback.onActivityResult(mActivityResultRequestCode, Activity.RESULT_CANCELED, null);
        }
        mActivityResultCallback = target;

        try {
            if (mHost != null) {
                mActivityResultRequestCode = requestCode;
                mHost.startActivityForResult(intent, requestCode);
            } else {
                // The request code is stored inside the argument, as in the host branch. If there
                // is no activity, the call throws and the catch below clears the pending callback.
                getActivity().startActivityForResult(intent, mActivityResultRequestCode = requestCode);
            }
        } catch (RuntimeException e) {
            // A failed launch leaves nothing pending and rethrows; the previous callback has
            // already been cancelled above.
            mActivityResultCallback = null;
            throw e;
        }
    }


    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the camera handler consumes permission results; without it, false tells the caller
        // that nothing handled them.
        if (mCamera != null) {
            mCamera.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onActivityResult_2(int requestCode, int resultCode, Intent intent) {
        // The field is cleared before the callback runs, so a launch started from inside the
        // callback stays pending instead of being cancelled or wiped. The request code is passed
        // through without being compared to the stored one.
        IActivityResultCallback callback = mActivityResultCallback;
        mActivityResultCallback = null;
        if (callback != null) {
            callback.onActivityResult(requestCode, resultCode, intent);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Prefers the stored parent, then the view's current parent; returns null when there is no
     * view or the view is detached.
     */
    private ViewGroup getParent() {
        if (mWebView == null) {
            return null;
        }
        if (mParent != null) {
            return mParent;
        }
        if (mWebView.getParent() == null) {
            return null;
        }
        return (ViewGroup) mWebView.getParent();
    }

    public void destroy() {
        if (mWebView != null) {
            // The page is swapped for an empty document before the view is detached, the camera is
            // released and the view is destroyed.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            ViewGroup p = getParent();
            if (p != null) {
                p.removeView(mWebView);
            }
            if (null != mCamera){
                mCamera.destroy();
            }
            mWebView.destroy();
            // Nulling the field makes a second destroy do nothing, and the null-checked methods do
            // nothing from then on.
            mWebView = null;
        }
    }

    @Override
    public Activity getActivity() {
        return mWebView == null ? null : mWebView.getActivity();
    }

    /**
     * Null-tolerant helper for callers that hold a possibly null proxy.
     */
    public static void destroy(X5Proxy holder) {
        if (holder != null) {
            holder.destroy();
        }
    }

    /**
     * x5 init
     *
     * @param application
     */
    public static void initX5(Application application) {

        // The speedy class loader setting is passed before initX5Environment, so it is in place
        // when the environment starts.
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        QbSdk.initTbsSettings(map);

        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
                // Only the view-init result is logged; completion of core init is ignored.
                Log.d("app", " x5 加载： " + b);
            }

            @Override
            public void onCoreInitFinished() {

            }
        };

        QbSdk.initX5Environment(application, cb);
    }


    public static void clearCookie(Context c) {
        // A null context is ignored; the sync manager instance is created from the application
        // context before all cookies are removed.
        if (c == null) {
            return;
        }
        CookieSyncManager.createInstance(c.getApplicationContext());
        CookieManager.getInstance().removeAllCookie();
    }

    public static void setDebug(boolean debug) {
        X5WebView.setDebug(debug);
    }


    @Override
    public X5Host getHost() {
        return mHost;
    }

    @Override
    public void evaluateJavascript(String script, ValueCallback<String> callback) {
        if (mWebView == null){
            return;
        }
        // The script runs from the view's message queue. The view is checked again there because
        // destroy may run between posting and execution.
        mWebView.post(() -> {
            if (mWebView != null) {
                mWebView.evaluateJavascript(script, callback);
            }
        });
    }
}
