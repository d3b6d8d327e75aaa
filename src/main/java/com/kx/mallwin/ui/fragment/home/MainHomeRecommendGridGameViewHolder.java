/*
 * Shows a pull-to-refresh, paged grid of recommended games and keeps each card's download badge in
 * step with a shared downloader. initView wires the refresh and load-more gestures, the adapter
 * and two forever-observed LiveData streams, then binds DownloadService after a delay.
 * loadRecommendGridGame fetches pages from FindGameRepository into the adapter and reports back
 * through LoadDataCallBack. Card clicks fetch a game's open URL and launch it, or pause, resume
 * and retry downloads through FileDownloader and the bound service. Download events from
 * MainGameDownloadLiveData rewrite each item's loadState and refresh rows. onDestroy releases the
 * binding, posted runnables, observers and subscriptions.
 */
package com.kx.mallwin.ui.fragment.home;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.obronia.adapter.rv.BaseRvAdapter;
import com.obronia.app.util.FragmentToolsKt;
import com.obronia.app.view.IBaseUi;
import com.obronia.business.h5.x5.H5;
import com.obronia.dialog.content.fragment.ContentDialogFragment;
import com.obronia.download.dowload.FileDownloader;
import com.obronia.download.service.DownloadService;
import com.obronia.download.util.DownLoadUtils;
import com.obronia.lifecycle.ActivityManager;
import com.obronia.lifecycle.data.flowable.LoadingFlowableTransformer;
import com.obronia.repository.data.exception.ResponseErrorException;
import com.obronia.repository.data.livedata.AppGameFileLiveData;
import com.obronia.repository.data.livedata.MainGameDownloadLiveData;
import com.obronia.repository.data.livedata.SelectGameTabLiveData;
import com.obronia.repository.data.livedata.StopAllDownloadLiveData;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.model.common.DownloadInfo;
import com.obronia.repository.data.model.common.MainGameModel;
import com.obronia.repository.data.model.common.PageResult;
import com.obronia.repository.data.model.params.common.Page;
import com.obronia.repository.data.model.params.repository.mallwin.game.GameOpenUrlParams;
import com.obronia.repository.data.model.response.repository.mallwin.game.DownloadState;
import com.obronia.repository.data.model.response.repository.mallwin.game.GameItemModel;
import com.obronia.repository.data.model.response.repository.mallwin.game.GameOpenUrlModel;
import com.obronia.repository.data.model.response.repository.mallwin.resource.AppGameFileModel;
import com.obronia.repository.data.resources.mallwin.FindGameRepository;
import com.obronia.repository.data.source.local.mallwin.FindGameLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.FindGameRemoteDataSource;
import com.obronia.repository.mmkv.impl.DownLoadFileCache;
import com.obronia.repository.util.CacheGameEnter;
import com.obronia.repository.util.behavior.member.MemberBehavior;
import com.obronia.util.NetworkUtils;
import com.obronia.util.ToastUtils;
import com.obronia.util.ViewClickUtils;
import com.kx.mallwin.R;
import com.kx.mallwin.adapter.binder.MainGameRecommendBinder;
import com.kx.mallwin.game.GameCenter;
import com.kx.mallwin.game.ui.GameActivity;
import com.kx.mallwin.game.ui.H5GameActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * All screen state lives on this holder instance: the page counter, the adapter, the item being
 * downloaded and the bound service. LiveData observers, posted runnables, click listeners and Rx
 * callbacks all read and write it.
 */
