/*
 * Shows a rule web page inside a dialog window that is laid out as a right-hand panel in landscape
 * and as a bottom sheet otherwise. `init` reads the screen type, then `initWebView` builds the web
 * view once, loads the URL from the arguments (or the sports rule URL when the sports flag is
 * set), and registers a `GameCenter` bridge for it. `initData` turns app-wide live events into app
 * actions sent through that bridge, `onAttach` resolves the game action processor the bridge hands
 * out, and `onDestroy` unregisters the bridge. `onStart` reads the lateinit `screenType`, so
 * `init` must have run before the dialog starts.
 */
package com.kx.mallwin.game.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import by.kirich1409.viewbindingdelegate.viewBinding

import com.obronia.app.util.LhcUtils
import com.obronia.component.ui.fragment.BaseSupportDialogFragment
import com.obronia.liveevent.data.EventIntentLiveData
import com.obronia.repository.data.livedata.CurrentAnchorDataLiveData
import com.obronia.repository.data.livedata.room.SportsLiveData
import com.obronia.repository.data.model.params.repository.mallwin.live.ScreenType
import com.obronia.util.NetworkUtils
import com.obronia.util.RegexUtils
import com.obronia.util.ScreenUtils
import com.obronia.weight.skeleton.ViewSkeleton
import com.obronia.widget.x5.IWebChromeClient
import com.obronia.widget.X5WebView
import com.kx.mallwin.game.GameCenter
import com.kx.mallwin.game.R
import com.kx.mallwin.game.data.game.OpenAnchorBet
import com.kx.mallwin.game.databinding.ObRuleFragmentBinding
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * 使用说明：
 *
 * 1. [initWebView] 方法内添加 [GameCenter.IBridge.register] 方法
 * 2. [onAttach]    方法内添加 [findProcessor]
 * 3. [onDestroy]   方法内添加 [GameCenter.IBridge.unRegister]
 *
 *
 * @see GameCenter.Params 参数
 * @see GameCenter.IBridge 在需要注入的WebView使用注入方法
 * @see GameCenter.Action App Action 和 Game Action 行为
 * @see H5GameJavascriptInterface H5 Game Action 行为接口
 */
@Suppress("UNCHECKED_CAST")
class ObRuleH5Fragment : BaseSupportDialogFragment() {

    private val binding by viewBinding(ObRuleFragmentBinding::class.java)
    /**
     * Set in `init` and read in `onStart` to choose between side-panel and bottom-sheet placement.
     */
    private lateinit var screenType: ScreenType
    /**
     * Filled in `onAttach` by walking up to a host that implements `Processor`; the bridge falls
     * back to the superclass processor only while this is null.
     */
    private var mProcessor: GameCenter.Action.GAME.Processor? = null
    /**
     * Created only on the first `initWebView` call; later calls reuse it and just reload the URL.
     */
    private var mWebView: WebView? = null
    private var mBridge: GameCenter.IBridge? = null
    private var params:GameCenter.Params?=null
    private var skeleton:ViewSkeleton?=null

