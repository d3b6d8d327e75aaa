package com.obronia.repository.data.api.mallwin;

import com.obronia.repository.data.model.common.HttpResult;
import com.obronia.repository.data.model.params.RequestContent;
import com.obronia.repository.data.model.response.repository.mallwin.anchor.CertificationInfoModel;
import com.obronia.repository.data.model.response.repository.mallwin.anchor.LiveHistoryListModel;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/*
 *@apiNote 主播中心 API
 */
public interface AnchorCenterApi {


    /**
     * 获取认证信息
     */
    @GET("anchor/certificationInfo")
    Flowable<HttpResult<CertificationInfoModel>> getCertificationInfo();

    /**
     * 获取擅长领域
     */
    @GET("anchor/expertises")
    Flowable<HttpResult<List<String>>> getExpertises();

    /**
     * 获取认证申请协议
     */
    @GET("anchor/protocol")
    Flowable<HttpResult<String>> getProtocol();

    /**
     * 提交申请
     *
     * @param requestContent
     */
    @POST("anchor/certification")
    Flowable<HttpResult<Boolean>> postCertification(@Body RequestContent requestContent);

    /**
     * 获取直播历史列表
     */
    @GET("anchor/liveHistoryList")
    Flowable<HttpResult<List<LiveHistoryListModel>>> getLiveHistoryList();

    /**
     * 直播教程说明
     */
    @GET("anchor/liveTutorial")
    Flowable<HttpResult<String>> getLiveTutorial();

}
