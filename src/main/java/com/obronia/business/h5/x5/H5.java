/*
 * Opens in-app web pages and connects them to native features. Static helpers build a Bundle of
 * page options (URL, title, user agent, header and back flags) and start H5Activity, either
 * directly or for a result. Params reads that Bundle back on the page side, and getHeaderString
 * builds the JSON header used when none is supplied. IBridge supplies default script-callable
 * methods that route page requests into navigation, login, payment, sharing, analytics and
 * event-bus messages, with most of them relying on the implementer's getContext. X5View is a
 * WebView that configures its settings and draws a diagnostic overlay in debuggable builds;
 * clickAdvert chooses how an advert is opened.
 */
package com.obronia.business.h5.x5;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.obronia.aouter.Router;
import com.obronia.business.analytics.Analytics;
import com.obronia.business.h5.x5.activity.H5Activity;
import com.obronia.lifecycle.ActivityManager;
import com.obronia.liveevent.data.EventIntentLiveData;
import com.obronia.liveevent.data.EventWrapper;
import com.obronia.repository.R;
import com.obronia.repository.RepositoryComponent;
import com.obronia.repository.constants.AppConstants;
import com.obronia.repository.constants.H5PagerConstants;
import com.obronia.repository.constants.Modules;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.model.common.OrderInfo;
import com.obronia.repository.data.model.h5.H5Order;
import com.obronia.repository.data.model.response.repository.mallwin.resource.AdvertModel;
import com.obronia.repository.util.AppConfigManager;
import com.obronia.repository.util.Local;
import com.obronia.repository.util.behavior.ICallback;
import com.obronia.repository.util.behavior.member.MemberBehavior;
import com.obronia.repository.util.behavior.pay.PayBehavior;
import com.obronia.util.ToastUtils;
import com.obronia.widget.X5WebView;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

public interface H5 {

    /**
     * Event names used on the app's event bus; only ACTION_REFRESH_BY_PAY_RESULT is sent from this
     * file.
     */
    interface Action {
        String ACTION_OPEN_PAY = "H5.open.pay";
        String ACTION_OPEN_BIND_PHONE = "H5.open.bind.phone";
        String ACTION_REFRESH_BY_PAY_RESULT = "H5.refresh.by.pay.result";
    }

    /**
     * Turns a page name into a full URL via H5PagerConstants and opens it; every overload returns
     * silently on a null context.
     */
    interface Pager {

        /**
         * A resource id of 0 or less yields an empty title instead of looking up an invalid
         * resource, then delegates with isLocal false.
         */
        static void skip(Context context, int tittle, String pager) {
            if (context == null) return;
            String title = tittle > 0 ? context.getString(tittle) : "";
            H5.Pager.skip(context, title, pager, false);
        }

        static void skip(Context context, int tittle, String pager, boolean isLocal) {
            if (context == null) return;
            String title = tittle > 0 ? context.getString(tittle) : "";
            H5.Pager.skip(context, title, pager, isLocal);
        }

        static void skip(Context context, String title, String pager) {
            if (context == null) return;
            // Uses the single-argument getPageUrl and passes false as the local flag.
            H5.openH5(context, H5PagerConstants.getBaseExtras(title, H5PagerConstants.getPageUrl(pager), false));
        }

        static void skip(Context context, String title, String pager, boolean isLocal) {
            if (context == null) return;
            H5.openH5(context, H5PagerConstants.getBaseExtras(title, H5PagerConstants.getPageUrl(pager, isLocal), isLocal));
        }

        /**
         * Skips the page-name lookup and opens the given URL as is.
         */
        static void skipUrl(Context context, String title, String url, boolean isLocal) {
            if (context == null) return;
            H5.openH5(context, H5PagerConstants.getBaseExtras(title, url, isLocal));
        }

        /**
         * Joins base URL and page with no separator in between, so any slash must come from one of
         * the two parts.
         */
        static String getUrl(String page) {
            return String.format("%s%s", H5PagerConstants.getBaseUrl(), page);
        }

