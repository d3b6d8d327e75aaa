/*
 * Hosts a WebView that loads the url handed over by newInstance, with a skeleton overlay that
 * shows loading and error states. init first collects the view references, then configures
 * WebSettings and installs a WebViewClient that tracks error state for each page. onPageStarted
 * resets the flags and shows loading, the error callbacks mark the page failed, and onPageFinished
 * either hides the skeleton and the close button or shows the error state. After a clean load with
 * game code "35", an exchange-rate dialog may follow, gated by a stored setting. On destroy the
 * page is emptied and its history cleared.
 */
package com.kx.mallwin.game.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.obronia.app.util.ViewCommonUtils
import com.obronia.app.util.showFragment
import com.obronia.component.ui.fragment.BaseSupportFragment
import com.obronia.dialog.content.fragment.ButtonStyle
import com.obronia.dialog.content.fragment.ContentDialogFragment
import com.obronia.repository.constants.AppConstants
import com.obronia.repository.mmkv.impl.Setting
import com.obronia.util.RegexUtils
import com.obronia.weight.skeleton.Skeleton
import com.obronia.weight.skeleton.ViewSkeleton
import com.kx.mallwin.game.R

open class WebViewFragment : com.obronia.component.ui.fragment.BaseSupportFragment() {
    /**
     * Assigned in initView; if init never ran, the access in onDestroy throws and is caught there.
     */
    private lateinit var mWebView: WebView
    private var skeleton: ViewSkeleton? = null
    /**
     * Visible while loading or on error, and hidden once a page loads without error; clicking it
     * finishes the host activity.
     */
    private lateinit var tvClose: Drager.DragView
    override fun layoutRes(): Int {
        return R.layout.webview_fragment
    }

    override fun init(savedInstanceState: Bundle?) {
        // initView must run first because initWebView uses mWebView, skeleton and tvClose.
        initView()
        initWebView()
    }


    override fun initData() {

    }


