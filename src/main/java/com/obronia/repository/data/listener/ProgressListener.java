package com.obronia.repository.data.listener;

/**
 * Byte-level download progress; contentLength is as reported for the response and may not be
 * known.
 */
public interface ProgressListener {
    /**
     * @param url           正在下载URL
     * @param bytesRead     下载进度回调
     * @param contentLength contentLength
     * @param done          done - > true when the read has completed
     */
    void update(String url, long bytesRead, long contentLength, boolean done);
}
