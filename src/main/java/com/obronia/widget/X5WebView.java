/*
 * An X5 WebView whose chrome client must be an IWebChromeClient, which handles file choosing and
 * activity results. Construction runs init, which settles debug mode from the app's debuggable
 * flag, installs default clients and adjusts the host Activity window; the XML constructor also
 * applies Settings.commonSettings. File choosing works by attaching a FileChooseExtraHandler to
 * the chrome client. Results come back when the Activity forwards onActivityResult into
 * onActivityResult_2. Settings groups static presets that write into a WebSettings, and
 * defaultSettings composes the smaller ones.
 */
package com.obronia.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Process;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.obronia.widget.camera.IX5ProxyHandler;
import com.obronia.widget.x5.IWebChromeClient;
import com.obronia.widget.x5.IWebViewClient;
import com.obronia.widget.x5.file.FileChooseExtraHandler;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 腾讯X5内核使用说明：
 * 1 必须继承IWebChromeClient
 * 2 在Activity的onActivityResult() 回调中调用x5webView.onActivityResult_2()
 * 如需定制可继承默认实现IWebChromeClient 进行重写或者WebView进行重写
 */
public class X5WebView extends WebView implements IX5ProxyHandler {

    /**
     * Tri-state debug flag shared by all instances. Null means not decided yet, so the first view
     * created fills it from the debuggable flag unless setDebug ran earlier.
     */
    private static Boolean DEBUG;
    /**
     * Host set through setHost. When it is null, getHost falls back to the enclosing Activity.
     */
    X5Host mHost;

    public X5WebView(Context context) {
        super(context);
        init(context);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        // Only this constructor applies the common settings, which also replace the web view
        // client installed by init with a new IWebViewClient.
        Settings.commonSettings(this);
        getView().setClickable(true);
    }

