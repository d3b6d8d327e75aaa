package com.kx.mallwin.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obronia.app.util.Utils;
import com.obronia.app.util.ViewCommonUtils;
import com.obronia.business.analytics.Analytics;
import com.obronia.business.h5.x5.H5;
import com.obronia.component.ui.activity.BaseAppCompatActivity;
import com.obronia.component.util.AllowingStateLossUtils;
import com.obronia.dialog.content.fragment.ButtonStyle;
import com.obronia.dialog.content.fragment.ButtonType;
import com.obronia.dialog.content.fragment.ContentDialogFragment;
import com.obronia.download.dowload.FileDownloader;
import com.obronia.im.component.service.notice.NoticeSocketIOHelper;
import com.obronia.im.component.service.notice.handle.INoticeHandler;
import com.obronia.im.component.service.notice.handle.MessageNoticeHandlerImp;
import com.obronia.im.data.livedata.P2PListLiveData;
import com.obronia.im.data.model.im.p2p.MainSessionRefreshLiveData;
import com.obronia.im.data.model.socket.NoticeWsMessage;
import com.obronia.im.data.room.PushNoticeRepository;
import com.obronia.im.data.room.bean.OfficialNoticeEntity;
import com.obronia.im.data.room.bean.SysNoticeEntity;
import com.obronia.im.data.room.db.NoticeDatabaseUtils;
import com.obronia.im.ui.fragment.MainSessionListFragment;
import com.obronia.lifecycle.ActivityManager;
import com.obronia.lifecycle.DisposableManager;
import com.obronia.lifecycle.NetworkStateManager;
import com.obronia.lifecycle.net.NetStateChangeObserver;
import com.obronia.lifecycle.net.NetworkType;
import com.obronia.liveevent.data.EventIntentLiveData;
import com.obronia.liveevent.data.EventWrapper;
import com.obronia.repository.constants.AppConstants;
import com.obronia.repository.constants.Modules;
import com.obronia.repository.data.livedata.AppGameFileLiveData;
import com.obronia.repository.data.livedata.OtherOpenLiveInfoLiveData;
import com.obronia.repository.data.livedata.PKRuleTextLiveData;
import com.obronia.repository.data.livedata.WritePermissionLiveData;
import com.obronia.repository.data.livedata.community.CommunityScrollChangeLiveData;
import com.obronia.repository.data.livedata.community.CommunityScrollTopLiveData;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.model.params.repository.mallwin.live.OtherOpenLive;
import com.obronia.repository.data.model.params.repository.mallwin.live.StartInitParams;
import com.obronia.repository.data.model.response.MemberInfo;
import com.obronia.repository.data.model.response.repository.mallwin.live.OtherOpenLiveInfo;
import com.obronia.repository.data.model.response.repository.mallwin.member.RegGoldNoticeModel;
import com.obronia.repository.data.model.response.repository.mallwin.member.RegisterActivityInfoModel;
import com.obronia.repository.data.model.response.repository.mallwin.notice.ChatModel;
import com.obronia.repository.data.model.response.repository.mallwin.notice.NoticeModel;
import com.obronia.repository.data.model.response.repository.mallwin.notice.NoticePopListModel;
import com.obronia.repository.data.model.response.repository.mallwin.resource.AppModulesModel;
import com.obronia.repository.data.model.response.repository.mallwin.resource.AppSettingsModel;
import com.obronia.repository.data.model.response.repository.mallwin.resource.ModuleRepairModel;
import com.obronia.repository.data.resources.MemberCoreRepository;
import com.obronia.repository.data.resources.mallwin.MwResourceRepository;
import com.obronia.repository.data.resources.mallwin.NoticeRepository;
import com.obronia.repository.data.source.local.MemberCoreLocalDataSource;
import com.obronia.repository.data.source.local.mallwin.MwResourceLocalDataSource;
import com.obronia.repository.data.source.local.mallwin.NoticeLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.MemberCoreRemoteDataSource;
import com.obronia.repository.data.source.remote.mallwin.MwResourceRemoteDataSource;
import com.obronia.repository.data.source.remote.mallwin.NoticeRemoteDataSource;
import com.obronia.repository.mmkv.impl.Cache;
import com.obronia.repository.mmkv.impl.DownLoadFileCache;
import com.obronia.repository.mmkv.impl.Setting;
import com.obronia.repository.util.CoroutineToolsKt;
import com.obronia.repository.util.ParamsUtils;
import com.obronia.repository.util.PushUtils;
import com.obronia.repository.util.behavior.member.MemberBehavior;
import com.obronia.repository.util.loader.AdvertLoader;
import com.obronia.util.KeyboardUtils;
import com.obronia.util.NetworkUtils;
import com.obronia.util.ScreenUtils;
import com.obronia.util.SizeUtils;
import com.obronia.util.ToastUtils;
import com.obronia.worker.main.MainWorker;
import com.google.android.material.tabs.TabLayout;
import com.kx.mallwin.R;
import com.kx.mallwin.data.push.NoticeCenter;
import com.kx.mallwin.handle.NoticeHandlerImp;
import com.kx.mallwin.ui.fragment.ImageContentDialogFragment;
import com.kx.mallwin.ui.fragment.NavigationDialogFragment;
import com.kx.mallwin.ui.fragment.game.GameHomeTabFragment;
import com.kx.mallwin.ui.fragment.home.dialog.FlashNewUserWelfareDialogFragment;
import com.kx.mallwin.ui.fragment.mine.mine.RegisterActivityDialogFragment;
import com.kx.mallwin.ui.utils.NoticeActionUtils;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * Main tab host: builds the bottom TabLayout, switches tab fragments by hide/show, and wires
 * notice badges, the notice socket, pop-up ads and register-activity dialogs.
 */
public class NavigationActivity extends BaseAppCompatActivity implements EasyPermissions.PermissionCallbacks {
    public static final String TAG = "NavigationActivity";

    /**
     * lastTab is the tab to fall back to when a target is refused; toTab is the last target that
     * passed module checks and is retried in onResume.
     */
    private NavConfig.Tab lastTab, toTab;

    /**
     * Set after initTabLayout removes old fragments, so the next showFragment for a tag still
     * present uses replace instead of add.
     */
    boolean isClearMemory = false;

    /**
     * The first onTabSelected call only clears this flag, so the initial selection never prompts
     * for notification permission.
     */
    private  Boolean isFirstLoadTab = true;

    private TabLayout tabLayout;
    private Fragment currentFragment;
    private List<Fragment> mFragments;
    private List<NavConfig.Tab> mTitles;
    private FragmentManager manager;

    private View signBtn;
    private PushNoticeRepository noticeDb;


    private NoticeSocketIOHelper socketIOHelper;

    private Observer<MemberInfo> loginStatusOb;
    private NetStateChangeObserver mNetObserver;

    private boolean sysNoticeHasPush;
    private boolean officalNoticeHasPush;
    private boolean chatHasPush;

    private RegisterActivityInfoModel activityInfoModel;
    private String memberId;
    private FlashNewUserWelfareDialogFragment regSignDialogFragment;
    private RegisterActivityDialogFragment registerActivityDialogFragment;


