/*
 * Shows a list of recommended games and lets the user open each game or download its package from
 * that list. initView starts observing two shared LiveData streams: one carries a stop-all signal
 * and the other carries per-game download states. It also captures the top activity and, after a
 * short delay, binds DownloadService and loads the list from the repository. Row clicks either
 * request an open URL and then launch GameActivity, open the browser or start a download, or they
 * pause, resume or retry a download. Every state change is written into the adapter's
 * GameItemModel rows (loadState, progress), and loadingItemModel tracks the running row. onDestroy
 * unbinds the service, removes pending runnables and both observers, and disposes the latest
 * request.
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
import com.kx.mallwin.adapter.binder.MainHomeRecommendGameBinder;
import com.kx.mallwin.game.GameCenter;
import com.kx.mallwin.game.ui.GameActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MainHomeRecommendGameViewHolder extends IBaseUi.ICacheViewHolder<MainHomeRecommendGameViewHolder> {

    /**
     * Taken from the top of the activity stack in initView. It is used to bind and unbind
     * DownloadService and to start GameActivity, so it must be set before bindRunnable runs or
     * nothing gets bound.
     */
    private Activity mActivity;

    private RecyclerView recommendGameRv;

    /**
     * Singleton repository built from the remote and local sources. It supplies both the
     * recommended list and the per-game open URL.
     */
    private final FindGameRepository mRepository = FindGameRepository.getInstance(FindGameRemoteDataSource.getInstance(), FindGameLocalDataSource.getInstance());

    //Gets the Service object to download
    private DownloadService mService;

    /**
     * Set to true only in onServiceConnected. While it is false, loadOpenGameUrl neither starts a
     * download nor falls back to the browser, so a tap does nothing visible.
     */
    private boolean mBound;//Whether to bind

    /**
     * Holds only the most recent request. loadOpenGameUrl replaces the reference stored by
     * initRecommendGame, and onDestroy disposes whichever request was stored last.
     */
    private Disposable disposable;

    /**
     * Created lazily in initRecommendGame. While it is null or has no rows, isEmpty() is true and
     * every MainGameDownloadLiveData update is dropped.
     */
    private BaseRvAdapter adapter;

    /**
     * The row last known to be downloading. updateProgress, downloadGame and downloadStopErrorGame
     * set it. The resume/retry click reads it to halt the running download before switching, and
     * downloadBefore reads it too.
     */
    private GameItemModel loadingItemModel;

    /**
     * Kept so onDestroy can remove the pending pause-then-continue call from the RecyclerView's
     * message queue.
     */
    private Runnable waitRunnable;

    /**
     * Built only once per holder; the null check in initView prevents a second bind being
     * scheduled.
     */
    private Runnable bindRunnable;

    /**
     * Kept so onDestroy can cancel a pending delayed restart of a stopped or failed row.
     */
    private Runnable errorRunnable;

    /**
     * Stored because observeForever has no lifecycle owner, so this holder must remove it
     * explicitly in onDestroy.
     */
    private Observer<Boolean> stopObserver;

    /**
     * Stored for the same reason as stopObserver; without removal in onDestroy it would keep
     * updating a dead adapter.
     */
    private Observer<MainGameModel> gameObserver;

    public MainHomeRecommendGameViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(@NonNull View itemView) {
        recommendGameRv = itemView.findViewById(R.id.rv_recommend_game);
        recommendGameRv.setVisibility(View.VISIBLE);

        // The observer posts null back into the shared flag after handling true. This way the same
        // true value is not handled again, and a later observer does not receive a stale stop
        // signal.
        StopAllDownloadLiveData.INSTANCE.getLiveData().observeForever(stopObserver = stopAll -> {
            if (stopAll != null && stopAll) {
                StopAllDownloadLiveData.INSTANCE.getLiveData().postValue(null);
                stopAllDownload();
            }
        });

        MainGameDownloadLiveData.INSTANCE.getLiveData().observeForever(gameObserver = starDownloadModel -> {
            // Updates that arrive before the list has loaded are ignored; the rows are rebuilt
            // from the repository data instead.
            if (starDownloadModel != null && !isEmpty()) {
                if (DownloadState.DOWNLOAD_WAIT == starDownloadModel.downloadState) {//Wait state
                    downloadWaiting(starDownloadModel.gameId);
                } else if (DownloadState.DOWNLOAD_STOP == starDownloadModel.downloadState) {//Stop state
                    downloadStop(starDownloadModel.gameId);
                } else if (DownloadState.DOWNLOADING == starDownloadModel.downloadState) {//Download status
                    updateProgress(starDownloadModel.gameId, starDownloadModel.progress);
                } else if (DownloadState.DOWNLOAD_FINISH == starDownloadModel.downloadState) {//Download and unzip completed
                    // The gameId is not passed here; onUnzipFinish checks every row against the
                    // on-disk state.
                    onUnzipFinish();
                } else if (DownloadState.DOWNLOAD_ERROR == starDownloadModel.downloadState) {//Download error
                    downloadError();
                } else if (DownloadState.DOWNLOAD_BEFORE == starDownloadModel.downloadState) {//Pre download status
                    downloadBefore();
                }
            }
        });

        // Captured once, so later clicks use whatever activity was on top when this holder was
        // initialised.
        mActivity = ActivityManager.getInstance().topOfStackActivity();

        if (bindRunnable == null) {
            // The delayed task binds the service and then loads the list. The list still loads if
            // bindService throws, because the exception is caught before initRecommendGame is
            // called.
            bindRunnable = () -> {
                if (mActivity != null) {
                    try {
                        mActivity.bindService(new Intent(mActivity, DownloadService.class), mConnection, Context.BIND_AUTO_CREATE);//Binding Service
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    initRecommendGame();
                }
            };
            // The 800 ms delay is posted on the RecyclerView, so it runs on the UI thread after
            // the view is attached.
            recommendGameRv.postDelayed(bindRunnable, 800);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // mConnection is a final field and is never null, so an unbind is always attempted. The
        // catch absorbs the exception raised when the bind never happened or mActivity is null.
        if (mConnection != null) {
            try {
                mActivity.unbindService(mConnection);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Removing the three posted runnables keeps them from binding, pausing or restarting
        // downloads after this holder is destroyed.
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

        // Only the request stored last is disposed here; see the disposable field.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }


    @Override
    protected View getAnchorView() {
        return recommendGameRv;
    }

    @Override
    protected boolean isEmpty() {
        // The appended "more" entry counts as a row, so a loaded list is never empty.
        return (adapter == null || adapter.getItemCount() == 0);
    }


    private void initRecommendGame() {
        // The adapter and binder are created only once, but a fresh list request is issued on
        // every call.
        if (recommendGameRv != null && adapter == null) {
            adapter = new BaseRvAdapter();
            adapter.register(GameItemModel.class, new MainHomeRecommendGameBinder() {
                @Override
                public void onBindViewHolder(MainGameRecommendBinder.GameNearHolder holder, GameItemModel item) {
                    super.onBindViewHolder(holder, item);
                    MainHomeRecommendGameViewHolder.this.onItemClick(holder, item);
                }
            });
            recommendGameRv.setAdapter(adapter);
            // A zero change duration makes the frequent notifyItemChanged progress updates redraw
            // at once instead of cross-fading.
            recommendGameRv.getItemAnimator().setChangeDuration(0);
        }
        // A default Page is requested, and singleOrError turns the stream's single emission into
        // onSuccess or onError.
        disposable = mRepository.getRecommendGameList(new Page()).singleOrError().subscribeWith(new DisposableSingleObserver<PageResult<GameItemModel>>() {
            @Override
            public void onSuccess(PageResult<GameItemModel> pageResult) {
                List<GameItemModel> list = pageResult.list;
                // Three or fewer games hide the whole list. With five games, for example, one
                // synthetic entry is added, setData receives six rows and the list is shown.
                if (list.size() <= 3) {
                    recommendGameRv.setVisibility(View.GONE);
                } else {
                    // The synthetic entry is marked only by its name matching the localized "more"
                    // string, and onItemClick compares against that same string. The result list
                    // itself is changed before it is passed to setData.
                    GameItemModel itemModel = new GameItemModel();
                    itemModel.name = getContext().getString(R.string.chat_lib_more);
                    list.add(itemModel);

                    recommendGameRv.setVisibility(View.VISIBLE);

                    adapter.setData(list);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed list request only logs the error, so the RecyclerView keeps the
                // visibility it had before.
                e.printStackTrace();
            }
        });
    }

    /**
     * Only the in-memory rows change here; the FileDownloader is not told to stop or to persist
     * anything.
     */
    private void stopAllDownload() {
        if (adapter != null && adapter.getItemCount() > 0) {
            List<GameItemModel> list = new ArrayList<>();
            List<Object> objList = adapter.getItems();
            for (Object object : objList) {
                if (object instanceof GameItemModel) {
                    list.add((GameItemModel) object);
                }
            }
            if (list.size() > 0) {
                for (GameItemModel itemModel : list) {
                    // Only active rows (downloading or waiting) switch to stopped; finished,
                    // errored and already stopped rows stay as they are.
                    if (DownloadState.DOWNLOADING == itemModel.loadState || DownloadState.DOWNLOAD_WAIT == itemModel.loadState) {
                        itemModel.loadState = DownloadState.DOWNLOAD_STOP;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Clicking on the game
     */
    private void onItemClick(MainGameRecommendBinder.GameNearHolder holder, GameItemModel item) {
        // The game image opens the game. Fast repeat taps and taps without a network are dropped
        // before any work is done.
        holder.getIvMatch().setOnClickListener(v -> {
            if (ViewClickUtils.isFastClick(v)) {
                return;
            }

            if (!NetworkUtils.isConnected(v.getContext())) {
                ToastUtils.showShort(v.getContext(), R.string.network_unavailable);
                return;
            }

            // Tapping the synthetic "more" entry switches to the game tab through the shared
            // LiveData and never reaches a login or URL request.
            if (getContext().getString(R.string.chat_lib_more).equals(item.name)) {
                SelectGameTabLiveData.INSTANCE.isSelectGameTab(true);
            } else {
                // Rows with status 0 ignore the tap without any feedback.
                if (item.status == 0) {
                    return;
                }
                if (MemberInfoLiveData.isLogin()) {
                    loadOpenGameUrl(v.getContext(), item);
                } else {
                    // A guest is sent to login, and the tap is not replayed afterwards.
                    MemberBehavior.create().login();
                }
            }
        });

        // The progress area pauses a download. A downloading row is stopped in the FileDownloader,
        // saved as stopped and redrawn. After 100 ms, downloadWaitGame then promotes the next
        // waiting package. A waiting row is only marked stopped, since nothing is running for it
        // yet.
        holder.getLlyLoading().setOnClickListener(v -> {
            if (ViewClickUtils.isFastClick(v)) {
                return;
            }

            if (!NetworkUtils.isConnected(v.getContext())) {
                ToastUtils.showShort(v.getContext(), R.string.network_unavailable);
                return;
            }

            if (adapter != null && adapter.getItemCount() > 0) {
                List<Object> objList = adapter.getItems();
                // The item captured when this row was bound may no longer be in the adapter after
                // a new setData. In that case the tap is ignored.
                int index = objList.indexOf(item);
                if (index == -1) {
                    return;
                }

                if (DownloadState.DOWNLOADING == item.loadState) {//Downloading Service
                    // Progress 100 means the package is already downloaded and unzipped, so there
                    // is nothing to pause.
                    if (item.progress == 100) {//Downloaded and unzipped
                        return;
                    }
                    AppGameFileModel apkModel = AppGameFileLiveData.INSTANCE.getAppGameFileModel(item.id);//Download data
                    if (apkModel != null) {

                        // The download is stopped first and the stopped state is saved next, so
                        // the downloader's stored model matches the row before the queue advances.
                        FileDownloader.getInstance(getContext()).stop(item.id);//Stop download
                        FileDownloader.getInstance(getContext()).updateAppGameFileModel(item.id, DownloadState.DOWNLOAD_STOP);

                        item.loadState = DownloadState.DOWNLOAD_STOP;//Stop state

                        adapter.notifyItemChanged(index);//Update display

                        waitRunnable = () -> downloadWaitGame();
                        // The 100 ms gap lets the stop take effect before the next waiting task is
                        // started.
                        recommendGameRv.postDelayed(waitRunnable, 100);
                    }
                } else if (DownloadState.DOWNLOAD_WAIT == item.loadState) {//Wait state
                    AppGameFileModel apkModel = AppGameFileLiveData.INSTANCE.getAppGameFileModel(item.id);//Download data
                    if (apkModel != null) {

                        // A waiting package only needs its stored state changed; it is not
                        // running, so FileDownloader.stop is not called.
                        FileDownloader.getInstance(getContext()).updateAppGameFileModel(item.id, DownloadState.DOWNLOAD_STOP);

                        item.loadState = DownloadState.DOWNLOAD_STOP;//Stop state

                        adapter.notifyItemChanged(index);
                    }
                }
            }
        });

        // The status area resumes a stopped row or retries a failed one. If another download is
        // running and loadingItemModel is known, that download is stopped and marked stopped, and
        // the tapped row restarts 100 ms later. If the downloader is busy but loadingItemModel is
        // null, the tap has no effect.
        holder.getLlyLoadingState().setOnClickListener(v -> {
            if (ViewClickUtils.isFastClick(v)) {
                return;
            }

            if (!NetworkUtils.isConnected(v.getContext())) {
                ToastUtils.showShort(v.getContext(), R.string.network_unavailable);
                return;
            }

            if (DownloadState.DOWNLOAD_STOP == item.loadState//Stopped status
                    || DownloadState.DOWNLOAD_ERROR == item.loadState) {//Error status
                if (FileDownloader.getInstance(getContext()).isLoading()) {//Is downloading
                    if (adapter != null && adapter.getItemCount() > 0) {
                        if (loadingItemModel != null) {
                            List<Object> objList = adapter.getItems();
                            // loadingItemModel may refer to a row from an earlier list; if it is
                            // not found, nothing is stopped, but the delayed restart is still
                            // posted.
                            int index = objList.indexOf(loadingItemModel);//Get position

                            if (index != -1) {
                                FileDownloader.getInstance(getContext()).stop(loadingItemModel.id);//Stop download
                                FileDownloader.getInstance(getContext()).updateAppGameFileModel(loadingItemModel.id, DownloadState.DOWNLOAD_STOP);

                                ((GameItemModel) objList.get(index)).loadState = DownloadState.DOWNLOAD_STOP;//Stop state

                                adapter.notifyItemChanged(index);//Refresh state
                            }

                            //Wait for download
                            errorRunnable = () -> downloadStopErrorGame(item);
                            recommendGameRv.postDelayed(errorRunnable, 100);//Wait 100ms For download
                        }
                    }
                } else {
                    // With no download running, the tapped row restarts at once.
                    downloadStopErrorGame(item);
                }
            }
        });
    }

    private void loadOpenGameUrl(Context context, GameItemModel item) {
        // The open URL is requested with the row's vendor and game code plus the logged-in member
        // id. LoadingFlowableTransformer wraps the request to show a loading state.
        GameOpenUrlParams params = new GameOpenUrlParams(item.vendorId, item.gamecode, MemberInfoLiveData.getId());
        disposable = mRepository.getOpenUrl(params).compose(new LoadingFlowableTransformer<>()).singleOrError().subscribeWith(new DisposableSingleObserver<GameOpenUrlModel>() {
            @Override
            public void onSuccess(GameOpenUrlModel openUrlModel) {
                //Easy access
                boolean isEasyPlay = false;
                if (isEasyPlay) {
                    CacheGameEnter.saveEnterGameItemModel(item);
                    GameCenter.Params gameParam = new GameCenter.Params(openUrlModel.getUrl(), item, 2);
                    gameParam.isShowDialog = true;

                    Intent intent = new Intent(context, GameActivity.class);
                    intent.putExtra("game.params", gameParam);
                    mActivity.startActivity(intent);
                } else {
                    AppGameFileModel apkModel = AppGameFileLiveData.INSTANCE.getAppGameFileModel(item.id);
                    // If a package is already on disk, the cached download info is compared with
                    // the current file model to choose between re-downloading and launching.
                    if (DownLoadUtils.isDownloadGame(item.id)) {
                        DownloadInfo downloadInfo = AppGameFileLiveData.INSTANCE.getDownLoadInfo(item.id);
                        // A missing apkModel is handled like an outdated package, so the null check
                        // below can fall back to the browser.
                        if (apkModel == null || DownLoadUtils.isNewVersion(downloadInfo.version, apkModel.version)) {
                            // If the service is not bound yet, neither the update nor the browser
                            // fallback happens.
                            if (mBound) {
                                if (apkModel != null) {//Update immediately after the version number is updated
                                    // Stale files are cleared before the newer package is fetched,
                                    // so the old version does not stay in the way of the new one.
                                    DownLoadFileCache.clearDownloadFileInfo(downloadInfo);//Clear downloaded content
                                    downloadGame(item, apkModel);//Start download
                                } else {//Unable to download, use h5 to open
                                    CacheGameEnter.saveEnterGameItemModel(item);
                                    H5.openBrowser(context, openUrlModel.getUrl());
                                }
                            }
                        } else {//Version unchanged
                            // The entered game is cached before GameActivity starts, and the
                            // params travel under the "game.params" extra with isShowDialog set to
                            // false.
                            CacheGameEnter.saveEnterGameItemModel(item);
                            GameCenter.Params gameParam = new GameCenter.Params(openUrlModel.getUrl(), item, 2);
                            gameParam.isShowDialog = false;

                            Intent intent = new Intent(context, GameActivity.class);
                            intent.putExtra("game.params", gameParam);
                            mActivity.startActivity(intent);
                        }
                    } else {//Game package not downloaded
                        // A game with no package on disk is downloaded when a file model exists
                        // and opened in the browser otherwise, but only while the service is
                        // bound.
                        if (mBound) {
                            if (apkModel != null) {//Start download
                                downloadGame(item, apkModel);
                            } else {//Unable to download, use h5 to open
                                CacheGameEnter.saveEnterGameItemModel(item);
                                H5.openBrowser(context, openUrlModel.getUrl());
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only ResponseErrorException is mapped. State 403 sends the user to login, state
                // 104 shows the unfinished-game dialog, and any other state shows the server's
                // error text. Other throwables are only logged.
                if (e instanceof ResponseErrorException) {
                    if (((ResponseErrorException) e).state() == 403) {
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
     * Waiting state
     */
    private void downloadWaiting(int currentGameId) {
        // Every row is cast to GameItemModel, which holds because setData only ever receives
        // GameItemModel rows, including the "more" entry. The first row with a matching id is
        // marked waiting and the whole list is redrawn.
        if (adapter != null && adapter.getItemCount() > 0) {
            List<Object> objList = adapter.getItems();
            for (Object object : objList) {
                GameItemModel itemModel = (GameItemModel) object;
                if (itemModel.id == currentGameId) {
                    itemModel.loadState = DownloadState.DOWNLOAD_WAIT;
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Stop state
     */
    private void downloadStop(int currentGameId) {
        // This mirrors downloadWaiting but sets the stopped state. It is used when the download
        // flow reports that a given game has stopped.
        if (adapter != null && adapter.getItemCount() > 0) {
            List<Object> objList = adapter.getItems();
            for (Object object : objList) {
                GameItemModel itemModel = (GameItemModel) object;
                if (itemModel.id == currentGameId) {
                    itemModel.loadState = DownloadState.DOWNLOAD_STOP;
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Update download progress
     */
    private void updateProgress(int currentGameId, int progress) {
        // The reporting row becomes loadingItemModel, so later pause, resume and before-download
        // handling act on it. Only that row is redrawn, which suits frequent progress ticks.
        if (adapter != null && adapter.getItemCount() > 0) {
            List<Object> objList = adapter.getItems();
            for (Object object : objList) {
                GameItemModel itemModel = (GameItemModel) object;
                if (itemModel.id == currentGameId) {
                    int index = objList.indexOf(itemModel);
                    itemModel.loadState = DownloadState.DOWNLOADING;
                    itemModel.progress = progress;
                    loadingItemModel = itemModel;
                    adapter.notifyItemChanged(index);
                    break;
                }
            }
        }
    }

    /**
     * Download completed
     */
    private void onUnzipFinish() {
        // Each row whose package is on disk is marked finished. Progress is forced to 100 only for
        // rows that were downloading, so a row at 97 % becomes finished at 100 and other rows keep
        // their progress.
        if (adapter != null && adapter.getItemCount() > 0) {
            List<Object> objList = adapter.getItems();
            for (Object object : objList) {
                GameItemModel itemModel = (GameItemModel) object;
                if (DownLoadUtils.isDownloadGame(itemModel.id)) {
                    if (itemModel.loadState == DownloadState.DOWNLOADING) {
                        itemModel.progress = 100;
                    }
                    itemModel.loadState = DownloadState.DOWNLOAD_FINISH;
                    int index = objList.indexOf(itemModel);
                    if (index != -1) {
                        adapter.notifyItemChanged(index);
                    }
                }
            }
        }
    }

    /**
     * Download error
     */
    private void downloadError() {
        // Only the first downloading row that has a file model is marked failed. The failure is
        // saved through FileDownloader so a later retry sees the error state.
        if (adapter != null && adapter.getItemCount() > 0) {
            List<Object> objList = adapter.getItems();
            for (Object object : objList) {
                GameItemModel itemModel = (GameItemModel) object;
                if (DownloadState.DOWNLOADING == itemModel.loadState) {
                    AppGameFileModel appGameFileModel = AppGameFileLiveData.INSTANCE.getAppGameFileModel(itemModel.id);
                    if (appGameFileModel != null) {
                        itemModel.loadState = DownloadState.DOWNLOAD_ERROR;
                        FileDownloader.getInstance(getContext()).updateAppGameFileModel(itemModel.id, DownloadState.DOWNLOAD_ERROR);
                        int index = objList.indexOf(itemModel);
                        if (index != -1) {
                            adapter.notifyItemChanged(index);
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Predownloaded state
     */
    private void downloadBefore() {
        // The running row is reset to finished with progress 0, but only while loadingItemModel is
        // still downloading and present in the current list.
        if (adapter != null && adapter.getItemCount() > 0) {
            if (loadingItemModel != null && DownloadState.DOWNLOADING == loadingItemModel.loadState) {
                List<Object> objList = adapter.getItems();
                int index = objList.indexOf(loadingItemModel);
                if (index != -1) {
                    GameItemModel itemModel = (GameItemModel) objList.get(index);
                    itemModel.loadState = DownloadState.DOWNLOAD_FINISH;
                    itemModel.progress = 0;

                    adapter.notifyItemChanged(index);
                }
            }
        }
    }

    /**
     * Open download service
     */
    private void downloadGame(GameItemModel item, AppGameFileModel apkModel) {
        // Nothing happens without rows, an activity and a bound service. If the downloader is
        // already busy, the new package is queued as waiting; otherwise it starts as downloading,
        // and the row and file model share that state.
        if (adapter != null && adapter.getItemCount() > 0
                && mActivity != null
                && mService != null) {
            if (FileDownloader.getInstance(mActivity.getBaseContext()).isLoading()) {
                item.loadState = DownloadState.DOWNLOAD_WAIT;
            } else {
                item.loadState = DownloadState.DOWNLOADING;
            }
            apkModel.loadState = item.loadState;
            apkModel.currentGameId = item.id;

            if (DownloadState.DOWNLOADING == item.loadState) {
                loadingItemModel = item;
                // The code is used only when it splits into exactly two parts on underscores. For
                // example, "x_y" passes "x" to downloadGamePublic, while "x" or "x_y_z" are
                // skipped.
                if (!TextUtils.isEmpty(apkModel.code)) {
                    String[] array = apkModel.code.split("_");
                    if (array.length == 2) {
                        DownLoadUtils.downloadGamePublic(array[0]);
                    }
                }
            }

            // Both waiting and downloading packages are handed to the service; the loadState set
            // above is what tells them apart.
            mService.startDownloadTask(apkModel);

            //Update display
            int index = adapter.getItems().indexOf(item);
            if (index != -1) {
                adapter.notifyItemChanged(index);
            }
        }
    }

    /**
     * Download pause continue
     */
    private void downloadWaitGame() {
        // The first waiting entry in the downloader's queue is taken as the next package to run.
        // Without an activity and a bound service, the queue is left untouched.
        if (mActivity != null && mService != null) {
            LinkedList<AppGameFileModel> queueList = FileDownloader.getInstance(mActivity.getBaseContext()).getQueue();

            AppGameFileModel apkModel = null;

            if (queueList != null && queueList.size() > 0) {
                for (AppGameFileModel model : queueList) {
                    if (DownloadState.DOWNLOAD_WAIT == model.loadState) {
                        apkModel = model;
                        break;
                    }
                }
            }
            // The busy flag is cleared even when no waiting entry was found, so the downloader
            // then counts as idle.
            FileDownloader.getInstance(mActivity.getBaseContext()).setLoading(false);//Set download status as stopped

            if (adapter != null && adapter.getItemCount() > 0 && apkModel != null) {
                List<GameItemModel> list = new ArrayList<>();
                List<Object> objList = adapter.getItems();
                for (Object object : objList) {
                    if (object instanceof GameItemModel) {
                        list.add((GameItemModel) object);
                    }
                }

                for (GameItemModel itemModel : list) {
                    // Both the id and the waiting state must match, so a row the user has since
                    // stopped is not restarted.
                    if (itemModel.id == apkModel.id && DownloadState.DOWNLOAD_WAIT == itemModel.loadState) {
                        itemModel.loadState = DownloadState.DOWNLOADING;

                        //Download
                        apkModel.loadState = itemModel.loadState;

                        //Update display
                        int index = objList.indexOf(itemModel);
                        if (index != -1) {
                            adapter.notifyItemChanged(index);
                        }
                        break;
                    }
                }

                // The next task is started after the row and model were switched to downloading.
                FileDownloader.getInstance(getContext()).nextDownloadTask(apkModel);//Join queue next
            }
        }
    }

    /**
     * Stoppage Error restart
     */
    private void downloadStopErrorGame(GameItemModel item) {
        // This restarts a stopped or failed row. For a failed row, the cached download info's
        // vendor code is passed to downloadGamePublic and its stored files are cleared first, so
        // the download starts over. A stopped row resumes without clearing anything.
        AppGameFileModel apkModel = AppGameFileLiveData.INSTANCE.getAppGameFileModel(item.id);//Download data
        if (apkModel != null
                && mService != null
                && mActivity != null) {

            if (DownloadState.DOWNLOAD_ERROR == item.loadState) {//Download Error
                DownloadInfo downloadInfo = AppGameFileLiveData.INSTANCE.getDownLoadInfo(item.id);
                DownLoadUtils.downloadGamePublic(downloadInfo.vendorCode);
                DownLoadFileCache.clearDownloadFileInfo(downloadInfo);//Clear file
            }

            item.loadState = DownloadState.DOWNLOADING;//Start downloading immediately

            apkModel.loadState = item.loadState;
            apkModel.currentGameId = item.id;

            // The restarted row becomes the running one, so a later pause or retry click can find
            // and stop it.
            loadingItemModel = item;

            // The busy flag is reset before the task goes to the service, so the task starts as a
            // fresh download rather than being left behind a previous one.
            FileDownloader.getInstance(mActivity.getBaseContext()).setLoading(false);//Reset download status

            mService.startDownloadTask(apkModel);

            //Update display
            int index = adapter.getItems().indexOf(item);
            // The row is redrawn only if it is still in the adapter's current list.
            if (index != -1) {
                adapter.notifyItemChanged(index);
            }
        }
    }

    /**
     * Show the game-not-finished dialog
     */
    private void showGameErrorDialog() {
        // The dialog has a single button that dismisses it, and a touch outside does not close it.
        ContentDialogFragment fragment = new ContentDialogFragment.Builder()
                .setPositive(getContext().getString(R.string.chat_lib_tips_understood))
                .setContent(getContext().getString(R.string.game_hall_playing_not_end))
                .setOnClickListener((customDialogFragment, buttonType) -> customDialogFragment.dismissAllowingStateLoss())
                .setCanceledOnTouchOutsize(false)
                .build();
        // The dialog is shown with a null second argument to showFragment.
        FragmentToolsKt.showFragment(fragment, null);
    }


    /**
     * The connection stores the service and sets mBound on connect. A disconnect leaves both
     * unchanged, so mService keeps its last reference.
     */
    private final ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            DownloadService.DownloadBinder binder = (DownloadService.DownloadBinder) service;
            mService = binder.getService();
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
        }
    };
}
