/*
 * Hosts an HTML5 game inside an X5 WebView and keeps it in step with the rest of the app. A game
 * is either a web game loaded by URL through the bridge, or a vendor package that is downloaded
 * through a bound DownloadService, unzipped on a worker thread and then opened from local storage
 * as a file URL. initWebView creates the WebView and the GameCenter bridge once. It also
 * subscribes to app-wide LiveData streams, such as game state, seat changes, menu events,
 * voice-link users and intent events, and relays them to the game as bridge actions. The public
 * notify methods do the same for callers, and each does nothing until the bridge exists. destroy
 * sends the exit event, unregisters the bridge and removes the WebView.
 */
package com.kx.mallwin.game.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.obronia.app.util.SystemBarUtils;
import com.obronia.business.analytics.Analytics;
import com.obronia.component.ui.fragment.BaseSupportFragment;
import com.obronia.download.dowload.DownloadProgressHandler;
import com.obronia.download.dowload.FileDownloader;
import com.obronia.download.service.DownloadService;
import com.obronia.download.util.DownLoadUtils;
import com.obronia.download.util.ZipUtil;
import com.obronia.download.view.HProgressBar;
import com.obronia.liveevent.data.EventIntentLiveData;
import com.obronia.repository.RepositoryComponent;
import com.obronia.repository.constants.UrlConstants;
import com.obronia.repository.data.livedata.AppGameFileLiveData;
import com.obronia.repository.data.livedata.AppSlideAbleLiveData;
import com.obronia.repository.data.livedata.ChatGameUnZipLiveData;
import com.obronia.repository.data.livedata.CurrentAnchorDataLiveData;
import com.obronia.repository.data.livedata.GameMenuEventLiveData;
import com.obronia.repository.data.livedata.PlayQualityLiveData;
import com.obronia.repository.data.livedata.ProgressBarLiveData;
import com.obronia.repository.data.livedata.StartDownLoadLiveData;
import com.obronia.repository.data.livedata.StopAllDownloadLiveData;
import com.obronia.repository.data.livedata.WritePermissionLiveData;
import com.obronia.repository.data.livedata.game.CloseTopH5LiveData;
import com.obronia.repository.data.livedata.game.GameLoadTimeModel;
import com.obronia.repository.data.livedata.game.GamePlayerListLiveData;
import com.obronia.repository.data.livedata.voice.VoiceLinkListLiveData;
import com.obronia.repository.data.model.common.DownloadInfo;
import com.obronia.repository.data.model.common.GameMicUserListEvent;
import com.obronia.repository.data.model.common.PlayQuality;
import com.obronia.repository.data.model.common.ProgressModel;
import com.obronia.repository.data.model.common.UnZipModel;
import com.obronia.repository.data.model.params.repository.mallwin.live.AnchorData;
import com.obronia.repository.data.model.params.repository.mallwin.live.AppSlideAble;
import com.obronia.repository.data.model.response.repository.game.GameMicPoint;
import com.obronia.repository.data.model.response.repository.mallwin.live.LiverGame;
import com.obronia.repository.data.model.response.repository.mallwin.resource.AppGameFileModel;
import com.obronia.repository.data.model.response.repository.mallwin.voice.VoiceLinkUser;
import com.obronia.repository.mmkv.impl.DownLoadFileCache;
import com.obronia.repository.util.AppConfigManager;
import com.obronia.repository.util.XCode;
import com.obronia.repository.util.http.ApiEnv;
import com.obronia.util.NetworkUtils;
import com.obronia.util.RegexUtils;
import com.obronia.util.ScreenUtils;
import com.obronia.util.ToastUtils;
import com.obronia.util.ViewClickUtils;
import com.obronia.weight.skeleton.Skeleton;
import com.obronia.weight.skeleton.ViewSkeleton;
import com.obronia.widget.X5WebView;
import com.obronia.widget.x5.IWebChromeClient;
import com.kx.mallwin.game.BuildConfig;
import com.kx.mallwin.game.GameCenter;
import com.kx.mallwin.game.R;
import com.kx.mallwin.game.data.game.OpenAnchorBet;
import com.kx.mallwin.game.data.game.UserStatus;
import com.kx.mallwin.game.data.livedata.UserStatusLiveData;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * The lifecycle drives the work in order: init reads the arguments and builds the views, onStart
 * either opens the game or binds the download service, and onStop unbinds it. The download
 * callbacks lead to unZipFile and then back to initWebView.
 */
public class GameFragment extends BaseSupportFragment implements EasyPermissions.PermissionCallbacks {

    /**
     * Bundle keys shared by newInstance, onSaveInstanceState and loadExtras. They must stay the
     * same in all three, or restored fragments lose these flags.
     */
    public static final String PARAMS_NEED_OVER_SCROLLED = "needOverScrolled";
    public static final String PARAMS_NEED_TOP_PADDING = "needTopPadding";

    /**
     * Created at most once by initWebView and set back to null by destroy. Its null check is what
     * makes both of those methods safe to call more than once.
     */
    private WebView mWebView;
    /**
     * The game_box container that the WebView is added to. destroy uses it to detach the view
     * again.
     */
    private ViewGroup mParent;
    /**
     * Parsed from mParams.gameId in init and left at 0 when that string is empty. It is used to
     * pick the download task and to filter progress callbacks that belong to other games.
     */
    private int gameId;
    /**
     * Download state for this game. It is read in init and replaced when the download completes.
     * When isDownLoad() is true, onStart opens the local package instead of downloading it.
     */
    private DownloadInfo downLoadInfo;
    /**
     * Only created when the fragment is not opened from a live room. Every use checks it for null,
     * so live-room games get no skeleton states.
     */
    private ViewSkeleton skeleton;
    private ConstraintLayout gameLoadingLayout;
    private LinearLayout isLoadingLly;
    private LinearLayout isLoadFailLly;
    private TextView loadingPercent;

    private HProgressBar hProgressBar;
    private SVGAImageView svgaImageView;
    /**
     * Assigned only in initWebView. Before that, every app-to-game notify method below returns
     * without sending anything.
     */
    private GameCenter.IBridge mBridge;
    private GameCenter.Params mParams;
    /**
     * Read from the arguments or the saved state. If true, initWebView creates an
     * OverScrolledWebView instead of a plain X5WebView.
     */
    private boolean needOverScrolled = false;
    private boolean needTopPadding = false;

    /**
     * 处理游戏事件的宿主（本身、宿主Activity或父Fragment）
     */
    private GameCenter.Action.GAME.Processor mProcessor;

    //避免重复弹框
    private final int writePermissionCode = 555;
    private final String[] mPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Set to true while the storage-permission dialog is showing, so that repeated
     * WritePermissionLiveData signals do not stack dialogs. Both permission callbacks set it back
     * to false.
     */
    private boolean isPermission = false;
    /**
     * Looked up by R.id.iv_close and may be absent from the layout, so every use checks it for
     * null first.
     */
    Drager.DragView tvClose;
    private View rightCloseBtn;
    private AppCompatTextView loadGameDeBugTime;

    /**
     * Sends the subgame enter-start event through the bridge. Like the methods below, it is
     * silently dropped if initWebView has not yet created the bridge.
     */
    public void dispatchEnterGame() {
        if (null != mBridge) {
            GameCenter.EVENT.SUBGAME_ENTER_START.dispatchEvent(mBridge);
        }
    }

