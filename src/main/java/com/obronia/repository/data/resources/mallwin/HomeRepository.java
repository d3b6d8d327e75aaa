/*
 * Single shared repository for home-screen data: rank lists, followed and recommended anchors,
 * classifications, live lists per classification, matches, member hot ranking and game record
 * rankings. Every method forwards its arguments to the remote data source and passes the returned
 * Flowable through a new ResultFlowableTransformer via compose, so each request gets the same
 * treatment before reaching subscribers. getInstance builds the instance lazily with
 * double-checked locking over a volatile field. Sources supplied to any call after the first are
 * ignored.
 */
package com.obronia.repository.data.resources.mallwin;

import com.obronia.http.data.flowable.ResultFlowableTransformer;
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
import com.obronia.repository.data.source.declare.mallwin.HomeDataSource;

import io.reactivex.Flowable;

import java.util.List;

public class HomeRepository implements HomeDataSource {

    /**
     * volatile guarantees that a thread reading a non-null value also sees the fields set in the
     * constructor.
     */
    private static volatile HomeRepository INSTANCE = null;

    private final HomeDataSource mRemoteDataSource;

    private final HomeDataSource mLocalDataSource;

    // Prevent direct instantiation.
    private HomeRepository(HomeDataSource remoteDataSource,
                           HomeDataSource localDataSource) {
        mRemoteDataSource = remoteDataSource;
        mLocalDataSource = localDataSource;
    }

    public static HomeRepository getInstance(HomeDataSource remoteDataSource,
                                             HomeDataSource localDataSource) {
        if (INSTANCE == null) {
            // Example: two threads call getInstance at once and both pass the outer check. Only
            // the first to take the lock constructs the instance; the second finds INSTANCE
            // already set at the inner check.
            synchronized (HomeRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HomeRepository(remoteDataSource, localDataSource);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Flowable<PageResult<RankModel>> getRankList(RankListParams params, Page page) {
        // The transformer is applied after the remote call returns its Flowable, so it wraps only
        // that request's stream; every method here uses the same transformer type, so changing
        // that class changes all of them.
        return mRemoteDataSource.getRankList(params, page).compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<FollowResult<AnchorModel>> getFollowList(Page page) {
        // The follow list uses FollowResult rather than PageResult as its wrapper, though it takes
        // the same Page argument as the recommend list.
        return mRemoteDataSource.getFollowList(page).compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<PageResult<GroupAnchorModel>> getRecommendList(Page page) {
        return mRemoteDataSource.getRecommendList(page).compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<List<ClassificationModel>> getClassification() {
        return mRemoteDataSource.getClassification().compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<PageResult<AnchorModel>> getClassificationLive(ClassificationLiveParams classificationLiveParams, Page page) {
        return mRemoteDataSource.getClassificationLive(classificationLiveParams, page).compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<PageResult<MatchModel>> getMatchList(boolean isRecommend) {
        // isRecommend is the only input; unlike the other PageResult calls, no Page is passed in.
        return mRemoteDataSource.getMatchList(isRecommend).compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<RankMemberHot> getMemberHot(RankMemberHotTypeParams params) {
        return mRemoteDataSource.getMemberHot(params).compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<List<GameRecordModel>> getRecordRanking(RankRecordParams params) {
        return mRemoteDataSource.getRecordRanking(params).compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<PageResult<GameRecordListModel>> getGameRecordRankingList(int type) {
        return mRemoteDataSource.getGameRecordRankingList(type).compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<GameRecordListByLiveIdBean> getRecordRankingByLiveId(String memberId, int page, int limit) {
        // page and limit arrive as separate ints rather than a Page object and are forwarded in
        // that order, with memberId first.
        return mRemoteDataSource.getRecordRankingByLiveId(memberId, page, limit).compose(new ResultFlowableTransformer<>());
    }
}
