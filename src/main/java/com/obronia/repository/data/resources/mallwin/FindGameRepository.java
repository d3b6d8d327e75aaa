/*
 * Single shared repository for game features: paged game and recommendation lists, launch URLs,
 * logout, statistics by week, date and detail, vendor user updates, transfers, cleanup, a token
 * request and invite updates. Each call is handed unchanged to the remote data source, and its
 * Flowable or Completable is returned without composition. Values and errors therefore reach
 * subscribers exactly as that source emits them. getInstance creates the one instance on first use
 * under a class lock and keeps the sources from that first call.
 */
package com.obronia.repository.data.resources.mallwin;

import com.obronia.repository.data.model.common.PageResult;
import com.obronia.repository.data.model.params.common.Page;
import com.obronia.repository.data.model.params.repository.mallwin.game.GameDetailListParams;
import com.obronia.repository.data.model.params.repository.mallwin.game.GameLogoutParams;
import com.obronia.repository.data.model.params.repository.mallwin.game.GameOpenUrlParams;
import com.obronia.repository.data.model.params.repository.mallwin.game.GameTransferParams;
import com.obronia.repository.data.model.params.repository.mallwin.game.GameUpdateInviteParams;
import com.obronia.repository.data.model.params.repository.mallwin.game.GameUpdateVendorUserParams;
import com.obronia.repository.data.model.response.repository.mallwin.game.GameDateModel;
import com.obronia.repository.data.model.response.repository.mallwin.game.GameDetailModel;
import com.obronia.repository.data.model.response.repository.mallwin.game.GameItemModel;
import com.obronia.repository.data.model.response.repository.mallwin.game.GameOpenUrlModel;
import com.obronia.repository.data.model.response.repository.mallwin.game.GameSudTokenModel;
import com.obronia.repository.data.model.response.repository.mallwin.game.GameWeekModel;
import com.obronia.repository.data.model.response.repository.mallwin.game.PreGameUrlModel;
import com.obronia.repository.data.source.declare.mallwin.FindGameDataSource;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

public class FindGameRepository implements FindGameDataSource {
    /**
     * volatile lets the double-checked getInstance publish the constructed object safely to other
     * threads.
     */
    private static volatile FindGameRepository INSTANCE = null;

    private final FindGameDataSource mRemoteDataSource;

    private final FindGameDataSource mLocalDataSource;

    // Prevent direct instantiation.
    private FindGameRepository(FindGameDataSource remoteDataSource,
                               FindGameDataSource localDataSource) {
        mRemoteDataSource = remoteDataSource;
        mLocalDataSource = localDataSource;
    }

    public static FindGameRepository getInstance(FindGameDataSource remoteDataSource,
                                                 FindGameDataSource localDataSource) {
        if (INSTANCE == null) {
            // This block is entered only while no instance exists; re-testing under the lock means
            // a thread that waited here reuses the instance another thread just built.
            synchronized (FindGameRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FindGameRepository(remoteDataSource, localDataSource);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Flowable<PageResult<GameItemModel>> getGameList(Page page) {
        // Paged lists come back wrapped in PageResult, while the stat and detail calls below
        // return plain lists.
        return mRemoteDataSource.getGameList(page);
    }

    @Override
    public Flowable<GameOpenUrlModel> getOpenUrl(GameOpenUrlParams gameOpenUrlParams) {
        return mRemoteDataSource.getOpenUrl(gameOpenUrlParams);
    }

    @Override
    public Completable gameLogout(GameLogoutParams gameLogoutParams) {
        return mRemoteDataSource.gameLogout(gameLogoutParams);
    }

    @Override
    public Flowable<List<PreGameUrlModel>> getPreGameUrl(int id) {
        // The int id is forwarded as-is; no range check happens here.
        return mRemoteDataSource.getPreGameUrl(id);
    }


    @Override
    public Flowable<List<GameWeekModel>> getStatList(int week) {
        return mRemoteDataSource.getStatList(week);
    }

    @Override
    public Flowable<List<GameDateModel>> getDateList(String date) {
        return mRemoteDataSource.getDateList(date);
    }

    @Override
    public Flowable<List<GameDetailModel>> getDetailList(GameDetailListParams gameDetailListParams) {
        return mRemoteDataSource.getDetailList(gameDetailListParams);
    }

    @Override
    public Completable updateVendorUser(GameUpdateVendorUserParams gameUpdateVendorUserParams) {
        return mRemoteDataSource.updateVendorUser(gameUpdateVendorUserParams);
    }

    @Override
    public Completable transfer(GameTransferParams transfer) {
        // Completable-returning calls signal only completion or error; the caller gets no payload
        // from them.
        return mRemoteDataSource.transfer(transfer);
    }

    @Override
    public Completable cleanUpUser(int gameCode, int vendorId) {
        // gameCode and vendorId are forwarded in this order; swapping them would still compile but
        // would target a different game and vendor pair.
        return mRemoteDataSource.cleanUpUser(gameCode, vendorId);
    }

    @Override
    public Flowable<PageResult<GameItemModel>> getRecommendGameList(Page page) {
        return mRemoteDataSource.getRecommendGameList(page);
    }

    @Override
    public Flowable<GameSudTokenModel> getSudGameToken() {
        return mRemoteDataSource.getSudGameToken();
    }

    @Override
    public Flowable<String> updateGameInvite(GameUpdateInviteParams gameUpdateInviteParams) {
        // Unlike the other update calls, this one returns a Flowable<String>, so the caller
        // receives the remote source's string result.
        return mRemoteDataSource.updateGameInvite(gameUpdateInviteParams);
    }


}