        static void skipForResult(Context context, String title, String pager, int requestCode) {
            if (context == null) return;
            // The Bundle comes from the two-argument getBaseExtras, so local-URL handling is left
            // to that method's default.
            H5.openH5ForResult(context, H5PagerConstants.getBaseExtras(title, H5PagerConstants.getPageUrl(pager)), requestCode);
        }

        static void skipForResult(Context context, String title, String pager, int requestCode, boolean isLocal) {
            if (context == null) return;
            H5.openH5ForResult(context, H5PagerConstants.getBaseExtras(title, H5PagerConstants.getPageUrl(pager, isLocal), isLocal), requestCode);
        }

        /**
         * Requires an attached fragment (non-null context) before starting the page through the
         * fragment.
         */
        static void skipForResult(Fragment fragment, String title, String pager, int requestCode) {
            if (fragment == null || fragment.getContext() == null) return;
            H5.openH5ForResult(fragment, H5PagerConstants.getBaseExtras(title, H5PagerConstants.getPageUrl(pager, false)), requestCode);
        }
    }

    /**
     * Builds the Bundle by hand with the same keys Params reads. An empty title sets
     * "H5.need.header" and "H5.need.back" to "1"; a non-empty title sets both to "0".
     */
    static void openH5(Context context, String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("H5PagerConstants.URL", url);
        bundle.putString("H5.title", title);
        bundle.putString("H5.user.agent", AppConfigManager.get().getUserAgent());
        bundle.putString("H5.need.header", TextUtils.isEmpty(title) ? "1" : "0");
        bundle.putString("H5.need.back", !TextUtils.isEmpty(title) ? "0" : "1");
        openH5(context, bundle);
    }

    static void openH5(Context context, Bundle data) {
        // A null Bundle does nothing; the URL is read out of it and also passed separately to
        // H5Activity.
        if (data == null) return;
        H5Activity.start(context, data.getString("H5PagerConstants.URL"), data);
    }

    static void openH5ForResult(Context context, Bundle data, int requestCode) {
        if (data == null) return;
        H5Activity.start(context, data.getString("H5PagerConstants.URL"), data, requestCode);
    }

    static void openH5ForResult(Fragment fragment, Bundle data, int requestCode) {
        if (data == null) return;
        if (fragment == null || fragment.getContext() == null) return;
        H5Activity.start(fragment, data.getString("H5PagerConstants.URL"), data, requestCode);
    }

    /**
     * Returns early when the context, the advert or its href is missing. Otherwise the decision
     * runs only once Modules.banner reports availability through the IGetter callback.
     */
    static void clickAdvert(Context context, AdvertModel data) {
        if (context == null || data == null) return;
        if (TextUtils.isEmpty(data.href)) return;

        Modules.banner.isAvailable(new Modules.IGetter() {
            @Override
            public void doAvailable() {
                // A non-empty actionPath wins over href: the advert is forwarded as a notice-click
                // event carrying its title, id and path.
                if (!TextUtils.isEmpty(data.actionPath)) {
                    Intent intent = new Intent("event_notice.action.click");
                    intent.putExtra("notice_title", data.title);
                    intent.putExtra("notice_id", data.id);
                    intent.putExtra("notice_action_path", data.actionPath);
                    EventIntentLiveData.send(new EventWrapper<>("event_notice.action.click", intent));
                } else {
                    // Target 0 opens the href inside the app with extra query parameters; any
                    // other target opens it in an external browser.
                    if (data.target == 0) {
                        // Parameters are appended with "&", so href must already carry a query.
                        // For example "…?a=1" becomes "…?a=1&serviceId=S&langCode=L&token=T"
                        // followed directly by Modules.banner.code.
                        StringBuilder sb = new StringBuilder(data.href);
                        sb.append("&serviceId=");
                        sb.append(AppConfigManager.get().serviceId);
                        sb.append("&langCode=");
                        sb.append(Local.getCurrentCode(RepositoryComponent.getInstance()));
                        sb.append("&token=");
                        sb.append(MemberInfoLiveData.getToken());
                        sb.append(Modules.banner.code);
                        // Passing the advert title lets openH5 derive the header and back flags
                        // from whether the title is empty.
                        openH5(context, data.title, sb.toString());
                    } else {
                        openBrowser(context, data.href);
                    }
                }
            }

            @Override
            public FragmentActivity requireActivity() {
                // The callback needs a FragmentActivity, which is found by unwrapping context
                // wrappers.
                return getFragmentActivity(context);
            }

            // Recurses through ContextWrapper base contexts until a FragmentActivity appears; a
            // context that is neither yields null.
            public FragmentActivity getFragmentActivity(Context context) {
                FragmentActivity activity;
                if (context instanceof FragmentActivity) {
                    activity = (FragmentActivity) context;
                } else if (context instanceof ContextWrapper) {
                    ContextWrapper contextWrapper = (ContextWrapper) context;
                    activity = getFragmentActivity(contextWrapper.getBaseContext());
                } else {
                    activity = null;
                }
                return activity;
            }

        });
    }