    void init(Context context) {
        isDebug(context);
        setWebViewClient(new IWebViewClient());
        defaultChromeClient();
        try {
            // Unwraps the context, so a view built from a wrapped context still reaches its
            // Activity. A context with no Activity in its chain skips all window changes.
            Activity activity = getActivity(context);
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    window.setFormat(PixelFormat.TRANSLUCENT);
                    // Build.VERSION.SDK holds the API level as a string, so hardware acceleration
                    // is requested only from API 11 up.
                    if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                        window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                                , WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
                    }
                    // Runs after every layout pass of the decor view and hides the first view
                    // found whose text matches the label, so a matching view that appears later is
                    // hidden too.
                    window.getDecorView().addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                        ArrayList<View> outView = new ArrayList<>();
                        window.getDecorView().findViewsWithText(outView, "QQ浏览器", View.FIND_VIEWS_WITH_TEXT);
                        if (outView.size() > 0) {
                            outView.get(0).setVisibility(View.GONE);
                        }
                    });
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
            }
        } catch (Exception e) {
            // Window setup is best effort: a failure is printed, and construction continues with
            // the clients already set.
            e.printStackTrace();
        }
    }

    /**
     * 设置Host
     */
    public X5WebView setHost(X5Host host) {
        this.mHost = host;
        return this;
    }

    /**
     * 只接受IWebChromeClient，新Client没有文件选择时沿用原Client的文件选择处理器
     */
    @Override
    public final void setWebChromeClient(WebChromeClient client) {
        // Rejects every other client type, because file choosing and result forwarding call
        // IWebChromeClient methods.
        if (!(client instanceof IWebChromeClient)) {
            throw new IllegalArgumentException("必须是IWebChromeClient或者其子类");
        }
        if (getWebChromeClient() != null && getWebChromeClient() instanceof IWebChromeClient) {
            IWebChromeClient orgClient = ((IWebChromeClient) getWebChromeClient());
            IWebChromeClient newClient = (IWebChromeClient) client;
            // Carries the old handler over only when the new client has none and the old one does,
            // so replacing the client keeps file choosing; a new client with its own handler keeps
            // that handler.
            if (!newClient.canChooseFile() && orgClient.canChooseFile()) {
                newClient.setFileChooseExtraHandler(orgClient.getFileChooseExtraHandler());
            }
        }
        super.setWebChromeClient(client);
    }

    /**
     * 使用默认的Client
     */
    public final X5WebView defaultChromeClient() {
        // Called from init, so each view starts with a plain IWebChromeClient, and
        // setWebChromeClient carries over any handler an earlier client held.
        setWebChromeClient(new IWebChromeClient());
        return this;
    }

    /**
     * 使用默认的 可文件选择的Client
     */
    public final X5WebView defaultFileChooseChromeClient() {
        return setOpenFileChooseHandler(null);
    }

    /**
     * 设置文件选择处理器，自带文件选择的Client不需要额外设置
     */
    public final X5WebView setOpenFileChooseHandler(FileChooseExtraHandler fileChooseExtraHandler) {
        if (fileChooseExtraHandler == null) {
            // Null means build the default handler with this view for both arguments, which is
            // what defaultFileChooseChromeClient relies on.
            fileChooseExtraHandler = new FileChooseExtraHandler(this, this);
        }
        // Updates the current client in place, so a custom IWebChromeClient keeps its overrides;
        // otherwise a new client is built around the handler.
        if (getWebChromeClient() != null && getWebChromeClient() instanceof IWebChromeClient) {
            ((IWebChromeClient) getWebChromeClient()).setFileChooseExtraHandler(fileChooseExtraHandler);
        } else {
            setWebChromeClient(new IWebChromeClient(fileChooseExtraHandler));
        }
        return this;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // Children are drawn first, so the debug text lands on top, and the overlay is repeated
        // for each child drawn.
        boolean ret = super.drawChild(canvas, child, drawingTime);
        if (isDebug()) {
            setBackgroundColor(0x14E75);
            canvas.save();
            Paint paint = new Paint();
            paint.setColor(0x7fff0000);
            paint.setTextSize(24.f);
            paint.setAntiAlias(true);
            // A non-null X5 extension means the X5 core renders the page, so its TBS version is
            // shown; otherwise the system core label is drawn.
            if (getX5WebViewExtension() != null) {
                canvas.drawText(this.getContext().getPackageName() + "-pid:" + Process.myPid(), 10, 50, paint);
                canvas.drawText("X5  Core:" + QbSdk.getTbsVersion(this.getContext()), 10, 100, paint);
            } else {
                canvas.drawText(this.getContext().getPackageName() + "-pid:" + Process.myPid(), 10, 50, paint);
                canvas.drawText("Sys Core", 10, 100, paint);
            }
            // Text lines sit at x = 10 and 50 pixels apart: identity at 50, core at 100,
            // manufacturer at 150 and model at 200.
            canvas.drawText(Build.MANUFACTURER, 10, 150, paint);
            canvas.drawText(Build.MODEL, 10, 200, paint);
            canvas.restore();
        }
        return ret;
    }

    /**
     * activity的回调复写
     */
    @Override
    public boolean onActivityResult_2(int requestCode, int resultCode, Intent data) {
        // Returns true whenever the client is an IWebChromeClient, whether or not the request code
        // was meant for it; the client decides what to do with the code.
        if (getWebChromeClient() instanceof IWebChromeClient) {
            ((IWebChromeClient) getWebChromeClient()).onActivityResult(requestCode, resultCode, data);
            return true;
        }
        return false;
    }

    public static Type getGenericSuperType(Type superClass) {
        if (superClass instanceof ParameterizedType) {
            // Example: for Base<List<String>> the result is List<String>. For Base<String> or a
            // raw class it is null, because only a parameterized first argument is returned.
            Type[] params = ((ParameterizedType) superClass).getActualTypeArguments();
            if (params.length > 0 && params[0] instanceof ParameterizedType) {
                return params[0];
            }
        }
        return null;
    }

    /**
     * 返回对应的Activity对象
     */
    @Override
    public Activity getActivity() {
        return getActivity(getContext());
    }

    /**
     * 返回Host，未设置Host时以所在Activity为Host
     */
    @Override
    public X5Host getHost() {
        // A new wrapper is built on each call and reads mHost only when asked, so a host set later
        // through setHost is seen by wrappers already handed out.
        return new X5Host() {
            @Override
            public Object getHost() {
                if (mHost != null) {
                    return mHost.getHost();
                }
                return getActivity();
            }
        };
    }

    /**
     * Recurses through getBaseContext until it reaches an Activity, and returns null when the
     * chain ends at a context that is neither an Activity nor a ContextWrapper.
     */
    public static Activity getActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            return getActivity(baseContext);
        }
        return null;
    }

    /**
     * Same walk as getActivity, but a plain Activity is not returned; the search continues into
     * its base context, so such a chain usually ends in null.
     */
    public static FragmentActivity getFragmentActivity(Context context) {
        if (context instanceof FragmentActivity) {
            return (FragmentActivity) context;
        } else if (context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            return getFragmentActivity(baseContext);
        }
        return null;
    }

    /**
     * 是否开启DEBUG模式
     */
    public static void setDebug(boolean debug) {
        // Calling this before the first view is built overrides the debuggable default, because
        // isDebug(Context) only fills an unset flag.
        DEBUG = debug;
    }

    /**
     * 是否开启DEBUG模式
     */
    public static boolean isDebug() {
        // Until a view is built or setDebug runs, the flag is null and this reports false.
        return DEBUG == null ? false : DEBUG;
    }

    protected static void isDebug(Context context) {
        if (DEBUG == null) {
            // FLAG_DEBUGGABLE reflects the manifest's debuggable attribute, so debuggable builds
            // draw the overlay by default.
            DEBUG = context.getApplicationInfo() != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
    }

    /**
     * 配置
     */
    public interface Settings {
        /**
         * A null context does nothing. The sync manager is created from the application context
         * before CookieManager clears the cookies.
         */
        static void clearCookie(Context context) {
            if (context == null) return;
            CookieSyncManager.createInstance(context.getApplicationContext());
            CookieManager.getInstance().removeAllCookie();
        }

        /**
         * Replaces the view's web view client with a fresh IWebViewClient, then applies
         * defaultSettings with the application context.
         */
        static void commonSettings(final WebView x5) {
            x5.setWebViewClient(new IWebViewClient());
            WebSettings webSetting = x5.getSettings();
            defaultSettings(webSetting, x5.getContext().getApplicationContext());
        }

        /**
         * Starts from defaultSettings and then reverses some of its choices, so the order matters.
         * Geolocation turns on, scripts may open windows, plugins run on demand, and file URLs
         * regain the access that fileSettings had turned off.
         */
        static void gameSettings(final WebView x5) {
            x5.setWebViewClient(new IWebViewClient());
            WebSettings webSettings = x5.getSettings();
            defaultSettings(webSettings, x5.getContext().getApplicationContext());
            geolocationSettings(webSettings, x5.getContext().getApplicationContext());
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
            webSettings.setAllowFileAccessFromFileURLs(true);
            webSettings.setAllowUniversalAccessFromFileURLs(true);
        }

        static void geolocationSettings(WebSettings webSettings, Context context) {
            webSettings.setGeolocationEnabled(true);
            webSettings.setGeolocationDatabasePath(context.getDir("geolocation", Context.MODE_PRIVATE).getPath());
        }

        /**
         * Local file and content access are allowed, but pages loaded from file URLs get no access
         * to other files or origins.
         */
        static void fileSettings(WebSettings webSettings) {
            webSettings.setAllowFileAccess(true);
            webSettings.setAllowContentAccess(true);
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }

        static void imageSettings(WebSettings webSettings) {
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            webSettings.setLoadsImagesAutomatically(true);
        }

        static void zoomSettings(WebSettings webSettings) {
            webSettings.setSupportZoom(true);
            webSettings.setUseWideViewPort(true);
            // 设置显示缩放工具
            webSettings.setBuiltInZoomControls(true);
            // 将图片调整到适合webView的大小
            webSettings.setLoadWithOverviewMode(true);
            // 多窗口
            webSettings.setSupportMultipleWindows(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        }

        /**
         * Turns on DOM storage, databases and the app cache with LOAD_DEFAULT cache mode. The app
         * cache is capped at 8 * 1024 * 1024 = 8,388,608 bytes, and both storage paths are private
         * directories from getDir.
         */
        static void cacheSettings(WebSettings webSettings, Context context) {
            // 设置 缓存模式
            webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setDomStorageEnabled(true);
            webSettings.setDatabaseEnabled(true);
            String defaultStorageDirectory = context.getDir("database", Context.MODE_PRIVATE).getPath();
            webSettings.setDatabasePath(defaultStorageDirectory);
            webSettings.setAppCacheEnabled(true);
            String defaultCacheDirectory = context.getDir("cache", Context.MODE_PRIVATE).getPath();
            webSettings.setAppCachePath(defaultCacheDirectory);
        }

        /**
         * Turns JavaScript on and script-opened windows, geolocation and plugins off, then applies
         * the zoom, image, file and cache presets; later presets such as gameSettings override
         * these values.
         */
        static void defaultSettings(WebSettings webSettting, Context context) {
            webSettting.setDefaultTextEncodingName("UTF-8");
            webSettting.setJavaScriptEnabled(true);
            webSettting.setJavaScriptCanOpenWindowsAutomatically(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSettting.setMixedContentMode(0);
            }
            zoomSettings(webSettting);
            webSettting.setGeolocationEnabled(false);
            webSettting.setPluginState(WebSettings.PluginState.OFF);
            imageSettings(webSettting);
            fileSettings(webSettting);
            cacheSettings(webSettting, context);
            // 让CookieManager保存Cookie
            CookieSyncManager.createInstance(context);
            // createInstance has to run first, so the sync manager exists before getInstance syncs
            // the cookies.
            CookieSyncManager.getInstance().sync();
        }
    }
}
