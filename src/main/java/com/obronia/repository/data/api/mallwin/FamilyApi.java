package com.obronia.repository.data.api.mallwin;

import com.obronia.repository.data.model.common.HttpResult;
import com.obronia.repository.data.model.params.RequestContent;
import com.obronia.repository.data.model.response.repository.mallwin.family.FamilyDayLiveStateModel;
import com.obronia.repository.data.model.response.repository.mallwin.family.FamilyInComeDeployModel;
import com.obronia.repository.data.model.response.repository.mallwin.family.FamilyInComeModel;
import com.obronia.repository.data.model.response.repository.mallwin.family.FamilyListModel;
import com.obronia.repository.data.model.response.repository.mallwin.family.FamilyMemberListModel;
import com.obronia.repository.data.model.response.repository.mallwin.family.FamilyMonthLiveStateSumModel;
import com.obronia.repository.data.model.response.repository.mallwin.family.GoInFamilyModel;
import com.obronia.repository.data.model.response.repository.mallwin.family.IncentiveSharingModel;
import com.obronia.repository.data.model.response.repository.mallwin.family.JoinFamilyListModel;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Description: 家族相关接口
 */
public interface FamilyApi {

    /**
     * 家族列表
     *
     * @return 服务器响应的json对应的实体对象
     */
    @GET("family/familyList")
    Flowable<HttpResult<List<FamilyListModel>>> getFamilyList(@Query("keyword") String param, @QueryMap RequestContent requestContent);

    /**
     * 申请加入答复列表
     *
     * @return list
     */
    @GET("family/joinFamilyApplyList")
    Flowable<HttpResult<List<JoinFamilyListModel>>> getJoinFamilyList(@QueryMap RequestContent requestContent);

    /**
     * 家族成员列表
     *
     * @return list
     */
    @GET("family/familyMemberList")
    Flowable<HttpResult<List<FamilyMemberListModel>>> getFamilyMemberList(@QueryMap RequestContent requestContent);

    /**
     * 家族收入
     *
     * @return list
     */
    @GET("family/familyIncome")
    Flowable<HttpResult<List<FamilyInComeModel>>> getFamilyInCome(@QueryMap RequestContent requestContent);

    /**
     * 家族日播时
     *
     * @return list
     */
    @GET("family/familyDayLiveStatsList")
    Flowable<HttpResult<List<FamilyDayLiveStateModel>>> getFamilyDayLiveStates(@QueryMap RequestContent requestContent);

    /**
     * 家族月播时
     *
     * @return list
     */
    @GET("family/familyMonthLiveStatsList")
    Flowable<HttpResult<List<FamilyDayLiveStateModel>>> getFamilyMonthLiveStates(@QueryMap RequestContent requestContent);

    /**
     * 家族月播时总数
     *
     * @return list
     */
    @GET("family/familyMonthLiveStatsSum")
    Flowable<HttpResult<List<FamilyMonthLiveStateSumModel>>> getFamilyMonthLiveStateSum(@QueryMap RequestContent requestContent);

    /**
     * 主播加入家族申请
     *
     * @return flow
     */
    @POST("family/familyJoinApply")
    Flowable<HttpResult<Object>> postJoinFamily(@Body RequestContent requestContent);

    /**
     * 家族申请,家族长同意加入
     *
     * @return string
     */
    @POST("family/approveJoinFamily")
    Flowable<HttpResult<String>> postApproveJoinFamily(@Body RequestContent requestContent);

    /**
     * 主播家族申请
     *
     * @return string
     */
    @POST("family/createFamilyApply")
    Flowable<HttpResult<String>> postCreateFamily(@Body RequestContent requestContent);

    /**
     * 主播所在家族
     *
     * @return model
     */
    @GET("family/myFamily")
    Flowable<HttpResult<GoInFamilyModel>> getGoInFamily(@Query("memberId") String memberId);

    /**
     * 仅家族长可调用，用户将主播解除绑定
     *
     * @return string
     */
    @POST("family/unbindMember")
    Flowable<HttpResult<String>> postOnBindMember(@Body RequestContent memberId);

    /**
     * 查询主播给家族的分成
     *
     * @return model
     */
    @GET("family/getProfitSharing")
    Flowable<HttpResult<FamilyInComeDeployModel>> getProfitSharing(@Query("serviceId") String memberId);

    /**
     * 查询激励分成
     *
     * @return model
     */
    @GET("family/getIncentiveSharing")
    Flowable<HttpResult<IncentiveSharingModel>> getIncentiveSharing(@Query("serviceId") String memberId);
}
