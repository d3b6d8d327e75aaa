/*
 * Declares game-ranking and lottery play-type lookups, all as Flowable reads with no Completable
 * actions. Rank lists are filtered by GameRankListParams, play types by LotteryPlayTypeParams, and
 * the rank classifications need no argument.
 */
package com.obronia.repository.data.source.declare.mallwin;

import com.obronia.repository.data.model.common.lottery.LotteryPlayType;
import com.obronia.repository.data.model.common.lottery.LotteryPlayTypeParams;
import com.obronia.repository.data.model.params.repository.mallwin.game.GameRankListParams;
import com.obronia.repository.data.model.response.repository.game.GameRankClassificationModel;
import com.obronia.repository.data.model.response.repository.game.GameRankListModel;

import io.reactivex.Flowable;

import java.util.List;

public interface GameDataSource {
    /**
     * 主播端游戏排行列表
     * @param params 排行查询参数
     * @return
     */
    Flowable<GameRankListModel> getGameRankList(GameRankListParams params);
    /**
     * 获取彩票玩法类型
     * @param params 玩法类型查询参数
     * @return
     */
    Flowable<List<LotteryPlayType>> getLotteryPlayType(LotteryPlayTypeParams params);

    /**
     * Takes no parameters and emits the full list of GameRankClassificationModel in one result.
     */
    Flowable<List<GameRankClassificationModel>> getRankClassification();
}