    /**
     * Only this request code goes through EasyPermissions; other codes are forwarded to every
     * fragment in onRequestPermissionsResult.
     */
    private final int writePermissionCode = 555;
    private final String mPermissions[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Guards against stacking a second permission request while one is pending; cleared in both
     * permission callbacks.
     */
    private boolean isPermission = false;
    private MainWorker mainWorker;
    private final MemberCoreRepository memberCoreRepository = MemberCoreRepository.getInstance(
            MemberCoreRemoteDataSource.getInstance(),
            MemberCoreLocalDataSource.getInstance()
    );


    @Override
    public int layoutRes() {
        return R.layout.activity_default_main;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        // Content draws edge to edge under a transparent status bar; the bottom inset is padded
        // back onto the root so the tab bar stays above the system navigation bar.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        View root = findViewById(R.id.view_flipper);
        WindowInsetsControllerCompat windowInsetsControllerCompat = ViewCompat.getWindowInsetsController(root);
        if (windowInsetsControllerCompat != null) {
            windowInsetsControllerCompat.setAppearanceLightStatusBars(true);
        }

        ViewCommonUtils.setBottomInsetPadding(root, true);

        mainWorker = new MainWorker(new MainWorker.SimpleMainWorkerHandler() {
            @Override
            public void initStaticData() {
                super.initStaticData();
                // initStaticData can run more than once; the null check keeps tabs, the listener
                // and the first fragment from being set up twice.
                if (tabLayout == null) {
                    tabLayout = findViewById(R.id.tabLayout);
                    initTabLayout();
                    // mTitles is filled by initTabLayout, so this assumes at least one tab; an
                    // empty list would throw here.
                    NavConfig.Tab initTab = mTitles.get(0);
                    lastTab = initTab;
                    showFragment(mFragments.get(0), initTab.name());
                    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        final boolean isFound = false;
                        // Toggles across selections of the live tab: the first live selection only
                        // sets it, and the next selection of any tab steps the icon to its last
                        // frame instead of replaying it.
                        boolean flag = false;

                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            View tabView = tab.getCustomView();
                            // Any change of tab resets the reselect counter used for community
                            // scroll-to-top.
                            clickCount = 0;
                            NavConfig.Tab tabItem = (NavConfig.Tab) tab.getTag();
                            if (tabItem == null) {
                                return;
                            }

                            if (isFirstLoadTab) {
                                isFirstLoadTab = false;
                            } else {
                                // Only these four tabs trigger the notification-settings prompt on
                                // a user tab change.
                                if (tabItem.txtRes == R.string.main_module_home ||
                                        tabItem.txtRes == R.string.chat_lib_tab_chat ||
                                        tabItem.txtRes == R.string.community_tab_search_title ||
                                        tabItem.txtRes == R.string.main_module_mine) {
                                    checkOpenNotifications();
                                }
                            }

                            if (tabItem != NavConfig.Tab.live && !flag) {
                                // Replays the icon from frame 0; after one loop, onRepeat parks it
                                // on the last frame if the tab is still selected.
                                SVGAImageView icon = tabView.findViewById(R.id.tab_icon);
                                icon.stepToPercentage(0, true);
                                // 播放一轮后，若仍处于选中状态则停在最后一帧
                                icon.setCallback(new SVGACallback() {
                                    @Override
                                    public void onPause() {

                                    }

                                    @Override
                                    public void onFinished() {

                                    }

                                    @Override
                                    public void onRepeat() {
                                        if (tab.isSelected()) {
                                            icon.stepToPercentage(1, false);
                                        }
                                    }

                                    @Override
                                    public void onStep(int i, double v) {

                                    }
                                });
                                AppCompatTextView title = tabView.findViewById(R.id.tab_title);
                                title.setTextColor(getResources().getColor(R.color.colorPrimary));
                                title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            } else if (flag) {
                                flag = false;
                                SVGAImageView icon = tabView.findViewById(R.id.tab_icon);
                                icon.stepToPercentage(1, false);
                                AppCompatTextView title = tabView.findViewById(R.id.tab_title);
                                title.setTextColor(getResources().getColor(R.color.colorPrimary));
                                title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            } else {
                                flag = true;
                            }

                            // A tab that only opens a live session does not show a fragment:
                            // newLive first jumps back to lastTab.
                            if (tabItem.emptySelected()) {
                                newLive(null);
                            } else {
                                Modules module = Modules.get(tabItem.name());
                                if (module != null) {
                                    module.isAvailable(new Modules.IGetter() {
                                        @Override
                                        public FragmentActivity requireActivity() {
                                            return NavigationActivity.this;
                                        }

                                        @Override
                                        public void doAvailable() {
                                            doSkip(tabItem);
                                        }

                                        @Override
                                        public void doUnavailable(ModuleRepairModel modulesModel) {
                                            // When the module is under repair, selection is pushed
                                            // back to the previous tab.
                                            skip(lastTab);
                                        }
                                    });
                                } else {
                                    doSkip(tabItem);
                                }
                            }
                        }

                        private void doSkip(NavConfig.Tab tabItem) {
                            // Recorded before the login check, so onResume can retry this tab once
                            // the user has logged in.
                            toTab = tabItem;
                            Context context = NavigationActivity.this;
                            //底部菜单登录校验
                            if (tabItem.needLogin()) {
                                if (!MemberInfoLiveData.isLogin()) {
                                    // Login screen opens and the tab switch is dropped here;
                                    // onResume performs it later through toTab.
                                    MemberBehavior.create().login();
                                    return;
                                }
                            }
                            if (tabItem.txtRes == R.string.main_module_mine) {
                                Map<String, String> map = new HashMap<>();
                                map.put("来源位置", "点击个人中心");
                                Analytics.getInstance().onEvent(context, "我的", map);
                            } else if (tabItem.txtRes == R.string.main_new_game_live) {
                                Map<String, String> map = new HashMap<>();
                                map.put("选择", "首页底部菜单栏进入游戏大厅");
                                Analytics.getInstance().onEvent(context, "游戏大厅", map);
                            }
                            //社区
                            else if (tabItem.txtRes == R.string.community_tab_search_title) {
                                Map<String, String> map = new HashMap<>();
                                map.put("选择", "首页点击社区");
                                Analytics.getInstance().onEvent(context, "社区", map);
                            }
                            skip(tabItem);
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {
                            // Read before the new tab's onTabSelected runs, so lastTab is the tab
                            // being left.
                            lastTab = (NavConfig.Tab) tab.getTag();
                            View tabView = tab.getCustomView();
                            SVGAImageView icon = tabView.findViewById(R.id.tab_icon);
                            icon.stepToPercentage(0, false);
                            AppCompatTextView title = tabView.findViewById(R.id.tab_title);
                            title.setTextColor(Color.parseColor("#D3D4DD"));
                            title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {
                            NavConfig.Tab tabItem = (NavConfig.Tab) tab.getTag();
                            Log.v("------------", "社区滑动onTabReselected------------" + tabItem.getSvgaRes() + "---");
                            // The community tab scrolls to top only from the second reselection
                            // while its icon is the stick variant; clickCount is reset on every
                            // selection change.
                            if (tabItem == NavConfig.Tab.found && tabItem.getSvgaRes().contains("community_stick")) {
                                clickCount++;
                                if (clickCount >= 2) {
                                    CommunityScrollTopLiveData.INSTANCE.needRefresh().postValue(true);
                                }
                            }
                        }
                    });
                }

                // Both sides are the same literal, so the pi_view is always made visible.
                if ("debug".equals("debug")) {
                    findViewById(R.id.pi_view).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.pi_view).setVisibility(View.GONE);
                }
            }

            @Override
            public void initNetworkData(boolean reload) {
                super.initNetworkData(reload);
                // reload fetches settings and modules from the network; otherwise the already
                // loaded module cache is used, or loading is awaited through its LiveData.
                if (reload) {
                    MwResourceRepository mwResourceRepository = MwResourceRepository.getInstance(
                            MwResourceRemoteDataSource.getInstance(),
                            MwResourceLocalDataSource.getInstance()
                    );

                    mwResourceRepository
                            .getAppSettings()
                            .singleOrError()
                            .subscribe(new DisposableSingleObserver<AppSettingsModel>() {
                                @Override
                                public void onSuccess(AppSettingsModel appSettingsModel) {
                                    AppConstants.saveAppSettings(appSettingsModel);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                }
                            });

                    mwResourceRepository
                            .getModules()
                            .singleOrError()
                            .subscribe(new DisposableSingleObserver<List<AppModulesModel>>() {
                                @Override
                                protected void onStart() {
                                    // Marks modules as not loaded while the request runs, so
                                    // observers wait for the new list.
                                    Modules.Cache.setLoaded(false);
                                }

                                @Override
                                public void onSuccess(List<AppModulesModel> models) {
                                    Modules.Cache.update(models);
                                    Modules.Cache.setLoaded(true);
                                    checkAppAvailable();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Errors also mark the cache loaded, so startup continues with
                                    // whatever module list was cached rather than waiting forever.
                                    Modules.Cache.setLoaded(true);
                                    checkAppAvailable();
                                    e.printStackTrace();
                                }
                            });
                } else {
                    if (Modules.ModuleLoadedLiveData.INSTANCE.isLoaded()) {
                        checkAppAvailable();
                    } else {
                        Modules.ModuleLoadedLiveData.INSTANCE.liveData().observe(NavigationActivity.this, isLoaded -> {
                            if (isLoaded) {
                                checkAppAvailable();
                            }
                        });
                    }
                }
            }

            // Runs after modules are known: rebuilds tabs if needed, then checks the app-wide
            // module with a dialog that cannot be dismissed.
            private void checkAppAvailable() {
                afterModulesLoaded();

                Modules.all.isAvailable(new Modules.IGetter() {
                    @Override
                    public FragmentActivity requireActivity() {
                        return NavigationActivity.this;
                    }

                    @Override
                    public void doAvailable() {

                    }

                    @Override
                    public boolean isCancelable() {
                        return false;
                    }
                });
            }


            @Override
            public void loadAdverts() {
                DisposableManager.getInstance().add(getActivity(),
                        AdvertLoader.advert("")
                                .subscribeWith(new DisposableCompletableObserver() {
                                    @Override
                                    public void onComplete() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        e.printStackTrace();
                                    }
                                }));

                getAdvertPop();

                //注册活动
                loadRegActivityNotice();
            }

            @Override
            public Activity getActivity() {
                return NavigationActivity.this;
            }

            @Override
            public View getMainContainer(ViewFlipper viewFlipper) {
                return LayoutInflater.from(viewFlipper.getContext())
                        .inflate(R.layout.activity_navigation, null);
            }


            // Shows at most one pop-up notice, the first of the list, unless a cached copy with
            // the same id says it is still within its expiry window or was already shown as the
            // install-first pop-up.
            private void getAdvertPop() {
                NoticeRepository noticeRepository = NoticeRepository
                        .getInstance(
                                NoticeRemoteDataSource.getInstance(),
                                NoticeLocalDataSource.getInstance()
                        );
                DisposableManager.getInstance().add(getActivity(),
                        noticeRepository.getPopList()
                                .singleOrError()
                                .subscribeWith(new DisposableSingleObserver<NoticePopListModel>() {
                                    NoticePopListModel.NoticePopModel notice;

                                    @Override
                                    public void onSuccess(NoticePopListModel models) {
                                        // Null body, null items or an empty list show nothing.
                                        if (models == null || models.items == null) return;
                                        if (models.items.size() >= 1) {
                                            notice = models.items.get(0);
                                        } else {
                                            return;
                                        }
                                        //安装首登 逻辑

                                        String cache = Cache.get("NoticePopModel");
                                        String hasInstallFirst = Cache.get("hasInstallFirst");
                                        if (!TextUtils.isEmpty(cache)) {
                                            NoticePopListModel.NoticePopModel localCacheModel = JSON.parseObject(cache, new TypeReference<NoticePopListModel.NoticePopModel>() {
                                            });
                                            if (localCacheModel != null && notice != null && localCacheModel.id != null
                                                    && localCacheModel.id.equals(notice.id)) {//本地缓存存在 广告id和远程相同,则是同一个广告
                                                notice = localCacheModel;
                                                //判断缓存机制
                                                if (System.currentTimeMillis() - localCacheModel.cacheTime < localCacheModel.expTime) {
                                                    notice = null;
                                                }
                                            }
                                        }
                                        // Install-first is checked after the expiry cache, so a
                                        // notice already seen on first install is suppressed even
                                        // if its expiry has passed.
                                        if (!TextUtils.isEmpty(hasInstallFirst)) {
                                            NoticePopListModel.NoticePopModel localCacheModel = JSON.parseObject(hasInstallFirst, new TypeReference<NoticePopListModel.NoticePopModel>() {
                                            });
                                            if (localCacheModel != null && notice != null && localCacheModel.id != null
                                                    && localCacheModel.id.equals(notice.id)) {//本地缓存存在 广告id和远程相同,则是同一个广告
                                                notice = localCacheModel;
                                                //判断缓存机制
                                                if (localCacheModel.hasInstallFirst) {
                                                    notice = null;
                                                }
                                            }
                                        }

                                        //创建dialog
                                        if (notice == null) return;
                                        // Stamped before caching so the next expiry check measures
                                        // from this showing.
                                        notice.cacheTime = System.currentTimeMillis();
                                        switch (notice.getType()) {
                                            case TEXT:

                                                // popTv and popContent are fields so the imageGetter
                                                // can re-render the HTML once remote images arrive.
                                                popTv = new TextView(NavigationActivity.this);
                                                popTv.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                                                popTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                                                popTv.setTextColor(Color.parseColor("#333333"));
                                                // Text is capped at half the screen height; longer
                                                // content scrolls through the movement method below.
                                                popTv.setMaxHeight((int) (ScreenUtils.getScreenHeight(popTv.getContext()) * 0.5));

                                                //让TextView有滚动功能的重要方法之一
                                                popTv.setMovementMethod(ScrollingMovementMethod.getInstance());
                                                popContent = notice.content;
                                                popTv.setText(Html.fromHtml(popContent, imageGetter, null));

                                                //弹框
                                                Fragment fragment = new ContentDialogFragment.Builder()
                                                        .setButtonStyle(ButtonStyle.RECTANGLE_RADIUS)
                                                        .setPositive(notice.btnText)
                                                        .setCloseBtn(true)
                                                        .setTitle(notice.title)
                                                        .setContent(popTv)
                                                        .setCanceledOnTouchOutsize(false)
                                                        .setOnClickListener(new ContentDialogFragment.OnClickListener() {
                                                            @Override
                                                            public void onClick(ContentDialogFragment dialog, ButtonType type) {
                                                                adNoticeAction();
                                                            }
                                                        })
                                                        .build();
                                                AllowingStateLossUtils.show(getSupportFragmentManager(), fragment, fragment.toString());
                                                // A first-install notice seen before login is stored
                                                // under its own key, so it is not shown again to a
                                                // logged-out user; all other notices go to the
                                                // expiry cache.
                                                if (notice.hasInstallFirst && !MemberInfoLiveData.isLogin()) {
                                                    Cache.put("hasInstallFirst", JSON.toJSONString(notice));
                                                } else {
                                                    Cache.put("NoticePopModel", JSON.toJSONString(notice));
                                                }
                                                break;
                                            case IMAGE:
                                                //图片
                                                if (TextUtils.isEmpty(notice.content)) {
                                                    return;
                                                }
                                                // Delayed by 300 ms before loading the image and
                                                // showing the dialog.
                                                CoroutineToolsKt.postRun(NavigationActivity.this, 300, 0, () -> {

                                                    Log.e("Nav", "广告图片---->" + notice.content + "==" + (!MemberInfoLiveData.isLogin()));

                                                    Glide.with(getBaseContext())
                                                            .asDrawable()
                                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                            .load(notice.content)
                                                            .into(new CustomTarget<Drawable>() {

                                                                // 当加载资源成功准备显示的时候回调该方法，这个时候图片就在Drawable里面
                                                                @Override
                                                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                                    Log.e("Nav", "广告图片---->" + notice.content + "==" + (!MemberInfoLiveData.isLogin()));

                                                                    Fragment imageContentDialogFragment = new ImageContentDialogFragment.Builder()
                                                                            .setDrawable(resource)
                                                                            .setCanceledOnTouchOutsize(false)
                                                                            .setOnClickListener((dialog1, type) -> adNoticeAction())
                                                                            .build();
                                                                    // Cache is written only after the image has loaded,
                                                                    // so a failed load leaves the notice eligible next
                                                                    // time.
                                                                    AllowingStateLossUtils.show(getSupportFragmentManager(), imageContentDialogFragment, imageContentDialogFragment.toString());
                                                                    if (notice.hasInstallFirst && !MemberInfoLiveData.isLogin()) {
                                                                        Cache.put("hasInstallFirst", JSON.toJSONString(notice));
                                                                    } else {
                                                                        Cache.put("NoticePopModel", JSON.toJSONString(notice));
                                                                    }
                                                                }

                                                                @Override
                                                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                                                    // 当资源从图片控件中移除的时候回调，这个时候Drawable是空的
                                                                    Log.e("Nav", "广告图片----> onLoadCleared()");
                                                                }
                                                            });
                                                });


                                                break;
                                        }
                                    }

                                    // actionPath wins over url: it is sent as an in-app click
                                    // event; otherwise urlTarget 1 opens the in-app H5 page and
                                    // any other value opens the external browser.
                                    private void adNoticeAction() {
                                        if (notice == null) return;
                                        if (!TextUtils.isEmpty(notice.actionPath)) {
                                            Intent intent = new Intent("event_notice.action.click");
                                            intent.putExtra("notice_title", notice.title);
                                            intent.putExtra("notice_id", notice.id);
                                            intent.putExtra("notice_action_path", notice.actionPath);
                                            EventIntentLiveData.send(new EventWrapper<>("event_notice.action.click", intent));
                                            return;
                                        }
                                        if (notice.urlTarget == 1) {
                                            H5.openH5(getActivity(), notice.title, notice.url);
                                        } else {
                                            H5.openBrowser(getActivity(), notice.url);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        e.printStackTrace();
                                    }
                                }));

            }
        });
    }

    /**
     * Prompts only while system notifications are off for the app and the setting still allows the
     * prompt.
     */
    private void checkOpenNotifications() {
        if (!Utils.checkNotifySetting(this) && Setting.isOpenNotificationsSetDialog()) {
            NavigationDialogFragment fragment = NavigationDialogFragment.Companion.newInstance(new NavigationDialogFragment.OnClickListener() {
                @Override
                public void onClick() {
                    Utils.openNoticeSetting(NavigationActivity.this);
                }
            });
            AllowingStateLossUtils.showDialog(NavigationActivity.this, fragment);
        }
    }


    /**
     * Runs once module availability is known: may rebuild tabs, binds the notice socket, routes
     * launch extras or a cached push, and registers login, network and LiveData observers.
     */
    void afterModulesLoaded() {
        // Tabs are rebuilt only when the flash tab list differs from the one shown.
        if (NavConfig.Tab.isChanged(mTitles)) {
            initTabLayout();
        }

        initNoticeService();

        Intent intent = getIntent();
        boolean mine = intent.getBooleanExtra("启动首页展示我的", false);
        boolean showChat = intent.getBooleanExtra("启动首页展示聊天", false);
        // Both launch extras skip straight to a tab and bypass any cached push action; showChat
        // goes to home, not chat.
        if (mine || showChat) {
            skip(mine ? NavConfig.Tab.mine : NavConfig.Tab.home);
        } else if (!handAction()) {
            NavConfig.Tab initTab = mTitles.get(0);
            lastTab = initTab;
            // currentFragment is already set by the first showFragment, so this call returns at
            // once unless that fragment changed.
            showFragment(currentFragment, initTab.name());
        }
        if (MemberInfoLiveData.isLogin()) {
            // Unread counts come from the notice database off the main thread; the badge update is
            // posted back to the tab bar's thread.
            NoticeDatabaseUtils.execute(() -> {
                sysNoticeHasPush = !noticeDb.getSysAllUnReadList().isEmpty();
                officalNoticeHasPush = !noticeDb.getOfficialUnReadList().isEmpty();
                tabLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        updateTabLayout();
                    }
                });
            });
        } else {
            updateTabLayout();
        }
        // observeForever is not tied to the lifecycle; onDestroy removes it through loginStatusOb.
        MemberInfoLiveData.INSTANCE.getLiveData().observeForever(loginStatusOb = new Observer<MemberInfo>() {
            @Override
            public void onChanged(MemberInfo ob) {
                // Logout clears all badge flags and hides the badge; login re-pulls notices and
                // refreshes the session list.
                if (ob == null) {
                    memberId = null;
                    chatHasPush = false;
                    officalNoticeHasPush = false;
                    sysNoticeHasPush = false;
                    updateChatHasNew();
                } else {
                    INoticeHandler.officialNoticeAction(getApplication(), 1);
                    INoticeHandler.sysNoticeAction(getApplication(), 1);
                    INoticeHandler.getInteractiveNotice(getApplication());
                    MainSessionRefreshLiveData.INSTANCE.needRefresh().postValue(true);
                }
                // The socket is asked to reconnect on every login state change so it binds to the
                // current member.
                EventIntentLiveData.send(new EventWrapper<>("socket_re_connect"));
            }
        });

        // Unregistered in onDestroy through mNetObserver.
        NetworkStateManager.registerObserver(mNetObserver = new NetStateChangeObserver() {
            @Override
            public void onNetDisconnected() {

            }

            @Override
            public void onNetConnected(NetworkType networkType) {
                if (socketIOHelper != null) {
                    socketIOHelper.onResume();
                }
                if (MemberInfoLiveData.isLogin()) {
                    INoticeHandler.officialNoticeAction(getApplication(), 1);
                    INoticeHandler.sysNoticeAction(getApplication(), 1);
                    INoticeHandler.getInteractiveNotice(getApplication());
                    MainSessionRefreshLiveData.INSTANCE.needRefresh().postValue(true);
                    if (tabLayout != null) {
                        tabLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                updateTabLayout();
                            }
                        });
                    }
                }

            }
        });

        // On community scroll changes the found tab swaps its icon between the scrolled and normal
        // animations, parked on the last frame because the tab is selected.
        CommunityScrollChangeLiveData.INSTANCE.needRefresh().observe(NavigationActivity.this, aBoolean -> {
            if (tabLayout != null && tabLayout.getChildCount() > 0) {
                // getTabAt is not null-checked; this relies on a tab being selected whenever the
                // bar has children.
                NavConfig.Tab tabItem = (NavConfig.Tab) tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getTag();
                TabLayout.Tab tab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
                View tabView = tab.getCustomView();
                SVGAImageView icon = tabView.findViewById(R.id.tab_icon);
                SVGAParser parser = new SVGAParser(this);
                if (tabItem == NavConfig.Tab.found) {
                    tabItem.scroll = aBoolean;
                    parser.decodeFromAssets(tabItem.getSvgaRes(aBoolean), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            icon.setVideoItem(svgaVideoEntity);
                            icon.stepToPercentage(1, false);
                        }

                        @Override
                        public void onError() {

                        }
                    }, null);
                }
            }
        });

        WritePermissionLiveData.INSTANCE.getLiveData().observe(NavigationActivity.this, isNeed -> {
            if (isNeed != null) {
                if (isNeed) {
                    // Requests only once at a time and only when permission is still missing;
                    // clear() consumes the request so the observer does not fire it again.
                    if(!isPermission && !EasyPermissions.hasPermissions(this, mPermissions)){
                        isPermission = true;
                        WritePermissionLiveData.INSTANCE.clear();
                        againApplyPermission(writePermissionCode, mPermissions, getString(R.string.warning_imagepicker_permission_sdcard_denied));
                    }
                }
            }
        });

        PKRuleTextLiveData.INSTANCE.init();

    }

    private void againApplyPermission(int requestCode, String[] mPermissions, String string) {
        EasyPermissions.requestPermissions(
                new PermissionRequest.Builder(this, requestCode, mPermissions)
                        .setRationale(string)
                        .setPositiveButtonText(android.R.string.ok)
                        .setNegativeButtonText(android.R.string.cancel)
                        .build());
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == writePermissionCode) {
            isPermission = false;
            // On grant the download state is reset (stored path, queue, loading flag) and the game
            // file list re-initialised, so downloads restart with the new storage access.
            if(EasyPermissions.hasPermissions(this, mPermissions)) {
                DownLoadFileCache.clearDownloadFilePath();
                FileDownloader.getInstance(getBaseContext()).clearQueue();
                FileDownloader.getInstance(getBaseContext()).setLoading(false);
                AppGameFileLiveData.INSTANCE.init();
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (requestCode == writePermissionCode) {
            isPermission = false;
            ToastUtils.showShort(getBaseContext(), R.string.warning_imagepicker_permission_sdcard_denied);
        }
    }

    /**
     * Removes every existing fragment before building new ones, so a rebuild does not stack old
     * tab fragments in the container.
     */
    private void initTabLayout() {
        manager = getSupportFragmentManager();
        if (manager.getFragments().size() > 0) {
            FragmentTransaction transaction = manager.beginTransaction();
            for (Fragment fragment : manager.getFragments()) {
                // Stops at the first dialog; fragments after it in the list are not removed.
                if (fragment instanceof DialogFragment) {
                    break;
                }
                transaction.hide(fragment);
                transaction.remove(fragment);
            }
            transaction.commitAllowingStateLoss();
            // Clears the list returned by getFragments, which the manager may rebuild on its own;
            // the transaction above does the actual removal.
            manager.getFragments().clear();
            isClearMemory = true;
        }
        mTitles = new ArrayList<>(NavConfig.Tab.getFlashAppItems());
        mFragments = new ArrayList<>();
        for (NavConfig.Tab tab : mTitles) {
            Log.i(TAG, "init " + tab.name());
            mFragments.add(tab.getItem(this));
        }

        tabLayout.removeAllTabs();
        // The second bound stops adding tabs if tabs were already present, so the bar never holds
        // more tabs than mTitles.
        for (int i = 0; i < mTitles.size() && tabLayout.getTabCount() < mTitles.size(); i++) {
            final NavConfig.Tab tabItem = mTitles.get(i);
            //自定义tab视图
            View view = LayoutInflater.from(this).inflate(R.layout.layout_navigation_tab_flash_app, null, false);
            SVGAImageView icon = view.findViewById(R.id.tab_icon);
            AppCompatTextView title = view.findViewById(R.id.tab_title);

            title.setText(tabItem.txtRes);
            // Only home starts in the selected style; this matches the first tab shown by the
            // initial setup.
            title.setTextColor(tabItem == NavConfig.Tab.home ? getResources().getColor(R.color.colorPrimary) : Color.parseColor("#D3D4DD"));
            title.setTypeface(Typeface.defaultFromStyle(tabItem == NavConfig.Tab.home ? Typeface.BOLD : Typeface.NORMAL));

            if (!TextUtils.isEmpty(tabItem.getSvgaRes())) {
                SVGAParser parser = new SVGAParser(this);
                parser.decodeFromAssets(tabItem.getSvgaRes(), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                        icon.setVideoItem(svgaVideoEntity);
                        // Home shows its last frame as selected, every other tab its first frame.
                        icon.stepToPercentage(tabItem == NavConfig.Tab.home ? 1 : 0, false);
                    }

                    @Override
                    public void onError() {

                    }
                }, null);
            }
            // Without the seasonal skin the live tab uses a static selector drawable instead of
            // its animation.
            if (NavConfig.Tab.live == tabItem && !Modules.newYearSkin.isShow()) {
                icon.setImageDrawable(ContextCompat.getDrawable(icon.getContext(), R.drawable.selector_main_live_small));
                icon.setPadding(SizeUtils.dp2px(icon.getContext(), 0)
                        , SizeUtils.dp2px(icon.getContext(), 0)
                        , SizeUtils.dp2px(icon.getContext(), 0)
                        , SizeUtils.dp2px(icon.getContext(), 0));
            }

            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(view);
            tab.setTag(tabItem);

            tab.view
                    .setBackgroundColor(Color.TRANSPARENT);

            tabLayout.addTab(tab);
        }
        initLiveView();
    }

    private void initLiveView() {
        View goLiveView = findViewById(R.id.new_live_tv2);
        if (Modules.newYearSkin.isShow()) {
            AppCompatImageView openLiveIv = findViewById(R.id.open_live_iv);
            openLiveIv.setVisibility(View.GONE);
            SVGAImageView openLiveSvgaView = findViewById(R.id.open_live_svga_view);
            openLiveSvgaView.setVisibility(View.VISIBLE);
            SVGAParser parser = new SVGAParser(this);
            parser.decodeFromAssets("main_tab_live_new_year.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                    if (openLiveSvgaView != null) {
                        openLiveSvgaView.setImageDrawable(new SVGADrawable(svgaVideoEntity));
                        openLiveSvgaView.startAnimation();
                    }
                }

                @Override
                public void onError() {

                }
            }, null);
        } else {
            AppCompatImageView openLiveIv = findViewById(R.id.open_live_iv);
            openLiveIv.setVisibility(View.VISIBLE);
            SVGAImageView openLiveSvgaView = findViewById(R.id.open_live_svga_view);
            openLiveSvgaView.setVisibility(View.GONE);
        }
        goLiveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    if (tabLayout.getTabAt(i).getTag() == NavConfig.Tab.live) {
                        tabLayout.getTabAt(i).select();
                    }
                }
            }
        });
        goLiveView.setVisibility(View.VISIBLE);

        // The raised live button is shown only when the bar holds exactly five tabs.
        if (mTitles.size() == 5) {
            findViewById(R.id.new_live_ll).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.new_live_ll).setVisibility(View.GONE);
        }
    }

    private int clickCount = 0;
    boolean googleServiceFlag = true;

    public void checkTab() {
        if (currentFragment instanceof MainSessionListFragment && !MemberInfoLiveData.isLogin()) {
            tabSelect(NavConfig.Tab.home);
        }
    }

    /**
     * Selects the tab and shows its fragment; missing tab list, unknown tab or no tab bar make it
     * a no-op.
     */
    public void skip(final NavConfig.Tab targetTab) {
        if (mTitles == null) return;
        int index = mTitles.indexOf(targetTab);
        // Tabs not in the current module-filtered list are ignored.
        if (index == -1) return;
        if (tabLayout == null) return;
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab != null) {
            tab.select();
        }

        showFragment(mFragments.get(index), targetTab.name());
    }

    public void skipTakeAction(final NavConfig.Tab targetTab, String takeAction) {
        int index = mTitles.indexOf(targetTab);
        if (index == -1) return;
        if (tabLayout == null) return;
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab != null) {
            tab.select();
        }
        // The result of this comparison is not used; takeAction does not change what is shown.
        NoticeCenter.Action.GameMatchList.name().equals(takeAction);
        showFragment(mFragments.get(index), targetTab.name());
    }


    public void skipTakeHall(final NavConfig.Tab targetTab) {
        int index = mTitles.indexOf(targetTab);
        if (index == -1) return;
        if (tabLayout == null) return;
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab != null) {
            tab.select();
        }
        // Assumes the fragment at this index is a GameHomeTabFragment; any other tab here throws a
        // ClassCastException.
        GameHomeTabFragment gameHomeTabFragment = (GameHomeTabFragment) mFragments.get(index);
        if (gameHomeTabFragment != null) {
            gameHomeTabFragment.selectGameTab();
        }
    }


    void skipLast() {
        tabSelect(lastTab);
    }

    /**
     * A tab not in mTitles gives index -1, which getTabAt turns into null, so nothing is selected.
     */
    void tabSelect(NavConfig.Tab tab) {
        TabLayout.Tab tabObj = tabLayout.getTabAt(mTitles.indexOf(tab));
        if (tabObj != null) {
            tabObj.select();
        }
    }

    /**
     * Shows a fragment by hiding the current one rather than replacing it, so tab state survives
     * switches; repeating the current fragment or passing null does nothing.
     */
    private void showFragment(Fragment fragment, String tag) {
        if (currentFragment == fragment || fragment == null) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        // After a rebuild, a fragment left under the same tag is replaced once instead of being
        // added twice.
        if (isClearMemory && manager.findFragmentByTag(tag) != null) {
            isClearMemory = false;
            transaction.replace(R.id.container, fragment, tag);
            transaction.commitAllowingStateLoss();
        } else if (!fragment.isAdded() && manager.findFragmentByTag(tag) == null) {
            transaction.add(R.id.container, fragment, tag);
            if (currentFragment != null && !currentFragment.isHidden()) {
                transaction.hide(currentFragment);
            }
            transaction.commitAllowingStateLoss();
        } else {
            if (currentFragment != null && !currentFragment.isHidden()) {
                transaction.hide(currentFragment);
            }
            transaction.show(fragment);
            transaction.commitAllowingStateLoss();
        }
        currentFragment = fragment;
        updateStatusBar();
    }

    private void updateStatusBar() {
        // Reads the selected tab from the bar, so the bar must already point at the tab being
        // shown.
        NavConfig.Tab tab = mTitles.get(tabLayout.getSelectedTabPosition());
        WindowInsetsControllerCompat windowInsetsControllerCompat = ViewCompat.getWindowInsetsController(tabLayout);
        if (windowInsetsControllerCompat != null) {
            // Icons are dark on every tab except home with the seasonal skin, where they turn
            // light.
            boolean isLightTheme = tab != NavConfig.Tab.home || !Modules.newYearSkin.isShow();
            windowInsetsControllerCompat.setAppearanceLightStatusBars(isLightTheme);
            windowInsetsControllerCompat.setAppearanceLightNavigationBars(isLightTheme);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Socket resume, push routing and badge refresh wait until modules have loaded, because
        // tabs may not exist before that.
        if (Modules.ModuleLoadedLiveData.INSTANCE.isLoaded()) {

            if (socketIOHelper != null) {
                socketIOHelper.onResume();
            }

            if (mTitles != null) {
                handAction();
            }

            if (MemberInfoLiveData.isLogin()) {
                if (tabLayout != null) {
                    NoticeDatabaseUtils.execute(() -> {
                        if (noticeDb != null) {
                            sysNoticeHasPush = !noticeDb.getSysAllUnReadList().isEmpty();
                            officalNoticeHasPush = !noticeDb.getOfficialUnReadList().isEmpty();
                            tabLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    updateTabLayout();
                                }
                            });
                        }
                    });
                }
            }
        }

        // Retries the tab blocked in doSkip; chat still needs login, so a logged-out user is sent
        // back to lastTab.
        if (toTab != null && toTab != lastTab) {
            NavConfig.Tab skipTo = !MemberInfoLiveData.isLogin() && toTab == NavConfig.Tab.chat ?
                    lastTab : toTab;
            clickCount = 0;
            skip(skipTo);
        }
    }

    /**
     * Routes a cached push notice: two actions open a tab and return true; others are handed to
     * NoticeActionUtils and return false, so the caller still shows the first tab.
     */
    private boolean handAction() {
        NoticeModel model = PushUtils.getPushCache();
        if (model != null) {
            switch (model.noticeAction) {
                case "MemberCenter":
                    skip(NavConfig.Tab.mine);
                    return true;
                case "Chat":
                    skip(NavConfig.Tab.chat);
                    return true;
                default:
                    NoticeActionUtils.pushAction(this, model);
                    break;
            }
        }
        return false;
    }

    /**
     * Binds the notice socket; on connect a logged-in user pulls notices and reloads the chat
     * list. Unbound in onDestroy.
     */
    private void initNoticeService() {
        (socketIOHelper = NoticeSocketIOHelper.bindService(this, new NoticeHandlerImp(getApplication()) {

            @Override
            public void handle(NoticeWsMessage msg) {
                super.handle(msg);
                if (msg != null && !TextUtils.isEmpty(msg.action)) {

                }
            }

            @Override
            public void onConnect() {
                super.onConnect();
                if (MemberInfoLiveData.isLogin()) {
                    INoticeHandler.officialNoticeAction(getApplication(), 1);
                    INoticeHandler.sysNoticeAction(getApplication(), 1);
                    INoticeHandler.getInteractiveNotice(getApplication());
                    P2PListLiveData.init();
                }
            }
        })).addHandler(new MessageNoticeHandlerImp(getApplication()));

        P2PListLiveData.INSTANCE.getListData().observe(this, new Observer<List<ChatModel>>() {
            @Override
            public void onChanged(List<ChatModel> chatModels) {
                boolean hasNew = false;
                // The chat flag is set when any session has unread messages.
                if (chatModels != null && chatModels.size() > 0) {
                    for (ChatModel chatModel : chatModels) {
                        if (chatModel.unRead > 0) {
                            hasNew = true;
                        }
                    }
                }
                chatHasPush = hasNew;
                updateTabLayout();
            }
        });

        if (noticeDb == null) {
            noticeDb = new PushNoticeRepository(getApplication());
        }

        noticeDb.getOfficialUnReadListLiveData().observe(this, new Observer<List<OfficialNoticeEntity>>() {
            @Override
            public void onChanged(List<OfficialNoticeEntity> officialNoticeEntities) {
                // officialNoticeEntities is used without a null check; the observer relies on the
                // LiveData never posting null.
                Log.e("NoticeHadnlerImp","4官方通知 ui更新 -> " + officialNoticeEntities.size());
                if (!officialNoticeEntities.isEmpty()) {
                    officalNoticeHasPush = true;
                    updateChatHasNew();
                } else {
                    // An empty list from LiveData is checked again against the database off the
                    // main thread before the flag is cleared.
                    NoticeDatabaseUtils.execute(() -> {
                        Log.e("NoticeHadnlerImp","4官方通知 ui更新 2 -> " + noticeDb.getOfficialUnReadList().size());
                        officalNoticeHasPush = !noticeDb.getOfficialUnReadList().isEmpty();
                        NavigationActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateChatHasNew();
                            }
                        });
                    });
                }
            }
        });

        noticeDb.getSysAllUnReadListLiveData().observe(this, new Observer<List<SysNoticeEntity>>() {
            @Override
            public void onChanged(List<SysNoticeEntity> sysNoticeEntities) {
                if (!sysNoticeEntities.isEmpty()) {
                    sysNoticeHasPush = true;
                    updateChatHasNew();
                } else {
                    NoticeDatabaseUtils.execute(() -> {
                        sysNoticeHasPush = !noticeDb.getSysAllUnReadList().isEmpty();
                        NavigationActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateChatHasNew();
                            }
                        });
                    });
                }
            }
        });
    }

    /**
     * Goes back to lastTab before the connectivity check, so the tab bar resets even when going
     * live is refused.
     */
    void newLive(StartInitParams initParams) {
        skip(lastTab);
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.showShort(this, R.string.network_unavailable);
            return;
        }

        Intent intent = new Intent();
        // A null initParams means a normal start from the tab; external starts pass the parsed
        // parameters.
        intent.putExtra("live.extra.start.param", initParams);
        EventIntentLiveData.send(new EventWrapper<>("event_open_live", intent));
    }

    @Override
    public void onBackPressed() {
        if (mainWorker != null) {
            mainWorker.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request goes through EasyPermissions; others go to all fragments
        // because they ask through the activity.
        if (requestCode == writePermissionCode) {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        } else {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result from the external live-start flow; it is handled after 1 s and skips the keyboard
        // hide below.
        if (requestCode == 1980 && resultCode == RESULT_OK) {
            tabLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String obsResult = data.getStringExtra("obs_open_live");
                    otherOpenLive(obsResult);
                }
            }, 1000);
            return;
        } else if (resultCode == 2001) {
            skip(NavConfig.Tab.mine);
        }
        if (tabLayout != null) {
            tabLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    KeyboardUtils.hideSoftInput(NavigationActivity.this);
                }
            }, 100);
        }
    }


    /**
     * Builds live-start info from a scheme result; a null, unknown scheme or missing uuid or
     * random is ignored.
     */
    private void otherOpenLive(String obsResult) {
        if (TextUtils.isEmpty(obsResult)) return;

        OtherOpenLive otherOpenLive = OtherOpenLive.get(obsResult);
        if (otherOpenLive == null) return;
        int second = otherOpenLive.value();

        // 补全 "scheme://" 后的 "?"，以便解析参数
        String handleCodeString = obsResult;
        String base = otherOpenLive.key() + "://";
        if (!handleCodeString.contains(base + "?")) {
            handleCodeString = handleCodeString.replace(base, base + "?");
        }
        Map<String, String> paramsMap = ParamsUtils.getUrlPramNameAndValue(handleCodeString);
        String uuid = paramsMap.get("uuid");
        String random = paramsMap.get("random");
        if (TextUtils.isEmpty(uuid) || TextUtils.isEmpty(random)) return;

        OtherOpenLiveInfo info = new OtherOpenLiveInfo();
        info.ts = paramsMap.get("ts");
        info.showtype = paramsMap.get("showtype");
        info.uuid = uuid;
        info.random = random;
        info.isOtherOpen = true;
        info.otherOpenLive = otherOpenLive;

        OtherOpenLiveInfoLiveData.INSTANCE.updateObsOpenLiveInfo(info);
        // Set before newLive so it returns to the mine tab.
        lastTab = NavConfig.Tab.mine;
        newLive(new StartInitParams(second, uuid, random));
    }


    @Override
    public void finish() {
        ActivityManager.getInstance().topOfStackActivity();

        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loginStatusOb != null) {
            MemberInfoLiveData.INSTANCE.getLiveData().removeObserver(loginStatusOb);
        }
        if (socketIOHelper != null) {
            socketIOHelper.unbindService(this);
        }
        if (mNetObserver != null) {
            NetworkStateManager.unregisterObserver(mNetObserver);
        }
    }

    private HashMap<String, Drawable> popDrawableMap;
    private String popContent;
    private TextView popTv;
    /**
     * Returns a cached drawable when present; otherwise starts a load and returns null, and the
     * load re-renders popTv so the cached drawable is used on the next pass.
     */
    private final Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            if (popContent == null) {
                return null;
            }
            if (popDrawableMap != null && popDrawableMap.get(source) != null) {
                return popDrawableMap.get(source);
            }
            DisposableManager.getInstance().add(NavigationActivity.this, Flowable.just(source)
                    .observeOn(Schedulers.newThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSubscriber<String>() {
                        @Override
                        public void onNext(String s) {
                            Glide.with(NavigationActivity.this)
                                    .asDrawable()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .load(source)
                                    .into(new CustomTarget<Drawable>() {
                                        // 当加载资源成功准备显示的时候回调该方法，这个时候图片就在Drawable里面
                                        @Override
                                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                            if (popDrawableMap == null) {
                                                popDrawableMap = new HashMap<>();
                                            }
                                            View view = (View) popTv.getParent();
                                            // Images are scaled to fill the width of popTv's
                                            // parent, keeping aspect ratio.
                                            int containerMaxWidth = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
                                            float maxWidth = SizeUtils.dp2px(popTv.getContext(), 300);
                                            Log.e("containerMaxWidth", "containerMaxWidth" + containerMaxWidth);
                                            Log.e("containerMaxWidth", "containerMaxWidth msc " + popTv.getRootView().getMeasuredWidth());

                                            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                                            DisplayMetrics outMetrics = new DisplayMetrics();
                                            wm.getDefaultDisplay().getMetrics(outMetrics);
                                            int width = outMetrics.widthPixels;
                                            float picW = resource.getIntrinsicWidth(), picH = resource.getIntrinsicHeight();

                                            Log.e("containerMaxWidth", "picW" + picW);
                                            Log.e("containerMaxWidth", "picH" + picH);
                                            int lastPicWidth = containerMaxWidth;
                                            int lastPicHeight = (int) picH;

                                            if (picW < lastPicWidth) {
                                                // Example: a 200x100 image in a 600 px container
                                                // gets 600x300; a 1200x600 image also gets 600x300.
                                                lastPicHeight = (int) (containerMaxWidth * picH / picW);
                                            } else if (picW > containerMaxWidth) {
                                                lastPicHeight = (int) (containerMaxWidth * picH / picW);
                                            }

                                            resource.setBounds(0, 0, lastPicWidth, lastPicHeight);
                                            Log.e("containerMaxWidth", "lastPicWidth" + lastPicWidth);
                                            Log.e("containerMaxWidth", "lastPicHeight" + lastPicHeight);


                                            //如果是Gif动图的话，一直循环播放
                                            if (resource instanceof GifDrawable) {
                                                final GifDrawable drawable = (GifDrawable) resource;
                                                drawable.setLoopCount(GifDrawable.LOOP_FOREVER);
                                                drawable.start();
                                                drawable.setCallback(new Drawable.Callback() {
                                                    @Override
                                                    public void invalidateDrawable(@NonNull Drawable who) {
                                                        popTv.postInvalidate();
                                                    }

                                                    @Override
                                                    public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {
                                                        popTv.postDelayed(what, when);
                                                    }

                                                    @Override
                                                    public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {
                                                        popTv.removeCallbacks(what);
                                                    }
                                                });
                                            }
                                            popTv.postInvalidate();

                                            // Cached under the source string so the re-render
                                            // below finds it instead of loading again.
                                            popDrawableMap.put(s, resource);
                                            popTv.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    popTv.setText(HtmlCompat.fromHtml(popContent, HtmlCompat.FROM_HTML_MODE_COMPACT, imageGetter, null));
                                                }
                                            });

                                        }

                                        @Override
                                        public void onLoadCleared(@Nullable Drawable placeholder) {
                                            // 当资源从图片控件中移除的时候回调，这个时候Drawable是空的
                                        }

                                        @Override
                                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                            super.onLoadFailed(errorDrawable);
                                        }
                                    });
                        }

                        @Override
                        public void onError(Throwable t) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    })
            );
            return null;
        }
    };


    /**
     * Skips the badge update until a selected tab with a custom view and tag exists.
     */
    private void updateTabLayout() {
        if (tabLayout == null) {
            return;
        }
        TabLayout.Tab tab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
        if (tab == null || tab.getCustomView() == null || tab.getTag() == null) {
            return;
        }
        updateChatHasNew();
    }

    private void updateChatHasNew() {
        if (tabLayout == null) return;
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (tabLayout.getTabAt(i).getTag() == NavConfig.Tab.mine) {
                // All unread badges show on the mine tab, and only for a logged-in user.
                boolean show = MemberInfoLiveData.isLogin() && (chatHasPush || officalNoticeHasPush || sysNoticeHasPush);
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null && tab.getCustomView() != null) {
                    View tips = tab.getCustomView().findViewById(R.id.v_tab_tips);
                    if (tips != null) {
                        tips.setVisibility(show ? View.VISIBLE : View.GONE);
                    }
                }
            }
        }
    }


    /**
     * Logged-out users get no register-activity dialogs.
     */
    private void loadRegActivityNotice() {
        if (!MemberInfoLiveData.isLogin()) return;

        DisposableManager.getInstance().add(this, memberCoreRepository
                .getRegisterActivityInfo()
                .singleOrError()
                .subscribeWith(new DisposableSingleObserver<RegisterActivityInfoModel>() {
                    @Override
                    public void onSuccess(RegisterActivityInfoModel activityInfoModel) {
                        NavigationActivity.this.activityInfoModel = activityInfoModel;
                        regGiftGoldNotice();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                })
        );
    }

    private void regGiftGoldNotice() {
        //领取签到金币 增加金额
        DisposableManager.getInstance().add(this,
                memberCoreRepository.regGiftGoldNotice()
                        .singleOrError()
                        .subscribeWith(new DisposableSingleObserver<RegGoldNoticeModel>() {
                            @Override
                            public void onSuccess(RegGoldNoticeModel model) {
                                // The sign-in gold values are copied into the activity payload
                                // before the welfare dialog reads it.
                                if (model.regSigGold != null && model.regSigGold.isShow) {
                                    // activityInfoModel is dereferenced without a null check here,
                                    // unlike the branch below.
                                    if (activityInfoModel.regSignGold != null && activityInfoModel.regSignGold.payload != null) {
                                        Map<String, String> payload = activityInfoModel.regSignGold.payload;
                                        payload.put("gold", String.valueOf(model.regSigGold.gold));
                                        payload.put("times", String.valueOf(model.regSigGold.times));
                                        payload.put("day", String.valueOf(model.regSigGold.day));
                                    }
                                    showNewUserWelfareDialog();
                                }
                                // A memberId of 0 means no register gift to show.
                                if (model.memberId != 0 && activityInfoModel != null && activityInfoModel.regGiftGold != null) {
                                    activityInfoModel.regGiftGold.other = getString(R.string.member_reg_activity_accept) + " " + model.gold;
                                    activityInfoModel.regGiftGold.times = model.times;
                                    showActivityInfoDialog();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }
                        })
        );
    }


    /**
     * 显示"注册活动彈窗"
     */
    private void showActivityInfoDialog() {
        if (activityInfoModel == null || activityInfoModel.regGiftGold == null) return;

        // An open dialog is dismissed first so repeated loads never stack two copies.
        if (registerActivityDialogFragment != null) {
            registerActivityDialogFragment.dismissAllowingStateLoss();
            registerActivityDialogFragment = null;
        }
        registerActivityDialogFragment = RegisterActivityDialogFragment.newInstance(activityInfoModel.regGiftGold);
        AllowingStateLossUtils.show(getSupportFragmentManager(), registerActivityDialogFragment, registerActivityDialogFragment.toString());
    }

    private void showNewUserWelfareDialog() {
        if (activityInfoModel == null || activityInfoModel.regSignGold == null) return;

        if (regSignDialogFragment != null) {
            regSignDialogFragment.dismissAllowingStateLoss();
            regSignDialogFragment = null;
        }
        Map<String, String> map = new HashMap<>();
        map.put("来源位置", "弹出七天金币赠送弹框");
        map.put("member_id", MemberInfoLiveData.getId());
        Analytics.getInstance().onEvent(NavigationActivity.this, "弹出七天金币赠送弹框", map);

        regSignDialogFragment = FlashNewUserWelfareDialogFragment.newInstance(activityInfoModel.regSignGold);
        AllowingStateLossUtils.show(getSupportFragmentManager(), regSignDialogFragment, regSignDialogFragment.toString());
    }
}
