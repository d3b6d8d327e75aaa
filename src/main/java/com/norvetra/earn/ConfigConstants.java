/*
 * Sets up the app at startup and keeps per-activity behaviour running afterwards. init() parses
 * the flavor JSON raw resources and starts the repository layer in every process. Only in the main
 * process does it go on to set up the shared OkHttp client, the router, crash handling, the X5
 * WebView, skeleton state views, lifecycle callbacks and pluggable behaviours. The registered
 * ActivityLifecycleCallbacks then handle locale and refresh-text updates, pending push notices,
 * keep-screen-on and the token-expired notice. The static SmartRefreshLayout header creator and
 * the routing maps are set when the class loads, before init() runs.
 */
package com.norvetra.earn;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.obronia.aouter.Router;
import com.obronia.app.util.ViewCommonUtils;
import com.obronia.business.h5.x5.activity.H5Activity;
import com.obronia.business.login.MemberBehaviorImpl;
import com.obronia.business.login.ui.activity.BindPhoneActivity;
import com.obronia.business.login.ui.activity.MemberActivity;
import com.obronia.business.login.ui.activity.PasswordUpdateActivity;
import com.obronia.business.login.ui.activity.edit.PersonalInfoActivity;
import com.obronia.business.rank.ui.activity.RankActivity;
import com.obronia.business.rank.ui.activity.RankListActivity;
import com.obronia.component.util.AllowingStateLossUtils;
import com.obronia.component.util.LocalConstants;
import com.obronia.dialog.content.fragment.ButtonStyle;
import com.obronia.dialog.content.fragment.ContentDialogFragment;
import com.obronia.http.HttpUtilFactory;
import com.obronia.http.util.RetrofitUtil;
import com.obronia.im.R;
import com.obronia.im.ui.activity.MainSessionActivity;
import com.obronia.im.ui.activity.NoticeMessageActivity;
import com.obronia.im.ui.activity.P2PMessageActivity;
import com.obronia.im.util.IMUtils;
import com.obronia.lifecycle.ActivityManager;
import com.obronia.lifecycle.NetworkStateManager;
import com.obronia.lifecycle.data.LoadingDialogState;
import com.obronia.lifecycle.net.NetStateChangeObserver;
import com.obronia.lifecycle.net.NetworkType;
import com.obronia.liveevent.data.EventIntentLiveData;
import com.obronia.log.CLog;
import com.obronia.repository.RepositoryComponent;
import com.obronia.repository.constants.Modules;
import com.obronia.repository.data.livedata.PersonInfoLiveData;
import com.obronia.repository.data.livedata.login.M40xAutoSkipObserver;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.model.common.AppConfig;
import com.obronia.repository.data.model.common.Flavor;
import com.obronia.repository.data.model.response.MemberInfo;
import com.obronia.repository.data.model.response.repository.mallwin.notice.NoticeFrom;
import com.obronia.repository.data.model.response.repository.mallwin.notice.NoticeModel;
import com.obronia.repository.data.model.response.repository.mallwin.resource.ModuleRepairModel;
import com.obronia.repository.mmkv.impl.Setting;
import com.obronia.repository.util.AppConfigManager;
import com.obronia.repository.util.Crash;
import com.obronia.repository.util.Local;
import com.obronia.repository.util.PushUtils;
import com.obronia.repository.util.behavior.member.MemberBehavior;
import com.obronia.repository.util.behavior.module.IModuleBehavior;
import com.obronia.repository.util.behavior.module.ModulesBehavior;
import com.obronia.repository.util.behavior.pay.PayBehavior;
import com.obronia.repository.util.http.ApiEnv;
import com.obronia.repository.util.http.SSLSocketFactoryCompat;
import com.obronia.repository.util.http.impl.RepositoryHttpUtil;
import com.obronia.util.SizeUtils;
import com.obronia.util.ToastUtils;
import com.obronia.util.ViewClickUtils;
import com.obronia.weight.skeleton.Skeleton;
import com.obronia.widget.x5.X5Proxy;
import com.telvarex.game.BuildConfig;
import com.kx.mallwin.ui.activity.MatchTabActivity;
import com.kx.mallwin.ui.activity.NavigationActivity;
import com.kx.mallwin.ui.activity.OpenLiveReminderActivity;
import com.kx.mallwin.ui.activity.PrivateChatReminderActivity;
import com.kx.mallwin.ui.activity.ReminderManagerActivity;
import com.kx.mallwin.ui.activity.SettingsActivity;
import com.kx.mallwin.ui.activity.SocialRelationShipActivity;
import com.kx.mallwin.ui.fragment.game.MainTabGameFragment;
import com.kx.mallwin.ui.fragment.home.category.CategoryFragment;
import com.kx.mallwin.ui.fragment.mine.mine.KtMineFragment;
import com.kx.mallwin.ui.utils.NoticeActionUtils;
import com.kx.mallwin.ui.utils.SvgaLoadingState;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class ConfigConstants {

    /**
     * Holds the one lifecycle callback object registered by initActivityLifecycleCallback, so a
     * later call can unregister it before registering a new one.
     */
    private static Application.ActivityLifecycleCallbacks CONFIG_LIFECYCLE_CALLBAKS_INSTANCE;

    static {
        // Runs once at class load and sets the default header for every SmartRefreshLayout made
        // afterwards: a MaterialHeader with a transparent background and black accent.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((layContext, layout) -> {
            layout.setPrimaryColorsId(android.R.color.transparent, android.R.color.black);
            return new MaterialHeader(layContext);
        });
    }


    /**
     * Overwrites the static text fields of ClassicsHeader and ClassicsFooter with strings from the
     * given context. They are static, so they must be refreshed from a context in the chosen
     * locale after a language change, or every refresh view keeps the old language.
     */
    private static void initRefreshLayoutStr(Context context) {
        ClassicsHeader.REFRESH_HEADER_PULLING = context.getString(R.string.refresh_header_pulling);
        ClassicsHeader.REFRESH_HEADER_REFRESHING = context.getString(R.string.refresh_header_refreshing);
        ClassicsHeader.REFRESH_HEADER_LOADING = context.getString(R.string.refresh_header_loading);
        ClassicsHeader.REFRESH_HEADER_RELEASE = context.getString(R.string.refresh_header_release);
        ClassicsHeader.REFRESH_HEADER_SECONDARY = context.getString(R.string.refresh_header_secondary);
        ClassicsHeader.REFRESH_HEADER_FINISH = context.getString(R.string.refresh_header_finish);
        ClassicsHeader.REFRESH_HEADER_FAILED = context.getString(R.string.refresh_header_failed);
        ClassicsHeader.REFRESH_HEADER_UPDATE = context.getString(R.string.refresh_header_update);

        ClassicsFooter.REFRESH_FOOTER_PULLING = context.getString(R.string.refresh_footer_pulling);
        ClassicsFooter.REFRESH_FOOTER_RELEASE = context.getString(R.string.refresh_footer_release);
        ClassicsFooter.REFRESH_FOOTER_LOADING = context.getString(R.string.refresh_footer_loading);
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = context.getString(R.string.refresh_footer_refreshing);
        ClassicsFooter.REFRESH_FOOTER_FINISH = context.getString(R.string.refresh_footer_finish);
        ClassicsFooter.REFRESH_FOOTER_FAILED = context.getString(R.string.refresh_footer_failed);
        // The footer's "no more data" text is set to an empty string rather than a resource, so
        // nothing is shown in that state.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "";
    }

    /**
     * Picks a supported locale from the saved language and returns a context in that locale. For
     * example, a saved "en" with an English entry in the supported list gives that entry's locale.
     * Any "zh" match gives zh_tw, whatever the region. No match at all falls back to vi_vn. The
     * saved value and the context change only when the current configuration locale differs,
     * otherwise the given context is returned unchanged.
     */
    public static Context checkLanguage(Context context) {
        AppConfig appConfig = AppConfigManager.get();
        List<Local.Language> supportList = appConfig.getLocalLanguageList();
        Locale locale = LocalConstants.getCurrentLanguage(context);
        Locale currentLocale = context.getResources().getConfiguration().locale;
        Locale supportLocale = null;
        for (Local.Language language : supportList) {
            // Only the language code is compared, so a region difference (en-GB against en-US)
            // still counts as a match with the first supported entry.
            if (language.locale.getLanguage().equals(locale.getLanguage())) {
                if (locale.getLanguage().contains("zh")) {
                    // 中文处理
                    supportLocale = Local.Language.zh_tw.locale;
                } else {
                    supportLocale = language.locale;
                }
                break;
            }
        }
        if (supportLocale == null) {
            // 默认语言
            supportLocale = Local.Language.vi_vn.locale;
        }
        if (!currentLocale.equals(supportLocale)) {
            LocalConstants.saveCurrentLanguage(context, supportLocale);
            context = Local.checkLanguage(context, supportLocale);
        }

        return context;
    }

    /**
     * The flavor list and repository come first in every process, because the main-process setup
     * below reads app config from them. IMUtils is started in all processes after that.
     */
    public static void init(Application application, List<Integer> little) {
        initFlavor(application, little);
        if (isMain(application)) {
            DisplayMetrics dm = application.getResources().getDisplayMetrics();
            // Making scaledDensity equal to density removes the system font-scale factor, so sp
            // sizes render the same as dp sizes whatever the user's font setting.
            dm.scaledDensity = dm.density;
            ToastUtils.setMsgColor(Color.WHITE);
            ToastUtils.setBgColor(Color.BLACK);
            initMainProcess(application);
        }
        IMUtils.init(application);
    }

    /**
     * Each id in the list must be a raw resource holding one Flavor JSON object. Its lines are
     * joined without separators, which JSON parsing tolerates. Flavors are added in list order. If
     * reading fails, the stack trace is printed and whatever was read so far is still parsed.
     */
    private static void initFlavor(Application application, List<Integer> little) {
        List<Flavor> flavors = new ArrayList<>();

        for (Integer s : little) {
            InputStream inputStream = application.getResources().openRawResource(s);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder stringBuilder = new StringBuilder();
            try {
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            Flavor flavor = JSON.parseObject(stringBuilder.toString(), Flavor.class);
            flavors.add(flavor);
        }

        ApiEnv.init(application, "dev", flavors);
        RepositoryComponent.onCreate(application);
    }

    /**
     * The shared HTTP client is built and installed before app config, routing and the rest are
     * started. The order of the later steps follows the call order here.
     */
    private static void initMainProcess(Application application) {
        initInternetConfig(application);
        AppConfigManager.init();
        initRouter(application);
        initLiveConfig(application);

        // The crash handler passed to Crash only looks up the top activity inside a try, so an
        // exception from that lookup is printed rather than thrown again from the handler.
        Crash.init(application, new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                try {
                    ActivityManager.getInstance().topOfStackActivity();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

            }
        });

        // Logging in CLog is on only in debug builds.
        CLog.setLoggable(BuildConfig.DEBUG);
        initX5(application);
        initStateView();
        initActivityLifecycleCallback(application);
        // The auto-skip observer is always detached first and re-attached only when a member is
        // logged in, so a logged-out start leaves it detached. Person info is also loaded only for
        // a logged-in member.
        M40xAutoSkipObserver.detach();
        if (MemberInfoLiveData.isLogin()) {
            M40xAutoSkipObserver.attach();
            PersonInfoLiveData.INSTANCE.init();
        }

        initBehavior(application);
        Setting.isLinkPush(false);
    }

    /**
     * Registers the factories that other modules call to get member, payment and module
     * behaviours. The module builder supplies the dialog shown when a live module is under repair.
     */
    private static void initBehavior(Application application) {
        MemberBehavior.init(() -> new MemberBehaviorImpl());
        PayBehavior.init(() -> (orderInfo, callback) -> {

        });
        ModulesBehavior.init(new ModulesBehavior.IBuilder() {

            @Override
            public IModuleBehavior onCreateLiveBehavior() {
                return new IModuleBehavior() {
                    @Override
                    public void show(Modules.IGetter getter, ModuleRepairModel model) {
                        // The message view is built in code: 13dp text with extra line spacing, a
                        // bold tips heading, then the model's formatted info in a lighter grey.
                        TextView content = new TextView(getter.requireActivity());
                        content.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                        content.setTextColor(Color.parseColor("#333333"));
                        content.setLineSpacing(SizeUtils.dp2px(getter.requireActivity(), 6), content.getLineSpacingMultiplier());
                        // 判断是否有换行
                        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                if (content.getViewTreeObserver().isAlive()) {
                                    content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    if (content.getParent() != null) {
                                        boolean isNotCenter = ViewCommonUtils.isShrink(content, ((ViewGroup) content.getParent()).getMeasuredWidth(), 1);
                                        content.setGravity(isNotCenter ? Gravity.START : Gravity.CENTER);
                                    }
                                }
                            }
                        });
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        ViewCommonUtils.append(builder, getter.requireActivity().getString(R.string.app_module_repair_info_tips), new StyleSpan(Typeface.BOLD), 33);
                        ViewCommonUtils.append(builder, model.getFormatInfo(), new ForegroundColorSpan(Color.parseColor("#666666")), 33);
                        content.setText(builder);
                        // Shown through AllowingStateLossUtils, so the dialog can still be added
                        // when the activity has already saved its state.
                        AllowingStateLossUtils.showDialog(getter.requireActivity(),
                                new ContentDialogFragment.Builder()
                                        .setTitle(getter.requireActivity().getString(R.string.app_module_repair_info_title))
                                        .setCanceledOnTouchOutsize(getter.isCancelable())
                                        .setPositive(getter.requireActivity().getString(com.telvarex.game.R.string.chat_lib_tips_understood))
                                        .setContent(content)
                                        .setButtonStyle(ButtonStyle.RECTANGLE_RADIUS)
                                        .setOnClickListener((contentDialogFragment, buttonType) -> {
                                            // When the getter says the notice is not cancelable,
                                            // pressing the button also finishes the host activity,
                                            // so the user cannot stay on the page under repair.
                                            if (!getter.isCancelable() && getter.requireActivity() != null) {
                                                getter.requireActivity().finish();
                                            }
                                        })
                                        .build()
                        );
                    }
                };
            }
        });
    }

    /**
     * Registers ROUTER_MAP with the router, then observes the app-wide intent event stream for the
     * whole process lifetime with an EventObserver. Because observeForever has no lifecycle owner,
     * the observer is never removed automatically.
     */
    private static void initRouter(Application application) {
        Router.Companion.getInstance().registerActivity(ROUTER_MAP);
        EventIntentLiveData.INSTANCE.getLiveEvent().observeForever(new EventObserver());
    }

    /**
     * Maps page classes to text labels, one per screen. It is built with an anonymous HashMap
     * subclass and filled at class load.
     */
    public static final Map<Class<?>, String> PAGE_MAP = new HashMap<Class<?>, String>() {
        {
            put(CategoryFragment.class, "首页-直播列表");
            put(MainSessionActivity.class, "首页-消息中心");
            put(RankListActivity.class, "首页-榜单");
            put(MatchTabActivity.class, "游戏-赛事");
            put(MainTabGameFragment.class, "游戏大厅");

            put(KtMineFragment.class, "我的模块");
            put(SettingsActivity.class, "设置页");

            put(H5Activity.class, "H5页面");
        }
    };

    /**
     * Route keys and the activity each opens. initRouter hands this map to the router. A key added
     * twice keeps only the last class, since HashMap.put replaces.
     */
    public static final Map<String, Class<? extends Activity>> ROUTER_MAP = new HashMap<String, Class<? extends Activity>>() {
        {
            put("social_relation_ship", SocialRelationShipActivity.class);
            put("reminder_management", ReminderManagerActivity.class);
            put("reminder_open_live", OpenLiveReminderActivity.class);
            put("reminder_private_chat", PrivateChatReminderActivity.class);
            put("member_bind_phone", BindPhoneActivity.class);
            put("member_update_password", PasswordUpdateActivity.class);
            put("member_edit_main", PersonalInfoActivity.class);
            put("member_main_session", MainSessionActivity.class);
            put("rank", RankActivity.class);
            put("rank_list", RankListActivity.class);
            put("p2p_message", P2PMessageActivity.class);
        }
    };

    private static void initLiveConfig(Application application) {
    }

    /**
     * Builds one OkHttpClient and shares it between Retrofit and Glide, so API calls and image
     * loads use the same interceptors and TLS settings.
     */
    private static void initInternetConfig(Application application) {
        final X509TrustManager xtm = defaultTrustManager();
        OkHttpClient client = RetrofitUtil.newDefaultOkHttpBuilder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Runs on every request and adds a User-Agent header read from
                        // AppConfigManager at that moment. addHeader appends rather than replaces,
                        // so any User-Agent already on the request stays as well.
                        Request request = chain.request();
                        Request.Builder requestBuilder = request.newBuilder()
                                .addHeader("User-Agent", AppConfigManager.get().getUserAgent())
                                .method(request.method(), request.body());
                        return chain.proceed(requestBuilder.build());
                    }
                })
                .sslSocketFactory(new SSLSocketFactoryCompat(xtm), xtm)
                .addInterceptor(new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        if (BuildConfig.DEBUG) {
                            Log.d("okHttp", message);
                        }
                    }
                }).setLevel(HttpLoggingInterceptor.Level.BODY))
                .build();

        RetrofitUtil.initClient(client);
        // append registers this loader after Glide's existing model loaders for GlideUrl to
        // InputStream.
        Glide.get(application).getRegistry().append(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));

        // Shows a short toast on every network loss. Reconnection is ignored.
        NetworkStateManager.registerObserver(new NetStateChangeObserver() {
            @Override
            public void onNetDisconnected() {
                com.obronia.util.ToastUtils.showShort(application, application.getString(R.string.network_unavailable));
            }

            @Override
            public void onNetConnected(NetworkType networkType) {
            }
        });
    }

    // 系统默认的证书校验
    private static X509TrustManager defaultTrustManager() {
        try {
            // Initialising the factory with a null KeyStore makes it use the system's default
            // trusted certificates. The first X509TrustManager found is returned. A setup error,
            // or no X509 manager at all, ends in IllegalStateException, which stops
            // initInternetConfig.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    private static void initX5(Application application) {
        // On Android 10 and above, an installed TBS core older than the fixed version number here
        // is bypassed, and the system WebView is forced instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            int version = QbSdk.getTbsVersion(application);
            if (version < 45114) {
                QbSdk.forceSysWebView();
            }
        }
        // Remote debugging of web content is enabled for both the X5 and the platform WebView only
        // in debug builds.
        WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG);
        android.webkit.WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG);
        // Cookies are cleared before X5 is initialised, so each app start begins with no stored
        // web cookies.
        X5Proxy.clearCookie(application);
        X5Proxy.setDebug(false);
        X5Proxy.initX5(application);
    }

    private static void initStateView() {
        // Tells Skeleton how to build a view for each page state. 0 is the SVGA loading animation,
        // 1 is the empty-data template, and 2 and 3 share the no-network template. Any other state
        // gives no layout, so null is returned and no view is made.
        Skeleton.init(new Skeleton.IStateView() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public View onCreateView(Context context, ViewGroup parent, int state) {
                int layout = 0;
                switch (state) {
                    case 0:
                        layout = R.layout.svga_loading;
                        break;
                    case 1:
                        layout = R.layout.tpl_no_data;
                        break;
                    case 2:
                    case 3:
                        layout = R.layout.tpl_no_net;
                        break;
                }
                if (layout != 0) {
                    View view = LayoutInflater.from(context).inflate(layout, parent, false);
                    if (state == 0) {
                        // The loading animation is decoded from assets each time the view is
                        // attached and stopped on detach. It therefore only runs while the view is
                        // on screen and restarts when the view is re-attached. A decode error
                        // leaves the view blank.
                        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                            @Override
                            public void onViewAttachedToWindow(View v) {
                                SVGAImageView svga = v.findViewById(R.id.loading_view);
                                SVGAParser parser = new SVGAParser(context);
                                parser.decodeFromAssets("loading.svga", new SVGAParser.ParseCompletion() {
                                    @Override
                                    public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                                        if (svga != null) {
                                            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                            svga.setImageDrawable(drawable);
                                            svga.startAnimation();
                                        }
                                    }

                                    @Override
                                    public void onError() {

                                    }
                                }, null);
                            }

                            @Override
                            public void onViewDetachedFromWindow(View v) {
                                SVGAImageView svga = v.findViewById(R.id.loading_view);
                                if (svga != null) {
                                    svga.stopAnimation();
                                }
                            }
                        });
                    }

                    if (state == 2 || state == 3) {
                        // Touch is taken from the scroll container's first child when there is one
                        // (see getClickView), because that child, not the scroller, covers the
                        // visible no-network content.
                        View clickView = getClickView(view);

                        GestureDetector gestureDetector = new GestureDetector(view.getContext(),
                                new GestureDetector.SimpleOnGestureListener() {
                                    @Override
                                    public boolean onSingleTapUp(MotionEvent e) {
                                        // Taps that come too quickly on the same view are
                                        // swallowed by returning true. Otherwise the repository
                                        // update flag is set, marking repository data to be
                                        // fetched again.
                                        if (ViewClickUtils.isFastClick(clickView)) {
                                            return true;
                                        }
                                        Activity curActivity = ActivityManager.getInstance().topOfStackActivity();
                                        if (curActivity instanceof FragmentActivity) {
                                        }
                                        RepositoryHttpUtil repositoryHttpUtil = HttpUtilFactory.create(RepositoryHttpUtil.class);
                                        RepositoryHttpUtil.setUpdateFlag(true);
                                        return super.onSingleTapUp(e);
                                    }
                                });
                        // The gesture detector alone decides the touch result, so single taps are
                        // turned into retry actions without needing a click listener.
                        clickView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return gestureDetector.onTouchEvent(event);
                            }
                        });
                    }

                    return view;
                }

                return null;
            }

            /**
             * 获取点击效果的View
             */
            private View getClickView(View clickView) {
                // Unwraps only one level. A NestedScrollView or ScrollView with at least one child
                // gives its first child, and any other view, or an empty scroller, is returned as
                // is.
                if (clickView instanceof NestedScrollView) {
                    if (((NestedScrollView) clickView).getChildCount() > 0) {
                        View child = ((NestedScrollView) clickView).getChildAt(0);
                        clickView = child;
                    }
                } else if (clickView instanceof ScrollView) {
                    if (((ScrollView) clickView).getChildCount() > 0) {
                        View child = ((ScrollView) clickView).getChildAt(0);
                        clickView = child;
                    }
                }
                return clickView;
            }
        });
        // The loading dialog uses SvgaLoadingState instances, made on demand by the supplied
        // constructor reference.
        LoadingDialogState.init(SvgaLoadingState::new);
    }

    private static void initActivityLifecycleCallback(Application application) {
        // Unregistering any earlier instance first means repeated calls leave exactly one set of
        // these callbacks on the application.
        if (CONFIG_LIFECYCLE_CALLBAKS_INSTANCE != null) {
            application.unregisterActivityLifecycleCallbacks(CONFIG_LIFECYCLE_CALLBAKS_INSTANCE);
            CONFIG_LIFECYCLE_CALLBAKS_INSTANCE = null;
        }
        CONFIG_LIFECYCLE_CALLBAKS_INSTANCE = new Application.ActivityLifecycleCallbacks() {
            private Observer<MemberInfo> observer;
            private final FragmentManager.FragmentLifecycleCallbacks callbacks = new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                    super.onFragmentResumed(fm, f);
                    f.getView();
                }

                @Override
                public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f) {
                    super.onFragmentPaused(fm, f);
                    f.getView();
                }
            };

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                // The token-invalid flag is cleared before the dialog is shown, so the "logged
                // out" notice appears once, on the first MemberActivity created after the token
                // expired. The cast requires that activity to be a FragmentActivity.
                if (activity instanceof MemberActivity && MemberInfoLiveData.INSTANCE.isTokenInvalid()) {
                    MemberInfoLiveData.INSTANCE.updateTokenInvalid(false);
                    AllowingStateLossUtils.showDialog((FragmentActivity) activity,
                            new ContentDialogFragment.Builder().setContent(activity.getString(R.string.tips_logged)).setPositive(activity.getString(com.telvarex.game.R.string.chat_lib_tips_understood)).build());
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // Each time the navigation activity starts, the saved language is reapplied to a
                // context if it differs from the configuration. The refresh header and footer
                // texts are then reloaded from that context, so they follow a language change.
                if (activity instanceof NavigationActivity) {
                    Context context = activity;
                    Locale locale = LocalConstants.getCurrentLanguage(context);
                    Locale currentLocal = context.getResources().getConfiguration().locale;
                    if (!locale.equals(currentLocal)) {
                        context = Local.checkLanguage(context, locale);
                    }
                    initRefreshLayoutStr(context);
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                // A cached push notice not marked as coming from a URL scheme is consumed on the
                // first resume: it is cleared, then its action is run, or, with no action, the
                // notice message list is opened unless it is already the resumed page. A
                // URL-scheme notice is written back unchanged, so it stays cached.
                NoticeModel pushCache = PushUtils.getPushCache();
                if (pushCache != null) {
                    if (pushCache.noticeFrom == null || pushCache.noticeFrom != NoticeFrom.URL_SCHEME) {
                        PushUtils.clearPushCache();
                        if (!TextUtils.isEmpty(pushCache.noticeAction)) {
                            NoticeModel noticeModel = new NoticeModel(pushCache.noticeId, pushCache.noticeType, pushCache.noticeAction);
                            NoticeActionUtils.pushAction(activity, noticeModel);
                        } else if (!(activity instanceof NoticeMessageActivity)) {
                            NoticeMessageActivity.start(activity.getApplicationContext(), 1);
                        }
                    } else {
                        PushUtils.setPushCache(pushCache);
                    }
                }
                //判断是否需要开启屏幕常亮
                View content = activity.findViewById(android.R.id.content);
                boolean isOpenLongLight = Setting.isKeepScreenLongLight();
                // Keep-screen-on follows the setting on every resume. The next method turns it off
                // on pause, so a change to the setting takes effect on the next resume.
                content.setKeepScreenOn(isOpenLongLight);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                View content = activity.findViewById(android.R.id.content);
                content.setKeepScreenOn(false);
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // Removes the member-info observer, if one is set, when any activity is destroyed,
                // and clears the field so it is removed only once.
                if (observer != null) {
                    MemberInfoLiveData.INSTANCE.getLiveData().removeObserver(observer);
                    observer = null;
                }
            }
        };
        application.registerActivityLifecycleCallbacks(CONFIG_LIFECYCLE_CALLBAKS_INSTANCE);
    }

    /**
     * Returns true only when the process whose pid matches this one is named exactly as the
     * package, which is the default main process. A null application, a process not found in the
     * list, or a secondary process such as "pkg:remote" gives false, because the name stays empty
     * or has a suffix.
     */
    private static boolean isMain(Application application) {
        if (application == null) {
            return false;
        }
        int pid = android.os.Process.myPid();
        String processName = "";
        android.app.ActivityManager mActivityManager =
                (android.app.ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        for (android.app.ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                processName = appProcess.processName;
                break;
            }
        }
        String packgeName = application.getPackageName();
        return processName.equals(packgeName);
    }

}
