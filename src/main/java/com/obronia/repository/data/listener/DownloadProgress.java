/*
 * Listener that receives a DownloadInfo at the start, on progress, on completion and on error of a
 * download.
 */
package com.obronia.repository.data.listener;

import com.obronia.repository.data.model.common.DownloadInfo;

public interface DownloadProgress {

    void updateStart(DownloadInfo downloadModel);

    void updateCompleted(DownloadInfo downloadModel);

    void updateError(DownloadInfo downloadModel);

    void updateProgress(DownloadInfo downloadModel);

}
