/*
 * Provides a single, lazily created GameDataSource for the rank classification, rank list and
 * lottery play-type queries. Each is typed as a Flowable of a model or list, and each returns null
 * here.
 */
package com.obronia.repository.data.source.local.mallwin;

import com.obronia.repository.data.model.common.lottery.LotteryPlayType;
import com.obronia.repository.data.model.common.lottery.LotteryPlayTypeParams;
import com.obronia.repository.data.model.params.repository.mallwin.game.GameRankListParams;
import com.obronia.repository.data.model.response.repository.game.GameRankClassificationModel;
import com.obronia.repository.data.model.response.repository.game.GameRankListModel;
import com.obronia.repository.data.source.declare.mallwin.GameDataSource;

import io.reactivex.Flowable;

import java.util.List;

public class GameLocalDataSource implements GameDataSource {

    /**
     * Volatile, as double-checked locking needs it to stop another thread seeing a
     * half-constructed instance.
     */
    private static volatile GameLocalDataSource INSTANCE = null;

    private GameLocalDataSource() {
    }

    /**
     * First check without the lock for speed; second check under the class monitor so that
     * concurrent first calls build the instance once.
     */
    public static GameLocalDataSource getInstance() {
        if (INSTANCE == null) {
            synchronized (GameLocalDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new GameLocalDataSource();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Flowable<List<GameRankClassificationModel>> getRankClassification() {
        return null;
    }

    @Override
    public Flowable<GameRankListModel> getGameRankList(GameRankListParams params) {
        return null;
    }

    @Override
    public Flowable<List<LotteryPlayType>> getLotteryPlayType(LotteryPlayTypeParams params) {
        return null;
    }
}
