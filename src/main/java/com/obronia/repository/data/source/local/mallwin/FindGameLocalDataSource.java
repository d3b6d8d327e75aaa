/*
 * Supplies one shared, lazily built FindGameDataSource for the game listing and game session
 * operations. Each method returns null instead of a Flowable or Completable. These cover the paged
 * and recommended game lists, open-URL and pre-game URL lookups, weekly, dated and detailed
 * statistics, the token query, and the invite update. Per the interface's types, logout,
 * vendor-user update, transfer and user clean-up are Completable actions that report only
 * completion or failure.
 */
package com.obronia.repository.data.source.local.mallwin;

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

public class FindGameLocalDataSource implements FindGameDataSource {

    /**
     * Volatile, so the instance stored inside the lock is seen fully initialised by threads that
     * read it without locking.
     */
    private static volatile FindGameLocalDataSource INSTANCE = null;

    /**
     * Private constructor; getInstance is the sole creator.
     */
    private FindGameLocalDataSource() {
    }

    /**
     * The outer check avoids synchronisation on every call after creation. The inner check, under
     * the class lock, ensures that two threads racing on the first call end up with the same
     * object.
     */
    public static FindGameLocalDataSource getInstance() {
        if (INSTANCE == null) {
            synchronized (FindGameLocalDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FindGameLocalDataSource();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Paged listings here return PageResult of game items, unlike the plain lists returned by the
     * statistics queries. This one returns null.
     */
    @Override
    public Flowable<PageResult<GameItemModel>> getGameList(Page page) {
        return null;
    }

    @Override
    public Flowable<GameOpenUrlModel> getOpenUrl(GameOpenUrlParams params) {
        return null;
    }

    @Override
    public Completable gameLogout(GameLogoutParams params) {
        return null;
    }

    @Override
    public Flowable<List<PreGameUrlModel>> getPreGameUrl(int id) {
        return null;
    }

    @Override
    public Flowable<List<GameWeekModel>> getStatList(int week) {
        return null;
    }

    @Override
    public Flowable<List<GameDateModel>> getDateList(String date) {
        return null;
    }

    @Override
    public Flowable<List<GameDetailModel>> getDetailList(GameDetailListParams params) {
        return null;
    }

    @Override
    public Completable updateVendorUser(GameUpdateVendorUserParams params) {
        return null;
    }

    @Override
    public Completable transfer(GameTransferParams params) {
        return null;
    }

    @Override
    public Completable cleanUpUser(int gameCode, int vendorId) {
        return null;
    }

    @Override
    public Flowable<PageResult<GameItemModel>> getRecommendGameList(Page page) {
        return null;
    }

    @Override
    public Flowable<GameSudTokenModel> getSudGameToken() {
        return null;
    }

    /**
     * Typed to emit a String rather than a model or a Completable; returns null here.
     */
    @Override
    public Flowable<String> updateGameInvite(GameUpdateInviteParams params) {
        return null;
    }
}