public class MainHomeRecommendGridGameViewHolder extends IBaseUi.ICacheViewHolder<MainHomeRecommendGridGameViewHolder> {
    /**
     * Built from the remote and local data source singletons. It serves both the paged game list
     * and the per-game open-URL request.
     */
    private final FindGameRepository mRepository = FindGameRepository.getInstance(FindGameRemoteDataSource.getInstance(),
            FindGameLocalDataSource.getInstance());

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recommendGameRv;
    /**
     * Page counter for the grid. It is replaced with a fresh Page on pull-to-refresh and in
     * initView, and page == 1 selects the replace-the-list branch in onSuccess.
     */
    private Page mPage;
    private BaseRvAdapter adapter;
    /**
     * Subscription of the open-URL request started by a card click. The list request uses
     * mDisposable instead, and onDestroy disposes both.
     */
    private Disposable disposable;
    /**
     * Kept in a field so onDestroy can remove this exact instance. An observer added with
     * observeForever is never removed by any lifecycle, so without that call it would keep this
     * holder reachable.
     */
    private Observer<MainGameModel> gameObserver;
    /**
     * Kept for removal in onDestroy, for the same reason as gameObserver.
     */
    private Observer<Boolean> stopObserver;
    /**
     * Activity that was on top of the stack when initLiveData ran. It is used to bind and unbind
     * DownloadService and to start the game activities.
     */
    private Activity mActivity;
    /**
     * Posted runnables are kept in fields so onDestroy can cancel any that have not run yet.
     */
    private Runnable waitRunnable;
    private Runnable errorRunnable;
    private Runnable bindRunnable;
    /**
     * Set true once the service connects and never reset here. loadOpenGameUrl starts a download
     * or opens the browser for a target-1 game only while this is true.
     */
    private boolean mBound;
    /**
     * Null until the connection callback fires. downloadGame and downloadStopErrorGame check it
     * and do nothing before then.
     */
    private DownloadService mService;
    /**
     * Item most recently put in DOWNLOADING, by a progress event or by starting a download here.
     * downloadBefore uses it, and the resume click uses it to stop the running download first.
     */
    private GameItemModel loadingItemModel;
    /**
     * Receiver of refresh, finish and error signals about list loading.
     */
    private final LoadDataCallBack mCallBack;

    public MainHomeRecommendGridGameViewHolder(View itemView, LoadDataCallBack callBack) {
        super(itemView);
        mCallBack = callBack;
    }

