/*
 * Single shared repository for game rank classifications, rank lists and lottery play types.
 * Unlike the plain pass-through repositories, each method takes the remote source's Flowable and
 * applies a fresh ResultFlowableTransformer through compose before returning it. Subscribers
 * therefore see the stream as that transformer reshapes it. getInstance creates the instance once
 * with double-checked locking and ignores sources passed after the first call.
 */
package com.obronia.repository.data.resources.mallwin;

import com.obronia.http.data.flowable.ResultFlowableTransformer;
import com.obronia.repository.data.model.common.lottery.LotteryPlayType;
import com.obronia.repository.data.model.common.lottery.LotteryPlayTypeParams;
import com.obronia.repository.data.model.params.repository.mallwin.game.GameRankListParams;
import com.obronia.repository.data.model.response.repository.game.GameRankClassificationModel;
import com.obronia.repository.data.model.response.repository.game.GameRankListModel;
import com.obronia.repository.data.source.declare.mallwin.GameDataSource;

import io.reactivex.Flowable;

import java.util.List;

public class GameRepository implements GameDataSource {

    private static volatile GameRepository INSTANCE = null;

    private final GameDataSource mRemoteDataSource;

    private final GameDataSource mLocalDataSource;

    // Prevent direct instantiation.
    private GameRepository(GameDataSource remoteDataSource,
                           GameDataSource localDataSource) {
        mRemoteDataSource = remoteDataSource;
        mLocalDataSource = localDataSource;
    }

    public static GameRepository getInstance(GameDataSource remoteDataSource,
                                             GameDataSource localDataSource) {
        // The outer null test avoids locking once initialized; the inner test under the class lock
        // prevents a second instance when two threads race.
        if (INSTANCE == null) {
            synchronized (GameRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new GameRepository(remoteDataSource, localDataSource);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Flowable<List<GameRankClassificationModel>> getRankClassification() {
        // compose applies the transformer to the upstream chain at assembly time. A new
        // transformer object is created on each call, so no transformer is shared between streams.
        return mRemoteDataSource.getRankClassification().compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<GameRankListModel> getGameRankList(GameRankListParams gameRankParams) {
        return mRemoteDataSource.getGameRankList(gameRankParams).compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<List<LotteryPlayType>> getLotteryPlayType(LotteryPlayTypeParams lotteryPlayTypeParams) {
        return mRemoteDataSource.getLotteryPlayType(lotteryPlayTypeParams).compose(new ResultFlowableTransformer<>());
    }
}