    /**
     * 通知游戏进入游戏
     */
    public void enterGame(LiverGame params) {
        if (null != mBridge) {
            mBridge.enterGame(params);
        }
    }

    /**
     * 向游戏获取游戏状态
     */
    public void gameStatus() {
        if (null != mBridge) {
            mBridge.appAction(GameCenter.Action.APP.APP_ACTION_GET_GAME_STATUS.getAction(""));
        }
    }

    /**
     * 通知游戏 应用已经进入前台
     */
    public void gameForeground() {
        if (null != mBridge) {
            mBridge.appAction(GameCenter.Action.APP.APP_ACTION_ENTER_FOREGROUND.getAction(""));
        }
    }

    /**
     * 通知游戏 应用已经进入后台
     */
    public void gameBackground() {
        if (null != mBridge) {
            mBridge.appAction(GameCenter.Action.APP.APP_ACTION_ENTER_BACKGROUND.getAction(""));
        }
    }

    /**
     * The flag is inverted on the wire: isUnLock true sends "off" and false sends "on".
     */
    public void roomLock(boolean isUnLock) {
        if (null != mBridge) {
            mBridge.appAction(GameCenter.Action.APP.APP_ACTION_ROOM_LOCK.getAction(isUnLock ? "off" : "on"));
        }
    }

    /**
     * isFull true sends "on" and false sends "off".
     */
    public void fullScreen(boolean isFull) {
        if (null != mBridge) {
            mBridge.appAction(GameCenter.Action.APP.APP_ACTION_TOGGLE_FULLSCREEN.getAction(isFull ? "on" : "off"));
        }
    }

    /**
     * 通知游戏 房号已经被强制关闭
     */
    public void roomClose() {
        if (null != mBridge) {
            GameCenter.EVENT.ROOM_CLOSE.dispatchEvent(mBridge);
        }
    }

    /**
     * Passes the config object as the action payload. It is only delivered once the WebView and
     * bridge exist.
     */
    public void pushAppSettingToH5(GameCenter.AppGameConfig config) {
        if (null != mBridge) {
            mBridge.appAction(GameCenter.Action.APP.APP_ACTION_APP_CONFIG.getAction(config));
        }
    }

    //在线人数变化
    public void updateOnLineCount(GameCenter.AppGameMember member) {
        if (null != mBridge) {
            mBridge.appAction(GameCenter.Action.APP.APP_ACTION_ONLINE_PLAYER_INFO.getAction(member));
        }
    }

    //新消息变化
    public void updateNewMessageCount(GameCenter.AppGameMember member) {
        if (null != mBridge) {
            mBridge.appAction(GameCenter.Action.APP.APP_ACTION_CHAT_INFO.getAction(member));
        }
    }

    //麦位振幅变化
    public void updateMicVolume(List<GameCenter.MicVolume> volumes) {
        if (null != mBridge) {
            mBridge.appAction(GameCenter.Action.APP.APP_ACTION_MIC_VOLUME.getAction(volumes));/*app2game  输送麦位音量数据*/
        }
    }


    //申请上麦新消息红点
    public void updateApplyListRedPoint() {
        if (null != mBridge) {
            mBridge.appAction(GameCenter.Action.APP.APP_ACTION_APPLY_LIST_NEWS.getAction(""));
        }
    }




    //通知游戏显示
    public void appGameShow() {
        if (null != mBridge) {
            mBridge.appAction(GameCenter.Action.APP.APP_ACTION_GAME_SHOW.getAction(""));
        }
    }

    //通知游戏隐藏
    public void appGameHide() {
        if (null != mBridge) {
            mBridge.appAction(GameCenter.Action.APP.APP_ACTION_GAME_HIDE.getAction(""));
        }
    }

    /**
     * 通知游戏退出弹框由 app 还是游戏显示
     */
    public void appShowInviteDialog(boolean show) {
        // true tells the game that the app shows the exit dialog ("app"); false leaves it to the
        // game ("game").
        if (null != mBridge) {
            mBridge.appAction(GameCenter.Action.APP.APP_ACTION_SHOW_EXIT_DIALOG.getAction(show ? "app" : "game"));
        }
    }

    /**
     * 游戏下注
     */
    public void appOpenAnchorBet(String anchorId) {
        // mParams.gameCode must be numeric text when it is set, because Long.parseLong throws on
        // anything else. When gameCode is empty, gameId keeps the OpenAnchorBet default.
        if (null != mBridge) {
            /*游戏下注使用数值，针对游戏内部使用的gameId作为游戏唯一ID作为传递*/
            OpenAnchorBet openAnchorBet = new OpenAnchorBet();
            openAnchorBet.anchorId = anchorId;
            if (!TextUtils.isEmpty(mParams.gameCode)) {
                openAnchorBet.gameId = Long.parseLong(mParams.gameCode);
            }
            mBridge.appAction(GameCenter.Action.APP.APP_ACTION_OPEN_ANCHOR_BET.getAction(openAnchorBet));
        }
    }

    /**
     * 通知游戏显示下注红点
     */
    public void appNoticeGameRedDot() {
        if (null != mBridge) {
            mBridge.appAction(GameCenter.Action.APP.APP_ACTION_NEW_ANCHOR_BET.getAction(""));
        }
    }

    /**
     * 通知游戏 关闭 LT 链接
     */
    public void appNoticeCloseLtUrl() {
        if (null != mBridge) {
            mBridge.appAction(GameCenter.Action.APP.APP_ACTION_CLOSE_LT_URL.getAction(""));
        }
    }

    /**
     * 通知游戏 LT 结算
     */
    public void appNoticeLtSettlement() {
        if (null != mBridge) {
            mBridge.appAction(GameCenter.Action.APP.APP_ACTION_LT_SETTLEMENT.getAction(""));
        }
    }

    /**
     * 麦位有没有新消息
     */
    public void appShowMicListHasNew(boolean hasNew) {
        if (null != mBridge) {
            // Wraps the has-new flag in a GameMicPoint that the game reads as the mic-list notice.
            GameMicPoint point = new GameMicPoint(hasNew);
            mBridge.appAction(GameCenter.Action.APP.APP_ACTION_MIC_NOTICE.getAction(point));
        }
    }


