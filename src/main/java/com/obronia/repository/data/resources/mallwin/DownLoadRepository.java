/*
 * Single shared repository for file downloads and the paged app file list; both calls go to the
 * remote data source unchanged. getInstance builds the instance once under a class lock, and later
 * calls return it whatever sources they pass.
 */
package com.obronia.repository.data.resources.mallwin;

import com.obronia.repository.data.model.common.PageResult;
import com.obronia.repository.data.model.params.repository.mallwin.download.DownloadParams;
import com.obronia.repository.data.model.params.repository.mallwin.resource.AppFileListParams;
import com.obronia.repository.data.model.response.repository.mallwin.resource.AppGameFileModel;
import com.obronia.repository.data.source.declare.mallwin.DownLoadDataSource;

import io.reactivex.Flowable;

import okhttp3.ResponseBody;

public class DownLoadRepository implements DownLoadDataSource {

    private static volatile DownLoadRepository INSTANCE = null;

    private final DownLoadDataSource mRemoteDataSource;

    private final DownLoadDataSource mLocalDataSource;

    private DownLoadRepository(DownLoadDataSource remoteDataSource, DownLoadDataSource localDataSource) {
        mRemoteDataSource = remoteDataSource;
        mLocalDataSource = localDataSource;
    }

    public static DownLoadRepository getInstance(DownLoadDataSource remoteDataSource, DownLoadDataSource localDataSource) {
        // Double-checked locking: the outer test avoids synchronizing after setup, and the inner
        // one keeps racing threads from creating a second instance; the volatile field makes the
        // finished object visible to other threads.
        if (INSTANCE == null) {
            synchronized (DownLoadRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DownLoadRepository(remoteDataSource, localDataSource);
                }
            }
        }
        return INSTANCE;
    }


    @Override
    public Flowable<ResponseBody> download(DownloadParams downloadParams) {
        // The OkHttp ResponseBody is passed on as-is, so reading and closing the body is left to
        // the subscriber.
        return mRemoteDataSource.download(downloadParams);
    }

    @Override
    public Flowable<PageResult<AppGameFileModel>> getAppFileList(AppFileListParams appFileListParams) {
        return mRemoteDataSource.getAppFileList(appFileListParams);
    }
}
