/*
 * Declares the home-screen reads, each as a Flowable. Followed anchors arrive in a FollowResult.
 * Matches, classification lives, recommendations, game-record rankings and rank lists arrive as
 * PageResult. Tags and record rankings arrive as plain lists, and member heat arrives as a single
 * model. Paging is passed in three ways: a Page object, a Page beside filter params, or raw int
 * page and pageSize for the live-id record search.
 */
package com.obronia.repository.data.source.declare.mallwin;

import com.obronia.repository.data.model.common.GameRecordModel;
import com.obronia.repository.data.model.common.PageResult;
import com.obronia.repository.data.model.params.common.Page;
import com.obronia.repository.data.model.params.repository.mallwin.anchor.ClassificationLiveParams;
import com.obronia.repository.data.model.params.repository.mallwin.anchor.ranking.RankListParams;
import com.obronia.repository.data.model.params.repository.mallwin.anchor.ranking.RankMemberHotTypeParams;
import com.obronia.repository.data.model.params.repository.mallwin.anchor.ranking.RankRecordParams;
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

public interface HomeDataSource {
    /**
     * 关注主播
     *
     * @return
     */
    Flowable<FollowResult<AnchorModel>> getFollowList(Page params);
    /**
     * 根据赛事获取竞猜列表
     *
     * @return
     */
    Flowable<PageResult<MatchModel>> getMatchList(boolean isSelect);
    /**
     * 推荐标签
     *
     * @return
     */
    Flowable<List<ClassificationModel>> getClassification();
    /**
     * 根据分类获取主播
     *
     * @return
     */
    Flowable<PageResult<AnchorModel>> getClassificationLive(ClassificationLiveParams classificationLiveParams, Page page);

    /**
     * 推荐列表
     *
     * @return
     */
    Flowable<PageResult<GroupAnchorModel>> getRecommendList(Page params);

    /**
     * Takes only an int id with no Page, yet emits a PageResult, so page bounds come from whatever
     * the implementation applies.
     */
    Flowable<PageResult<GameRecordListModel>> getGameRecordRankingList(int id);

    /**
     * Emits a single RankMemberHot for the given hot-type params, not a list.
     */
    Flowable<RankMemberHot> getMemberHot(RankMemberHotTypeParams rankMemberHotTypeParams);

    /**
     * Filters through RankListParams and pages through a separate Page, so both must be supplied.
     */
    Flowable<PageResult<RankModel>> getRankList(RankListParams rankListParams,Page page);

    /**
     * Returns a plain List of GameRecordModel rather than a PageResult, so no paging metadata
     * comes with the records.
     */
    Flowable<List<GameRecordModel>> getRecordRanking(RankRecordParams rankRecordParams);

    /**
     * 根据直播间ID查询趣味记录
     *
     * @return GameRecordListByLiveIdBean
     */
    Flowable<GameRecordListByLiveIdBean> getRecordRankingByLiveId(String searchParams, int page, int pageSize);

}
