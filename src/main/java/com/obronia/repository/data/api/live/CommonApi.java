package com.obronia.repository.data.api.live;

import com.obronia.repository.data.model.common.HttpResult;
import com.obronia.repository.data.model.response.common.FaceGroup;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;

/**
 * Description: 公共Api接口
 */
public interface CommonApi {

    /**
     * 获取表情分组
     *
     * @return 表情分组
     */
    @GET("common/face")
    Flowable<HttpResult<List<FaceGroup>>> getCommonFace();
}
