/*
 * Hosts an X5 web page inside a fragment, configured by the H5.Params handed to setParams before
 * the fragment starts. init checks the params, builds an X5Helper through getX5Helper (user agent,
 * one bridge object from getImpl, a state view and a load handler), and initData then loads the
 * page. Page script calls back into the app through the bridge for payment, login, navigation,
 * sharing and analytics, and the app answers by loading javascript: URLs that call callWeb. The
 * params, a cached header map and the isLogining flag are shared between the bridge, the loaders
 * and the LiveData observers registered in init.
 */
package com.obronia.business.h5.x5.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.obronia.aouter.Router;
import com.obronia.app.util.SystemBarUtils;
import com.obronia.app.view.holder.ZoomImageHolder;
import com.obronia.business.analytics.Analytics;
import com.obronia.business.h5.R;
import com.obronia.business.h5.x5.H5;
import com.obronia.business.h5.x5.H5PrivateUtil;
import com.obronia.business.h5.x5.X5Helper;
import com.obronia.business.h5.x5.activity.H5Activity;
import com.obronia.business.h5.x5.data.model.H5ActivityId;
import com.obronia.business.h5.x5.data.model.H5Config;
import com.obronia.business.h5.x5.data.model.H5Status;
import com.obronia.business.h5.x5.data.model.livedata.H5GameInfoLiveData;
import com.obronia.business.h5.x5.view.UnMeasure;
import com.obronia.component.ui.fragment.BaseSupportFragment;
import com.obronia.lifecycle.ActivityManager;
import com.obronia.liveevent.data.EventIntentLiveData;
import com.obronia.liveevent.data.EventWrapper;
import com.obronia.repository.RepositoryComponent;
import com.obronia.repository.constants.AppConstants;
import com.obronia.repository.constants.H5PagerConstants;
import com.obronia.repository.constants.Modules;
import com.obronia.repository.data.livedata.AppSlideAbleLiveData;
import com.obronia.repository.data.livedata.game.CloseTopH5LiveData;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.model.common.OrderInfo;
import com.obronia.repository.data.model.h5.H5Order;
import com.obronia.repository.data.model.params.repository.mallwin.live.AppSlideAble;
import com.obronia.repository.data.model.response.MemberInfo;
import com.obronia.repository.mmkv.impl.Setting;
import com.obronia.repository.util.AppConfigManager;
import com.obronia.repository.util.Local;
import com.obronia.repository.util.behavior.ICallback;
import com.obronia.repository.util.behavior.member.MemberBehavior;
import com.obronia.repository.util.behavior.pay.PayBehavior;
import com.obronia.repository.util.http.ApiEnv;
import com.obronia.util.ScreenUtils;
import com.obronia.util.SizeUtils;
import com.obronia.util.ToastUtils;
import com.obronia.util.ViewClickUtils;
import com.obronia.weight.skeleton.IViewSkeleton;
import com.obronia.weight.skeleton.SimpleStateView;
import com.obronia.weight.skeleton.Skeleton;
import com.obronia.widget.X5Host;
import com.obronia.widget.X5WebView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class H5Fragment extends BaseSupportFragment {
    protected View close;
    protected View leftBack;
    protected X5Helper helper;
    protected H5.Params params;
    /**
     * Set to true only by the bridge's openLogin. The member-info observer ignores changes while
     * it is false, so a login the page did not start does not reload the page. onLoginSuccess
     * clears it.
     */
    public boolean isLogining = false;
    /**
     * Optional state view. When it is null, getX5Helper installs a SimpleStateView that swaps in
     * the 404 layout for view type 1.
     */
    protected IViewSkeleton skeleton;
    /**
     * Parsed once from the params head string, then changed in place by each header() call.
     */
    protected Map<String, String> header;
    protected BroadcastReceiver loadStateReceiver;

    /**
     * Returns the fragment itself so it can be chained after setParams, as newInstance does.
     */
    public H5Fragment setSkeleton(IViewSkeleton skeletonView) {
        this.skeleton = skeletonView;
        return this;
    }

    /**
     * Wraps the bundle in H5.Params. Both setters return the fragment, so the calls can be chained
     * in either order.
     */
    public static H5Fragment newInstance(
            Bundle bundle,
            IViewSkeleton view
    ) {
        return new H5Fragment().setParams(
                new H5.Params(bundle)
        ).setSkeleton(view);
    }

    public static H5Fragment newInstance(Bundle bundle) {
        return new H5Fragment().setParams(
                new H5.Params(bundle)
        );
    }

    /**
     * The unchecked cast lets subclasses chain without a cast of their own. If the caller's T is
     * not the real class, a ClassCastException is thrown where the result is assigned, not here.
     */
    @SuppressWarnings("unchecked")
    public <T extends H5Fragment> T setParams(H5.Params params) {
        this.params = params;
        return (T) this;
    }

    /**
     * The helper must be built first, because the proxy, the web view settings and the close views
     * all depend on it. LOAD_DEFAULT lets the web view use its cache according to the HTTP cache
     * headers.
     */
    protected void initView() {
        helper = getX5Helper();
        helper.getProxy().enableCamera();
        helper.getWebView()
                .getSettings()
                .setCacheMode(WebSettings.LOAD_DEFAULT);
        initCloseView();
    }

    protected void initCloseView() {
        // The right close button posts true to CloseTopH5LiveData and sets the slide scroll height
        // to a 16:9 strip of the screen width. For example, a 1080 px wide screen gives 1080 * 9 /
        // 16 = 607 px, since integer division drops the .5.
        if (params.isNeedClose()) {
            TextView rightCloseBtn = (TextView) root.findViewById(R.id.rightCloseBtn);
            rightCloseBtn.setVisibility(View.VISIBLE);

            if (rightCloseBtn != null) {
                rightCloseBtn.setOnClickListener(v -> {
                    CloseTopH5LiveData.INSTANCE.update(true);
                    AppSlideAble appSlideAble = AppSlideAbleLiveData.INSTANCE.getAppSlideAble();
                    appSlideAble.scrollHeight = ScreenUtils.getScreenWidth(getContext()) * 9 / 16;
                    AppSlideAbleLiveData.INSTANCE.updateAppSlideAble(appSlideAble);
                });
            }
        }

        // In header mode, the close view finishes whichever activity X5WebView resolves from the
        // clicked view's context.
        if (params.isNeedHeader()) {
            // init button
            close = root.findViewById(R.id.close);
            // init event
            if (close != null) {
                close.setOnClickListener(v -> {
                    Activity activity = X5WebView.getActivity(v.getContext());
                    if (activity != null) {
                        activity.finish();
                    }
                });
            }
        } else {
            // Without a header, a floating back button is shown only when the host is an
            // H5Activity whose toolbar is hidden. The button is pushed below the status bar
            // through its top margin, so its parent must be a ConstraintLayout for the cast to
            // hold.
            if (this.getActivity() != null && this.getActivity() instanceof H5Activity) {
                H5Activity activity = (H5Activity) this.getActivity();
                boolean showToolbar = activity.showToolbar;
                if (!showToolbar) {
                    leftBack = root.findViewById(R.id.left_back);
                    if (leftBack != null) {
                        Context context;
                        // If the fragment is detached, getContext() is null, so the
                        // application-level instance from RepositoryComponent is used to measure
                        // the status bar.
                        if (getContext() == null) {
                            context = RepositoryComponent.getInstance();
                        } else {
                            context = getContext();
                        }
                        int statusBarHeight = H5PrivateUtil.getStatusBarHeight(context);
                        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) leftBack.getLayoutParams();
                        lp.topMargin = statusBarHeight;
                        leftBack.setLayoutParams(lp);
                        leftBack.setOnClickListener((v) -> {
                            Activity currentActivity = X5WebView.getActivity(v.getContext());
                            if (currentActivity != null) {
                                currentActivity.finish();
                            }
                        });
                        leftBack.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Passes true, so a local page also gets callWeb('reload') after it is loaded again. A remote
     * page is simply fetched again with fresh headers.
     */
    public void reload() {
        loadUrl(true);
    }

    /**
     * Runs the page's global refresh function. It does nothing if the helper was never built, for
     * example when init rejected the params.
     */
    public void windowRefresh() {
        if (helper == null || helper.getWebView() == null) {
            return;
        }
        helper.getWebView().loadUrl("javascript:window.refresh();");
    }

    /**
     * Asks the page's callWeb dispatcher to run its 'refreshFuli' action. It has the same
     * no-helper guard as windowRefresh.
     */
    public void callWebRefresh() {
        if (helper == null || helper.getWebView() == null) {
            return;
        }
        helper.getWebView().loadUrl("javascript:callWeb('refreshFuli');");
    }

    public void callWebSignInStatus(boolean isSign) {
        if (helper == null || helper.getWebView() == null) {
            return;
        }

        // The H5Status JSON is placed inside a single-quoted JS string argument. Posting queues
        // the load on the web view's thread, which matters because signinPromptStatus calls this
        // from the bridge.
        String signinPromptStatus = String.format("javascript:callWeb('signinPromptStatus', '%s');", JSON.toJSONString(new H5Status(isSign)));
        X5WebView webView = helper.getWebView();
        webView.post(() -> webView.loadUrl(signinPromptStatus));
    }

    /**
     * Local URLs are loaded without headers. Remote URLs go through header() every time, so the
     * current token and game id are always sent. The work is posted so callers on other threads
     * can use it.
     */
    protected void loadUrl(boolean reload) {
        if (helper == null || helper.getWebView() == null) {
            return;
        }
        X5WebView webView = helper.getWebView();
        webView
                .post(() -> {
                    if (params.isLocalUrl()) {
                        webView
                                .loadUrl(
                                        getUrl()
                                );

                        if (reload) {
                            webView.loadUrl("javascript:callWeb('reload');");
                        }
                    } else {
                        webView
                                .loadUrl(
                                        getUrl(),
                                        header()
                                );
                    }
                });
    }

    @NonNull
    protected String getUrl() {
        // Gives an empty string when there are no params. For a URL ending in Modules.banner.code,
        // everything from the first "&token=" on is replaced by a fresh token. So P +
        // "&token=old&m=" + code becomes P + "&token=" + the current token, dropping whatever
        // followed the old token, including the suffix.
        String url = params != null ? params.url : "";
        if (url.endsWith(Modules.banner.code)) {
            // 域名带banner时特殊处理
            int indexToken = url.indexOf("&token=");
            if (indexToken != -1) {
                url = url.substring(0, indexToken) + "&token=" + MemberInfoLiveData.getToken();
            }
        }
        return url;
    }

    protected String getUserAgent() {
        // An empty user agent is filled from the app config and written back into params, so later
        // calls reuse the same value.
        if (TextUtils.isEmpty(params.getUserAgent())) {
            params.setUserAgent(
                    AppConfigManager.get().getUserAgent()
            );
        }
        return params.getUserAgent();
    }

    protected Object getImpl() {
        // Registered under AppConfigManager's jsName in getX5Helper. Only methods marked
        // @JavascriptInterface are callable from the page; getContext, getParams and requestFocus
        // serve Java callers. Inside this object, getContext() means the bridge's own method,
        // which returns the root view's context, not the fragment's.
        return new H5.IBridge() {
            @Override
            public Context getContext() {
                return root.getContext();
            }

            @Override
            public H5.Params getParams() {
                return params;
            }

            @Override
            public void requestFocus() {
                helper.getProxy().requestFocus();
            }

            @Override
            @JavascriptInterface
            public void zoomImg(String src, String index) {
                H5Fragment.this.zoomImage(src, index);
            }

            @Override
            @JavascriptInterface
            public void openPay(String payInfo) {
                Context context = getContext();
                if (context == null) {
                    return;
                }

                // The payInfo JSON is read into an H5Order, and only its orderNo and pId go into
                // the OrderInfo. Its callback field names a page function to report the result to.
                H5Order order = JSONObject.parseObject(payInfo, new TypeReference<H5Order>() {
                });
                OrderInfo orderInfo = new OrderInfo(order.orderNo, order.pId);
                PayBehavior.create().openPay(orderInfo, new ICallback() {
                    @Override
                    public void onSuccess() {
                        changeStatus(true);
                    }

                    @Override
                    public void onFailed() {
                        changeStatus(false);
                    }

                    // Evaluates the page callback with the result. For example, a callback of
                    // "payDone" runs "payDone(true)" after a successful payment. Script errors are
                    // printed and swallowed, so a failed report never reaches the pay flow.
                    private void changeStatus(boolean status) {
                        try {
                            if (helper != null && helper.getWebView() != null) {
                                helper.getWebView().evaluateJavascript(order.callback + "(" + status + ")", null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            @JavascriptInterface
            public void openBrowser(String url) {
                if (getContext() == null) {
                    return;
                }
                H5.openBrowser(getContext(), url);
            }

            @Override
            @JavascriptInterface
            public void openWebview(String url, String title) {
                // Opens a new H5 screen whose extras carry the given title and URL.
                H5.openH5(
                        getContext(),
                        H5PagerConstants.getBaseExtras(
                                title,
                                url
                        )
                );
            }

            @Override
            @JavascriptInterface
            public void back() {
                if (getContext() == null) {
                    return;
                }
                // Finishes the activity behind the root view's context, closing the whole H5
                // screen rather than only this fragment.
                Activity activity = (Activity) getContext();
                if (activity != null) {
                    activity.finish();
                }
            }

            @Override
            @JavascriptInterface
            public void openBindPhone(boolean isManual) {
                if (getContext() == null) {
                    return;
                }
                // Only logged-in, non-vendor accounts get a prompt. The static flag allows one
                // automatic prompt per process, and isManual bypasses it. The flag is set only
                // when a FragmentActivity is found; the prompt itself is left to whoever observes
                // "event_bind_phone".
                if (MemberInfoLiveData.isLogin()) {
                    if (MemberInfoLiveData.getInfo().isVendorAccount) {
                        return;
                    }
                    if (isManual || (!X5Helper.thirdAccountBindPhoneIsShowed)) {
                        FragmentActivity activity = X5WebView.getFragmentActivity(getContext());
                        if (activity != null) {
                            X5Helper.thirdAccountBindPhoneIsShowed = true;
                            EventIntentLiveData.send(
                                    new EventWrapper<Intent>("event_bind_phone")
                            );
                        }
                    }
                }
            }

            @Override
            @JavascriptInterface
            public void payResult(int result) {
                // A result of 1 closes the screen. In web recharge packages it first broadcasts
                // "H5.refresh.by.pay.result", which every observing H5Fragment turns into
                // reload(); note that this branch does not check for a context.
                if (AppConfigManager.get().isWebRechargePackage) {
                    if (result == 1) {
                        EventIntentLiveData.send(new EventWrapper<Intent>("H5.refresh.by.pay.result"));
                        back();
                    }
                } else {
                    if (getContext() == null) {
                        return;
                    }
                    if (result == 1) {
                        back();
                    }
                }
            }

            @Override
            @JavascriptInterface
            public int getStatusBarHeight() {
                Context context;
                if (getContext() == null) {
                    context = RepositoryComponent.getInstance();
                } else {
                    context = getContext();
                }
                return H5PrivateUtil.getStatusBarHeight(context);
            }

            @Override
            @JavascriptInterface
            public void showToast(String content) {
                if (getContext() == null) {
                    return;
                }
                ToastUtils.showShort(getContext(), content);
            }

            @Override
            @JavascriptInterface
            public void openLogin() {
                if (getContext() == null) {
                    return;
                }
                // The flag is set before starting login so the observer in init reloads the page
                // once member info arrives.
                isLogining = true;
                MemberBehavior.create().login();
            }

            @Override
            @JavascriptInterface
            public void openPersonal(String id) {
                if (getContext() == null) {
                    return;
                }

                // A null or empty id is sent as "". Navigation goes through the router using the
                // application context of the activity on top of the stack.
                Intent intent = new Intent();
                intent.putExtra("key_app_member_id", TextUtils.isEmpty(id) ? "" : id);
                Activity activity = ActivityManager.getInstance().topOfStackActivity();
                Context topActivity = activity.getApplicationContext();
                Router.Companion.getInstance().navigateActivity(topActivity, "member_main", intent);
            }

            @Override
            @JavascriptInterface
            public void openRoom(String roomId) {
                if (getContext() == null) {
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("anchor_id", roomId);
                // openRoom and openMatchRoom send the same "event_live_room" event. They differ
                // only by the schedule_id extra that openMatchRoom adds.
                EventIntentLiveData.send(new EventWrapper<>("event_live_room", intent));
            }

            @Override
            @JavascriptInterface
            public void openMatchRoom(String roomId, String scheduleId) {
                if (getContext() == null) {
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("anchor_id", roomId);
                intent.putExtra("schedule_id", scheduleId); // 赛程id
                EventIntentLiveData.send(new EventWrapper<>("event_live_room", intent));
            }

            @Override
            @JavascriptInterface
            public void openActionPath(String path) {
                if (getContext() == null) {
                    return;
                }
                // The intent action and the event name are the same string, and the page's path
                // travels in the "notice_action_path" extra.
                Intent intent = new Intent("event_notice.action.click");
                intent.putExtra("notice_action_path", path);

                EventIntentLiveData.send(new EventWrapper<>("event_notice.action.click", intent));
            }

            @Override
            @JavascriptInterface
            public void openShare(String title, String href, String img) {
                if (getContext() == null) {
                    return;
                }
                if (MemberInfoLiveData.isLogin()) {
                    getContext().startActivity(Intent.createChooser(
                            new Intent().setAction(Intent.ACTION_SEND)
                                    .setType("text/plain")
                                    .putExtra(Intent.EXTRA_TEXT, title
                                            + ":"
                                            + href), getContext().getString(
                                    com.obronia.repository.R.string.cnc_media_share
                            )
                    ));
                } else {
                    MemberBehavior.create().login();
                }
            }

            @Override
            @JavascriptInterface
            public void webConfig() {
                if (getContext() == null) {
                    return;
                }
                // Gathers app state into an H5Config and pushes it to the page through
                // callWeb('webConfig', json). statusBarHeight comes from the bridge's own fallback
                // method. isOpenPhone reports whether the bind-phone prompt has been shown, and
                // isGooglePlay is 1 when the flavor name contains "google".
                H5Config config = new H5Config();
                config.statusBarHeight = getStatusBarHeight();
                config.token = MemberInfoLiveData.getToken();
                config.serviceId = AppConfigManager.get().serviceId;
                config.langCode = Local.getCurrentCode(RepositoryComponent.getInstance());
                config.uuid = AppConstants.getUUID();
                config.version = AppConfigManager.get().apiVersion;
                config.userAgent = AppConfigManager.get().getUserAgent();
                config.api = H5PagerConstants.getBaseUrl();
                config.isOpenPhone = X5Helper.thirdAccountBindPhoneIsShowed ? 1 : 0;
                config.isGooglePlay = ApiEnv.currentFlavorName(getContext()).contains("google") ? 1 : 0;

                String webConfigString = String.format("javascript:callWeb('webConfig', '%s');", JSON.toJSONString(config));
                Log.d("console", webConfigString);
                X5WebView webView = helper.getWebView();
                // Posted for the same reason as callWebSignInStatus: this runs when the page calls
                // the bridge.
                webView.post(() -> webView.loadUrl(webConfigString));
            }

            @JavascriptInterface
            public void setSigninPrompt(String data) {
                if (data == null) {
                    return;
                }

                // An empty string also stops here, so only a non-empty payload is forwarded as
                // "event_welfare_sign_in".
                if (getContext() == null || TextUtils.isEmpty(data)) {
                    return;
                }

                Intent intent;
                intent = new Intent("event_welfare_sign_in");
                intent.putExtra("event_welfare_sign_in_data", data);
                EventIntentLiveData.send(new EventWrapper<>("event_welfare_sign_in", intent));
            }

            @JavascriptInterface
            public void signinPromptStatus(String data) {
                if (TextUtils.isEmpty(data)) {
                    return;
                }

                // Completes a round trip: the page sends an activity id, the stored sign-in status
                // for that id is looked up, and the answer goes back through callWebSignInStatus.
                H5ActivityId activityId = JSON.parseObject(data, H5ActivityId.class);
                boolean signInStatus = Setting.getSignInStatus(activityId.activityId);
                callWebSignInStatus(signInStatus);
            }

            @Override
            @JavascriptInterface
            public void sendAFEvent(String eventName, String json) {
                Map<String, String> mapParams;
                // JSON that cannot be parsed becomes an empty map, so the event is still logged,
                // just without parameters.
                try {
                    mapParams = JSON.parseObject(json, new TypeReference<Map<String, String>>() {
                    });
                } catch (Throwable ex) {
                    mapParams = new HashMap<>();
                    ex.printStackTrace();
                }
                Context context = getContext();
                if (context == null) {
                    return;
                }
                Analytics.getInstance().onEvent(context, eventName, mapParams);
            }
        };
    }

    /**
     * Created on the first zoom and reused afterwards; onDestroy releases it.
     */
    ZoomImageHolder zoomImageHolder;

    /**
     * Repeated taps on the web view are ignored by the fast-click check. src is a comma-separated
     * list and index is the start position. For example, src "a.jpg,b.jpg" with index "1" opens
     * the viewer at b.jpg.
     */
    protected void zoomImage(String src, String index) {
        if (ViewClickUtils.isFastClick(helper.getWebView())) {
            return;
        }
        if (zoomImageHolder == null) {
            zoomImageHolder = new ZoomImageHolder(
                    getContext(),
                    null
            );
        }
        zoomImageHolder.skip(
                getActivity(),
                helper.getWebView(),
                Integer.valueOf(index),
                Arrays.asList(src.split(",")));
    }

    protected X5Helper getX5Helper() {
        FrameLayout parent = (FrameLayout) root.findViewById(R.id.fl_h5);

        // With top padding, the web view container starts below the status bar, and the close
        // button sits 10 dp lower still. For example, a 72 px status bar on a density-3 screen
        // gives a top margin of 72 + 30 = 102 px.
        if (params.isNeedTopPadding()) {
            TextView rightCloseBtn = (TextView) root.findViewById(R.id.rightCloseBtn);

            // 计算状态栏高度
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) rightCloseBtn.getLayoutParams();
            lp.setMargins(0, SystemBarUtils.getStatusBarHeight(requireContext()) + SizeUtils.dp2px(requireContext(), 10.0F), 0, 0);

            // 设置内边距
            parent.setPadding(0, SystemBarUtils.getStatusBarHeight(requireContext()), 0, 0);
        }
        X5Helper.Builder builder = new X5Helper
                .Builder()
                .setUserAgent(getUserAgent())
                .setJsInterface(new LinkedHashMap<String, Object>() {
                    {
                        // The map holds one entry, so the page sees a single bridge object under
                        // the configured name.
                        put(
                                AppConfigManager.get().jsName,
                                getImpl()
                        );
                    }
                })
                .setGame(true).setHandler(
                x5WebView -> {
                    // The helper's initial load follows loadUrl's rule: headers only for remote
                    // URLs, and none when header() returns null.
                    if (header() != null) {
                        if (params.isLocalUrl()) {
                            x5WebView.loadUrl(getUrl());
                        } else {
                            x5WebView.loadUrl(getUrl(), header());
                        }
                    } else {
                        x5WebView.loadUrl(getUrl());
                    }
                });

        if (skeleton != null) {
            // A caller-supplied skeleton takes priority over the default state view.
            builder.action1(skeleton);
        } else {
            // 此处拦截组件默认StateView，默认StateView处理各种告警，状态。
            builder.action1(new SimpleStateView() {

                @Override
                public View onCreateView(Context context, ViewGroup parent, int viewType) {
                    // 1 is the 404 state
                    if (viewType == 1) {
                        // View type 1 gets the H5 404 layout; every other type is delegated to the
                        // global skeleton state view.
                        return LayoutInflater.from(context).inflate(R.layout.tpl_h5_404, parent, false);
                    } else {
                        return Skeleton.getStateView().onCreateView(context, parent, viewType);
                    }

                }
            });
        }

        // With scrolling, the helper builds its web view inside the container. Otherwise an
        // UnMeasure web view is added with MATCH_PARENT width (-1) and WRAP_CONTENT height (-2)
        // and handed to the builder.
        if (params.isNeedScroll()) {
            return builder.build(parent, new X5Host() {
                @Override
                public Object getHost() {
                    // The host is the fragment itself, so the helper can tie itself to this
                    // fragment.
                    return H5Fragment.this;
                }
            });
        } else {
            X5WebView webView = new UnMeasure(parent.getContext());
            parent.addView(webView, new FrameLayout.LayoutParams(-1, -2));

            return builder.build(webView, new X5Host() {
                @Override
                public Object getHost() {
                    return H5Fragment.this;
                }
            });
        }
    }

    @SuppressWarnings("ConstantConditions")
    protected Map<String, String> header() {
        if (header == null) {
            header = JSON.parseObject(
                    params.getHeadString(),
                    new TypeReference<Map<String, String>>() {
                    }
            );
        }
        if (!TextUtils.isEmpty(MemberInfoLiveData.getToken())) {
            header.put("token", MemberInfoLiveData.getToken());
        }
        if (!TextUtils.isEmpty(H5GameInfoLiveData.INSTANCE.getGameId())) {
            header.put("gameid", H5GameInfoLiveData.INSTANCE.getGameId());
        }
        return header;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // If the params are rejected, nothing is built and helper stays null. The null guards in
        // loadUrl and the refresh methods depend on this.
        if (!H5.requireParams(params)) {
            return;
        }
        initView();

        // Reloads after a login only when the page asked for it and the new member info is not
        // null.
        MemberInfoLiveData.INSTANCE.getLiveData().observe(this, new Observer<MemberInfo>() {
            @Override
            public void onChanged(MemberInfo memberInfo) {
                if (!isLogining) {
                    return;
                }
                if (memberInfo == null) {
                    return;
                }
                onLoginSuccess();
            }
        });

        // Handles two app events. A payment refresh reloads this page, and a loading state of -1
        // hides the floating back button, with the extra defaulting to 0 when missing.
        EventIntentLiveData.INSTANCE.getLiveEvent()
                .observe(this, new Observer<EventWrapper<Intent>>() {
                    @Override
                    public void onChanged(EventWrapper<Intent> wrapper) {
                        String action = wrapper.event;
                        Intent intent = wrapper.data;
                        switch (action) {
                            case "H5.refresh.by.pay.result":
                                H5Fragment.this.reload();
                                break;
                            case "com.h5.loadding.state":
                                if (intent != null) {
                                    int loadingState = intent.getIntExtra("com.h5.loadding.state.extra", 0);
                                    if (loadingState == -1) {
                                        if (H5Fragment.this.leftBack != null) {
                                            H5Fragment.this.leftBack.setVisibility(View.GONE);
                                        }
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Reloads first, so the reload's new headers carry the fresh token, then clears the flag so
     * later member-info changes are ignored.
     */
    protected void onLoginSuccess() {
        // 刷新H5页面
        this.reload();

        isLogining = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the image viewer, resets the shared game info so later headers no longer pick
        // up this page's game id, and destroys the web view through X5Helper.
        if (zoomImageHolder != null) {
            zoomImageHolder.onDestroy();
            zoomImageHolder = null;
        }
        H5GameInfoLiveData.INSTANCE.update(null);
        X5Helper.destroy(helper);
        Log.e(this.getClass().getSimpleName(), "onDestroy");
    }

    @Override
    public void initData() {
        // Loads only while the fragment is attached to an activity; a first load never adds the
        // callWeb('reload') call.
        if (getActivity() != null) {
            this.loadUrl(false);
        }
    }

    @Override
    public int layoutRes() {
        // This layout supplies fl_h5, close, left_back and rightCloseBtn, the views looked up by
        // id in initCloseView and getX5Helper.
        return R.layout.fragment_h5_web;
    }

    BroadcastReceiver pReceiver;

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes permission results to the proxy, which handles the camera enabled in initView.
        // Like onActivityResult, this assumes initView has built the helper.
        helper.getProxy().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(
            int requestCode,
            int resultCode,
            @Nullable Intent data
    ) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results, such as returning from a chooser or camera screen, to the web
        // view proxy.
        helper.getProxy().onActivityResult_2(requestCode, resultCode, data);
    }
}
