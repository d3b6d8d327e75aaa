package com.obronia.repository.data.api.mallwin;

import com.obronia.repository.data.model.common.HttpResult;
import com.obronia.repository.data.model.common.PageResult;
import com.obronia.repository.data.model.params.RequestContent;
import com.obronia.repository.data.model.response.repository.mallwin.resource.AppGameFileModel;

import io.reactivex.Flowable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Description: 下载 API
 */
public interface DownLoadApi {
    /**
     * 下载资源
     * @return flow
     */
    @Streaming
    @GET()
    Flowable<ResponseBody> executeDownload(@Header("Range") String start, @Url() String url);

    /**
     * 获取应用游戏文件列表
     *
     * @param requestContent 查询参数
     * @return 详情
     */
    @GET("resource/fileresource/getFileResourceList")
    Flowable<HttpResult<PageResult<AppGameFileModel>>> getAppGameFileList(@QueryMap RequestContent requestContent);
}
