/*
 * Callback for download events: onStart gets an int code, while the progress, stop, waiting,
 * completion, unzip and error events each get the DownloadInfo concerned.
 */
package com.obronia.repository.data.listener;

import com.obronia.repository.data.model.common.DownloadInfo;

public interface DownloadCallBack {

    void onStart(int code);

    void onCompleted(DownloadInfo downloadModel);

    void onCompletedBefore(DownloadInfo downloadModel);

    void onUnZipFinish(DownloadInfo downloadModel);

    void onError(DownloadInfo downloadModel);


    void onProgress(DownloadInfo downloadModel);

    void onDownloadStop(DownloadInfo downloadModel);

    void onDownloadWaiting(DownloadInfo downloadModel);
}