    /**
     * Tries whatever app handles VIEW for the URI first; 0x10000000 is
     * Intent.FLAG_ACTIVITY_NEW_TASK, which allows starting from a non-activity context. On failure
     * it retries with the stock browser by explicit class name, and if that also fails it shows a
     * no-browser toast.
     */
    static void openBrowser(Context context, String src) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(src));
        intent.setAction("android.intent.action.VIEW");
        intent.setFlags(0x10000000);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            try {
                e.printStackTrace();
                intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
                context.startActivity(intent);
            } catch (Exception e1) {
                ToastUtils.showShort(context, R.string.app_base_no_browser);
                e.printStackTrace();

            }
        }

    }

    static interface IBridge {
        Params getParams();

        Context getContext();

        @JavascriptInterface
        default void webConfig() {

        }

        @JavascriptInterface
        default void openBrowser(final String src) {
            if (getContext() == null) return;
            H5.openBrowser(getContext(), src);
        }

        @JavascriptInterface
        default void openWebview(String url, String title) {
            // Builds extras with the two-argument getBaseExtras from the title and URL the page
            // supplies.
            Bundle bundle = H5PagerConstants.getBaseExtras(title, url);
            openH5(getContext(), bundle);
        }

        @JavascriptInterface
        default void back() {
            // Casts getContext to Activity, so the implementer's context must be an Activity for
            // back, and for payResult, to close the page.
            if (getContext() == null) return;
            Activity activity = (Activity) getContext();
            if (activity != null) {
                activity.finish();
            }
        }

        /**
         * Once the static X5Helper flag is set, later calls with isXieyi false return early;
         * isXieyi true bypasses the flag. Logged-out users, vendor accounts and contexts without a
         * FragmentActivity are ignored.
         */
        @JavascriptInterface
        default void openBindPhone(boolean isXieyi) {
            if (getContext() == null) return;
            if (!MemberInfoLiveData.isLogin()) return;
            if (MemberInfoLiveData.getInfo().isVendorAccount) {
                return;
            }
            if (!isXieyi && X5Helper.thirdAccountBindPhoneIsShowed) {
                return;
            }
            if (X5WebView.getFragmentActivity(getContext()) == null) {
                return;
            }
            // The flag is set before the event is sent; getHeaderString reports it to pages as
            // isOpenPhone.
            X5Helper.thirdAccountBindPhoneIsShowed = true;
            EventIntentLiveData.send(new EventWrapper<>("event_bind_phone"));
        }

        @JavascriptInterface
        default void openPay(String json) {
            if (getContext() == null) return;
            // Parses the page's JSON into H5Order and opens payment with its orderNo and pId.
            final H5Order order = JSONObject.parseObject(json, new TypeReference<H5Order>() {
            });
            OrderInfo orderInfo = new OrderInfo(order.orderNo, order.pId);
            PayBehavior.create().openPay(orderInfo, new ICallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailed() {

                }
            });
        }

        /**
         * 页面回传的充值结果，1 表示成功
         */
        @JavascriptInterface
        default void payResult(int result) {
            // With the web recharge package, success (1) first broadcasts the wallet refresh and
            // then closes the page; otherwise success only closes it. Any other result does
            // nothing in either branch.
            if (AppConfigManager.get().isWebRechargePackage) {
                if (result == 1) {
                    //发送充值成功后刷新钱包操作
                    EventIntentLiveData.send(new EventWrapper<>(Action.ACTION_REFRESH_BY_PAY_RESULT));
                    //成功后关闭当前h5
                    back();
                }
            } else {
                if (getContext() == null) return;
                if (result == 1) {
                    back();
                }
            }
        }

        @JavascriptInterface
        default int getStatusBarHeight() {
            // Falls back to the repository application context when the bridge has no context, so
            // the page still gets a height.
            int height = H5PrivateUtil.getStatusBarHeight(getContext() == null ? RepositoryComponent.getInstance() : getContext());
            return height;
        }

        @JavascriptInterface
        default void zoomImg(String src, String index) {
            if (getContext() == null) return;
        }

        @JavascriptInterface
        default void showToast(String content) {
            if (getContext() == null) return;
            ToastUtils.showShort(getContext(), content);
        }

        @JavascriptInterface
        default void openLogin() {
            if (getContext() == null) return;
            MemberBehavior.create().login();
        }

        @JavascriptInterface
        default void openPersonal(String account) {
            // Navigates to route "member_main" with the account, or "" when it is null or empty.
            // The navigation uses the application context of the top activity rather than
            // getContext.
            if (getContext() == null) return;
            Intent bundle = new Intent();
            bundle.putExtra("key_app_member_id", TextUtils.isEmpty(account) ? "" : account);
            // 获取栈顶的activity
            Activity activity = ActivityManager
                    .getInstance()
                    .topOfStackActivity();
            Context context = activity.getApplicationContext();

            // 跳转到个人主页
            Router.Companion
                    .getInstance()
                    .navigateActivity(context, "member_main", bundle);
        }

        @JavascriptInterface
        default void openRoom(String account) {
            // The room is not opened here: an Intent with the anchor id is sent on the event bus
            // as "event_live_room" for whichever observer handles it.
            if (getContext() == null) return;
            Intent intent = new Intent();
            intent.putExtra("anchor_id", account);
            EventWrapper<Intent> eventWrapper = new EventWrapper<>("event_live_room", intent);
            EventIntentLiveData.send(eventWrapper);
        }

        @JavascriptInterface
        default void openMatchRoom(String anchorId, String scheduleId) {
            // Same event as openRoom, with the schedule id added.
            if (getContext() == null) return;
            Intent intent = new Intent();
            intent.putExtra("anchor_id", anchorId);
            intent.putExtra("schedule_id", scheduleId);
            EventWrapper<Intent> eventWrapper = new EventWrapper<>("event_live_room", intent);
            EventIntentLiveData.send(eventWrapper);
        }

        @JavascriptInterface
        default void openActionPath(String path) {
            // Sends the same notice-click event as clickAdvert, carrying only the action path.
            if (getContext() == null) return;
            Intent intent = new Intent("event_notice.action.click");
            intent.putExtra("notice_action_path", path);
            EventWrapper<Intent> eventWrapper = new EventWrapper<>("event_notice.action.click", intent);
            EventIntentLiveData.send(eventWrapper);
        }

        @JavascriptInterface
        default void openShare(String title, String url, String imgUrl) {
            if (getContext() == null)
                return;
            // Sharing requires login. Logged-in users get a system chooser with the plain text
            // "title:url", and imgUrl is only logged; other users are sent to login.
            if (MemberInfoLiveData.isLogin()) {
                getContext().startActivity(Intent.createChooser(new Intent()
                        .setAction(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, title + ":" + url), getContext().getString(R.string.cnc_media_share)));
            } else {
                MemberBehavior.create().login();
            }
            Log.v("----------", "openShare邀请返利----------------" + title + "------" + url + "------openShare邀请返利图片地址----" + imgUrl);
        }

        @JavascriptInterface
        default void sendAFEvent(String eventName, String jsonMap) {
            // Malformed JSON falls back to an empty map, so the event is still reported without
            // params. For example "{\"a\":\"1\"}" becomes {a=1}. Parsing happens before the
            // context check.
            Map<String, String> map;
            try {
                map = JSON.parseObject(jsonMap, new TypeReference<Map<String, String>>() {
                });
            } catch (Throwable t) {
                map = new HashMap<>();
                t.printStackTrace();
            }
            Context context = getContext();
            if (context == null) return;
            // Reaches every IAnalytics registered on the Analytics singleton.
            Analytics.getInstance().onEvent(context, eventName, map);
        }

        default void requestFocus() {

        }

    }

    class X5View extends com.tencent.smtt.sdk.WebView {

        TextView title;

        private Paint debugPaint;

        public X5View(Context arg0) {
            super(arg0);
            setBackgroundColor(85621);

        }

        /**
         * Only this constructor, the one used by layout inflation, installs the client and
         * settings; the one-argument constructor only sets a background. The client loads each
         * navigated URL in this same view and returns true, so no other app takes it.
         */
        public X5View(Context arg0, AttributeSet arg1) {
            super(arg0, arg1);
            WebViewClient client = new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                    webView.loadUrl(s);
                    return true;
                }
            };
            setWebViewClient(client);
            this.initWebViewSettings();
            this.getView().setClickable(true);

        }

        /**
         * Enables JavaScript, file access, DOM storage, geolocation, zoom and a wide viewport.
         * LOAD_NO_CACHE sends every load to the network even though the app cache is also enabled.
         */
        private void initWebViewSettings() {
            WebSettings webSetting = this.getSettings();
            webSetting.setJavaScriptEnabled(true);
            webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
            webSetting.setAllowFileAccess(true);
            webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webSetting.setSupportZoom(true);
            webSetting.setBuiltInZoomControls(true);
            webSetting.setUseWideViewPort(true);
            webSetting.setSupportMultipleWindows(true);
            webSetting.setAppCacheEnabled(true);
            webSetting.setDomStorageEnabled(true);
            webSetting.setGeolocationEnabled(true);
            webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
            webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
            webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }

        /**
         * Children are drawn as usual. Only in a debuggable app is an overlay painted at y 50 to
         * 200, showing package and pid, the core in use (X5 with its version when
         * getX5WebViewExtension is non-null, otherwise the system core), manufacturer and model.
         * The Paint is created once and reused, and save/restore leave the canvas state unchanged.
         */
        @Override
        protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
            boolean ret = super.drawChild(canvas, child, drawingTime);
            if ((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
                return ret;
            }
            canvas.save();
            if (debugPaint == null) debugPaint = new Paint();
            Paint paint = debugPaint;
            paint.setColor(0x7fff0000);
            paint.setTextSize(24.f);
            paint.setAntiAlias(true);
            if (getX5WebViewExtension() != null) {
                canvas.drawText(this.getContext().getPackageName() + "-pid:"
                        + android.os.Process.myPid(), 10, 50, paint);
                canvas.drawText("X5  Core:" + QbSdk.getTbsVersion(this.getContext()), 10, 100, paint);
            } else {
                canvas.drawText(this.getContext().getPackageName() + "-pid:"
                        + android.os.Process.myPid(), 10, 50, paint);
                canvas.drawText("Sys Core", 10, 100, paint);
            }
            canvas.drawText(Build.MANUFACTURER, 10, 150, paint);
            canvas.drawText(Build.MODEL, 10, 200, paint);
            canvas.restore();
            return ret;
        }

    }

    /**
     * The page-side view of the Bundle built by openH5 or H5PagerConstants; setters return this
     * for chaining, except setTitle.
     */
    public static class Params {
        public String url;
        private String title;
        private String userAgent;
        private String needBack = "0";
        private String needHeader = "0";
        private boolean needScroll = true;
        private String headString = "";
        private boolean needClose = false;
        private boolean isLocalUrl = false;
        private boolean needTopPadding = false;

        public Params() {
        }

        /**
         * needHeader and needBack must be set before setHeadString, because an empty header string
         * is replaced with one generated by getHeaderString. A null Bundle throws here.
         */
        public Params(Bundle data) {
            this.setUrl(data.getString("H5PagerConstants.URL"));
            this.setNeedHeader(data.getString("H5.need.header", "0"));
            this.setNeedBack(data.getString("H5.need.back", "0"));
            this.setHeadString(data.getString("H5.header.string", ""));
            this.setNeedScroll(data.getBoolean("H5.need.scroll", true));
            this.setUserAgent(data.getString("H5.user.agent", ""));
            this.setTitle(data.getString("H5.title", ""));
            this.setIsLocalUrl(data.getBoolean("H5.is.local.url", false));
            this.setNeedClose(data.getBoolean("H5.need.close", false));
            this.setNeedTopPadding(data.getBoolean("H5.need.top.padding", false));
        }

        public boolean isNeedTopPadding() {
            return needTopPadding;
        }

        public Params setNeedTopPadding(boolean needTopPadding) {
            this.needTopPadding = needTopPadding;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public String getUserAgent() {
            return userAgent;
        }

        public String getHeadString() {
            return headString;
        }

        /**
         * Stored as strings: anything other than "0", including null, counts as true. For example
         * openH5 with an empty title stores "1", so this returns true.
         */
        public boolean isNeedHeader() {
            return !"0".equals(needHeader);
        }

        public boolean isNeedClose() {
            return needClose;
        }

        public Params setNeedClose(boolean needClose) {
            this.needClose = needClose;
            return this;
        }

        public boolean isNeedBack() {
            return !"0".equals(needBack);
        }

        public boolean isLocalUrl() {
            return isLocalUrl;
        }

        public Params setIsLocalUrl(boolean isLocalUrl) {
            this.isLocalUrl = isLocalUrl;
            return this;
        }

        public Params setUrl(String url) {
            this.url = url;
            return this;
        }

        public Params setNeedHeader(String needHeader) {
            this.needHeader = needHeader;
            return this;
        }

        public Params setNeedBack(String needBack) {
            this.needBack = needBack;
            return this;
        }

        public Params setHeadString(String headString) {
            // An empty or null value is replaced with a generated JSON header that has an empty
            // token.
            this.headString = TextUtils.isEmpty(headString) ? getHeaderString("", needHeader, needBack) : headString;
            return this;
        }

        public Params setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public boolean isNeedScroll() {
            return needScroll;
        }

        public Params setNeedScroll(boolean needScroll) {
            this.needScroll = needScroll;
            return this;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Returns a JSON object string with service id, language code, token ("" when empty or null),
     * device uuid, API version, status bar height, and the bind-phone flag as "1" or "0". For
     * example, once that flag is set the output contains "isOpenPhone":"1".
     */
    static String getHeaderString(String token, String needHeader, String needBack) {
        final String mToken = token;
        final String mNeedHeader = needHeader;
        final String mNeedBack = needBack;
        return JSON.toJSONString(new HashMap<String, String>() {
            {
                put("serviceId", AppConfigManager.get().serviceId);
                put("langCode", Local.getCurrentCode(RepositoryComponent.getInstance()));
                if (!TextUtils.isEmpty(mToken)) {
                    put("token", mToken);
                } else {
                    put("token", "");
                }
                put("uuid", AppConstants.getUUID());
                put("version", AppConfigManager.get().apiVersion);
                put("statusBarHeight", String.valueOf(H5PrivateUtil.getStatusBarHeight(RepositoryComponent.getInstance())));
                put("isOpenPhone", String.valueOf(X5Helper.thirdAccountBindPhoneIsShowed ? 1 : 0));
            }
        });
    }

    /**
     * Params are valid only when non-null and carrying a non-empty url; a failure is logged at
     * debug level and returns false.
     */
    static boolean requireParams(Params params) {
        if (params == null) {
            Log.d("H5", "缺少必要的参数params");
            return false;
        }
        if (TextUtils.isEmpty(params.url)) {
            Log.d("H5", "缺少必要的参数url");
            return false;
        }
        return true;
    }

}