    /**
     * Runs from init after loadExtras, so mParams, needTopPadding and needOverScrolled are already
     * set. It binds the loading overlay views, the close buttons and the debug timing text. It
     * also registers the download-trigger, permission and play-quality observers, all tied to this
     * fragment's lifecycle.
     */
    private void initView() {
        gameLoadingLayout = root.findViewById(R.id.game_loading_layout);
        isLoadingLly = root.findViewById(R.id.loading_lly_view);
        isLoadFailLly = root.findViewById(R.id.loading_fail_lly_view);
        svgaImageView = root.findViewById(R.id.loading_view);
        hProgressBar = root.findViewById(R.id.loading_progress);
        loadingPercent = root.findViewById(R.id.loading_percent);
        rightCloseBtn = root.findViewById(R.id.rightCloseBtn);
        loadGameDeBugTime = root.findViewById(R.id.load_game_debug_time);

        // The timing text is only shown in debug builds hosted by GameActivity, and only when
        // logging is enabled. Otherwise it keeps its layout visibility.
        if (BuildConfig.DEBUG) {
            //debug模式且在游戏页面
            if (getActivity() instanceof GameActivity) {
                loadGameDeBugTime.setVisibility(RepositoryComponent.showLog() ? View.VISIBLE : View.GONE);
            }
        }

        // Retry from the failure view. Fast repeat clicks are ignored, and with no network only a
        // toast is shown. Otherwise the vendor's shared resources and then this game are
        // downloaded again.
        isLoadFailLly.setOnClickListener(v -> {

            if (ViewClickUtils.isFastClick(v)) return;

            if (!NetworkUtils.isConnected(getContext())) {
                ToastUtils.showShort(getContext(), R.string.chat_lib_tips_not_net);
                return;
            }
            downloadGamePublic();
            downloadGame();
        });
        tvClose = root.findViewById(R.id.iv_close);
        if (tvClose != null) {
            tvClose.setOnClickListener(v -> {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            });
            // The close button finishes the host activity. It is shown only outside live rooms,
            // and it is hidden again once the game reports that it has initialised.
            if (!mParams.isFromLive()) {
                tvClose.setVisibility(View.VISIBLE);
            } else {
                tvClose.setVisibility(View.GONE);
            }
        }
        View gameBg = root.findViewById(R.id.game_background);
        // Live-room games hide the background and get no skeleton. Other games get a skeleton over
        // game_box that starts hidden and is driven later by the WebViewClient callbacks.
        if (mParams.isFromLive()) {
            gameBg.setVisibility(View.GONE);
        } else {
            gameBg.setVisibility(View.VISIBLE);
            skeleton = Skeleton.create((View) root.findViewById(R.id.game_box));
            skeleton.hide();
        }
        // An external trigger to start downloading. The value is reset to null before starting, so
        // the same true value does not fire again when the observer is attached again.
        StartDownLoadLiveData.INSTANCE.getLiveData().observe(this, start -> {
            if (start != null && start) {
                StartDownLoadLiveData.INSTANCE.getLiveData().postValue(null);
                downloadGamePublic();
                downloadGame();
            }
        });
        // When a true signal arrives and no dialog is already showing, storage permission is asked
        // for again, but only if it is still missing. The signal is cleared so that it is not
        // handled twice.
        WritePermissionLiveData.INSTANCE.getLiveData().observe(this, isResume -> {
            if (isResume != null && isResume) {
                if (!isPermission) {
                    if (!EasyPermissions.hasPermissions(getActivity(), mPermissions)) {
                        isPermission = true;
                        WritePermissionLiveData.INSTANCE.clear();
                        againApplyPermission(writePermissionCode, mPermissions, getString(R.string.warning_imagepicker_permission_sdcard_denied));
                    }
                }
            }
        });
        // The play-quality key is the numeric gameId inside GameActivity and the current anchor's
        // memberId elsewhere. With an empty key no observer is registered.
        if (mParams.isShowDialog) {
            String id = "";
            if (getActivity() instanceof GameActivity) {
                id = String.valueOf(gameId);
            } else {
                AnchorData anchorData = CurrentAnchorDataLiveData.INSTANCE.getAnchorData();
                if (anchorData != null) {
                    id = anchorData.memberId;
                }
            }
            if (!TextUtils.isEmpty(id)) {
                PlayQualityLiveData.INSTANCE.getLiveData(id).observe(this, new Observer<PlayQuality>() {
                    @Override
                    public void onChanged(PlayQuality playQuality) {
                        if (playQuality != null) {
                            if (playQuality.gameLoadTimeModel != null) {
                                GameLoadTimeModel model = playQuality.gameLoadTimeModel;
                                // Each phase is a difference of timestamps from GameLoadTimeModel.
                                // For example, urlStartTime 1000 and urlEndTime 1250 give 250 ms
                                // for the parameter request, and loadGameUrlTime 1400 then gives
                                // 150 ms from the request to loading the URL.
                                long getUrlTime = model.urlEndTime - model.urlStartTime;
                                long getUrlToLoadUrlTime = model.loadGameUrlTime - model.urlEndTime;
                                long getLoadUrlToSetGameInitTime = model.gameInitTime - model.loadGameUrlTime;
                                long getSetGameInitToSetEnterFinishTime = model.gameEnterFinishTime - model.gameEnterStartTime;
                                // A phase whose end stamp is not recorded yet, or is earlier than
                                // its start, gives a negative difference. Each one is clamped to 0
                                // so the text never shows negative times.
                                if (getUrlTime < 0) {
                                    getUrlTime = 0;
                                }

                                if (getUrlToLoadUrlTime < 0) {
                                    getUrlToLoadUrlTime = 0;
                                }

                                if (getLoadUrlToSetGameInitTime < 0) {
                                    getLoadUrlToSetGameInitTime = 0;
                                }

                                if (getSetGameInitToSetEnterFinishTime < 0) {
                                    getSetGameInitToSetEnterFinishTime = 0;
                                }
                                String msg = "获取游戏参数接口"
                                        + "时间=" + getUrlTime
                                        + "ms"
                                        + "\n"
                                        + "获取游戏参数接口 to 加载游戏url"
                                        + "时间="
                                        + getUrlToLoadUrlTime
                                        + "ms"
                                        + "\n"
                                        + "加载游戏url to 返回gameInit事件"
                                        + "时间="
                                        + getLoadUrlToSetGameInitTime
                                        + "ms"
                                        + "\n"
                                        + "发送enter_start时间="
                                        + model.gameEnterStartTime
                                        + "\n"
                                        + "发送enter_start to 返回enter_finish事件"
                                        + "时间="
                                        + getSetGameInitToSetEnterFinishTime
                                        + "ms";
                                loadGameDeBugTime.setText(msg);
                            }
                        }
                    }
                });
            }

        }

        // Top-padding mode shows a right-hand close button that closes the live room's top H5
        // popup and resets the slidable area. The whole root view is also pushed down by the
        // status bar height.
        if (needTopPadding) {
            //显示关闭按钮
            rightCloseBtn.setVisibility(View.VISIBLE);

            rightCloseBtn.setOnClickListener(view -> {
                //通知底层关闭直播间顶部的h5弹框
                CloseTopH5LiveData.INSTANCE.update(true);
                //可滑动高度设为屏幕宽度的 16:9 高度
                AppSlideAble slideAble = AppSlideAbleLiveData.INSTANCE.getAppSlideAble();
                // The scroll height is the 16:9 height of the screen width, using integer
                // division. A 1080 px wide screen gives 1080 * 9 / 16 = 607.
                slideAble.scrollHeight = ScreenUtils.getScreenWidth(requireContext()) * 9 / 16;
                AppSlideAbleLiveData.INSTANCE.updateAppSlideAble(slideAble);

            });

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rightCloseBtn.getLayoutParams();
            // This changes the existing layout params object in place and puts the button one
            // third of the status bar height below the top.
            layoutParams.setMargins(0, SystemBarUtils.getStatusBarHeight(requireContext()) / 3, 0, 0);

            root.setPadding(0, SystemBarUtils.getStatusBarHeight(requireContext()), 0, 0);
        }
    }

