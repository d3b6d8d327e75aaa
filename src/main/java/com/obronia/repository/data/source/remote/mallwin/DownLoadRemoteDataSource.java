/*
 * Implements DownLoadDataSource as a lazily created singleton over DownLoadApi from the MallWin
 * HTTP utility. The file download returns the raw ResponseBody with its own thread switching. The
 * app file list goes through HttpResultFlowableTransformer like the other remote sources.
 */
package com.obronia.repository.data.source.remote.mallwin;

import com.obronia.http.HttpUtilFactory;
import com.obronia.repository.data.api.mallwin.DownLoadApi;
import com.obronia.repository.data.model.common.PageResult;
import com.obronia.repository.data.model.params.RequestContent;
import com.obronia.repository.data.model.params.repository.mallwin.download.DownloadParams;
import com.obronia.repository.data.model.params.repository.mallwin.resource.AppFileListParams;
import com.obronia.repository.data.model.response.repository.mallwin.resource.AppGameFileModel;
import com.obronia.repository.data.source.declare.mallwin.DownLoadDataSource;
import com.obronia.repository.data.transform.flowable.HttpResultFlowableTransformer;
import com.obronia.repository.util.http.impl.MallWinHttpUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

/**
 * <p><b>Package</b> com.obronia.repository.data.source.remote.mallwin </p>
 * <p><b>Project</b> ObroNia </p>
 * <p><b>Classname</b> DownLoadRemoteDataSource </p>
 * <p><b>Description</b> 下载 远程数据源 </p>
 */
public class DownLoadRemoteDataSource implements DownLoadDataSource {
    /**
     * Volatile for the double-checked locking in getInstance.
     */
    private volatile static DownLoadRemoteDataSource INSTANCE = null;

    private DownLoadRemoteDataSource() {

    }

    /**
     * Only a caller that still finds INSTANCE null under the class lock creates it. Later calls
     * return the same object without locking.
     */
    public static DownLoadRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            synchronized (DownLoadRemoteDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DownLoadRemoteDataSource();
                }
            }
        }
        return INSTANCE;
    }


    /**
     * range and url are read from params and passed as two separate arguments, so a null params
     * throws before any request is built. No transformer is applied, so the ResponseBody is
     * emitted as is. The request is subscribed on Schedulers.io(), and the body or error is
     * delivered on the Android main thread.
     */
    @Override
    public Flowable<ResponseBody> download(DownloadParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(DownLoadApi.class)
                .executeDownload(params.range, params.url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The params go through RequestContent.create, and the result arrives as a PageResult of
     * AppGameFileModel.
     */
    @Override
    public Flowable<PageResult<AppGameFileModel>> getAppFileList(AppFileListParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(DownLoadApi.class)
                .getAppGameFileList(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>());
    }
}
