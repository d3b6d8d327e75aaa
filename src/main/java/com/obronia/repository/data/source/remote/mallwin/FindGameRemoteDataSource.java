/*
 * Implements FindGameDataSource as a lazily created singleton over FindGameApi from the MallWin
 * HTTP utility. Each method sends one request and composes HttpResultFlowableTransformer onto it.
 * Request objects are mostly wrapped with RequestContent.create, while ids, week, date and game
 * codes go to the API as plain arguments. updateVendorUser alone builds its own JSON body. Actions
 * whose reply is not needed end in ignoreElements and return a Completable.
 */
package com.obronia.repository.data.source.remote.mallwin;

import com.alibaba.fastjson.JSON;
import com.obronia.http.HttpUtilFactory;
import com.obronia.repository.data.api.mallwin.FindGameApi;
import com.obronia.repository.data.model.common.PageResult;
import com.obronia.repository.data.model.params.RequestContent;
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
import com.obronia.repository.data.transform.flowable.HttpResultFlowableTransformer;
import com.obronia.repository.util.http.impl.MallWinHttpUtil;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * <p><b>Package</b> com.obronia.repository.data.source.remote.mallwin </p>
 * <p><b>Project</b> ObroNia </p>
 * <p><b>Classname</b> FindGameRemoteDataSource </p>
 * <p><b>Description</b> 游戏 远程数据源 </p>
 */
public class FindGameRemoteDataSource implements FindGameDataSource {
    /**
     * Volatile so a reader in the unlocked check of getInstance sees a fully constructed instance.
     */
    private volatile static FindGameRemoteDataSource INSTANCE = null;

    /**
     * Private, so getInstance controls creation.
     */
    private FindGameRemoteDataSource() {

    }

    /**
     * Double-checked locking: only the first caller that still sees null under the class lock
     * builds the instance.
     */
    public static FindGameRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            synchronized (FindGameRemoteDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FindGameRemoteDataSource();
                }
            }
        }
        return INSTANCE;
    }


    /**
     * The Page is wrapped by RequestContent.create, and the reply is a PageResult of
     * GameItemModel.
     */
    @Override
    public Flowable<PageResult<GameItemModel>> getGameList(Page page) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(FindGameApi.class)
                .getGameList(RequestContent.create(page))
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<GameOpenUrlModel> getOpenUrl(GameOpenUrlParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(FindGameApi.class)
                .getOpenUrl(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * ignoreElements keeps only the completion or error of the logout request.
     */
    @Override
    public Completable gameLogout(GameLogoutParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(FindGameApi.class)
                .gameLogout(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    /**
     * id is sent as a plain int, yet the reply is a list of PreGameUrlModel.
     */
    @Override
    public Flowable<List<PreGameUrlModel>> getPreGameUrl(int id) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(FindGameApi.class)
                .getPreGameUrl(id)
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * week goes to the API unchanged. Which weeks are valid is decided by the server, not here.
     */
    @Override
    public Flowable<List<GameWeekModel>> getStatList(int week) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(FindGameApi.class)
                .getStatList(week)
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * date is passed as the given string, with no formatting or check done here.
     */
    @Override
    public Flowable<List<GameDateModel>> getDateList(String date) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(FindGameApi.class)
                .getDateList(date)
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<List<GameDetailModel>> getDetailList(GameDetailListParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(FindGameApi.class)
                .getDetailList(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * Here the body is not built by RequestContent.create. params is serialized to a JSON string
     * by fastjson and sent as an OkHttp RequestBody with media type application/json. OkHttp
     * encodes the string as UTF-8 because that media type names no charset.
     */
    @Override
    public Completable updateVendorUser(GameUpdateVendorUserParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(FindGameApi.class)
                .updateVendorUser(RequestBody.create(MediaType.parse("application/json"),
                        JSON.toJSONString(params)))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    /**
     * The params are wrapped like the other requests. The transfer reply is discarded, leaving
     * only success or failure.
     */
    @Override
    public Completable transfer(GameTransferParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(FindGameApi.class)
                .transfer(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    /**
     * gameCode and vendorId are sent as two separate int arguments instead of a parameter object.
     */
    @Override
    public Completable cleanUpUser(int gameCode, int vendorId) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(FindGameApi.class)
                .cleanUpUser(gameCode, vendorId)
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    /**
     * Uses the same Page input and PageResult output as getGameList but calls a different
     * endpoint.
     */
    @Override
    public Flowable<PageResult<GameItemModel>> getRecommendGameList(Page page) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(FindGameApi.class)
                .getRecommendGameList(RequestContent.create(page))
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * Takes no arguments, so whatever identifies the requester is left to the HTTP utility or API
     * layer.
     */
    @Override
    public Flowable<GameSudTokenModel> getSudGameToken() {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(FindGameApi.class)
                .getSudGameToken()
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * Unlike the other update calls, this keeps the emitted String instead of reducing the reply
     * to a Completable.
     */
    @Override
    public Flowable<String> updateGameInvite(GameUpdateInviteParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(FindGameApi.class)
                .updateGameInvite(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>());
    }
}
