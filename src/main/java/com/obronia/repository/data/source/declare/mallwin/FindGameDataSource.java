/*
 * Declares the interactive-game operations. Game and recommended-game lists come back as
 * PageResult for a Page. Other reads emit URLs, preload links, weekly stats, match details, match
 * dates and a Sud token. Vendor users are updated, transfers made, sessions logged out and users
 * cleaned up through Completable calls that carry no payload. Vendor-scoped reads and cleanup take
 * a plain int vendorId, and cleanup also takes an int userId.
 */
package com.obronia.repository.data.source.declare.mallwin;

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

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

/**
 * getGameList and getRecommendGameList both turn a Page into PageResult<GameItemModel>, so one
 * list renderer can serve both results.
 */
public interface FindGameDataSource {
    /**
     * 充值-获取游戏链接
     *
     * @return
     */
    Flowable<GameOpenUrlModel> getOpenUrl(GameOpenUrlParams params);
    /**
     * 互动游戏列表
     *
     * @return
     */
    Flowable<PageResult<GameItemModel>> getGameList(Page params);


    /**
     * 更新游戏厂商用户
     *
     * @return
     */
    Completable updateVendorUser(GameUpdateVendorUserParams params);
    /**
     * 游戏转账
     *
     * @return
     */
    Completable transfer(GameTransferParams params);
    /**
     * 游戏登出
     *
     * @return
     */
    Completable gameLogout(GameLogoutParams params);

    /**
     * 清理游戏用户
     *
     * @return
     */
    Completable cleanUpUser(int userId,int vendorId);

    /**
     * 获取推荐游戏列表
     *
     * @return
     */
    Flowable<PageResult<GameItemModel>> getRecommendGameList(Page page);

    /**
     * 获取预加载游戏链接
     *
     * @return
     */
    Flowable<List<PreGameUrlModel>> getPreGameUrl(int vendorId);

    /**
     * 获取游戏周统计列表
     *
     * @return
     */
    Flowable<List<GameWeekModel>> getStatList(int vendorId);

    /**
     * 赛况详情
     *
     * @return
     */
    Flowable<List<GameDetailModel>> getDetailList(GameDetailListParams params);

    /**
     * 赛事时间列表
     *
     * @return
     */
    Flowable<List<GameDateModel>> getDateList(String date);

    /**
     * 获取Sud游戏令牌
     *
     * @return
     */
    Flowable<GameSudTokenModel> getSudGameToken();

    /**
     * Unlike updateVendorUser, which is Completable, this invite update emits a String, so the
     * caller receives a value rather than only a completion signal.
     */
    Flowable<String> updateGameInvite(GameUpdateInviteParams params);
}
