/*
 * Holds a single, lazily created DownLoadDataSource. download is typed to emit an OkHttp
 * ResponseBody, the raw body of an HTTP response. getAppFileList is typed to emit a PageResult of
 * file models. Both return null here.
 */
package com.obronia.repository.data.source.local.mallwin;

import com.obronia.repository.data.model.common.PageResult;
import com.obronia.repository.data.model.params.repository.mallwin.download.DownloadParams;
import com.obronia.repository.data.model.params.repository.mallwin.resource.AppFileListParams;
import com.obronia.repository.data.model.response.repository.mallwin.resource.AppGameFileModel;
import com.obronia.repository.data.source.declare.mallwin.DownLoadDataSource;

import io.reactivex.Flowable;

import okhttp3.ResponseBody;

public class DownLoadLocalDataSource implements DownLoadDataSource {

    private static volatile DownLoadLocalDataSource INSTANCE = null;

    private DownLoadLocalDataSource() {
    }

    /**
     * Double-checked creation: the lock is entered only while the field is null, and the re-check
     * inside it prevents a second instance.
     */
    public static DownLoadLocalDataSource getInstance() {
        if (INSTANCE == null) {
            synchronized (DownLoadLocalDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DownLoadLocalDataSource();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Flowable<ResponseBody> download(DownloadParams params) {
        return null;
    }

    @Override
    public Flowable<PageResult<AppGameFileModel>> getAppFileList(AppFileListParams params) {
        return null;
    }
}
