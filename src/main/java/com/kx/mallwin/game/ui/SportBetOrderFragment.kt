/*
 * Shows a web page inside a fragment: either a sports page (the bet order list or a match page
 * built from the current Sports data) or a plain URL taken from the arguments, in an X5WebView
 * placed in gameBox under a skeleton view that reflects loading, error and empty states. init runs
 * initView, which reads the arguments and may add a close button and status bar padding, then
 * initWebView, which picks the URL, builds and configures the web view once, and loads it. The
 * page callbacks share the isPageFinished and isError flags to decide whether the skeleton hides
 * or shows an error or empty state. For non-sports pages a GameCenter bridge is registered on the
 * web view, so app events observed in initData reach the page; onDestroy unregisters it. The
 * processor the bridge hands out is looked up in onAttach by walking up from this fragment.
 */
package com.kx.mallwin.game.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obronia.app.util.SystemBarUtils
import com.obronia.component.ui.fragment.BaseSupportFragment
import com.obronia.liveevent.data.EventIntentLiveData
import com.obronia.liveevent.data.EventWrapper
import com.obronia.repository.constants.AppConstants
import com.obronia.repository.constants.UrlConstants
import com.obronia.repository.data.livedata.AppSlideAbleLiveData
import com.obronia.repository.data.livedata.game.CloseTopH5LiveData
import com.obronia.repository.data.livedata.login.MemberInfoLiveData
import com.obronia.repository.data.livedata.room.SportsLiveData
import com.obronia.repository.data.model.params.repository.mallwin.live.RoomTemplate
import com.obronia.repository.data.model.response.repository.mallwin.live.GetRoom
import com.obronia.repository.data.model.room.Sports
import com.obronia.repository.util.AppConfigManager
import com.obronia.repository.util.Local
import com.obronia.util.NetworkUtils
import com.obronia.util.RegexUtils
import com.obronia.util.ScreenUtils
import com.obronia.weight.skeleton.Skeleton
import com.obronia.weight.skeleton.ViewSkeleton
import com.obronia.widget.X5WebView
import com.obronia.widget.x5.IWebChromeClient
import com.kx.mallwin.game.GameCenter
import com.kx.mallwin.game.R
import com.kx.mallwin.game.databinding.H5GameFragmentBinding
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class SportBetOrderFragment : BaseSupportFragment() {
    /**
     * Placeholder in the sports matchUrl that initWebView replaces with the match id, e.g. a
     * matchUrl ending in "/{mid}" with mid "88" ends in "/88".
     */
    private val replaceMid = "{mid}"
    private val binding by viewBinding<H5GameFragmentBinding>()
    private var mWebView: WebView? = null
    /**
     * Set only for non-sports pages, so the appNotice methods do nothing on sports pages.
     */
    private var mBridge: GameCenter.IBridge? = null
    /**
     * Filled in onAttach by findProcessor; if that finds none, the bridge later falls back to its
     * superclass processor and caches it here.
     */
    private var mProcessor: GameCenter.Action.GAME.Processor? = null
    private var needOverScrolled = false
    private var needTopPadding = false
    private var skeleton: ViewSkeleton? = null
    /**
     * Parcelable read from the "room_init" argument; its room template decides between the sports
     * URL logic and the plain "url" argument.
     */
    private var getRoom: GetRoom? = null
    /**
     * Read from the arguments in initWebView before the page loads, because onPageFinished checks
     * it to skip script injection on the order page.
     */
    private var isBetOrder = false

    override fun layoutRes(): Int {
        return R.layout.h5_game_fragment
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initWebView()
    }

    private fun initView() {
        // The arguments come from newInstance; with no bundle, room stays null and the page is
        // handled as non-sports.
        getRoom = arguments?.getParcelable("room_init")
        // The skeleton wraps gameBox, and the web view callbacks below switch its state.
        skeleton = Skeleton.create(binding.gameBox, Skeleton.getStateView())
        needTopPadding = arguments?.getBoolean("needTopPadding") ?: false
        binding?.ivClose?.visibility = View.GONE
        binding?.gameBackground?.visibility = View.GONE
        binding?.gameBox?.setBackgroundColor(Color.parseColor("#ffffff"))
        if (needTopPadding) {
            binding.rightCloseBtn.visibility = View.VISIBLE
            binding.rightCloseBtn.setOnClickListener {
                // Clicking close publishes a close request and resets the slide height to a 16:9
                // box from the screen width, e.g. 1080 px wide gives 1080 * 9 / 16 = 607 px.
                CloseTopH5LiveData.INSTANCE.update(true)
                val appSlideAble = AppSlideAbleLiveData.INSTANCE.getAppSlideAble()
                appSlideAble.scrollHeight = ScreenUtils.getScreenWidth(requireContext()) * 9 / 16
                AppSlideAbleLiveData.INSTANCE.updateAppSlideAble(appSlideAble)
            }
            val leftMargin = 0
            // A third of the status bar height in integer division, e.g. 72 px gives 24 px.
            val topMargin = SystemBarUtils.getStatusBarHeight(requireContext()) / 3
            val rightMargin = 0
            val bottomMargin = 0
            var lp = binding.rightCloseBtn.getLayoutParams() as ConstraintLayout.LayoutParams
            lp.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
            // Padding the root by the full status bar height keeps the page content below the
            // status bar.
            binding.root.setPadding(0, SystemBarUtils.getStatusBarHeight(requireContext()), 0, 0);
        }
    }

    /**
     * Extra HTTP headers sent only with sports page loads; an empty token is sent as an empty
     * string.
     */
    private fun headerParams(): MutableMap<String, String> {
        val tk = MemberInfoLiveData.getToken()
        return mutableMapOf(
            Pair("token", if (tk.isEmpty()) "" else tk),
            Pair("uuid", AppConstants.getUUID()),
            Pair("serviceId", AppConfigManager.get().serviceId),
            Pair("version", AppConfigManager.get().apiVersion),
            Pair("userAgent", AppConfigManager.get().getUserAgent()),
            Pair("langCode", Local.getCurrentCode(context)),
            Pair("statusBarHeight", SystemBarUtils.getStatusBarHeight(context).toString())
        )
    }

    private fun initWebView() {
        // Returns early when the fragment has no context, so no web view is built and nothing
        // loads.
        val context = this.context?.apply {
        } ?: return
        val room = getRoom
        val template = room?.room?.roomTemplate
        // Sports rooms build their URL from the sports data or the order flag; all other rooms
        // load the "url" argument.
        val isShowSports = RoomTemplate.isSports(template)
        // Current sports snapshot; when it is null, mid and matchUrl are empty and the match URL
        // is not built.
        val sports = SportsLiveData.INSTANCE.getLiveData().value as Sports?
        var requestUrl = ""
        isBetOrder = arguments?.getBoolean(IS_BET_ORDER) ?: false
        if (isShowSports) {
            requestUrl = ""
            if (isBetOrder) {
                // Order view: the configured sports base URL with "order" appended directly, no
                // separator added.
                requestUrl = "${UrlConstants.getUrlConfig()?.sportsUrl}order"
            } else {
                val mid = sports?.mid ?: ""
                val matchUrl = sports?.matchUrl ?: ""
                // Both values are needed; otherwise requestUrl stays empty and the "no
                // competition" text is shown further down.
                if (mid.isNotEmpty() && matchUrl.isNotEmpty()) {
                    requestUrl = matchUrl.replace(replaceMid, mid)
                }
            }
        } else {
            requestUrl = arguments?.getString("url") ?: ""
        }
        // The web view is built only once; a later call reuses it and only loads the URL again.
        if (mWebView == null) {
            mWebView = X5WebView(context).apply {
                setBackgroundColor(Color.parseColor("#00000000"))
            }
            binding?.gameBox?.addView(
                mWebView, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            mWebView?.let {
                val webSettings = it.settings
                val applicationContext = context.applicationContext
                // Must run after mWebView is assigned, since defaultSettings reads mWebView!! to
                // set the overscroll mode.
                defaultSettings(webSettings, applicationContext)
                it.webChromeClient = IWebChromeClient()
                it.webViewClient = object : WebViewClient() {
                    // Per-load flags shared by the callbacks below; onPageStarted resets both.
                    protected var isPageFinished = false
                    protected var isError = false

                    override fun onPageStarted(
                        webView: WebView?,
                        url: String?,
                        bitmap: Bitmap?
                    ) {
                        super.onPageStarted(webView, url, bitmap)
                        isPageFinished = false
                        isError = false
                    }

                    override fun onPageFinished(webView: WebView?, url: String?) {
                        super.onPageFinished(webView, url)
                        // A finish that arrives while the flag is already set, including when an
                        // error handler set it, only clears the flag and returns, so the skeleton
                        // keeps the state the error handler chose and no scripts are injected for
                        // that call.
                        if (isPageFinished) {
                            isPageFinished = false
                            return
                        }
                        isPageFinished = true
                        // A finished URL that is not a valid URL shows the error state; a valid
                        // one hides the skeleton unless a main-frame error was recorded.
                        if (!RegexUtils.isURL(url)) {
                            skeleton?.show(ViewSkeleton.STATE_ERROR)
                        } else {
                            if (!isError) {
                                skeleton?.hide()
                            } else {
                                skeleton?.show(ViewSkeleton.STATE_ERROR)
                            }
                        }
                        // 获取注入的javasript script
                        if (!isBetOrder && isShowSports && url?.isNotEmpty() == true) {
                            sports?.apply {
                                if (hasScriptList()) {
                                    // On match pages only, each script is wrapped in an
                                    // immediately invoked function and run through a javascript:
                                    // URL after each counted finish.
                                    scriptList.forEach {
                                        mWebView?.loadUrl("javascript:(function() { $it})()")
                                    }
                                }
                            }
                        }
                    }

                    override fun onReceivedError(
                        webView: WebView?,
                        errorCode: Int,
                        description: String?,
                        failingUrl: String?
                    ) {
                        super.onReceivedError(webView, errorCode, description, failingUrl)
                        isError = true
                        // An error before finish shows the error state when offline; when
                        // connected, code -2 shows the empty state and any other code leaves the
                        // skeleton unchanged. Marking the page finished makes the next
                        // onPageFinished return early.
                        if (!isPageFinished) {
                            skeleton?.apply {
                                if (!NetworkUtils.isConnected(context)) {
                                    skeleton?.show(ViewSkeleton.STATE_ERROR)
                                } else {
                                    if (-2 == errorCode) {
                                        skeleton?.show(ViewSkeleton.STATE_EMPTY)
                                    }
                                }
                            }
                            isPageFinished = true
                        }
                    }

                    override fun onReceivedError(
                        webView: WebView?,
                        request: WebResourceRequest?,
                        error: WebResourceError?
                    ) {
                        super.onReceivedError(webView, request, error)

                        // This overload reacts only to main-frame failures, so a failing image or
                        // script does not switch the skeleton.
                        if (request?.isForMainFrame == true) {
                            isError = true
                            val statusCode = error?.errorCode
                            if (!isPageFinished) {
                                skeleton?.apply {
                                    if (!NetworkUtils.isConnected(context)) {
                                        skeleton?.show(ViewSkeleton.STATE_ERROR)
                                    } else {
                                        if (-2 == statusCode) {
                                            skeleton?.show(ViewSkeleton.STATE_EMPTY)
                                        }
                                    }
                                }
                                isPageFinished = true
                            }
                        }
                    }

                    override fun onReceivedSslError(
                        view: WebView?,
                        handler: SslErrorHandler?,
                        error: SslError?
                    ) {
                        // Every SSL error cancels the load, so a page with a certificate problem
                        // does not open.
                        handler?.cancel();
                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        url: String?
                    ): Boolean {
                        // Leading spaces and control characters are trimmed before the check; tel
                        // links go to the system through ACTION_VIEW, while any other URL loads in
                        // this same web view. Returning true in both cases means the web view
                        // never handles navigation itself.
                        if (url?.trim { it <= ' ' }?.startsWith("tel") == true) {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(url)
                            view?.context?.startActivity(intent)
                        } else {
                            view?.loadUrl(url)
                        }
                        return true
                    }
                }
            }
        }
        // requestUrl is never null here, so this block always runs.
        requestUrl?.apply {
            if (this.isNotEmpty()) {
                binding?.tvNoCompetition?.visibility = View.GONE
                if (isShowSports) {
                    // Sports pages send headerParams as HTTP headers; plain URLs load without
                    // them.
                    mWebView?.loadUrl(this, headerParams())
                } else {
                    mWebView?.loadUrl(this)
                }
            } else {
                binding?.gameBackground?.visibility = View.GONE
                // With no URL nothing loads and only the "no competition" text shows; the skeleton
                // is not changed here.
                binding?.tvNoCompetition?.visibility = View.VISIBLE
            }
        }
        if (!isShowSports) {
            // getWebView relies on mWebView having been created earlier in this method, as the !!
            // shows.
            mBridge = object : GameCenter.IBridge.Impl() {
                override fun getWebView(): WebView {
                    return mWebView!!
                }

                override fun getGameActionProcessor(): GameCenter.Action.GAME.Processor? {
                    if (mProcessor == null) {
                        // Uses the processor from onAttach when there is one; otherwise takes the
                        // superclass one once and keeps it in mProcessor for later calls.
                        mProcessor = super.getGameActionProcessor()
                    }
                    return mProcessor
                }
            }
            // Ties the bridge to this web view; onDestroy removes the registration.
            GameCenter.IBridge.register(mWebView, mBridge)
        }

    }

    interface H5GameJavascriptInterface {
        fun <T> appAction(data: GameCenter.Action.Data<T>)
    }

    /**
     * Sends the new-anchor-bet action with an empty payload to the page through the bridge; called
     * from initData when the matching event arrives.
     */
    fun appNoticeGameRedDot() {
        mBridge?.appAction(GameCenter.Action.APP.APP_ACTION_NEW_ANCHOR_BET.getAction(""))
    }

    /**
     * Sends the close-LT-URL action the same way; nothing happens while mBridge is null.
     */
    fun appNoticeCloseLtUrl() {
        mBridge?.appAction(GameCenter.Action.APP.APP_ACTION_CLOSE_LT_URL.getAction(""))
    }

    /**
     * Sends the LT settlement action; triggered by the "event_app_action_lt_settlement" event in
     * initData.
     */
    fun appNoticeLtSettlement() {
        mBridge?.appAction(GameCenter.Action.APP.APP_ACTION_LT_SETTLEMENT.getAction(""))
    }

    private fun defaultSettings(
        webSettings: WebSettings,
        applicationContext: Context
    ) {
        with(webSettings) {
            defaultTextEncodingName = "UTF-8"
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
            //设置支持缩放
            setSupportZoom(true)
            setUseWideViewPort(true)
            //设置出现缩放工具
            setBuiltInZoomControls(true)
            setLoadWithOverviewMode(true)
            setSupportMultipleWindows(true)
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS

            //设置启用地理定位
            setGeolocationEnabled(true)
            // getDir with mode 0 creates the folder in the app's private storage if needed and
            // returns it.
            setGeolocationDatabasePath(applicationContext.getDir("geolocation", 0).path)

            setRenderPriority(WebSettings.RenderPriority.HIGH)

            setLoadsImagesAutomatically(true)

            setPluginState(WebSettings.PluginState.ON_DEMAND)

            setAllowFileAccess(true)
            setAllowContentAccess(true)

            // Pages loaded from file URLs may not read other files or other origins, while general
            // file and content access stay enabled above.
            setAllowFileAccessFromFileURLs(false)
            setAllowUniversalAccessFromFileURLs(false)

            // 设置AppCache最大缓存值
            setAppCacheMaxSize((8 * 1024 * 1024).toLong())
            setCacheMode(WebSettings.LOAD_DEFAULT)
            setDomStorageEnabled(true)
            setDatabaseEnabled(true)
            //开启DatabaseStorage数据库缓存API
            val dir = applicationContext.getDir("database", 0).path
            setDatabasePath(dir)
            setAppCacheEnabled(false)
            setAppCachePath(applicationContext.getDir("cache", 0).path)
            // 保存cookie
            CookieSyncManager.createInstance(applicationContext);
            CookieSyncManager.getInstance().sync();
            // Sets the overscroll mode on the fragment's web view rather than through webSettings,
            // so mWebView must already exist.
            mWebView!!.view.overScrollMode = View.OVER_SCROLL_NEVER
        }
    }

    override fun initData() {
        // Observed with the fragment as owner, so events arrive only while it is active; only the
        // two event names below are handled and any other is ignored.
        EventIntentLiveData.INSTANCE.liveEvent.observe(this) { value: EventWrapper<Intent>? ->
            value?.apply {
                if (event == "event_app_action_new_anchor_bet") {
                    appNoticeGameRedDot()
                } else if (event == "event_app_action_lt_settlement") {
                    appNoticeLtSettlement()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looked up at attach time, before init builds the bridge that may hand it out.
        mProcessor = findProcessor(this)
    }

    /**
     * Checks the fragment itself, then its context (the host activity), then repeats on the parent
     * fragment; returns null once there is no parent left. E.g. a child fragment inside a
     * processor activity returns that activity on the first context check.
     */
    fun findProcessor(fragment: Fragment?): GameCenter.Action.GAME.Processor? {
        if (fragment == null) {
            return null
        }
        if (fragment is GameCenter.Action.GAME.Processor) {
            return fragment
        }
        return if (fragment.context is GameCenter.Action.GAME.Processor) {
            fragment.context as GameCenter.Action.GAME.Processor
        } else findProcessor(
            fragment.parentFragment
        )
    }

    companion object {
        private const val IS_BET_ORDER = "isBetOrder"
        /**
         * The bundle keys here must match the ones read in initView and initWebView; isBetOrder
         * matters only for sports rooms.
         */
        fun newInstance(
            url: String = "",
            needTopPadding: Boolean = false,
            getRoom: GetRoom? = null,
            isBetOrder: Boolean = false
        ): SportBetOrderFragment {
            val args = Bundle()
            args.putString("url", url)
            args.putBoolean("needTopPadding", needTopPadding)
            args.putParcelable("room_init", getRoom)
            args.putBoolean(IS_BET_ORDER, isBetOrder)
            val fragment = SportBetOrderFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only when a web view was created, matching the registration made in
        // initWebView.
        mWebView?.let {
            GameCenter.IBridge.unRegister(mWebView)
        }
    }
}
