/*
 * Downloads game package files over HTTP into per-vendor folders under the app's external
 * Downloads directory, resuming from a cached byte offset with a Range header and reporting
 * progress through a handler with integer message codes. A single shared instance keeps a queue of
 * requested files and maps from game id to in-flight call, from vendor code to main-package call,
 * and from game id to handler. Ordinary downloads are refused while isLoading is set; they are
 * queued, answered with code 6, and later restarted through nextDownloadTask with their saved
 * handler. stop removes a call from its map, and the read loop and exception handler treat that
 * missing entry as a pause rather than a failure. A child package that finishes while its vendor's
 * main package is still downloading waits at 98 percent until updateLoadingGameStatus is called
 * with FINISH.
 */
package com.obronia.download.dowload;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.obronia.download.util.DownLoadUtils;
import com.obronia.download.util.FileUtils;
import com.obronia.lifecycle.ActivityManager;
import com.obronia.repository.data.livedata.AppGameFileLiveData;
import com.obronia.repository.data.livedata.WritePermissionLiveData;
import com.obronia.repository.data.model.common.DownloadInfo;
import com.obronia.repository.data.model.common.MainUpdateType;
import com.obronia.repository.data.model.params.repository.mallwin.download.DownloadParams;
import com.obronia.repository.data.model.response.repository.mallwin.game.DownloadState;
import com.obronia.repository.data.model.response.repository.mallwin.resource.AppGameFileModel;
import com.obronia.repository.data.resources.mallwin.DownLoadRepository;
import com.obronia.repository.data.source.local.mallwin.DownLoadLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.DownLoadRemoteDataSource;
import com.obronia.repository.mmkv.impl.DownLoadFileCache;
import com.obronia.util.AppUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Paths tell message codes apart: 0 is complete, 1 is progress, 2 is error, 4 is already complete,
 * 5 is paused and 6 is waiting behind another download.
 */
public class FileDownloader {
    private static FileDownloader instance;
    /**
     * Ends with a slash so a vendor code can be appended as a subfolder name; stays null if the
     * first getInstance call passed a null context.
     */
    public String DOWNLOAD_FILE_PATH;
    /**
     * Set when an ordinary download takes the slot, and cleared by the failure, error, stop and
     * exception paths and by a main-package error.
     */
    private boolean isLoading = false;
    /**
     * Created lazily by getQueue; ordinary requests are appended to it, and a model is removed
     * when its download completes.
     */
    private LinkedList<AppGameFileModel> downloadQueue;

    private FileDownloader() {
    }

    /**
     * The context is used only on the call that creates the instance; every later call ignores its
     * argument.
     */
    public static FileDownloader getInstance(Context context) {
        if (instance == null) {
            synchronized (FileDownloader.class) {
                if (instance == null) {
                    instance = new FileDownloader();
                    instance.setPath(context);
                }
            }
        }
        return instance;
    }

