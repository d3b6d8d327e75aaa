/*
 * Android bound service that starts game file downloads and relays download progress into app-wide
 * LiveData. On creation it observes the game file list forever and requests that list. Each
 * delivered list refreshes the public packages and replays the request that was parked while data
 * was missing. startLiveDownloadTask uses the cached download record to decide whether to
 * download, re-download a newer version, or park the request. The startDownloadTask overloads pass
 * work to FileDownloader with either the caller's handler or the service's own progressHandler,
 * which publishes state changes and, after unzipping, starts the next waiting queue entry.
 */
package com.obronia.download.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.obronia.download.dowload.DownloadProgressHandler;
import com.obronia.download.dowload.FileDownloader;
import com.obronia.download.model.TempDownloadGameInfo;
import com.obronia.download.util.DownLoadUtils;
import com.obronia.download.util.GameFileUtils;
import com.obronia.repository.constants.UrlConstants;
import com.obronia.repository.data.livedata.AppGameFileLiveData;
import com.obronia.repository.data.livedata.MainGameDownloadLiveData;
import com.obronia.repository.data.model.common.DownloadInfo;
import com.obronia.repository.data.model.common.MainGameModel;
import com.obronia.repository.data.model.response.repository.mallwin.game.DownloadState;
import com.obronia.repository.data.model.response.repository.mallwin.resource.AppGameFileModel;
import com.obronia.repository.mmkv.impl.DownLoadFileCache;
import com.obronia.repository.util.XCode;

import java.util.LinkedList;
import java.util.List;

/**
 * 下载队列服务
 */
public class DownloadService extends Service {