    companion object {
        /**
         * The keys "url" and "params_boolean" are read back in `initWebView`, so both sides must
         * change together. The defaults give an empty URL and a non-sports page.
         */
        fun newInstance(url: String = "", isSportRule: Boolean = false): ObRuleH5Fragment {
            val args = Bundle()
            args.putString("url", url)
            args.putBoolean("params_boolean", isSportRule)
            val fragment = ObRuleH5Fragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun layoutRes(): Int = R.layout.ob_rule_fragment

    override fun onStart() {
        super.onStart()
        // Runs on every start of the dialog, so the window setup is applied again after each
        // return to the foreground.
        dialog?.window?.run {
            // 移除蒙板，且不能背景变黑
            setDimAmount(0F)

            // 沉浸式状态栏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                statusBarColor = Color.TRANSPARENT
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }

            // Lets the content extend beneath the status bar, which was made transparent above.
            decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

            // Example: in landscape on a screen 2400 px wide, the window gets gravity `END`, width
            // 2400 / 2.5 = 960 px and full height. Otherwise it is full width at the bottom, with
            // its height taken from `LhcUtils.getLiveBottomDialogHeight`.
            val isRight = screenType === ScreenType.LANDSCAPE
            //设置窗口宽高
            attributes = attributes.apply {
                gravity = if (isRight) GravityCompat.END else Gravity.BOTTOM
                width =
                    if (isRight) (ScreenUtils.getScreenWidth(this@ObRuleH5Fragment.context) / 2.5).toInt() else WindowManager.LayoutParams.MATCH_PARENT

                // `dialog!!` is reached only inside `dialog?.window?.run`, so the dialog is
                // non-null here.
                height = if (isRight) WindowManager.LayoutParams.MATCH_PARENT else LhcUtils.getLiveBottomDialogHeight(
                    dialog!!.ownerActivity
                )
            }

            // 设置dialog外背景透明
            setBackgroundDrawable(ColorDrawable(0))
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        this.screenType = ScreenType.getScreenType(resources) // 设置全屏类型
        initView()
        initWebView()
    }

    private fun initView() {
    }

    private fun initWebView() {
        // Without a context this returns before the bridge is made, so `mBridge` stays null and
        // every `appNotice*`/`appOpenAnchorBet` call is dropped.
        val context: Context = this.context ?: return
        var url = arguments?.getString("url")?:""
        // The sports live data is read once here. The same snapshot supplies both the rule URL and
        // the scripts injected in `onPageFinished`, so later changes to it are not seen by this
        // page.
        val isSports=arguments?.getBoolean("params_boolean")?:false
        //体育玩法配置修改
        val sportsData=SportsLiveData.INSTANCE.getLiveData().value
        if(isSports){
            // When the live data has no value yet, the URL becomes empty.
            url=sportsData?.ruleUrl?:""
        }
        if (mWebView == null) {
            val webView = X5WebView(context)
            mWebView = webView

            // A transparent background lets the transparent dialog window show through around the
            // page.
            webView.setBackgroundColor(Color.parseColor("#00000000"))
            binding.webContainer.addView(webView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT))

            val settings = webView.settings
            defaultSettings(settings, context.applicationContext)
            webView.webChromeClient = IWebChromeClient()
            webView.webViewClient = object : WebViewClient() {

                // Guards against handling the same load twice. An error handler or a first
                // `onPageFinished` sets it, and the next `onPageFinished` only clears it and
                // returns.
                protected var isPageFinished = false
                /**
                 * 检测访问行为是否出错
                 * 在onReceivedError() 中赋值为true，onPageStarted()中赋值为false
                 */
                protected var isError = false
                // Each new navigation starts with a clean finished/error state.
                override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    isPageFinished = false
                    isError = false
                }

                override fun onPageFinished(view: WebView?, url: String) {
                    super.onPageFinished(view, url)
                    // Example: a main-frame error first sets `isPageFinished` to true. The
                    // following `onPageFinished` then returns early, so the error or empty
                    // skeleton chosen by the error handler is not replaced by `hide()`.
                    if (isPageFinished) {
                        isPageFinished = false
                        return
                    }
                    isPageFinished = true
                    // A page URL that fails `RegexUtils.isURL` is shown as an error even when no
                    // load error was reported.
                    if (!RegexUtils.isURL(url) ) {
                        skeleton?.show(ViewSkeleton.STATE_ERROR)
                    } else if (!isError) {
                        skeleton?.hide()
                    } else {
                        skeleton?.show(ViewSkeleton.STATE_ERROR)
                    }
                    // Each configured script is wrapped in an immediately invoked function and run
                    // through a `javascript:` URL. Here `url` is the finished page's URL, not the
                    // one loaded at start.
                    if(isSports){
                        if(url.isNotEmpty()){
                            sportsData?.let { data->
                                if(data.hasScriptList()){
                                    for (script in data.scriptList) {
                                        mWebView?.loadUrl("javascript:(function() { $script})()");
                                    }
                                }

                            }
                        }
                    }
                }

                // This older callback marks every error. The skeleton is switched only if the page
                // has not finished yet: offline gives the error state, code -2 gives the empty
                // state, and any other code leaves it as it was.
                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String,
                    failingUrl: String
                ) {

                    super.onReceivedError(view, errorCode, description, failingUrl)

                    isError = true
                    if (isPageFinished) {
                        return
                    }
                    if (skeleton != null) {
                        if (!NetworkUtils.isConnected(context)) {
                            skeleton?.show(ViewSkeleton.STATE_ERROR)
                        } else if (-2 == errorCode) {
                            // 未找到服务器错误
                            skeleton?.show(ViewSkeleton.STATE_EMPTY)
                        }
                    }
                    // Marks the load as handled so the following `onPageFinished` skips its own
                    // skeleton update.
                    isPageFinished = true
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest,
                    error: WebResourceError
                ) {
                    super.onReceivedError(view, request, error)
                    // This overload reacts only to main-frame failures, so a failing sub-resource
                    // such as an image does not flag the whole page.
                    if (request.isForMainFrame) {
                        isError = true
                        val statusCode = error.errorCode
                        if (isPageFinished) {
                            return
                        }
                        if (skeleton != null) {
                            if (!NetworkUtils.isConnected(context)) {
                                skeleton?.show(ViewSkeleton.STATE_ERROR)
                            } else if (-2 == statusCode) {
                                // 未找到服务器错误
                                skeleton?.show(ViewSkeleton.STATE_EMPTY)
                            }
                        }
                        isPageFinished = true
                    }
                }

                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler,
                    error: SslError
                ) {
                    // Any certificate error stops the load, because the handler is always
                    // cancelled and never told to proceed.
                    handler.cancel()
                }

                override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                    //H5跳转电话拨号器
                    if (url.trim { it <= ' ' }.startsWith("tel")) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        view?.context?.startActivity(intent)
                    } else {
                        view?.loadUrl(url)
                    }
                    // Returning true means the web view never navigates on its own; every URL
                    // takes one of the two paths above.
                    return true
                }


            }
        }
        // Runs on every `initWebView` call, including the first one right after creation.
        mWebView?.loadUrl(url)
        // A new bridge is created and registered on each call. `GameCenter` uses it to reach the
        // params, the web view and the game processor.
        mBridge = object : GameCenter.IBridge.Impl() {

            override fun getParams(): GameCenter.Params? = params

            // Non-null here, since the web view is created earlier in this method before the
            // bridge exists.
            override fun getWebView(): WebView = mWebView!!

            override fun getGameActionProcessor(): GameCenter.Action.GAME.Processor? {
                // The fallback processor is fetched once and cached in `mProcessor` for later
                // calls.
                if (mProcessor == null) mProcessor = super.getGameActionProcessor()
                return mProcessor
            }
        }
        GameCenter.IBridge.register(mWebView, mBridge!!)
    }

    /**
     * @link App action - appOpenAnchorBet —— 打开对应主播下注框
     */
    fun appOpenAnchorBet(anchorId: String) {
        // Nothing is sent until `initWebView` has created the bridge.
        if (mBridge == null) return
        val openAnchorBet = OpenAnchorBet()
        openAnchorBet.anchorId = anchorId
        // Example: a `gameCode` of "1024" sets `gameId` to 1024L. A null or empty code leaves
        // `gameId` at its default, and a non-numeric code makes `toLong` throw.
        if (params?.gameCode?.isNotEmpty()==true) {
            openAnchorBet.gameId = params?.gameCode?.toLong() ?: 0L
        }
        val action: GameCenter.Action.Data<OpenAnchorBet> = GameCenter.Action.APP.APP_ACTION_OPEN_ANCHOR_BET.getAction(openAnchorBet)
        mBridge!!.appAction(action)
    }

    /**
     * @link App action - appNoticeGameRedDot —— 通知游戏有新的公告，显示游戏中心红点
     */
    fun appNoticeGameRedDot() {
        if (mBridge == null) return
        // This action carries an empty string as its payload, as do the close and settlement
        // actions below.
        val actionData: GameCenter.Action.Data<String> = GameCenter.Action.APP.APP_ACTION_NEW_ANCHOR_BET.getAction("")
        mBridge!!.appAction(actionData)
    }

    /**
     * @link App action - appNoticeCloseLtUrl —— 关闭六合彩网页弹窗
     */
    fun appNoticeCloseLtUrl() {
        if (mBridge == null) return
        val actionData: GameCenter.Action.Data<String> = GameCenter.Action.APP.APP_ACTION_CLOSE_LT_URL.getAction("")
        mBridge!!.appAction(actionData)
    }


    /**
     * @link App action - appNoticeLtSettlement —— 通知刷新六合彩结算接口数据
     */
    fun appNoticeLtSettlement() {
        if (mBridge == null) return
        val actionData: GameCenter.Action.Data<String> = GameCenter.Action.APP.APP_ACTION_LT_SETTLEMENT.getAction("")
        mBridge!!.appAction(actionData)
    }

    /**
     * WebView 设置
     */
    private fun defaultSettings(webSettings: WebSettings, applicationContext: Context) {
        webSettings.defaultTextEncodingName = "UTF-8"
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = 0
        }
        webSettings.setSupportZoom(true)
        webSettings.useWideViewPort = true
        webSettings.builtInZoomControls = true
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportMultipleWindows(true)
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.setGeolocationEnabled(true)
        webSettings.setGeolocationDatabasePath(
            applicationContext.getDir(
                "geolocation",
                Context.MODE_PRIVATE
            ).path
        )
        // File URLs may not reach other files or origins, while general file and content access
        // stay enabled.
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowContentAccess = true
        webSettings.allowFileAccess = true
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webSettings.loadsImagesAutomatically = true
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND)
        //设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT)
        webSettings.setDomStorageEnabled(true)
        webSettings.databaseEnabled = true
        webSettings.setDatabasePath(
            applicationContext.getDir("database", Context.MODE_PRIVATE).path
        )
        webSettings.setAppCacheEnabled(false)
        webSettings.setAppCachePath(
            applicationContext.getDir("cache", Context.MODE_PRIVATE).path
        )
        // The size limit is 8 × 1024 × 1024 = 8,388,608 bytes.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024L)
        // The cookie sync manager is created before `sync()` is called on its instance.
        CookieSyncManager.createInstance(applicationContext)
        CookieSyncManager.getInstance().sync()
        // Relies on `mWebView` having been assigned before this is called, as `initWebView` does;
        // calling it earlier would throw. The setting is applied to the inner view returned by
        // `view`.
        mWebView!!.view.overScrollMode = View.OVER_SCROLL_NEVER
    }

    override fun initData() {
        // The fragment is the lifecycle owner, so events arrive only while it is active. Null
        // wrappers, null events and unlisted event names are ignored.
        EventIntentLiveData.INSTANCE.liveEvent.observe(this, Observer { eventWrapper ->
            if (eventWrapper == null) {
                return@Observer
            }
            val event = eventWrapper.event
            val data = eventWrapper.data
            if (event != null) {
                when (event) {
                    //通知游戏有新的公告，显示游戏中心红点
                    "event_app_action_new_anchor_bet" -> {
                        appNoticeGameRedDot()
                    }
                    "event_app_action_open_anchor_bet" -> {
                        // The bet box opens for the current anchor's `memberId`; nothing happens
                        // when there is no anchor data.
                        CurrentAnchorDataLiveData.INSTANCE.getAnchorData()?.let {
                            appOpenAnchorBet(it.memberId)
                        }
                    }
                    //自行结算
                    "event_app_action_lt_settlement" -> {
                        appNoticeLtSettlement()
                    }
                }
            }
        }
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resolved at attach time, before `init`, so the bridge getter returns this processor
        // instead of the superclass fallback.
        mProcessor = findProcessor(this)
    }

    /**
     * 找到GAME Processor
     */
    fun findProcessor(fragment: Fragment?): GameCenter.Action.GAME.Processor? {
        if (fragment == null) {
            return null
        }
        if (fragment is GameCenter.Action.GAME.Processor) {
            return fragment as GameCenter.Action.GAME.Processor
        } else if (fragment.context is GameCenter.Action.GAME.Processor) {
            return fragment.context as GameCenter.Action.GAME.Processor
        }
        return findProcessor(fragment.parentFragment)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters by web view, matching the `register` call made in `initWebView`.
        mWebView?.let { GameCenter.IBridge.unRegister(it) }
    }

    /**
     * Declares a single generic `appAction` entry point that takes `GameCenter` action data of any
     * payload type.
     */
    interface H5GameJavascriptInterface {

        fun <T> appAction(data: GameCenter.Action.Data<T>)
    }
}