    private void setPath(Context context) {
        if (context != null) {
            DOWNLOAD_FILE_PATH = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/";
        }
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    private final DownLoadRepository repository = DownLoadRepository.getInstance(DownLoadRemoteDataSource.getInstance(), DownLoadLocalDataSource.getInstance());
    /**
     * Keyed by vendor code; an entry exists only while a main-package call is between enqueue and
     * its callback cleanup, which is what isMainDownLoading reports.
     */
    private final HashMap<String, Call> mainHashMap = new HashMap<>();
    /**
     * Keyed by currentGameId for ordinary downloads; the read loop checks this map, so removing an
     * entry (as stop does) turns a running download into a pause.
     */
    private final HashMap<Integer, Call> hashMap = new HashMap<>();
    /**
     * Keeps each ordinary request's handler so nextDownloadTask and updateLoadingGameStatus can
     * report to it after the original call has returned.
     */
    private final HashMap<Integer, DownloadProgressHandler> handlerHashMap = new HashMap<>();

    /**
     * Treats the request as an ordinary download that goes through the queue and the isLoading
     * slot.
     */
    public void downloadFile(AppGameFileModel appGameFileModel, DownloadProgressHandler progressHandler) {
        downloadFile(appGameFileModel, progressHandler, false);
    }

    /**
     * With isMoreRequest true the file is a main package: it skips the queue, the handler map and
     * the isLoading check, and its call is tracked under the vendor code. A null model or empty
     * address returns without doing anything.
     */
    public void downloadFile(AppGameFileModel appGameFileModel, DownloadProgressHandler progressHandler, boolean isMoreRequest) {
        if (appGameFileModel != null && !TextUtils.isEmpty(appGameFileModel.address)) {
            DownloadParams params = new DownloadParams();
            params.url = appGameFileModel.address;
            // Cached state keyed by the URL supplies the resume offset and the known full size.
            DownloadInfo downloadInfo = DownLoadFileCache.getDownloadFileInfo(appGameFileModel.address);
            // Partial file on record: request only the rest, e.g. currentSize 4,000,000 of
            // fileSize 10,000,000 gives "bytes=4000000-10000000".
            if (downloadInfo.getCurrentSize() > 0 && downloadInfo.getFileSize() > downloadInfo.getCurrentSize()) {
                params.range = "bytes=" + downloadInfo.getCurrentSize() + "-" + downloadInfo.getFileSize();
            } else if (downloadInfo.getCurrentSize() > 0 && downloadInfo.getFileSize() == downloadInfo.getCurrentSize()
                    && downloadInfo.progress == 100) {
                // Already fully downloaded at 100 percent: report code 4 and return without a
                // request; the model is not queued.
                if (progressHandler != null) {
                    progressHandler.sendMessage(4, downloadInfo);
                }
                return;
            }
            // The top activity is used only to reach the application context for the version name,
            // so an activity must be on the stack.
            Activity activity = ActivityManager.getInstance().topOfStackActivity();
            Context applicationContext = activity.getApplicationContext();
            String appVersionName = AppUtils.getAppVersionName(applicationContext);
            String fileName = FileUtils.getFileNameFromUrl(appGameFileModel.address);
            downloadInfo.setGameIds(appGameFileModel.gameIds);
            downloadInfo.setUnzipCode(appGameFileModel.unzipCode);
            downloadInfo.setFileName(fileName);
            downloadInfo.setVersion(appGameFileModel.version);
            downloadInfo.setAppVersionName(appVersionName);
            // Vendor code is the text before the first underscore, e.g. code "abc_12" gives "abc";
            // a code with no underscore leaves it empty.
            String vendorCode = "";
            if (!TextUtils.isEmpty(appGameFileModel.code)) {
                String[] codes = appGameFileModel.code.split("_");
                if (codes.length > 1) {
                    vendorCode = codes[0];
                }
            }
            downloadInfo.setVendorCode(vendorCode);
            downloadInfo.setCurrentGameId(appGameFileModel.currentGameId);
            // The model and handler are recorded even when the slot is busy, so the request can be
            // started later with the same handler.
            if (!isMoreRequest) {
                getQueue().add(appGameFileModel);
                if (progressHandler != null) {
                    handlerHashMap.put(appGameFileModel.currentGameId, progressHandler);
                }
                // Another ordinary download holds the slot, so no call is made for this one.
                if (isLoading) {
                    //当前任务正在下载
                    if (progressHandler != null) {
                        progressHandler.sendMessage(6, downloadInfo);
                    }
                    return;
                }
                // The slot is claimed before the request is sent so a second request arriving
                // meanwhile is queued.
                setLoading(true);
            }
            Log.d("download()", "开始时间" + System.currentTimeMillis());
            // A new client with 10 second connect, write and read timeouts is built for each
            // download.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS);
            Request.Builder requestBuilder = new Request.Builder();
            if (!TextUtils.isEmpty(params.range)) {
                // HTTP header names are case-insensitive, so this is sent as the standard Range
                // header.
                requestBuilder.addHeader("RANGE", params.range);
            }
            Request request = requestBuilder.url(params.url).build();
            Call call = builder.build().newCall(request);
            // The map chosen here decides whether stop can pause the call and whether
            // isMainDownLoading sees it.
            if (!isMoreRequest) {
                hashMap.put(appGameFileModel.currentGameId, call);
            } else {
                mainHashMap.put(vendorCode, call);
            }
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call c, IOException e) {
                    Log.d("download()", "响应回来时间=" + System.currentTimeMillis() + "onFailure=" + e.getMessage());
                    if (c != null) {
                        c.cancel();
                    }
                    setLoading(false);
                    downloadInfo.setErrorMsg(e.getMessage());
                    if (progressHandler != null)
                        progressHandler.sendMessage(2, downloadInfo);
                    DownLoadFileCache.saveDownloadFileInfo(downloadInfo);
                    if (isMoreRequest) {
                        mainHashMap.remove(downloadInfo.vendorCode);
                    } else {
                        hashMap.remove(appGameFileModel.currentGameId);
                    }
                }

                @Override
                public void onResponse(Call c, Response response) {
                    // A non-2xx status goes to the else branch at the end of this method.
                    if (response.isSuccessful()) {
                        Log.d("download()", "响应回来时间=" + System.currentTimeMillis() + "gameId=" + appGameFileModel.currentGameId);
                        byte[] buffer = new byte[1024 * 8];
                        InputStream inputStream = null;
                        RandomAccessFile file = null;
                        long total = 0;
                        int len;
                        String vendorCode = "";
                        try {
                            // For a Range request this is the length of the remaining part, not of
                            // the whole file, and it is -1 when the server does not send a length.
                            long contentLength = response.body().contentLength();
                            inputStream = response.body().byteStream();
                            if (!TextUtils.isEmpty(appGameFileModel.code)) {
                                String[] codes = appGameFileModel.code.split("_");
                                if (codes.length > 1) {
                                    vendorCode = codes[0];
                                }
                            }
                            File file1 = new File(DOWNLOAD_FILE_PATH + vendorCode, fileName);
                            // The full size is recorded only on the first download, so a resumed
                            // response's shorter length does not replace it.
                            if (downloadInfo.getFileSize() == 0) {
                                downloadInfo.setFileSize(contentLength);
                            }
                            downloadInfo.setVendorCode(vendorCode);
                            downloadInfo.setFile(file1.getAbsolutePath());
                            File file2 = new File(DOWNLOAD_FILE_PATH + vendorCode);
                            if (!file2.exists()) {
                                file2.mkdirs();
                            }
                            // Mode "rwd" writes file content synchronously to storage on every
                            // write.
                            file = new RandomAccessFile(file1, "rwd");
                            // A fresh download pre-sizes the file to the response length so
                            // progress can divide by file.length(); a resumed file keeps its
                            // existing length.
                            if (downloadInfo.getCurrentSize() == 0) {
                                file.setLength(contentLength);
                            }
                            long startSize = downloadInfo.getCurrentSize();
                            // Writing starts at the saved offset so new bytes follow the ones
                            // already on disk.
                            file.seek(startSize);
                            int progress = 0;
                            long tmpTime = System.currentTimeMillis();
                            while ((len = inputStream.read(buffer)) != -1) {
                                file.write(buffer, 0, len);
                                total += len;
                                int lastProgress = progress;
                                // The file was pre-sized to the full length, so this is the share
                                // of the whole file written in this session. On a resume the bytes
                                // already on disk are counted below. Example: a 10,000,000 byte file
                                // resumed at 40 with 3,000,000 new bytes gives 30, shown as 70.
                                progress = (int) ((total * 100) / file.length());
                                long curTime = System.currentTimeMillis();
                                // Elapsed whole seconds, raised to 1 when under a second to avoid
                                // dividing by zero; e.g. 3,000,000 bytes after 2.5 seconds gives 2
                                // seconds and a speed of 1,500,000 bytes per second.
                                long useTime = (curTime - tmpTime) / 1000;
                                if (useTime == 0) {
                                    useTime = 1;
                                }
                                long speed = total / useTime;
                                // State is saved and reported only when the whole percent changes,
                                // so there are at most about a hundred saves per download rather
                                // than one per 8 KB buffer.
                                if (progress > 0 && progress != lastProgress) {
                                    downloadInfo.setSpeed(speed);
                                    if (startSize > 0) {
                                        // Resumed download: offset 4,000,000 plus 3,000,000 new
                                        // bytes of a 10,000,000 byte file gives 70 and a current
                                        // size of 7,000,000.
                                        downloadInfo.setProgress((int) (((startSize + total) * 100) / file.length()));
                                        downloadInfo.setCurrentSize(startSize + total);
                                    } else {
                                        downloadInfo.setProgress(progress);
                                        downloadInfo.setCurrentSize(total);
                                    }
                                    if (progressHandler != null)
                                        progressHandler.sendMessage(1, downloadInfo);
                                    DownLoadFileCache.saveDownloadFileInfo(downloadInfo);
                                    Log.d("download()", "下载进度=" + downloadInfo.getProgress());
                                }
                                // stop removed this call's entry: the position is saved as the
                                // last progress and size, code 5 is sent and the stream is closed
                                // so reading stops.
                                if (!hashMap.containsKey(appGameFileModel.currentGameId) && !isMoreRequest) {
                                    downloadInfo.setLastProgress(downloadInfo.getProgress());
                                    downloadInfo.setLastSize(downloadInfo.getCurrentSize());
                                    DownLoadFileCache.saveDownloadFileInfo(downloadInfo);
                                    progressHandler.sendMessage(5, downloadInfo);
                                    inputStream.close();
                                    Log.d("download()", "暂停下载1");
                                }
                            }
                            // A download that ends with progress at 99 and size still short of the
                            // full size is treated as complete: progress becomes 100, size becomes
                            // the full size, and code 1 is sent.
                            if (downloadInfo.getCurrentSize() < downloadInfo.getFileSize() && downloadInfo.getProgress() == 99) {
                                downloadInfo.setProgress(100);
                                downloadInfo.setCurrentSize(downloadInfo.getFileSize());
                                if (progressHandler != null)
                                    progressHandler.sendMessage(1, downloadInfo);
                            }
                            if (downloadInfo.getProgress() == 100) {//下载完毕后，发送消息。
                                if (!isMoreRequest) {
                                    // An ordinary package that DownLoadUtils does not class as
                                    // public depends on its vendor's main package, so its
                                    // completion is decided by whether that main package's call is
                                    // still tracked.
                                    if (!DownLoadUtils.isDownloadPublicFile(downloadInfo.vendorCode)) {
                                        if (isMainDownLoading(downloadInfo.vendorCode)) {
                                            // 主包仍在下载，等主包完成后再置为完成
                                            downloadInfo.setProgress(98);
                                            if (progressHandler != null)
                                                progressHandler.sendMessage(1, downloadInfo);
                                        } else {
                                            // 主包未下载也未在下载中，按失败处理
                                            downloadError(file1, downloadInfo, progressHandler);
                                        }
                                    } else {
                                        // Zeroed last progress and size mark that there is no
                                        // paused position left to resume.
                                        downloadInfo.setLastProgress(0);
                                        downloadInfo.setLastSize(0);
                                        if (progressHandler != null)
                                            progressHandler.sendMessage(0, downloadInfo);
                                        getQueue().remove(appGameFileModel);
                                        handlerHashMap.remove(appGameFileModel.currentGameId);
                                    }
                                } else {
                                    // A finished main package reports completion but does not
                                    // touch the queue or handler map.
                                    downloadInfo.setLastProgress(0);
                                    downloadInfo.setLastSize(0);
                                    if (progressHandler != null)
                                        progressHandler.sendMessage(0, downloadInfo);
                                }
                            } else {
                                // The stream ended short of 100 percent: the file is deleted and
                                // counters zeroed so the next try starts fresh; for a main
                                // package, the waiting child download is failed too.
                                downloadError(file1, downloadInfo, progressHandler);
                                if (isMoreRequest) {
                                    updateLoadingGameStatus(vendorCode, MainUpdateType.ERROR);
                                }
                            }
                            // Saves whatever state the branches above left, including the zeroed
                            // state from downloadError.
                            DownLoadFileCache.saveDownloadFileInfo(downloadInfo);
                        } catch (Exception e) {
                            {
                                // Whether the call is still in hashMap decides the outcome: present
                                // means a real error, absent means the user stopped it and the
                                // state is saved as a pause. A main package is always an error.
                                isLoading = false;
                                if (!isMoreRequest) {
                                    if (hashMap.containsKey(appGameFileModel.currentGameId)) {
                                        downloadInfo.setErrorMsg(e.getMessage());
                                        DownLoadFileCache.saveDownloadFileInfo(downloadInfo);
                                        if (progressHandler != null)
                                            progressHandler.sendMessage(2, downloadInfo);
                                        // Opening the RandomAccessFile throws
                                        // FileNotFoundException when the file cannot be created or
                                        // opened for writing, so this signals that write
                                        // permission is needed.
                                        if (e instanceof FileNotFoundException) {
                                            WritePermissionLiveData.INSTANCE.getLiveData().postValue(true);
                                        }
                                        Log.d("download()", "异常下载");
                                    } else {
                                        // Paused by stop: the reached position is saved so the
                                        // next downloadFile call resumes from it with a Range
                                        // header.
                                        downloadInfo.setLastProgress(downloadInfo.getProgress());
                                        downloadInfo.setLastSize(downloadInfo.getCurrentSize());
                                        DownLoadFileCache.saveDownloadFileInfo(downloadInfo);
                                        if (progressHandler != null)
                                            progressHandler.sendMessage(5, downloadInfo);
                                        Log.d("download()", "暂停下载2");
                                    }
                                } else {
                                    // A main package has no pause; any exception is an error and
                                    // also fails the child download waiting on it.
                                    downloadInfo.setErrorMsg(e.getMessage());
                                    DownLoadFileCache.saveDownloadFileInfo(downloadInfo);
                                    if (progressHandler != null)
                                        progressHandler.sendMessage(2, downloadInfo);
                                    updateLoadingGameStatus(vendorCode, MainUpdateType.ERROR);
                                }
                            }
                        } finally {
                            // Each close sits in its own try so one failure does not skip the
                            // remaining cleanup; the map entry is removed last, after the loop no
                            // longer needs it.
                            try {
                                if (file != null) {
                                    file.close();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                if (inputStream != null) {
                                    inputStream.close();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                if (response.body() != null) {
                                    response.body().close();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                if (c != null) {
                                    c.cancel();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (isMoreRequest) {
                                mainHashMap.remove(downloadInfo.vendorCode);
                            } else {
                                hashMap.remove(appGameFileModel.currentGameId);
                            }
                        }
                    } else {
                        // A non-success status gets the same cleanup as a network failure, with
                        // the message "response error".
                        if (c != null) {
                            c.cancel();
                        }
                        isLoading = false;
                        downloadInfo.setErrorMsg("response error");
                        if (progressHandler != null)
                            progressHandler.sendMessage(2, downloadInfo);
                        DownLoadFileCache.saveDownloadFileInfo(downloadInfo);
                        if (isMoreRequest) {
                            mainHashMap.remove(downloadInfo.vendorCode);
                        } else {
                            hashMap.remove(appGameFileModel.currentGameId);
                        }
                    }
                }
            });
        }
    }


    /**
     * Deletes the partial file and zeroes every progress and size field, so a retry sends no Range
     * header; it does not save, so callers save the state afterwards.
     */
    private void downloadError(File file, DownloadInfo downloadInfo, DownloadProgressHandler progressHandler) {
        try {
            if (file.exists()) {
                com.obronia.util.FileUtils.deleteDir(file);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        downloadInfo.setLastProgress(0);
        downloadInfo.setLastSize(0);
        downloadInfo.setProgress(0);
        downloadInfo.setFileSize(0);
        downloadInfo.setCurrentSize(0);
        downloadInfo.setErrorMsg("progress error");
        isLoading = false;
        if (progressHandler != null) {
            progressHandler.sendMessage(2, downloadInfo);
        }
    }

    /**
     * Only ordinary downloads can be stopped, and id 0 is ignored. Removing the map entry is what
     * the read loop checks to treat the download as paused; the slot is released at once while
     * queue and handler entries stay.
     */
    public void stop(int currentGameId) {
        if (currentGameId != 0) {
            if (hashMap != null) {
                if (hashMap.containsKey(currentGameId)) {
                    Call call = hashMap.get(currentGameId);
                    if (call != null) {
                        call.cancel();
                    }
                    hashMap.remove(currentGameId);
                    setLoading(false);
                }
            }
        }
    }

    /**
     * Returns the live list itself, so callers' changes affect this class's queue.
     */
    public LinkedList<AppGameFileModel> getQueue() {
        if (downloadQueue == null) {
            downloadQueue = new LinkedList<>();
        }
        return downloadQueue;
    }

    /**
     * Exposes the live map of in-flight ordinary calls.
     */
    public HashMap<Integer, Call> getHashMap() {
        return hashMap;
    }

    public boolean isMainDownLoading(String vendorCode) {
        return mainHashMap.containsKey(vendorCode);
    }

    /**
     * Empties the queue only; saved handlers and in-flight calls are not touched.
     */
    public void clearQueue() {
        getQueue().clear();
    }

    /**
     * Sets the state on every queued model with the id, including duplicates;
     * updateLoadingGameStatus only looks at models marked DOWNLOADING.
     */
    public void updateAppGameFileModel(int currentGameId, DownloadState loadState) {
        LinkedList<AppGameFileModel> queue = getQueue();
        if (queue.size() > 0) {
            for (AppGameFileModel model : queue) {
                if (model.currentGameId == currentGameId) {
                    model.loadState = loadState;
                }
            }
        }
    }

    /**
     * Starts a queued download only if a handler was saved for its game id; it goes through the
     * ordinary path, so the model is appended to the queue again and starts only when isLoading is
     * false.
     */
    public void nextDownloadTask(AppGameFileModel appGameFileModel) {
        if (appGameFileModel != null) {
            DownloadProgressHandler progressHandler = handlerHashMap.get(appGameFileModel.currentGameId);
            if (progressHandler != null) {
                downloadFile(appGameFileModel, progressHandler);
            }
        }
    }

    /**
     * Called with ERROR by this class when a main package fails. FINISH completes a child parked
     * at 98 percent whose size equals its full size; ERROR reports code 2 and releases the slot
     * without saving or dequeuing.
     */
    public void updateLoadingGameStatus(String vendorCode, MainUpdateType updateType) {
        LinkedList<AppGameFileModel> queue = getQueue();
        if (queue.size() > 0) {
            // 只处理队列中第一个正在下载的任务
            for (AppGameFileModel fileModel : getQueue()) {
                if (fileModel.loadState == DownloadState.DOWNLOADING) {
                    // State is read from AppGameFileLiveData by game id, not from the download
                    // cache.
                    DownloadInfo downLoadInfo = AppGameFileLiveData.INSTANCE.getDownLoadInfo(fileModel.currentGameId);
                    // A plain substring match, so an empty vendor code matches any code.
                    if (fileModel.code.contains(vendorCode)) {
                        DownloadProgressHandler handler = handlerHashMap.get(downLoadInfo.currentGameId);
                        if (updateType == MainUpdateType.FINISH) {
                            if (downLoadInfo.getProgress() == 98 && downLoadInfo.getCurrentSize() == downLoadInfo.getFileSize() && handler != null) {
                                downLoadInfo.setProgress(100);
                                downLoadInfo.setLastProgress(0);
                                downLoadInfo.setLastSize(0);
                                handler.sendMessage(0, downLoadInfo);
                                DownLoadFileCache.saveDownloadFileInfo(downLoadInfo);
                                getQueue().remove(fileModel);
                                handlerHashMap.remove(fileModel.currentGameId);
                                Log.e("download", "主包下载完成更新子包了");
                            }
                        } else {
                            if (updateType == MainUpdateType.ERROR) {
                                if (handler != null) {
                                    downLoadInfo.setErrorMsg("public error");
                                    setLoading(false);
                                    handler.sendMessage(2, downLoadInfo);
                                    Log.e("download", "主包下载异常更新子包了");
                                }
                            }
                        }
                    }
                    // Leaving after the first DOWNLOADING model, whether or not it matched, also
                    // keeps the loop from going on over the list after the FINISH branch removes
                    // an element.
                    break;
                }
            }
        }
    }
}