    /**
     * Binder returned from onBind, so clients in the same process can call the service's methods
     * directly through getService.
     */
    public class DownloadBinder extends Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }

    private IBinder mBinder;
    private Observer<List<AppGameFileModel>> observer;
    /**
     * Requests made before game file data existed. startLiveDownloadTask keeps at most one entry,
     * and the observer drains it on the next non-null list.
     */
    private List<TempDownloadGameInfo> tempDownloadGameInfoList;
    private List<TempDownloadGameInfo> gameDownloadInfoList;
    /**
     * True while a list request from init() is treated as outstanding. onBind reads it to avoid
     * issuing a second request.
     */
    private boolean isRequestLoading;

    @Override
    public void onCreate() {
        super.onCreate();
        mBinder = new DownloadBinder();
        tempDownloadGameInfoList = new LinkedList<>();
        // observeForever has no lifecycle owner, so the observer stays registered until onDestroy
        // removes it. It is kept in a field for that removal.
        AppGameFileLiveData.INSTANCE.getLiveData().observeForever(observer = new Observer<List<AppGameFileModel>>() {
            @Override
            public void onChanged(List<AppGameFileModel> appGameFileModels) {
                // Any delivery, even null, ends the pending-request state. Only a non-null list
                // triggers the refresh and the replay.
                isRequestLoading = false;
                if (appGameFileModels != null) {
                    GameFileUtils.updateAppGameFiles(appGameFileModels);
                    // Each parked request is retried through startLiveDownloadTask with its
                    // original handler. The list is then emptied so the request is not retried on
                    // the next delivery.
                    for (TempDownloadGameInfo tempDownloadGameInfo : tempDownloadGameInfoList) {
                        startLiveDownloadTask(tempDownloadGameInfo.gameId, tempDownloadGameInfo.downloadCallBack);
                    }
                    tempDownloadGameInfoList.clear();
                }
            }
        });

        // The loading flag is set after init() is called, and onBind reads it to decide whether to
        // request the list again.
        AppGameFileLiveData.INSTANCE.init();
        isRequestLoading = true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A new request is made only when the cached list is empty and no earlier request is
        // pending.
        if (AppGameFileLiveData.INSTANCE.getLiveData().getValue().size() == 0) {
            if (!isRequestLoading) {
                AppGameFileLiveData.INSTANCE.init();
            }
        }
        return mBinder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (observer != null) {
            AppGameFileLiveData.INSTANCE.getLiveData().removeObserver(observer);
        }
    }


    /**
     * Looks up both the server file model and the locally cached download record for the game, and
     * acts only when both exist. If the game is not yet downloaded, it reports onStart, marks the
     * model DOWNLOADING and starts the download. If it is already downloaded, it re-downloads only
     * when the server version is newer, for example a record of 1.0 against a server 1.1.
     * Otherwise nothing happens and no callback fires.
     */
    public void startLiveDownloadTask(int gameId, DownloadProgressHandler downloadProgressHandler) {

        AppGameFileModel appGameFileModel = AppGameFileLiveData.INSTANCE.getAppGameFileModel(gameId);
        DownloadInfo downloadInfo = AppGameFileLiveData.INSTANCE.getDownLoadInfo(gameId);
        if (appGameFileModel != null && downloadInfo != null) {
            // Stamps the requested game id onto the model, so the onStart call and the downloader
            // carry that id.
            appGameFileModel.currentGameId = gameId;
            //下载文件不存在
            if (!downloadInfo.isDownLoad()) {
                // 启动开始下载回调
                if (downloadProgressHandler != null) {
                    downloadProgressHandler.onStart(appGameFileModel.currentGameId);
                }
                appGameFileModel.loadState = DownloadState.DOWNLOADING;
                startDownloadTask(appGameFileModel, downloadProgressHandler);
            } else {
                // 文件已下载,判断版本
                if (DownLoadUtils.isNewVersion(downloadInfo.getVersion(), appGameFileModel.version)) {
                    // 启动开始下载回调
                    if (downloadProgressHandler != null) {
                        downloadProgressHandler.onStart(appGameFileModel.currentGameId);
                    }
                    // The old record is cleared before downloading, so the new version starts from
                    // a fresh record.
                    DownLoadFileCache.clearDownloadFileInfo(downloadInfo);
                    appGameFileModel.loadState = DownloadState.DOWNLOADING;
                    startDownloadTask(appGameFileModel, downloadProgressHandler);
                }
            }
        } else {
            // A missing model or record means the data is not loaded yet, so the request is
            // parked. It replaces any earlier parked request, so only the most recent one is
            // replayed.
            TempDownloadGameInfo tempDownloadGameInfo = new TempDownloadGameInfo(gameId, downloadProgressHandler);
            tempDownloadGameInfoList.clear();
            tempDownloadGameInfoList.add(tempDownloadGameInfo);
        }
    }

    /**
     * 启动下载任务
     */
    public void startDownloadTask(AppGameFileModel appGameFileModel, DownloadProgressHandler activityProgressHandler) {
        // Uses the caller's handler. Exceptions from the downloader are printed and swallowed, so
        // the caller gets no error callback from this path.
        try {
            FileDownloader.getInstance(getBaseContext()).downloadFile(appGameFileModel,
                    activityProgressHandler);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 下载队列里游戏通知页面状态，
     * 下载完成后解压
     */
    private final DownloadProgressHandler progressHandler = new DownloadProgressHandler() {

        // One model instance is reused and mutated for every event and pushed to
        // MainGameDownloadLiveData each time. Observers therefore receive the same object with the
        // latest fields.
        private MainGameModel gameModel = new MainGameModel();

        @Override
        public void onStart(int currentGameId) {

        }

        @Override
        public void onProgress(DownloadInfo info) {
            gameModel.gameId = info.currentGameId;
            gameModel.progress = info.progress;
            gameModel.downloadState = DownloadState.DOWNLOADING;
            MainGameDownloadLiveData.INSTANCE.update(gameModel);
        }

        @Override
        public void onCompleted(DownloadInfo info) {
            // An unzip code is turned into the archive password with the configured pdk key, and
            // if that yields an empty string the archive is not unzipped. Without a code, the
            // archive is extracted with an empty password.
            if (!TextUtils.isEmpty(info.getUnzipCode())) {
                String pdk = UrlConstants.getUrlConfig().getPdk();
                String unzipPass = new String(XCode.getB64StrOrg(info.getUnzipCode(), pdk));
                if (!TextUtils.isEmpty(unzipPass)) {
                    // Passes this handler, so unZipFile notifies it when extraction succeeds.
                    GameFileUtils.unZipFile(getApplicationContext(), info, unzipPass, this);
                }
            } else {
                GameFileUtils.unZipFile(getApplicationContext(), info, "", this);
            }
        }

        @Override
        public void onCompletedBefore(DownloadInfo info) {
            gameModel.gameId = info.currentGameId;
            gameModel.progress = info.progress;
            gameModel.downloadState = DownloadState.DOWNLOAD_BEFORE;
            MainGameDownloadLiveData.INSTANCE.update(gameModel);
        }

        @Override
        public void onUnZipFinish(DownloadInfo downloadInfo) {

            gameModel.gameId = downloadInfo.currentGameId;
            gameModel.progress = downloadInfo.progress;
            gameModel.downloadState = DownloadState.DOWNLOAD_FINISH;
            MainGameDownloadLiveData.INSTANCE.update(gameModel);
            // The downloader's loading flag is cleared before the next task is looked for.
            FileDownloader.getInstance(getBaseContext()).setLoading(false);
            // 单个下载完成，进入下一个
            LinkedList<AppGameFileModel> queue = FileDownloader.getInstance(getBaseContext()).getQueue();
            if (queue != null && queue.size() > 0) {
                AppGameFileModel waitDownLoad = null;
                // Scans in queue order and takes the first entry still in DOWNLOAD_WAIT, passing
                // over entries in other states. If no entry is waiting, no further download is
                // started.
                for (AppGameFileModel fileModel : queue) {
                    if (DownloadState.DOWNLOAD_WAIT == fileModel.loadState) {
                        waitDownLoad = fileModel;
                        break;
                    }
                }
                if (waitDownLoad != null) {
                    FileDownloader.getInstance(getBaseContext()).nextDownloadTask(waitDownLoad);
                }
            }
        }

        @Override
        public void onDownloadStop(DownloadInfo downloadInfo) {
            gameModel.gameId = downloadInfo.currentGameId;
            gameModel.progress = downloadInfo.progress;
            gameModel.downloadState = DownloadState.DOWNLOAD_STOP;
            MainGameDownloadLiveData.INSTANCE.update(gameModel);
        }

        @Override
        public void onDownloadWaiting(DownloadInfo downloadInfo) {
            gameModel.gameId = downloadInfo.currentGameId;
            gameModel.progress = downloadInfo.progress;
            gameModel.downloadState = DownloadState.DOWNLOAD_WAIT;
            MainGameDownloadLiveData.INSTANCE.update(gameModel);
        }

        @Override
        public void onError(DownloadInfo info) {
            gameModel.gameId = info.currentGameId;
            gameModel.progress = info.progress;
            gameModel.downloadState = DownloadState.DOWNLOAD_ERROR;
            MainGameDownloadLiveData.INSTANCE.update(gameModel);
        }
    };


    /**
     * 启动下载任务
     */
    public void startDownloadTask(AppGameFileModel appGameFileModel) {
        // Unlike the two-argument overload, this sends progress to the service's own
        // progressHandler. State changes therefore reach MainGameDownloadLiveData, and finished
        // archives are unzipped before the queue advances.
        try {
            FileDownloader.getInstance(getBaseContext()).downloadFile(appGameFileModel, progressHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
