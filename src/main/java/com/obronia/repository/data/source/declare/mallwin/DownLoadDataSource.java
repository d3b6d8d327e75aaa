/*
 * Declares two file operations: a paged listing of game resource files, and a download that emits
 * the raw OkHttp ResponseBody, which the receiver has to read and then close, as OkHttp requires
 * for every response body.
 */
package com.obronia.repository.data.source.declare.mallwin;

import com.obronia.repository.data.model.common.PageResult;
import com.obronia.repository.data.model.params.repository.mallwin.download.DownloadParams;
import com.obronia.repository.data.model.params.repository.mallwin.resource.AppFileListParams;
import com.obronia.repository.data.model.response.repository.mallwin.resource.AppGameFileModel;

import io.reactivex.Flowable;

import okhttp3.ResponseBody;

public interface DownLoadDataSource {
    /**
     * 游戏资源文件列表
     *
     * @return
     */
    Flowable<PageResult<AppGameFileModel>> getAppFileList(AppFileListParams params);
    /**
     * 文件下载
     *
     * @return
     */
    Flowable<ResponseBody> download(DownloadParams params);
}
