/*
 * Acts as the local-store implementation of HomeDataSource and is reached only through
 * getInstance, which lazily creates one shared instance with double-checked locking. It keeps no
 * fields besides that instance, so every caller shares the same stateless object. None of its ten
 * query overrides reads a cache or database. Each ignores its arguments and returns null rather
 * than a Flowable, so a caller must test the result for null before subscribing or chaining
 * operators.
 */
package com.obronia.repository.data.source.local.mallwin;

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

/**
 * 首页相关的数据源
 */
public class HomeLocalDataSource implements HomeDataSource {

    /**
     * Holds the single shared instance. Being volatile means a thread that reads it as non-null
     * also sees a fully constructed object, and the unsynchronized first check in getInstance
     * depends on that.
     */
    private volatile static HomeLocalDataSource INSTANCE = null;

    /**
     * Private so that getInstance is the only way to obtain an object. It sets no state, so
     * building it has no side effects.
     */
    private HomeLocalDataSource() {
    }

    public static HomeLocalDataSource getInstance() {
        // Fast path: once the instance exists, it is returned without taking the class lock.
        if (INSTANCE == null) {
            synchronized (HomeLocalDataSource.class) {
                // Checked again under the lock because two threads can both pass the outer test.
                // The first to enter creates the object, and the second finds it already set, so
                // only one instance is ever made.
                if (INSTANCE == null) {
                    INSTANCE = new HomeLocalDataSource();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Neither params nor page is read. The result is null, not an empty PageResult stream.
     */
    @Override
    public Flowable<PageResult<RankModel>> getRankList(RankListParams params, com.obronia.repository.data.model.params.common.Page page) {
        return null;
    }

    @Override
    public Flowable<FollowResult<AnchorModel>> getFollowList(com.obronia.repository.data.model.params.common.Page page) {
        return null;
    }

    @Override
    public Flowable<PageResult<GroupAnchorModel>> getRecommendList(com.obronia.repository.data.model.params.common.Page page) {
        return null;
    }

    @Override
    public Flowable<List<ClassificationModel>> getClassification() {
        return null;
    }

    /**
     * Like the other paged queries here, page is not consulted, so no paging rule is applied
     * locally.
     */
    @Override
    public Flowable<PageResult<AnchorModel>> getClassificationLive(ClassificationLiveParams params, Page page) {
        return null;
    }

    @Override
    public Flowable<PageResult<MatchModel>> getMatchList(boolean isRecommend) {
        return null;
    }

    @Override
    public Flowable<RankMemberHot> getMemberHot(RankMemberHotTypeParams params) {
        return null;
    }

    @Override
    public Flowable<List<GameRecordModel>> getRecordRanking(RankRecordParams params) {
        return null;
    }

    @Override
    public Flowable<PageResult<GameRecordListModel>> getGameRecordRankingList(int type) {
        return null;
    }

    /**
     * memberId, page and limit are all ignored, and no range check is made on page or limit.
     */
    @Override
    public Flowable<GameRecordListByLiveIdBean> getRecordRankingByLiveId(String memberId, int page, int limit) {
        return null;
    }
}
