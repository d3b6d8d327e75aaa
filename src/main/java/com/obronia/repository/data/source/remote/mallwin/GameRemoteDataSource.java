/*
 * Implements GameDataSource as a lazily created singleton over GameApi from the MallWin HTTP
 * utility. Each of its methods sends one request and returns the API Flowable composed with
 * HttpResultFlowableTransformer. Parameter objects are wrapped with RequestContent.create.
 */
package com.obronia.repository.data.source.remote.mallwin;

import com.obronia.http.HttpUtilFactory;
import com.obronia.repository.data.api.mallwin.GameApi;
import com.obronia.repository.data.model.common.lottery.LotteryPlayType;
import com.obronia.repository.data.model.common.lottery.LotteryPlayTypeParams;
import com.obronia.repository.data.model.params.RequestContent;
import com.obronia.repository.data.model.params.repository.mallwin.game.GameRankListParams;
import com.obronia.repository.data.model.response.repository.game.GameRankClassificationModel;
import com.obronia.repository.data.model.response.repository.game.GameRankListModel;
import com.obronia.repository.data.source.declare.mallwin.GameDataSource;
import com.obronia.repository.data.transform.flowable.HttpResultFlowableTransformer;
import com.obronia.repository.util.http.impl.MallWinHttpUtil;

import io.reactivex.Flowable;

import java.util.List;

/**
 * <p><b>Package</b> com.obronia.repository.data.source.remote.mallwin </p>
 * <p><b>Project</b> ObroNia </p>
 * <p><b>Classname</b> GameRemoteDataSource </p>
 * <p><b>Description</b> 游戏远程数据源 </p>
 */
public class GameRemoteDataSource implements GameDataSource {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private volatile static GameRemoteDataSource INSTANCE = null;

    /**
     * Private, so instances come only from getInstance.
     */
    private GameRemoteDataSource() {

    }

    /**
     * Only a caller that still finds INSTANCE null while holding the class lock creates it. All
     * other calls return the existing object.
     */
    public static GameRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            synchronized (GameRemoteDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new GameRemoteDataSource();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Needs no input and returns a list of GameRankClassificationModel.
     */
    @Override
    public Flowable<List<GameRankClassificationModel>> getRankClassification() {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(GameApi.class)
                .getRankClassification()
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * The params are wrapped by RequestContent.create, and the reply is a single GameRankListModel
     * rather than a list.
     */
    @Override
    public Flowable<GameRankListModel> getGameRankList(GameRankListParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(GameApi.class)
                .getGameRankList(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * LotteryPlayTypeParams comes from the common lottery model package, not from the mallwin
     * params package used above. It is still wrapped the same way.
     */
    @Override
    public Flowable<List<LotteryPlayType>> getLotteryPlayType(LotteryPlayTypeParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(GameApi.class)
                .getLotteryPlayType(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>());
    }
}
