/*
 * Serves the home screen's remote data: rank lists, followed and recommended anchors, categories
 * and the live rooms in each, match lists, member heat, and game record rankings. Every method
 * builds the same chain: it asks HttpUtilFactory for the MallWinHttpUtil client, takes its HomeApi
 * object, calls one endpoint and composes the result with HttpResultFlowableTransformer, so the
 * returned Flowable carries the payload type that HomeDataSource declares. No request state is
 * kept between calls. The only field is the shared instance handed out by getInstance.
 */
package com.obronia.repository.data.source.remote.mallwin;

import com.obronia.http.HttpUtilFactory;
import com.obronia.repository.data.api.mallwin.HomeApi;
import com.obronia.repository.data.model.common.GameRecordModel;
import com.obronia.repository.data.model.common.PageResult;
import com.obronia.repository.data.model.params.RequestContent;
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
import com.obronia.repository.data.source.declare.mallwin.HomeDataSource;
import com.obronia.repository.data.transform.flowable.HttpResultFlowableTransformer;
import com.obronia.repository.util.http.impl.MallWinHttpUtil;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 首页模块
 */

public class HomeRemoteDataSource implements HomeDataSource {
    /**
     * The single shared instance, created lazily by getInstance. volatile makes the fully
     * constructed object visible to other threads once it is assigned, and the unlocked first
     * check in getInstance depends on that.
     */
    private volatile static HomeRemoteDataSource INSTANCE = null;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private HomeRemoteDataSource() {
    }

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists. The
     * inner test runs while holding the class lock and stops two threads that both saw null from
     * each building an instance.
     */
    public static HomeRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            synchronized (HomeRemoteDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HomeRemoteDataSource();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Flowable<PageResult<RankModel>> getRankList(RankListParams params, Page page) {
        // Rank filters and paging are combined into one request body by RequestContent.create. The
        // transformer's output type is what lets the chain be returned as PageResult<RankModel>.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(HomeApi.class)
                .getRankList(RequestContent.create(params, page))
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<FollowResult<AnchorModel>> getFollowList(Page page) {
        // Only paging is sent. The reply is typed as FollowResult rather than PageResult, matching
        // the HomeDataSource contract.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(HomeApi.class)
                .getFollowList(RequestContent.create(page))
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<PageResult<GroupAnchorModel>> getRecommendList(Page page) {
        // Paging only, like getFollowList, but each item is a GroupAnchorModel inside a
        // PageResult.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(HomeApi.class)
                .getRecommendList(RequestContent.create(page))
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<List<ClassificationModel>> getClassification() {
        // Takes no arguments, and the categories come back as a plain list without page metadata.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(HomeApi.class)
                .getClassification()
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<PageResult<AnchorModel>> getClassificationLive(ClassificationLiveParams params, Page page) {
        // Same shape as getRankList: the category filter and the page travel together in one
        // RequestContent.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(HomeApi.class)
                .getClassificationLive(RequestContent.create(params, page))
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<PageResult<MatchModel>> getMatchList(boolean isRecommend) {
        // The endpoint takes an integer flag, so the boolean becomes 1 for true and 0 for false.
        // For example, getMatchList(true) calls getMatchList(1) on HomeApi.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(HomeApi.class)
                .getMatchList(isRecommend ? 1 : 0)
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<RankMemberHot> getMemberHot(RankMemberHotTypeParams params) {
        // No paging here. A single RankMemberHot object is emitted rather than a list.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(HomeApi.class)
                .getMemberHot(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<List<GameRecordModel>> getRecordRanking(RankRecordParams params) {
        // Sends only the record filter, and the ranking arrives as a plain list of
        // GameRecordModel.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(HomeApi.class)
                .getRecordRanking(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<PageResult<GameRecordListModel>> getGameRecordRankingList(int type) {
        // type is passed straight through as an integer argument with no request body. No range
        // check is made here, so any value the caller gives reaches the endpoint.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(HomeApi.class)
                .getGameRecordRankingList(type)
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<GameRecordListByLiveIdBean> getRecordRankingByLiveId(String memberId,
                                                                         int page,
                                                                         int limit) {
        // memberId, page and limit go as separate arguments instead of through RequestContent, so
        // paging here uses plain ints rather than a Page object.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(HomeApi.class)
                .getRecordRankingByLiveId(memberId, page, limit)
                .compose(new HttpResultFlowableTransformer<>());
    }

}