    override fun onDestroy() {
        super.onDestroy()
        try {
            // Replaces the current page with an empty document before history is cleared; the
            // WebView itself is not destroyed here.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            mWebView.clearHistory()
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    private fun initView() {
        mWebView = root.findViewById(R.id.webview)
        skeleton = Skeleton.create(mWebView, Skeleton.getStateView())
        tvClose = root.findViewById(R.id.iv_close)
        tvClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                activity?.finish()
            }
        })
    }

    private fun initWebView() {
        // Without a context nothing is configured or loaded; missing arguments fall back to empty
        // strings, so loadUrl can receive "".
        val ctx = context ?: return
        val gameCode = arguments?.getString("game_code") ?: ""
        var url = arguments?.getString("url") ?: ""

        mWebView.setBackgroundColor(Color.parseColor("#00000000"))
        val settings: WebSettings = mWebView.getSettings()
        defaultSettings(settings, ctx.applicationContext)
        mWebView.setWebViewClient(object : WebViewClient() {
            // Per-page flags held only by this client object and reset in onPageStarted.
            protected var isError = false
            protected var isPageFinished = false
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                isPageFinished = false
                isError = false
                skeleton?.show(ViewSkeleton.STATE_LOADING)
            }

            // This older overload of the callback is invoked only for the main page, so any call
            // marks the page failed.
            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                isError = true
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                // HTTP errors are reported for every resource; only a main-frame error marks the
                // page failed, so e.g. a 404 on one image still lets the page show.
                if (request?.isForMainFrame == true) {
                    isError = true
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Skips a second onPageFinished that arrives without an onPageStarted in between:
                // the first call sets the flag and runs, the second resets it and returns, and a
                // third would run again.
                if (isPageFinished) {
                    isPageFinished = false;
                    return
                }
                isPageFinished = true
                // about:blank is skipped so the empty document loaded in onDestroy does not switch
                // to the error state; any other finished url that RegexUtils.isURL rejects shows
                // the error state.
                if (!RegexUtils.isURL(url)) {
                    if (url == "about:blank") {
                        return;
                    }
                    skeleton?.show(ViewSkeleton.STATE_ERROR)
                } else {
                    // Success path: with no error the skeleton and the close button are hidden
                    // before the dialog check.
                    if (!isError) {
                        skeleton?.hide()
                        tvClose.setVisibility(View.GONE)
                        // 游戏编码为 35 时弹出汇率提示框
                        if ("35" == gameCode) {
                            showAeExchangeRateDialog()
                        }
                    } else
                        skeleton?.show(ViewSkeleton.STATE_ERROR)
                }
            }

            // Both overloads return the default result, so navigation stays inside this WebView.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                return super.shouldOverrideUrlLoading(view, request)
            }


            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return super.shouldOverrideUrlLoading(view, url)
            }
        })
        // Loads whatever the arguments held, including an empty string.
        mWebView.loadUrl(url);
    }

    /**
     * 展示AE汇率Dialog
     */
    private fun showAeExchangeRateDialog() {
        // The dialog appears only when the stored setting allows it and the fragment still has a
        // context.
        if (!Setting.isShowAeExchangeRateDialog()) {
            return
        }
        if (context == null) {
            return
        }
        // When app settings or the rate are missing, the text is built with an empty rate.
        val aeExchangeRate =
            AppConstants.getAppSettings()?.aeExchangeRate ?: ""
        val contentSpanBuilder = SpannableStringBuilder()
        contentSpanBuilder.append(getString(R.string.game_ae_exchange_rate_tips))
        // The rate is placed between the tip text and the closing phrase, passed with a
        // colorPrimary ForegroundColorSpan.
        ViewCommonUtils.append(
            contentSpanBuilder,
            aeExchangeRate,
            ForegroundColorSpan(resources.getColor(R.color.colorPrimary)),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        contentSpanBuilder.append(",").append(getString(R.string.enjoy_the_game))
        // The single button only dismisses the dialog, and touching outside does not close it.
        showFragment(
            ContentDialogFragment.Builder().setTitle(getString(R.string.tips))
                .setTitleLine(false)
                .setContent(contentSpanBuilder)
                .setPositive(getString(R.string.chat_lib_tips_understood))
                .setButtonStyle(ButtonStyle.RECTANGLE_RADIUS)
                .setOnClickListener { dialog, type -> dialog.dismissAllowingStateLoss() }
                .setCanceledOnTouchOutsize(false).build()
        )
    }

    /**
     * Enables JavaScript, script-opened windows, zoom, wide viewport, DOM storage and databases,
     * with storage directories under the app's private dirs.
     */
    private fun defaultSettings(webSettings: WebSettings, applicationContext: Context) {
        // 设置字符编码
        webSettings.defaultTextEncodingName = "UTF-8"
        webSettings.javaScriptEnabled = true
        // 支持通过JS打开新窗口
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        // 进行HTTP与HTTPS内容加载处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets a page loaded over HTTPS pull HTTP content; the property exists only from
            // Lollipop, hence the version check.
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        // 支持缩放
        webSettings
            .setSupportZoom(true)
        // 设置出现缩放工具
        webSettings.builtInZoomControls = true
        // 自适应屏幕
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        // 多窗口
        webSettings.setSupportMultipleWindows(true)
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        // set Caches 地理位置
        webSettings.setGeolocationEnabled(true)
        webSettings.setGeolocationDatabasePath(
            applicationContext.getDir("geolocation", Context.MODE_PRIVATE)
                .path
        )
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webSettings.loadsImagesAutomatically = true
        webSettings.pluginState = WebSettings.PluginState.ON_DEMAND

        //允许访问文件
        webSettings.allowFileAccess = true
        webSettings.allowContentAccess = true
        // Pages loaded from file URLs may not reach other files or other origins through script,
        // even though file access itself is allowed.
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false

        webSettings.setAppCacheMaxSize(8388608L) // 设置支持的最大离线空间。
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT // 本地缓存，读
        // 是否支持 HTML5的存储，默认是false
        webSettings.domStorageEnabled = true
        // 是否支持数据库，默认是false
        webSettings.databaseEnabled = true
        val dbPath =
            applicationContext.getDir("database", Context.MODE_PRIVATE).path
        webSettings.databasePath = dbPath
        // 是否支持App层webviewCache h5缓存
        webSettings.setAppCacheEnabled(false)
        val appCachePath: String =
            applicationContext.getDir("cache", Context.MODE_PRIVATE).getPath()
        webSettings.setAppCachePath(appCachePath)
    }

    companion object {
        /**
         * The argument keys must match the ones initWebView reads.
         */
        fun newInstance(url: String, gameCode: String): WebViewFragment {
            val args = Bundle()
            args.putString("url", url)
            args.putString("game_code", gameCode)

            val fragment = WebViewFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