    @Override
    protected void initView(View itemView) {
        // Order matters: the views are found first because initLiveData posts its bind runnable on
        // recommendGameRv. The adapter is also created before the observers, since their handlers
        // read it.
        refreshLayout = itemView.findViewById(R.id.refresh);
        recommendGameRv = itemView.findViewById(R.id.rv_grid_game_recommend);
        recommendGameRv.setVisibility(View.VISIBLE);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A new Page resets the counter to the first page, so the next successful load
                // replaces the list instead of appending.
                mPage = new Page();
                MainHomeRecommendGridGameViewHolder.this.loadData();
                // The callback fires right after the load is started, not when it completes.
                mCallBack.refresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page counter advances before the request. It is rolled back if the device
                // is offline; a failed request keeps it, so the error view's retry asks again.
                mPage.nextPage();
                loadRecommendGridGame();
            }
        });
        mPage = new Page();
        setGridGameAdapter();
        initLiveData();
    }

    @Override
    protected void loadUnConnected() {
        // Both spinners are stopped so neither a refresh nor a load-more stays stuck while
        // offline.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        mCallBack.error();
    }

    @Override
    protected void loadConnected() {
        // Load-more is switched back on here because the offline branch and an empty first page
        // turn it off.
        refreshLayout.setEnableLoadMore(true);
        loadRecommendGridGame();
    }

    private void initLiveData() {
        // After acting on a true value, the observer posts null back. LiveData replays its latest
        // value to newly attached observers, so without the reset a later observer would stop all
        // downloads again. The null that follows is ignored by this same check.
        stopObserver = stop -> {
            if (stop != null && stop) {
                StopAllDownloadLiveData.INSTANCE.getLiveData().postValue(null);
                stopAllDownload();
            }
        };
        StopAllDownloadLiveData.INSTANCE.getLiveData().observeForever(stopObserver);

        gameObserver = gameModel -> {
            // Updates are ignored while the grid is empty, since every branch works on adapter
            // items. Only the wait, stop and progress branches use gameId; the finish, error and
            // before branches scan the list or use loadingItemModel instead.
            if (gameModel != null && !isEmpty()) {
                if (DownloadState.DOWNLOAD_WAIT == gameModel.downloadState) {
                    //排队中
                    downloadWaiting(gameModel.gameId);
                } else if (DownloadState.DOWNLOAD_STOP == gameModel.downloadState) {
                    //停止状态
                    downloadStop(gameModel.gameId);
                } else if (DownloadState.DOWNLOADING == gameModel.downloadState) {
                    //下载中更新进度
                    updateProgress(gameModel.gameId, gameModel.progress);
                } else if (DownloadState.DOWNLOAD_FINISH == gameModel.downloadState) {
                    //下载完成
                    onUnzipFinish();
                } else if (DownloadState.DOWNLOAD_ERROR == gameModel.downloadState) {
                    //下载失败
                    downloadError();
                } else if (DownloadState.DOWNLOAD_BEFORE == gameModel.downloadState) {
                    //解压前
                    downloadBefore();
                }
            }
        };
        MainGameDownloadLiveData.INSTANCE.getLiveData().observeForever(gameObserver);
        // Captured once. Later binding, unbinding and game launches all go through this activity,
        // even if another one is on top by then.
        mActivity = ActivityManager.getInstance().topOfStackActivity();
        // The bind runnable is built and posted only once, 800 ms after setup. A bind failure is
        // only printed, which leaves mBound false, so clicks never start downloads.
        if (bindRunnable == null) {
            bindRunnable = () -> {
                if (mActivity != null) {
                    try {
                        mActivity.bindService(new Intent(mActivity,
                                DownloadService.class), mConnection, Context.BIND_AUTO_CREATE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            recommendGameRv.postDelayed(bindRunnable, 800);
        }
    }

    private void loadRecommendGridGame() {
        // The connectivity check comes first. The offline branch below never calls the repository.
        if (NetworkUtils.isConnected(getContext())) {
            // The repository stream is reduced to a single result. The subscription is stored so
            // onDestroy can cancel a request that is still in flight.
            mDisposable = mRepository.getGameList(mPage).singleOrError()
                    .subscribeWith(new DisposableSingleObserver<PageResult<GameItemModel>>() {
                        @Override
                        public void onSuccess(PageResult<GameItemModel> result) {
                            mDisposable = null;
                            // An empty first page ends loading and disables both gestures. The
                            // adapter is left untouched, so any items from before stay visible.
                            if (mPage.page == 1 && PageResult.isEmpty(result)) {
                                mCallBack.finish();
                                refreshLayout.setEnableLoadMore(false);
                                refreshLayout.setEnableRefresh(false);
                                return;
                            }
                            if (mPage.page == 1) {
                                List<GameItemModel> gameList = result.list;
                                // This runs only on a refresh while the downloader queue is
                                // non-empty and the grid already has items. Each new item then
                                // takes the loadState of the old item with the same id, unless
                                // that game is already downloaded locally. Example: if old game 7
                                // shows DOWNLOAD_WAIT and the refreshed page contains game 7, the
                                // new card shows DOWNLOAD_WAIT too. Only loadState is carried
                                // over, not progress.
                                if (FileDownloader.getInstance(getContext()).getQueue().size() > 0
                                        && gameList.size() > 0
                                        && adapter.getItems().size() > 0) {
                                    for (GameItemModel game : gameList) {
                                        for (Object obj : adapter.getItems()) {
                                            if (obj instanceof GameItemModel) {
                                                GameItemModel item = (GameItemModel) obj;
                                                if (item.id == game.id && !DownLoadUtils.isDownloadGame(game.id)) {
                                                    game.loadState = item.loadState;
                                                }
                                            }
                                        }
                                    }
                                }
                                adapter.setData(gameList);
                                refreshLayout.finishRefresh();
                            } else {
                                // An empty later page marks the end of the list. The page counter
                                // is not rolled back, so this page is not requested again by
                                // load-more.
                                if (PageResult.isEmpty(result)) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    // New items are appended, and the whole list is redrawn with
                                    // notifyDataSetChanged.
                                    adapter.addAll(result.list);
                                    adapter.notifyDataSetChanged();
                                    refreshLayout.finishLoadMore();
                                }
                            }
                            // Reached after a first page that had data and after any later page,
                            // including an empty one.
                            mCallBack.finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            mDisposable = null;
                            mCallBack.error();
                        }
                    });
        } else {
            refreshLayout.finishRefresh();
            // Offline, load-more is switched off until loadConnected turns it on again. Only a
            // load-more attempt (page above 1) shows a toast and undoes the nextPage call made in
            // onLoadMore; an offline refresh is silent.
            refreshLayout.setEnableLoadMore(false);
            if (mPage.page != 1) {
                ToastUtils.showShort(getContext(), R.string.network_unavailable);
                mPage.revertPage();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Tear-down order: unbind the service, cancel pending runnables, detach the forever
        // observers, then dispose both requests. Removing bindRunnable stops a bind from happening
        // after destruction.
        super.onDestroy();
        // mConnection is a final field set at construction, so this check always passes. If the
        // delayed bind never took place, unbindService throws, and the catch below absorbs it.
        if (mConnection != null) {
            try {
                mActivity.unbindService(mConnection);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (recommendGameRv != null) {
            if (waitRunnable != null) {
                recommendGameRv.removeCallbacks(waitRunnable);
            }
            if (errorRunnable != null) {
                recommendGameRv.removeCallbacks(errorRunnable);
            }
            if (bindRunnable != null) {
                recommendGameRv.removeCallbacks(bindRunnable);
            }
        }
        if (stopObserver != null) {
            StopAllDownloadLiveData.INSTANCE.getLiveData().removeObserver(stopObserver);
        }
        if (gameObserver != null) {
            MainGameDownloadLiveData.INSTANCE.getLiveData().removeObserver(gameObserver);
        }
        // Open-URL request started by the last card click.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // List request started by loadRecommendGridGame.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    protected View getAnchorView() {
        return recommendGameRv;
    }

    @Override
    protected boolean isEmpty() {
        return adapter == null || adapter.getItemCount() == 0;
    }

    /**
     * The binder is cast to DownloadService.DownloadBinder, so this only works for the in-process
     * DownloadService. A disconnect leaves mBound and mService unchanged.
     */
    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            DownloadService.DownloadBinder binder = (DownloadService.DownloadBinder) service;
            mService = binder.getService();
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * The adapter is built only once and handles only GameItemModel rows. Every bind calls
     * onItemClick, so a recycled card's listeners always act on the item it currently shows.
     */
    private void setGridGameAdapter() {
        if (recommendGameRv != null && adapter == null) {
            adapter = new BaseRvAdapter();
            adapter.register(GameItemModel.class, new MainGameRecommendBinder() {

                @Override
                public void onBindViewHolder(@NonNull GameNearHolder holder, @NonNull GameItemModel item) {
                    super.onBindViewHolder(holder, item);
                    onItemClick(holder, item);
                }
            });
            recommendGameRv.setAdapter(adapter);
            // A change duration of zero stops frequent notifyItemChanged calls from progress
            // updates from running a change animation on each one.
            recommendGameRv.getItemAnimator().setChangeDuration(0);
        }
    }

    /**
     * Every listed game that is downloading or waiting is shown as stopped; other states are left
     * alone. Only the cards change: FileDownloader is not called here. Example: items in
     * DOWNLOADING, DOWNLOAD_WAIT and DOWNLOAD_FINISH become STOP, STOP and FINISH.
     */
    private void stopAllDownload() {
        if (adapter != null && adapter.getItemCount() > 0) {
            List<GameItemModel> list = new ArrayList<>();
            for (Object obj : adapter.getItems()) {
                if (obj instanceof GameItemModel) {
                    list.add((GameItemModel) obj);
                }
            }
            if (list.size() > 0) {
                for (GameItemModel model : list) {
                    if (DownloadState.DOWNLOADING == model.loadState
                            || DownloadState.DOWNLOAD_WAIT == model.loadState) {
                        model.loadState = DownloadState.DOWNLOAD_STOP;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A card has three click targets. The match icon launches the game, the loading area pauses a
     * download, and the loading-state area resumes or retries one. Each target ignores fast repeat
     * clicks and shows a toast when offline.
     */
    private void onItemClick(MainGameRecommendBinder.GameNearHolder holder, final GameItemModel item) {
        holder.getIvMatch().setOnClickListener(v -> {
            if (ViewClickUtils.isFastClick(v)) {
                return;
            }
            if (!NetworkUtils.isConnected(v.getContext())) {
                ToastUtils.showShort(v.getContext(), R.string.network_unavailable);
                return;
            }
            // A card whose name matches the chat_lib_more string only switches to the game tab
            // through SelectGameTabLiveData.
            if (getContext().getString(R.string.chat_lib_more).equals(item.name)) {
                SelectGameTabLiveData.INSTANCE.isSelectGameTab(true);
                return;
            }
            // A status of 0 makes the card ignore the click.
            if (item.status == 0) {
                return;
            }
            // The open URL is requested for logged-in members only; anyone else is sent to the
            // login flow.
            if (MemberInfoLiveData.isLogin()) {
                loadOpenGameUrl(v.getContext(), item);
            } else {
                MemberBehavior.create().login();
            }
        });
        holder.getLlyLoading().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ViewClickUtils.isFastClick(v)) {
                    return;
                }
                if (!NetworkUtils.isConnected(v.getContext())) {
                    ToastUtils.showShort(v.getContext(), R.string.network_unavailable);
                    return;
                }
                // The position lookup guards against a card whose item is no longer in the list,
                // for example after a refresh.
                if (adapter != null && adapter.getItemCount() > 0) {
                    int position = adapter.getItems().indexOf(item);
                    if (position == -1) {
                        return;
                    }
                    if (DownloadState.DOWNLOADING == item.loadState) {
                        // A download that reports 100 progress cannot be paused.
                        if (item.progress == 100) {
                            return;
                        }
                        AppGameFileModel appGameFileModel = AppGameFileLiveData.INSTANCE.getAppGameFileModel(item.id);
                        if (appGameFileModel != null) {
                            // Pausing stops the file in the downloader, saves the STOP state, and
                            // redraws the card. After 100 ms, downloadWaitGame promotes the first
                            // waiting entry in the queue. Without a file model, nothing happens.
                            FileDownloader.getInstance(getContext()).stop(item.id);
                            FileDownloader.getInstance(getContext()).updateAppGameFileModel(item.id,
                                    DownloadState.DOWNLOAD_STOP);
                            item.loadState = DownloadState.DOWNLOAD_STOP;
                            adapter.notifyItemChanged(position);
                            waitRunnable = () -> downloadWaitGame();
                            recommendGameRv.postDelayed(waitRunnable, 100);
                        }
                    } else if (DownloadState.DOWNLOAD_WAIT == item.loadState) {
                        // A waiting item has not started yet, so only its saved state and card are
                        // set to STOP. No other download is promoted.
                        AppGameFileModel appGameFileModel = AppGameFileLiveData.INSTANCE.getAppGameFileModel(item.id);
                        if (appGameFileModel != null) {
                            FileDownloader.getInstance(getContext()).updateAppGameFileModel(item.id,
                                    DownloadState.DOWNLOAD_STOP);
                            item.loadState = DownloadState.DOWNLOAD_STOP;
                            adapter.notifyItemChanged(position);
                        }
                    }
                }
            }
        });
        holder.getLlyLoadingState().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ViewClickUtils.isFastClick(v)) {
                    return;
                }
                if (!NetworkUtils.isConnected(v.getContext())) {
                    ToastUtils.showShort(v.getContext(), R.string.network_unavailable);
                    return;
                }
                // Only stopped or failed items can be restarted. If the downloader is busy, the
                // download in loadingItemModel is stopped and marked STOP first, and the clicked
                // item starts 100 ms later. If the downloader is busy but no loadingItemModel is
                // known, the click does nothing.
                if (DownloadState.DOWNLOAD_STOP == item.loadState
                        || DownloadState.DOWNLOAD_ERROR == item.loadState) {
                    if (FileDownloader.getInstance(getContext()).isLoading()) {
                        if (adapter != null && adapter.getItemCount() > 0
                                && loadingItemModel != null) {
                            int position = adapter.getItems().indexOf(loadingItemModel);
                            if (position != -1) {
                                FileDownloader.getInstance(getContext()).stop(loadingItemModel.id);
                                FileDownloader.getInstance(getContext()).updateAppGameFileModel(loadingItemModel.id,
                                        DownloadState.DOWNLOAD_STOP);
                                ((GameItemModel) adapter.getItems().get(position)).loadState =
                                        DownloadState.DOWNLOAD_STOP;
                                adapter.notifyItemChanged(position);
                            }
                            errorRunnable = () -> downloadStopErrorGame(item);
                            recommendGameRv.postDelayed(errorRunnable, 100);
                        }
                    } else {
                        downloadStopErrorGame(item);
                    }
                }
            }
        });
    }

    private void loadOpenGameUrl(final Context context, final GameItemModel item) {
        // The request is keyed by the game's vendor, its game code and the logged-in member's id.
        GameOpenUrlParams params = new GameOpenUrlParams(item.vendorId, item.gamecode, MemberInfoLiveData.getId());
        disposable = mRepository.getOpenUrl(params).compose(new LoadingFlowableTransformer<>()).singleOrError()
                .subscribeWith(new DisposableSingleObserver<GameOpenUrlModel>() {
                    @Override
                    public void onSuccess(GameOpenUrlModel urlModel) {
                        // A target of "1" plays the game inside the app. Any other target saves
                        // the item as the entered game and opens the URL in the browser.
                        if ("1".equals(item.target)) {

                            // An openType of 1 opens H5GameActivity with the URL and game code as
                            // extras. This is skipped if no activity was captured.
                            if (item.openType == 1) {

                                if (mActivity != null) {
                                    Intent intent = new Intent(context, H5GameActivity.class);
                                    intent.putExtra("url", urlModel.getUrl());
                                    intent.putExtra("game_code", item.gamecode);
                                    mActivity.startActivity(intent);
                                }
                            } else {
                                boolean isDownloadIn = false;

                                if (isDownloadIn) {

                                    CacheGameEnter.saveEnterGameItemModel(item);
                                    GameCenter.Params gameParams = new GameCenter.Params(urlModel.getUrl(), item, 2);
                                    gameParams.isShowDialog = true;
                                    Intent intent = new Intent(context, GameActivity.class);
                                    intent.putExtra("game.params", gameParams);
                                    mActivity.startActivity(intent);
                                } else {

                                    // The file model may be null. Below, a null model leads to
                                    // opening the browser instead of downloading.
                                    AppGameFileModel appGameFileModel = AppGameFileLiveData.INSTANCE.getAppGameFileModel(item.id);

                                    // For a game already downloaded locally, a missing file model
                                    // or a newer remote version leads to a re-download: the old
                                    // cached file info is cleared first. When there is no file
                                    // model, the browser opens instead. Otherwise the cached game
                                    // launches in GameActivity with isShowDialog false.
                                    if (DownLoadUtils.isDownloadGame(item.id)) {//本地有 当前游戏下载过缓存
                                        DownloadInfo downLoadInfo = AppGameFileLiveData.INSTANCE.getDownLoadInfo(item.id);
                                        if (appGameFileModel == null
                                                || DownLoadUtils.isNewVersion(downLoadInfo.version, appGameFileModel.version)) { //表示新版下载
                                            if (mBound) {
                                                if (appGameFileModel != null) {
                                                    DownLoadFileCache.clearDownloadFileInfo(downLoadInfo);
                                                    MainHomeRecommendGridGameViewHolder.this.downloadGame(item, appGameFileModel);
                                                } else {
                                                    CacheGameEnter.saveEnterGameItemModel(item);
                                                    H5.openBrowser(context, urlModel.getUrl());
                                                }
                                            }
                                        } else {
                                            CacheGameEnter.saveEnterGameItemModel(item);
                                            GameCenter.Params gameParams = new GameCenter.Params(urlModel.getUrl(), item, 2);
                                            gameParams.isShowDialog = false;
                                            Intent intent = new Intent(context, GameActivity.class);
                                            intent.putExtra("game.params", gameParams);
                                            mActivity.startActivity(intent);
                                        }
                                    } else {//本地没有 当前游戏下载过缓存
                                        // For a game that is not downloaded yet, a file model
                                        // starts the download and no file model opens the browser.
                                        // Both happen only after the service is bound; before
                                        // that, the click has no visible effect.
                                        if (mBound) {
                                            if (appGameFileModel != null) {
                                                MainHomeRecommendGridGameViewHolder.this.downloadGame(item, appGameFileModel);
                                            } else {
                                                CacheGameEnter.saveEnterGameItemModel(item);
                                                H5.openBrowser(context, urlModel.getUrl());
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            CacheGameEnter.saveEnterGameItemModel(item);
                            H5.openBrowser(context, urlModel.getUrl());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only ResponseErrorException is shown to the user. State 403 starts
                        // login, state 104 shows the game-in-progress dialog, and any other state
                        // shows the server's error text as a toast. Any other throwable is only
                        // printed.
                        if (e instanceof ResponseErrorException) {
                            if (((ResponseErrorException) e).state() == 403) {
                                //登录
                                MemberBehavior.create().login();
                            } else if (((ResponseErrorException) e).state() == 104) {
                                showGameErrorDialog();
                            } else {
                                ToastUtils.showShort(context, ((ResponseErrorException) e).error());
                            }
                        }
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Every adapter item is cast to GameItemModel, so the list must hold only that type; the same
     * holds for the handlers below. The whole list is redrawn even if no id matched.
     */
    private void downloadWaiting(int currentGameId) {
        if (adapter != null && adapter.getItemCount() > 0) {
            for (Object item : adapter.getItems()) {
                GameItemModel itemModel = (GameItemModel) item;
                if (itemModel.id == currentGameId) {
                    //等待下载，可停止
                    itemModel.loadState = DownloadState.DOWNLOAD_WAIT;
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void downloadStop(int currentGameId) {
        if (adapter != null && adapter.getItemCount() > 0) {
            for (Object item : adapter.getItems()) {
                GameItemModel itemModel = (GameItemModel) item;
                if (itemModel.id == currentGameId) {
                    //暂停下载，可继续
                    itemModel.loadState = DownloadState.DOWNLOAD_STOP;
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Only the matching row is redrawn. That item also becomes loadingItemModel, so later pause,
     * resume and before-unzip events target it.
     */
    private void updateProgress(int currentGameId, int progress) {
        if (adapter != null && adapter.getItemCount() > 0) {
            for (Object item : adapter.getItems()) {
                GameItemModel itemModel = (GameItemModel) item;
                if (itemModel.id == currentGameId) {
                    int position = adapter.getItems().indexOf(itemModel);
                    itemModel.loadState = DownloadState.DOWNLOADING;
                    itemModel.progress = progress;
                    loadingItemModel = itemModel;
                    adapter.notifyItemChanged(position);
                    break;
                }
            }
        }
    }

    /**
     * This handler is not keyed by game id. Each listed game that DownLoadUtils reports as
     * downloaded is marked FINISH, and its progress is forced to 100 only if it was still
     * downloading. Example: game 3 downloading at 80 becomes FINISH at 100, while game 5 already
     * finished keeps its progress.
     */
    private void onUnzipFinish() {
        if (adapter != null && adapter.getItemCount() > 0) {
            for (Object model : adapter.getItems()) {
                GameItemModel itemModel = (GameItemModel) model;
                if (DownLoadUtils.isDownloadGame(itemModel.id)) {
                    if (itemModel.loadState == DownloadState.DOWNLOADING) {
                        itemModel.progress = 100;
                    }
                    itemModel.loadState = DownloadState.DOWNLOAD_FINISH;
                    int position = adapter.getItems().indexOf(itemModel);
                    if (position != -1) {
                        adapter.notifyItemChanged(position);
                    }
                }
            }
        }
    }

    /**
     * Only the first downloading item that has a file model is marked DOWNLOAD_ERROR. The state is
     * saved in the downloader so the retry click can see it.
     */
    private void downloadError() {
        if (adapter != null && adapter.getItemCount() > 0) {
            for (Object model : adapter.getItems()) {
                GameItemModel itemModel = (GameItemModel) model;
                if (DownloadState.DOWNLOADING == itemModel.loadState) {
                    AppGameFileModel appGameFileModel = AppGameFileLiveData.INSTANCE.getAppGameFileModel(itemModel.id);
                    if (appGameFileModel != null) {
                        itemModel.loadState = DownloadState.DOWNLOAD_ERROR;
                        FileDownloader.getInstance(getContext()).updateAppGameFileModel(itemModel.id,
                                DownloadState.DOWNLOAD_ERROR);
                        int position = adapter.getItems().indexOf(itemModel);
                        if (position != -1) {
                            adapter.notifyItemChanged(position);
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Acts on loadingItemModel only, and only while it is still DOWNLOADING. Its card is shown as
     * FINISH with progress reset to 0.
     */
    private void downloadBefore() {
        if (adapter != null && adapter.getItemCount() > 0 && loadingItemModel != null) {
            if (DownloadState.DOWNLOADING == loadingItemModel.loadState) {
                int position = adapter.getItems().indexOf(loadingItemModel);
                if (position == -1) {
                    return;
                }
                GameItemModel model = (GameItemModel) adapter.getItems().get(position);
                model.loadState = DownloadState.DOWNLOAD_FINISH;
                model.progress = 0;
                adapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * Needs a non-empty grid, a captured activity and a bound service; otherwise nothing happens.
     * A busy downloader queues the item as WAIT, else it starts as DOWNLOADING. Either way the
     * task goes to the service. On a direct start, a code with exactly two underscore-separated
     * parts passes its first part to downloadGamePublic. Example: "abc_def" passes "abc", while
     * "abc" passes nothing.
     */
    private void downloadGame(GameItemModel item, AppGameFileModel appGameFileModel) {
        if (adapter != null && adapter.getItemCount() > 0 && mActivity != null && mService != null) {
            if (FileDownloader.getInstance(mActivity.getBaseContext()).isLoading()) {
                item.loadState = DownloadState.DOWNLOAD_WAIT;
            } else {
                item.loadState = DownloadState.DOWNLOADING;
            }
            // The file model carries the same state and game id as the card, so downloader events
            // can be matched back to this item.
            appGameFileModel.loadState = item.loadState;
            appGameFileModel.currentGameId = item.id;
            if (DownloadState.DOWNLOADING == item.loadState) {
                loadingItemModel = item; //正在下载
                if (!TextUtils.isEmpty(appGameFileModel.code)) {
                    String[] codes = appGameFileModel.code.split("_");
                    if (codes.length == 2) {
                        DownLoadUtils.downloadGamePublic(codes[0]);
                    }
                }
            }
            mService.startDownloadTask(appGameFileModel);
            int position = adapter.getItems().indexOf(item);
            if (position != -1) {
                adapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * Picks the first queue entry in DOWNLOAD_WAIT and clears the downloader's loading flag, even
     * when no entry is found. If an entry is found, the matching waiting card is shown as
     * DOWNLOADING and the entry is handed to nextDownloadTask. The hand-off happens even when no
     * card in the grid matches.
     */
    private void downloadWaitGame() {
        if (mActivity != null && mService != null) {
            LinkedList<AppGameFileModel> queueList = FileDownloader.getInstance(mActivity.getBaseContext()).getQueue();
            AppGameFileModel nextDownload = null;
            if (queueList != null && queueList.size() > 0) {
                for (AppGameFileModel model : queueList) {
                    if (DownloadState.DOWNLOAD_WAIT == model.loadState) {
                        nextDownload = model;
                        break;
                    }
                }
            }
            FileDownloader.getInstance(mActivity.getBaseContext()).setLoading(false);
            if (adapter != null && adapter.getItemCount() > 0 && nextDownload != null) {
                for (Object obj : adapter.getItems()) {
                    if (obj instanceof GameItemModel) {
                        GameItemModel itemModel = (GameItemModel) obj;
                        if (itemModel.id == nextDownload.id
                                && DownloadState.DOWNLOAD_WAIT == itemModel.loadState) {
                            itemModel.loadState = DownloadState.DOWNLOADING;
                            nextDownload.loadState = itemModel.loadState;
                            int position = adapter.getItems().indexOf(itemModel);
                            if (position != -1) {
                                adapter.notifyItemChanged(position);
                            }
                            break;
                        }
                    }
                }
                FileDownloader.getInstance(getContext()).nextDownloadTask(nextDownload);
            }
        }
    }

    /**
     * Restarts a stopped or failed download. A failed one first calls downloadGamePublic with its
     * vendor code and clears its cached file info, while a stopped one keeps its info. The loading
     * flag is cleared before the service starts the task, and the item becomes loadingItemModel.
     * Needs a file model, a bound service and an activity.
     */
    private void downloadStopErrorGame(GameItemModel item) {
        AppGameFileModel appGameFileModel = AppGameFileLiveData.INSTANCE.getAppGameFileModel(item.id);
        if (appGameFileModel != null && mService != null && mActivity != null) {
            if (DownloadState.DOWNLOAD_ERROR == item.loadState) {
                DownloadInfo downLoadInfo = AppGameFileLiveData.INSTANCE.getDownLoadInfo(item.id);
                DownLoadUtils.downloadGamePublic(downLoadInfo.vendorCode);
                DownLoadFileCache.clearDownloadFileInfo(downLoadInfo);
            }
            item.loadState = DownloadState.DOWNLOADING;
            appGameFileModel.loadState = item.loadState;
            appGameFileModel.currentGameId = item.id;
            loadingItemModel = item;
            FileDownloader.getInstance(mActivity.getBaseContext()).setLoading(false);
            mService.startDownloadTask(appGameFileModel);
            int position = adapter.getItems().indexOf(item);
            if (position != -1) {
                adapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * Shown for error state 104. It has one positive button that dismisses it and cannot be
     * dismissed by touching outside.
     */
    private void showGameErrorDialog() {
        FragmentToolsKt.showFragment(new ContentDialogFragment.Builder()
                .setPositive(getContext().getString(R.string.chat_lib_tips_understood))
                .setContent(getContext().getString(R.string.game_hall_playing_not_end))
                .setOnClickListener((baseDialogFragment, dataType) -> baseDialogFragment.dismissAllowingStateLoss())
                .setCanceledOnTouchOutsize(false)
                .build(), null);
    }

    /**
     * The owning screen implements this. refresh is sent when a pull starts; finish after a
     * successful load, including an empty first page; error after a failed request or when loading
     * while offline.
     */
    public interface LoadDataCallBack {
        void refresh();
        void finish();
        void error();
    }
}