    /**
     * 下载游戏厂商的公共资源
     */
    private void downloadGamePublic() {
        // Asks DownLoadUtils for the vendor's shared resources. It is skipped while downLoadInfo
        // is null, for example when AppGameFileLiveData had no entry for this gameId.
        if (downLoadInfo != null) {
            DownLoadUtils.downloadGamePublic(downLoadInfo.vendorCode);
        }
    }


    /**
     * Builds an EasyPermissions request with the given rationale and the system OK and Cancel
     * labels. The result comes back through onRequestPermissionsResult to the callbacks below.
     */
    private void againApplyPermission(int code, String[] permissions, String showTips) {
        EasyPermissions.requestPermissions(
                new PermissionRequest.Builder(this, code, permissions)
                        .setRationale(showTips)
                        .setPositiveButtonText(android.R.string.ok)
                        .setNegativeButtonText(android.R.string.cancel)
                        .build()
        );
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only the storage request code is handled. If the permission is now really held, the
        // cached download path, the download queue and the loading flag are reset, and the game
        // file list is re-initialised so downloads start again from a clean state.
        switch (requestCode) {
            case writePermissionCode:
                isPermission = false;
                if (EasyPermissions.hasPermissions(getActivity(), mPermissions)) {
                    //用户打开权限后重新初始化资源下载
                    DownLoadFileCache.clearDownloadFilePath();//清除强制更新,重新初始化资源文件下载状态
                    FileDownloader.getInstance(getContext()).clearQueue();//清空下载队列
                    FileDownloader.getInstance(getContext()).setLoading(false);
                    AppGameFileLiveData.INSTANCE.init();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        // A refused storage request clears the dialog guard and shows a toast. Nothing is retried
        // until the next WritePermissionLiveData signal arrives.
        switch (requestCode) {
            case writePermissionCode:
                isPermission = false;
                ToastUtils.showShort(getContext(), R.string.warning_imagepicker_permission_sdcard_denied);
                break;
            default:
                break;
        }
    }

    /**
     * 必须有,不能删
     *
     * @param requestCode  请求字段
     * @param permissions  字段数据
     * @param grantResults 请求结果信息
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the raw result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Builds the WebView, bridge and observers on the first call only, then loads the game. It is
     * called from onStart and again from onUnZipFinish. Without a context, for example when the
     * fragment is detached, it does nothing.
     */
    private void initWebView() {
        if (getContext() == null) {
            return;
        }

        if (null == mWebView) {
            // The WebView class is chosen once. Changing needOverScrolled later has no effect
            // until destroy has cleared mWebView.
            if (needOverScrolled) {
                mWebView = new OverScrolledWebView(getContext());
            } else {
                mWebView = new X5WebView(getContext());
            }
            // The background is made fully transparent so the game_background view or the live
            // video shows through until the game draws.
            mWebView.setBackgroundColor(Color.parseColor("#00000000"));
            mParent = root.findViewById(R.id.game_box);
            // The WebView fills the game_box container.
            mParent.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            final WebSettings settings = mWebView.getSettings();
            defaultSettings(settings, this.getContext().getApplicationContext());

            mWebView.setWebChromeClient(new IWebChromeClient());

            mWebView.setWebViewClient(new WebViewClient() {

                // State for the current page load. isPageFinished swallows a repeated
                // onPageFinished, and it is also set by the error callbacks so that a later finish
                // does not overwrite the error state.
                protected boolean isPageFinished = false;
                protected boolean isError;

                @Override
                public void onPageStarted(com.tencent.smtt.sdk.WebView webView, String s, Bitmap bitmap) {
                    super.onPageStarted(webView, s, bitmap);

                    // A new load resets both flags and shows the loading skeleton.
                    isPageFinished = false;
                    isError = false;
                    if (null != skeleton) {
                        skeleton.show(ViewSkeleton.STATE_LOADING);
                    }
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    // A second finish for the same load only resets the flag and returns. The same
                    // path runs after an error callback has already set the flag, which keeps the
                    // state the error chose.
                    if (isPageFinished) {
                        isPageFinished = false;
                        return;
                    }
                    isPageFinished = true;

                    // Real URLs hide the skeleton unless an error was recorded, in which case the
                    // error state is shown.
                    if (RegexUtils.isURL(url)) {
                        if (!isError) {
                            if (null != skeleton) {
                                skeleton.hide();
                            }
                        } else {
                            if (null != skeleton) {
                                skeleton.show(ViewSkeleton.STATE_ERROR);
                            }
                        }
                    } else {
                        // Non-URL pages show the error state, except about:blank, which leaves the
                        // skeleton as it is.
                        if (url.equals("about:blank")) {
                        } else {
                            if (null != skeleton) {
                                skeleton.show(ViewSkeleton.STATE_ERROR);
                            }
                        }
                    }
                }

                // The older error callback, which gives only a code. It marks the load as failed
                // and updates the skeleton only if the page had not already finished.
                public void onReceivedError(final WebView view, final int errorCode, final String description,
                                            final String failingUrl) {

                    super.onReceivedError(view, errorCode, description, failingUrl);

                    isError = true;

                    // While connected, only error code -2 shows the empty state and other codes
                    // leave the skeleton unchanged. Offline always shows the error state.
                    if (!isPageFinished) {

                        if (null != skeleton) {

                            if (NetworkUtils.isConnected(getContext())) {

                                // The same -2 check is repeated in the request-based callback
                                // below, so the two paths show the same state.
                                if (-2 == errorCode) {
                                    skeleton.show(ViewSkeleton.STATE_EMPTY);
                                }
                            } else {
                                skeleton.show(ViewSkeleton.STATE_ERROR);
                            }
                        }

                        isPageFinished = true;
                    }
                }

                @Override
                public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(webView, request, error);

                    // Errors for sub-resources are ignored, so a broken image or script does not
                    // mark the whole game page as failed.
                    if (!request.isForMainFrame()) {
                        return;
                    }
                    final int statusCode;
                    isError = true;

                    statusCode = error.getErrorCode();

                    if (!isPageFinished) {

                        if (null != skeleton) {

                            if (NetworkUtils.isConnected(getContext())) {

                                if (-2 == statusCode) {
                                    skeleton.show(ViewSkeleton.STATE_EMPTY);
                                }
                            } else {
                                skeleton.show(ViewSkeleton.STATE_ERROR);
                            }
                        }

                        isPageFinished = true;
                    }
                }

                @Override
                public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                    // Every SSL error cancels that load, so pages with certificate problems are
                    // not shown.
                    sslErrorHandler.cancel();
                }

                @Override
                public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                    // URLs that start with "tel" are handed to the system with ACTION_VIEW, for
                    // example to a dialer. All other URLs are loaded into the same WebView.
                    if (url.trim().startsWith("tel")) {
                        final Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        view.getContext().startActivity(intent);
                    } else {
                        view.loadUrl(url);
                    }
                    // Returning true means this client has handled every URL itself.
                    return true;
                }
            });

            // The bridge exposes the fragment's params and WebView to GameCenter and supplies the
            // processor that handles actions coming from the game.
            mBridge = new GameCenter.IBridge.Impl() {

                @Override
                public GameCenter.Params getParams() {
                    return GameFragment.this.mParams;
                }

                @Override
                public WebView getWebView() {
                    return GameFragment.this.mWebView;
                }

                @Override
                public GameCenter.Action.GAME.Processor getGameActionProcessor() {
                    // Uses the processor found in onAttach (this fragment, its activity or a
                    // parent fragment). If there is none, it falls back to the default from
                    // IBridge.Impl and caches it.
                    if (GameFragment.this.mProcessor == null) {
                        GameFragment.this.mProcessor = super.getGameActionProcessor();
                    }
                    return GameFragment.this.mProcessor;
                }
            };

            //注入
            GameCenter.IBridge.register(mWebView, mBridge);

            //h5 event subgame_init 游戏初始化完成
            GameCenter.GameStateLiveData.INSTANCE.getLiveData().observe(this, new Observer<GameCenter.GameState>() {

                // Kept per observer so that appGameShow is sent once each time the game becomes
                // visible, not on every state update.
                boolean showGame = false;

                @Override
                public void onChanged(GameCenter.GameState gameState) {

                    if (gameState != null && gameState.isGameInited) {

                        // Once the game reports that it has initialised, the standalone close
                        // button is hidden.
                        if (tvClose != null
                                && tvClose.getVisibility() == View.VISIBLE) {
                            tvClose.setVisibility(View.GONE);
                        }

                        // After the enter-finish event the current voice-link users are pushed to
                        // the game. A participation analytics event is recorded only when the host
                        // is not GameActivity.
                        if (gameState.isEnterFinish) {
                            List<VoiceLinkUser> userList = VoiceLinkListLiveData.INSTANCE.getUserList();
                            pushMicUserListToGame(userList);

                            Activity act = getActivity();
                            if (!(act instanceof GameActivity)) {
                                /*设置地址来源*/
                                Map<String, String> hashMap = new HashMap<>();
                                hashMap.put("来源位置", "任意游戏直播间参与游戏");
                                Analytics.getInstance().onEvent(act, "参与游戏", hashMap);
                            }

                            //显示游戏
                            if (gameState.visible == 0) {
                                // visible equal to 0 (View.VISIBLE) sends appGameShow once. Any
                                // other value clears the flag, so the next visible state sends it
                                // again.
                                if (!showGame) {
                                    appGameShow();
                                    showGame = true;
                                }
                            } else {
                                showGame = false;
                            }
                        }
                    }
                }
            });

            //游戏上下桌
            UserStatusLiveData.INSTANCE.getLiveData().observe(this, new Observer<List<UserStatus>>() {
                @Override
                public void onChanged(List<UserStatus> userStatuses) {
                    // Every seat change also pushes the current mic user list first. Each
                    // UserStatus then marks that user as sat down or stood up in
                    // GamePlayerListLiveData.
                    List<VoiceLinkUser> userList = VoiceLinkListLiveData.INSTANCE.getUserList();
                    pushMicUserListToGame(userList);
                    for (int i = 0; i < userStatuses.size(); i++) {
                        UserStatus userStatus = userStatuses.get(i);
                        if (!userStatus.isStandUp) {
                            GamePlayerListLiveData.INSTANCE.sitDown(userStatus.userid);
                        } else {
                            GamePlayerListLiveData.INSTANCE.standUp(userStatus.userid);
                        }
                    }
                }
            });

            //游戏菜单事件
            GameMenuEventLiveData.INSTANCE.getLiveData().observe(this, event -> {
                // Menu events are forwarded unchanged as the payload of the menu-event action.
                // Null events are dropped.
                if (event != null && mBridge != null) {
                    /*将点击事件传递给游戏*/
                    mBridge.appAction(GameCenter.Action.APP.APP_ACTION_MENU_EVENT.getAction(event));
                }
            });

            //连麦用户状态变化
            VoiceLinkListLiveData.INSTANCE.getLiveData().observe(this, voiceLinkUsers -> {
                // The emitted list is not used; the current list is read from
                // VoiceLinkListLiveData.getUserList() and pushed instead.
                List<VoiceLinkUser> userList = VoiceLinkListLiveData.INSTANCE.getUserList();
                pushMicUserListToGame(userList);
            });

            // The X5 extension can be null, for example when the X5 core is not in use, so
            // scrollbar fading is only set when it exists.
            IX5WebViewExtension x5WebViewExtension = mWebView.getX5WebViewExtension();
            if (x5WebViewExtension != null) {
                x5WebViewExtension.setScrollBarFadingEnabled(false);
            }

            //数据更新
            EventIntentLiveData.INSTANCE.getLiveEvent().observe(this, eventWrapper -> {
                // App-wide intent events are matched by name. Unknown names are ignored.
                if (eventWrapper == null) {
                    return;
                }
                String event = eventWrapper.event;
                Intent data = eventWrapper.data;
                switch (event) {
                    // Opening the bet panel needs the current anchor. Without anchor data the
                    // event is dropped.
                    case "event_app_action_open_anchor_bet":
                        AnchorData anchorData = CurrentAnchorDataLiveData.INSTANCE.getAnchorData();
                        if (anchorData != null) {
                            appOpenAnchorBet(anchorData.memberId);
                        }
                        break;
                    case "event_app_action_new_anchor_bet":
                        appNoticeGameRedDot();
                        break;
                    case "event_app_action_lt_settlement":
                        /*游戏结算成功*/
                        appNoticeLtSettlement();
                        break;
                    case "event_voice_kick_out":
                        // A kicked-out user is sent to the game as a one-entry mic user list with
                        // no status set. A zero mic volume for that user follows, so the game
                        // stops showing them as speaking. An empty member id sends nothing.
                        String userId = data.getStringExtra("key_app_member_id");
                        if (!TextUtils.isEmpty(userId)) {
                            List<GameMicUserListEvent> userListEvents = new ArrayList<>();
                            GameMicUserListEvent userListEvent = new GameMicUserListEvent();
                            userListEvent.userId = userId;
                            userListEvents.add(userListEvent);
                            mBridge.appAction(GameCenter.Action.APP.APP_ACTION_MIC_USER_LIST.getAction(userListEvents));

                            /*被踢下麦的用户音量置0*/
                            List<GameCenter.MicVolume> volumes = new ArrayList<>();
                            GameCenter.MicVolume micVolumeItem = new GameCenter.MicVolume();
                            micVolumeItem.userid = userId;
                            micVolumeItem.volume = 0;
                            volumes.add(micVolumeItem);
                            mBridge.appAction(GameCenter.Action.APP.APP_ACTION_MIC_VOLUME.getAction(volumes));/*app2game  输送麦位音量数据*/
                        }
                        break;
                    default:
                        break;
                }
            });

            // Web games load through the bridge. Packaged games load only when downLoadInfo
            // reports that the download is complete. Otherwise nothing is loaded, and
            // onUnZipFinish calls this method again later.
            if (mParams.isWebGame) {
                mBridge.loadGame();
            } else if (downLoadInfo != null && downLoadInfo.isDownLoad()) {
                // Both references point to the same WebView here, so an empty URL is loaded on it
                // before the real target is set.
                if (mBridge.getWebView() != null) {
                    mBridge.getWebView().loadUrl("");
                }
                mWebView.loadUrl("");
                String vendorCode = downLoadInfo.getVendorCode();
                String saveRoot = FileDownloader.getInstance(getContext()).DOWNLOAD_FILE_PATH;
                String targetUrl = "file://" + saveRoot + vendorCode + "/index.html";
                // When whereFrom is 2, the query part of mParams.loadUrl is copied over, and the
                // channel, API version and hall-origin parameters are added.
                if (2 == mParams.whereFrom) {
                    if (!TextUtils.isEmpty(mParams.loadUrl) && mParams.loadUrl.contains("?")) {
                        String params = mParams.loadUrl.substring(mParams.loadUrl.indexOf("?"));
                        targetUrl += params;
                    }
                    targetUrl = addUrlParams(targetUrl, "td_channelid=mobile");
                    targetUrl = addUrlParams(targetUrl, "compatibleVersion=" + AppConfigManager.get().apiVersion);
                    targetUrl = addUrlParams(targetUrl, "from=hall");
                }
                // Debug builds also ask the page for its console with console=1.
                if (BuildConfig.DEBUG) {
                    targetUrl = addUrlParams(targetUrl, "console=1");
                }
                // The environment value is chosen from the build flavor: UAT and dev flavors each
                // get their own value, and every other flavor gets the default.
                String flavor = ApiEnv.currentFlavorName(getContext());
                String environment = "zs";
                if (ApiEnv.isUat(flavor)) {
                    environment = "hd";
                } else if (ApiEnv.isDev(flavor)) {
                    environment = "fc";
                }
                targetUrl = addUrlParams(targetUrl, "environment=" + environment);
                // Loads the final URL built above.
                mBridge.getWebView().loadUrl(targetUrl);
                Log.d("GameFragment", "loadUrl() url=" + targetUrl + " params=" + JSON.toJSONString(mParams));

                //记录加载游戏url的时间
                String id2 = "";
                // The timing key follows the same rule as in initView: gameId inside GameActivity,
                // the anchor memberId elsewhere. The current time is stored as loadGameUrlTime for
                // the debug timing text.
                Activity act = getActivity();
                if (act instanceof GameActivity) {
                    id2 = String.valueOf(gameId);
                } else {
                    AnchorData anchorData2 = CurrentAnchorDataLiveData.INSTANCE.getAnchorData();
                    if (anchorData2 != null) {
                        id2 = anchorData2.memberId;
                    }
                }
                if (!TextUtils.isEmpty(id2)) {
                    PlayQuality playQuality = PlayQualityLiveData.get(id2);
                    playQuality.gameLoadTimeModel.loadGameUrlTime = System.currentTimeMillis();
                    PlayQualityLiveData.update(id2, playQuality);
                }
            }
        }
    }

    /**
     * Adds one key=value pair, starting with "?" if the URL has no query yet and with "&"
     * otherwise. For example, "a.html" with "x=1" gives "a.html?x=1", and then "y=2" gives
     * "a.html?x=1&y=2". Empty or null URLs are returned unchanged.
     */
    private String addUrlParams(String url, String params) {
        if (!TextUtils.isEmpty(url)) {
            if (!url.contains("?")) {
                url += "?";
            } else {
                url += "&";
            }
            url += params;
        }
        return url;
    }

    /**
     * Converts voice-link users into the game's mic user list and sends them in one action. A null
     * or empty list sends nothing, so the game keeps its last list.
     */
    private void pushMicUserListToGame(List<VoiceLinkUser> voiceLinkUsers) {
        if (mBridge == null) {
            return;
        }

        if (voiceLinkUsers != null && voiceLinkUsers.size() > 0) {
            List<GameMicUserListEvent> userListEvents = new ArrayList<>();
            for (VoiceLinkUser user : voiceLinkUsers) {
                GameMicUserListEvent userListEvent = new GameMicUserListEvent();
                userListEvent.userId = user.memberId;
                // The later checks overwrite earlier ones, so disabled wins over closed and closed
                // wins over muted. A user who is muted with the mic closed is sent as CLOSE, and a
                // user with none of these states has no status set.
                if (user.isMute) {
                    userListEvent.status = GameMicUserListEvent.Status.MUTE.flag;
                }
                /*需要传递使用端主动关闭麦位*/
                if (!user.mikeIsOpen) {
                    userListEvent.status = GameMicUserListEvent.Status.CLOSE.flag;
                }
                if (user.isMikeDisable()) {
                    userListEvent.status = GameMicUserListEvent.Status.DISABLE.flag;
                }
                userListEvents.add(userListEvent);
            }
            mBridge.appAction(GameCenter.Action.APP.APP_ACTION_MIC_USER_LIST.getAction(userListEvents));
        }
    }

    /**
     * Configures the WebView for the game page. It turns on JavaScript, zoom, wide viewport,
     * geolocation, DOM storage and databases, and allows file access from file URLs, which the
     * packaged index.html is loaded as. Storage paths are kept in private app directories.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void defaultSettings(WebSettings mWebSettings, Context applicationContext) {
        mWebSettings.setDefaultTextEncodingName("UTF-8");
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebSettings.setMixedContentMode(0);
        }
        mWebSettings.setSupportZoom(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setSupportMultipleWindows(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        mWebSettings.setGeolocationEnabled(true);
        mWebSettings.setGeolocationDatabasePath(applicationContext.getDir("geolocation", Context.MODE_PRIVATE).getPath());

        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        mWebSettings.setLoadsImagesAutomatically(true);

        mWebSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setAllowContentAccess(true);
        mWebSettings.setAllowFileAccessFromFileURLs(true);

        mWebSettings.setAllowUniversalAccessFromFileURLs(true);

        // The app cache is limited to 8388608 bytes, which is 8 * 1024 * 1024, or 8 MiB.
        mWebSettings.setAppCacheMaxSize(8388608L);
        mWebSettings.setCacheMode(-1);

        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabaseEnabled(true);

        String databasePath = applicationContext.getDir("database", Context.MODE_PRIVATE).getPath();
        mWebSettings.setDatabasePath(databasePath);

        // Whether the app cache is used comes from mParams.isCash, so this method must run after
        // mParams has been loaded.
        mWebSettings.setAppCacheEnabled(mParams.isCash);

        String appCacheDir = applicationContext.getDir("cache", Context.MODE_PRIVATE).getPath();
        mWebSettings.setAppCachePath(appCacheDir);

        // Creates the cookie sync manager for the application context and syncs it once.
        CookieSyncManager.createInstance(applicationContext);
        CookieSyncManager.getInstance().sync();

        // Over-scroll is turned off on the inner view that X5 returns, not on the wrapper.
        mWebView.getView().setOverScrollMode(View.OVER_SCROLL_NEVER);

    }

    /**
     * Stops the loading animation and releases the game. It is reached from onPause while the
     * activity is finishing and again from onDestroyView.
     */
    private void destroy() {
        if (svgaImageView != null) {
            svgaImageView.stopAnimation();
            svgaImageView.clearAnimation();
            svgaImageView = null;
        }
        // After the first full run mWebView is null, so a second call only repeats the animation
        // cleanup and returns here.
        if (null == mWebView) {
            return;
        }
        //退出游戏
        GameCenter.EVENT.SUBGAME_EXIT_START.dispatchEvent(mBridge);

        //注销
        GameCenter.IBridge.unRegister(mWebView);
        // The order matters: the exit event is sent while the bridge is still registered, then the
        // bridge is unregistered and GameCenter is told to exit.
        GameCenter.exit();

        if (null != mWebView) {


            try {
                // Loads an empty document and clears the history before the view is detached. Any
                // exception is printed so that teardown carries on.
                mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                mWebView.clearHistory();

                // The view is only removed when it is still attached and the container has
                // children. mWebView is then cleared so initWebView would build a new one.
                if (mWebView.getParent() != null && mParent != null && mParent.getChildCount() > 0) {
                    mParent.removeView(mWebView);
                }
                mWebView = null;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every resume tells the game that the app is in the foreground. This does nothing until
        // the bridge exists.
        gameForeground();
    }

    @Override
    public void onPause() {
        super.onPause();
        /*通知游戏进入后台*/
        gameBackground();
        Log.d("GameFragment", "onPause()");
        // When the activity itself is finishing, the game is released here instead of waiting for
        // onDestroyView.
        if (getActivity() != null && getActivity().isFinishing()) {
            destroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tears the game down together with the view hierarchy that holds it.
        destroy();
        Log.e("GameFragment", "onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("GameFragment", "onDestroy");
    }

    @Override
    public void initData() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Resolves the action processor as soon as the fragment is attached, so the bridge can use
        // it later.
        mProcessor = findProcessor(this);
    }

    /**
     * Looks for the processor first in the fragment, then in its context (the host activity), then
     * up the parent fragments recursively. Past the top-level fragment the parent is null, so it
     * returns null.
     */
    GameCenter.Action.GAME.Processor findProcessor(Fragment fragment) {
        if (fragment == null) {
            return null;
        } else if (fragment instanceof GameCenter.Action.GAME.Processor) {
            return (GameCenter.Action.GAME.Processor) fragment;
        } else if (fragment.getContext() instanceof GameCenter.Action.GAME.Processor) {
            return (GameCenter.Action.GAME.Processor) fragment.getContext();
        } else {
            return findProcessor(fragment.getParentFragment());
        }
    }

    @Override
    public int layoutRes() {
        return R.layout.game_core_fragment;
    }


    /**
     * Only bundles that contain "game.params" are read. When they are, all three values are
     * replaced, and a missing boolean key reads as false.
     */
    void loadExtras(Bundle extras) {
        if (extras == null) {
            return;
        }
        if (extras.containsKey("game.params")) {
            mParams = extras.getParcelable("game.params");
            needOverScrolled = extras.getBoolean(PARAMS_NEED_OVER_SCROLLED);
            needTopPadding = extras.getBoolean(PARAMS_NEED_TOP_PADDING);
        }
    }

    /**
     * Setup entry point. Without a context nothing is initialised.
     */
    @Override
    public void init(Bundle savedInstanceState) {

        if (getContext() == null) {
            return;
        }

        // Saved state is read after the arguments, so restored values win over the original
        // arguments.
        loadExtras(getArguments());
        loadExtras(savedInstanceState);

        // initView needs mParams, so loadExtras must have found "game.params" by this point.
        initView();

        // gameIds must be integer text when it is set, because Integer.parseInt throws otherwise.
        // Empty text leaves gameId at 0.
        String gameIds = mParams.gameId;
        if (!TextUtils.isEmpty(gameIds)) {
            gameId = Integer.parseInt(gameIds);
        }

        // Looks up any existing download state for this game. onStart uses it to choose between
        // opening and downloading.
        downLoadInfo = AppGameFileLiveData.INSTANCE.getDownLoadInfo(gameId);
    }

    /**
     * 清理队列
     */
    private void clearQueue() {
        //独立游戏页且非小窗口展示时不清理
        if (getActivity() instanceof GameActivity && !mParams.isShowDialog) {
            return;
        }
        // Standalone GameActivity pages that are not shown as a dialog keep the shared download
        // queue. Elsewhere, a non-empty queue is emptied of its running and waiting tasks, the
        // loading flag is reset, and stop-all is broadcast.
        LinkedList<AppGameFileModel> queue = FileDownloader.getInstance(getContext()).getQueue();
        if (queue.size() > 0) {
            //清除正在下载的
            FileDownloader downLoader = FileDownloader.getInstance(getContext());
            downLoader.getHashMap().clear();
            downLoader.setLoading(false);
            //清除队列中等待下载的
            queue.clear();
            StopAllDownloadLiveData.INSTANCE.getLiveData().postValue(true);
        }
    }

    /**
     * Opens the game right away when it is a web game or already downloaded. Otherwise pending
     * downloads are cleared. Packaged games also bind DownloadService, whose connection callback
     * starts the download.
     */
    @Override
    public void onStart() {
        Log.e("GameFragment", "onStart");
        super.onStart();
        try {
            // Because mWebView is kept between starts, later onStart calls reuse the same view and
            // do not load it again.
            if ((downLoadInfo != null && downLoadInfo.isDownLoad()) || mParams.isWebGame) {
                initWebView();//已经下载好直接打开webGame
            } else {
                clearQueue();
            }

            // Binding with BIND_AUTO_CREATE starts the service if needed. It is unbound in onStop.
            if (!mParams.isWebGame && getActivity() != null) {
                Intent intent = new Intent(getActivity(), DownloadService.class);
                getActivity().bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
            }

        } catch (Exception e) {
            // If anything above throws, the service is unbound, since it may already be bound. A
            // failed unbind is only printed.
            try {
                getActivity().unbindService(mConnection);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e("GameFragment", "onStop");

        try {
            // Unbinds whenever the game is not a web game. Unbinding a connection that was never
            // bound throws, which is caught and printed.
            if (!mParams.isWebGame && getActivity() != null) {
                getActivity().unbindService(mConnection);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On connect it keeps the service reference and starts the downloads: the vendor's shared
     * resources first, then this game. Disconnects are ignored and the old reference is kept.
     */
    private final ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            DownloadService.DownloadBinder binder = (DownloadService.DownloadBinder) service;
            mService = binder.getService();
            if (!mParams.isWebGame) {
                downloadGamePublic();
                downloadGame();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * 下载游戏
     */
    private void downloadGame() {
        // Web games have nothing to download. With no network a toast is shown, and before the
        // service has connected nothing happens, because the connection callback starts the
        // download later.
        if (mParams.isWebGame) {
            return;
        }
        //检查网络
        if (!NetworkUtils.isConnected(getContext())) {
            ToastUtils.showShort(getContext(), R.string.chat_lib_tips_not_net);
            return;
        }
        if (null != mService) {
            mService.startLiveDownloadTask(gameId, progressHandler);
        }
    }

    /**
     * 进度回调
     */
    private final DownloadProgressHandler progressHandler = new DownloadProgressHandler() {

        // Receives download events for every game. Each callback that checks uses gameId or
        // DownLoadUtils.isCurrentGame to ignore events for other games, so only this game's
        // progress updates the views.
        @Override
        public void onStart(int gameId) {
            if (GameFragment.this.gameId == gameId) {
                showLoadingView();
            }
        }

        @Override
        public void onProgress(DownloadInfo info) {
            if (DownLoadUtils.isCurrentGame(info.getGameIds(), gameId)) {
                int progress = info.getProgress();
                // In dialog mode the percentage is drawn on this fragment's own bar. Otherwise it
                // is posted as a ProgressModel for another view to show.
                if (mParams.isShowDialog) {
                    hProgressBar.setProgress(progress);
                    loadingPercent.setText(progress + "%");
                } else {
                    ProgressBarLiveData.INSTANCE.getLiveData().postValue(new ProgressModel(gameId, progress));
                }
                Log.d("GameFragment", "下载进度" + progress);
            }
        }

        @Override
        public void onCompleted(DownloadInfo info) {
            if (DownLoadUtils.isCurrentGame(info.getGameIds(), gameId)) {
                downLoadInfo = info;
                // A package with an unzip code is unzipped with the code decoded by XCode using
                // the URL config key. If the decoded text is empty, nothing is unzipped. A package
                // without a code is unzipped with an empty code.
                if (!TextUtils.isEmpty(info.getUnzipCode())) {
                    String decryptUnzip = new String(XCode.getB64StrOrg(info.getUnzipCode(), UrlConstants.getUrlConfig().getPdk()));
                    if (!TextUtils.isEmpty(decryptUnzip)) {
                        unZipFile(info, decryptUnzip);
                    }
                } else {
                    unZipFile(info, "");
                }
            }
        }

        @Override
        public void onCompletedBefore(DownloadInfo info) {
            if (DownLoadUtils.isCurrentGame(info.getGameIds(), gameId)) {
                downLoadInfo = info;
                // Stores the info and then reuses onCompleted, so an already-downloaded package
                // goes through the same unzip path.
                onCompleted(info);
            }
        }

        @Override
        public void onUnZipFinish(DownloadInfo info) {
            // After unzipping, the overlay is hidden and the downloader's loading flag is cleared.
            // initWebView then opens the package, and the unzip is announced for this gameId.
            dismissLoadingView();
            FileDownloader.getInstance(getContext()).setLoading(false);
            initWebView();
            ChatGameUnZipLiveData.INSTANCE.getLiveData().postValue(new UnZipModel(gameId, true));
            // Non-dialog games report GONE with the extra flag set. Dialog games report VISIBLE.
            if (!mParams.isShowDialog) {
                /*非小窗口化展示的游戏数据，通过游戏更新游戏窗口状态*/
                GameCenter.GameStateLiveData.INSTANCE.update(View.GONE, true);
            } else {
                GameCenter.GameStateLiveData.INSTANCE.update(View.VISIBLE);
            }
        }

        @Override
        public void onDownloadStop(DownloadInfo info) {
        }

        @Override
        public void onDownloadWaiting(DownloadInfo info) {

        }

        @Override
        public void onError(DownloadInfo info) {
            // A failed download posts progress -1 outside dialog mode. In dialog mode the failure
            // view is shown, and clicking it retries the download.
            if (!mParams.isShowDialog) {
                ProgressBarLiveData.INSTANCE.getLiveData().postValue(new ProgressModel(gameId, -1));
            } else {
                isLoadingLly.setVisibility(View.GONE);
                isLoadFailLly.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Extracts the downloaded archive into download root + vendor code, the folder the archive was
     * saved in. The work runs on a new thread, and on success the progress handler is sent message
     * 3, which its comment marks as unzip finished.
     */
    private void unZipFile(DownloadInfo info, String code) {

        ZipUtil zipUtil = new ZipUtil();
        String saveRoot = FileDownloader.getInstance(getContext()).DOWNLOAD_FILE_PATH;
        String vendorCode = info.getVendorCode();
        String directoryName = saveRoot + vendorCode;
        File file = new File(directoryName);
        // If the vendor folder is missing, the failure is only logged and no callback follows, so
        // the loading view stays as it is.
        if (file.exists()) {
            //开启子线程解压
            new Thread(() -> {
                try {
                    String filePath = directoryName + File.separator + info.getFileName();
                    // A null result sends no message. Exceptions are logged, and in both cases the
                    // game is not opened.
                    File[] files = zipUtil.unzip(filePath, directoryName, code);
                    if (files != null) {
                        if (progressHandler != null) {
                            //3: 解压完成
                            progressHandler.sendMessage(3, info);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("-------", "解压失败" + e.getMessage());
                }
            }).start();
        } else {
            Log.e("-------", "解压失败,文件夹不存在");
        }
    }

    /**
     * Outside dialog mode the overlay stays hidden, because progress is shown elsewhere through
     * ProgressBarLiveData. In dialog mode it shows the loading panel, starts the SVGA animation
     * and resets the bar to 0%.
     */
    private void showLoadingView() {
        if (!mParams.isShowDialog) {
            gameLoadingLayout.setVisibility(View.GONE);
            return;
        }
        gameLoadingLayout.setVisibility(View.VISIBLE);
        isLoadingLly.setVisibility(View.VISIBLE);
        isLoadFailLly.setVisibility(View.GONE);
        // The animation is decoded from the assets asynchronously and only started if the image
        // view still exists, since destroy clears it. Decode errors are ignored.
        SVGAParser svgaParser = new SVGAParser(getContext());
        svgaParser.decodeFromAssets("loading.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                if (svgaImageView != null) {
                    svgaImageView.setImageDrawable(new SVGADrawable(svgaVideoEntity));
                    svgaImageView.startAnimation();
                }
            }

            @Override
            public void onError() {

            }
        }, null);
        hProgressBar.setProgress(0);
        loadingPercent.setText("0%");
    }

    /**
     * Hides the overlay and leaves the loading panel visible with the failure panel hidden, so the
     * next showLoadingView starts from a clean state.
     */
    private void dismissLoadingView() {
        gameLoadingLayout.setVisibility(View.GONE);
        isLoadingLly.setVisibility(View.VISIBLE);
        isLoadFailLly.setVisibility(View.GONE);
        if (svgaImageView != null) {
            svgaImageView.stopAnimation();
            svgaImageView.clearAnimation();
        }
    }

    /**
     * Set in onServiceConnected and kept after disconnects. downloadGame does nothing while it is
     * null.
     */
    private DownloadService mService;

    /**
     * Saves the same three keys that loadExtras restores in init.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("game.params", mParams);
        outState.putBoolean(PARAMS_NEED_OVER_SCROLLED, needOverScrolled);
        outState.putBoolean(PARAMS_NEED_TOP_PADDING, needTopPadding);
        super.onSaveInstanceState(outState);
    }

    /**
     * Leaves out the top-padding key, so loadExtras reads needTopPadding as false.
     */
    public static GameFragment newInstance(GameCenter.Params mParams, boolean needOverScrolled) {

        Bundle args = new Bundle();
        args.putParcelable("game.params", mParams);
        args.putBoolean(PARAMS_NEED_OVER_SCROLLED, needOverScrolled);

        GameFragment f = new GameFragment();
        f.setArguments(args);
        return f;
    }

    /**
     * Stores all three values, so the fragment can also reserve status-bar space and show the
     * right-hand close button.
     */
    public static GameFragment newInstance(GameCenter.Params mParams, boolean needOverScrolled, boolean needTopPadding) {

        Bundle args = new Bundle();
        args.putParcelable("game.params", mParams);
        args.putBoolean(PARAMS_NEED_OVER_SCROLLED, needOverScrolled);
        args.putBoolean(PARAMS_NEED_TOP_PADDING, needTopPadding);
        GameFragment f = new GameFragment();
        f.setArguments(args);
        return f;
    }


}
