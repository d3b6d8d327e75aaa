/*
 * Declares the Retrofit endpoints for the anchor ranking, recommendation, follower and internal
 * match screens. Each returns a Flowable of HttpResult that wraps a plain list, a PageResult page
 * or a FollowResult. Most calls pass a RequestContent as @QueryMap, so the caller decides which
 * query parameters are sent. getMatchList, getRecordRankingByLiveId and getGameRecordRankingList
 * instead bind fixed, typed @Query names. Because the return type is Flowable, the Retrofit
 * instance needs an RxJava 2 call adapter, and no request is made until something subscribes.
 */
package com.obronia.repository.data.api.mallwin;

import com.obronia.repository.data.model.common.GameRecordModel;
import com.obronia.repository.data.model.common.HttpResult;
import com.obronia.repository.data.model.common.PageResult;
import com.obronia.repository.data.model.params.RequestContent;
import com.obronia.repository.data.model.response.repository.game.GameRecordListByLiveIdBean;
import com.obronia.repository.data.model.response.repository.game.GameRecordListModel;
import com.obronia.repository.data.model.response.repository.mallwin.anchor.ranking.AnchorModel;
import com.obronia.repository.data.model.response.repository.mallwin.anchor.ranking.GroupAnchorModel;
import com.obronia.repository.data.model.response.repository.mallwin.anchor.ranking.MatchModel;
import com.obronia.repository.data.model.response.repository.mallwin.anchor.ranking.RankMemberHot;
import com.obronia.repository.data.model.response.repository.mallwin.anchor.ranking.RankModel;
import com.obronia.repository.data.model.response.repository.mallwin.home.ClassificationModel;
import com.obronia.repository.data.model.response.repository.mallwin.home.FollowResult;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface HomeApi {

    /**
     * 主播列表...分类筛选
     */
    @GET("anchor/ranking/classification")
    Flowable<HttpResult<List<ClassificationModel>>> getClassification();

    /**
     * 主播列表...分类筛选
     */
    @GET("anchor/ranking/classificationLive")
    Flowable<HttpResult<PageResult<AnchorModel>>> getClassificationLive(
            @QueryMap RequestContent params
    );

    /**
     * 排行榜-默认展示的列表(主播榜) 邀请榜
     */
    @GET("anchor/ranking/getlist")
    Flowable<HttpResult<PageResult<RankModel>>> getRankList(@QueryMap RequestContent params);


    /**
     * 根据直播间获取排名前面的
     */
    @GET("anchor/ranking/getMemberHot")
    Flowable<HttpResult<RankMemberHot>> getMemberHot(@QueryMap RequestContent params);


    /**
     * 推荐主播列表...
     */
    @GET("anchor/ranking/recommendList")
    Flowable<HttpResult<PageResult<GroupAnchorModel>>> getRecommendList(@QueryMap RequestContent params);

    /**
     * 找我 列表
     *
     * @return 数据.
     */
    @GET("anchor/ranking/followers")
    Flowable<HttpResult<FollowResult<AnchorModel>>> getFollowList(@QueryMap RequestContent params);


    /**
     * 内部比赛列表
     */
    @GET("anchor/internalMatch/getlist")
    Flowable<HttpResult<PageResult<MatchModel>>> getMatchList(@Query("recommend") int recommend);

    /**
     * 根据直播间获取排名前面的礼物统计
     */
    @GET("anchor/ranking/getRecordRanking")
    Flowable<HttpResult<List<GameRecordModel>>> getRecordRanking(@QueryMap RequestContent params);

    /**
     * 根据直播间获取排名前面的礼物统计 V2 不分组的
     */
    @GET("anchor/ranking/getRecordRankingByLiveId")
    Flowable<HttpResult<GameRecordListByLiveIdBean>> getRecordRankingByLiveId(@Query("memberId") String memberId,
                                                                              @Query("page") int page,
                                                                              @Query("limit") int limit);

    /**
     * 战绩排行榜列表
     *
     * @param type 排名类型
     * @return 数据.
     */
    @GET("anchor/ranking/getRecordRankingList")
    Flowable<HttpResult<PageResult<GameRecordListModel>>> getGameRecordRankingList(@Query("type") int type);
}
