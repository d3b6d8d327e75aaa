package com.obronia.repository.data.api.mallwin;

import com.obronia.repository.data.model.common.HttpResult;
import com.obronia.repository.data.model.common.lottery.LotteryPlayType;
import com.obronia.repository.data.model.params.RequestContent;
import com.obronia.repository.data.model.response.repository.game.GameRankClassificationModel;
import com.obronia.repository.data.model.response.repository.game.GameRankListModel;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Description: 游戏相关接口
 */
public interface GameApi {

    /**
     * 游戏面板
     *
     * @return 玩法类型列表
     */
    @GET("discover/game/lotteryPlayType")
    Flowable<HttpResult<List<LotteryPlayType>>> getLotteryPlayType(@QueryMap RequestContent requestContent);



    /**
     * 游戏分类
     */
    @GET("anchor/gameRanking/classification")
    Flowable<HttpResult<List<GameRankClassificationModel>>> getRankClassification();

    /**
     * 游戏排行列表
     */
    @GET("anchor/gameRanking/getRankingList")
    Flowable<HttpResult<GameRankListModel>> getGameRankList(@QueryMap RequestContent requestContent);


}
