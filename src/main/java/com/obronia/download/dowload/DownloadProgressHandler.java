package com.obronia.download.dowload;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obronia.repository.data.model.common.DownloadInfo;

/**
 * Download state callbacks. The downloader reports from its worker threads through
 * sendMessage(code, info); the matching callback then runs on the main thread.
 * onStart is called directly by the service.
 */
public abstract class DownloadProgressHandler extends Handler {

    /** Download finished. */
    public static final int DOWNLOAD_COMPLETED = 0;
    /** Progress changed. */
    public static final int DOWNLOAD_PROGRESS = 1;
    /** Request or write failed. */
    public static final int DOWNLOAD_ERROR = 2;
    /** The downloaded zip was unpacked. */
    public static final int UNZIP_FINISH = 3;
    /** The file was already fully downloaded before this request. */
    public static final int DOWNLOAD_COMPLETED_BEFORE = 4;
    /** Download paused or stopped. */
    public static final int DOWNLOAD_STOP = 5;
    /** Queued behind the running download. */
    public static final int DOWNLOAD_WAITING = 6;

    public DownloadProgressHandler() {
        // The main looper makes the callbacks run on the main thread, whichever thread builds or
        // posts to the handler.
        super(Looper.getMainLooper());
    }

    public void sendMessage(int what, DownloadInfo info) {
        // obtainMessage takes a pooled message, and info travels in obj.
        sendMessage(obtainMessage(what, info));
    }

    @Override
    public void handleMessage(Message msg) {
        // Every code below expects a DownloadInfo in obj. A message without obj passes null to the
        // callback.
        DownloadInfo info = (DownloadInfo) msg.obj;
        switch (msg.what) {
            case DOWNLOAD_COMPLETED:
                onCompleted(info);
                break;
            case DOWNLOAD_PROGRESS:
                onProgress(info);
                break;
            case DOWNLOAD_ERROR:
                onError(info);
                break;
            case UNZIP_FINISH:
                onUnZipFinish(info);
                break;
            case DOWNLOAD_COMPLETED_BEFORE:
                onCompletedBefore(info);
                break;
            case DOWNLOAD_STOP:
                onDownloadStop(info);
                break;
            case DOWNLOAD_WAITING:
                onDownloadWaiting(info);
                break;
            // Unknown codes are dropped.
            default:
                break;
        }
    }

    /**
     * Not routed through handleMessage, so it runs on the calling thread.
     */
    public abstract void onStart(int currentGameId);

    public abstract void onProgress(DownloadInfo info);

    public abstract void onCompleted(DownloadInfo info);

    public abstract void onCompletedBefore(DownloadInfo info);

    public abstract void onUnZipFinish(DownloadInfo info);

    public abstract void onDownloadStop(DownloadInfo info);

    public abstract void onDownloadWaiting(DownloadInfo info);

    public abstract void onError(DownloadInfo info);
}
