/*
 * Retrofit interface for the game discovery service. It covers paged and recommended game lists,
 * the daily game schedule by date, week or detail, open URLs, funds operations for special games,
 * pre-game URLs, a token fetch, updating the vendor user and in-game logout. Each call returns a
 * Flowable of HttpResult whose payload type is set by the generic argument. Query-style calls take
 * a RequestContent through @QueryMap, which Retrofit accepts only for a Map, while the POST sends
 * it as a @Body through the configured converter. In places the Java parameter name differs from
 * the wire name, for example vendor is sent as vendorId and gameId as id, and the @Query value is
 * what the server receives.
 */
package com.obronia.repository.data.api.mallwin;

import com.obronia.repository.data.model.common.HttpResult;
import com.obronia.repository.data.model.common.PageResult;
import com.obronia.repository.data.model.params.RequestContent;
import com.obronia.repository.data.model.response.repository.mallwin.game.GameDateModel;
import com.obronia.repository.data.model.response.repository.mallwin.game.GameDetailModel;
import com.obronia.repository.data.model.response.repository.mallwin.game.GameItemModel;
import com.obronia.repository.data.model.response.repository.mallwin.game.GameOpenUrlModel;
import com.obronia.repository.data.model.response.repository.mallwin.game.GameSudTokenModel;
import com.obronia.repository.data.model.response.repository.mallwin.game.GameWeekModel;
import com.obronia.repository.data.model.response.repository.mallwin.game.PreGameUrlModel;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Description: 发现游戏Api
 */
public interface FindGameApi {

    /**
     * 获取游戏列表
     */
    @GET("discover/game/getlist")
    Flowable<HttpResult<PageResult<GameItemModel>>> getGameList(@QueryMap RequestContent requestContent);

    /**
     * 获取推荐游戏列表
     *
     * @return list
     */
    @GET("discover/game/getRecommendList")
    Flowable<HttpResult<PageResult<GameItemModel>>> getRecommendGameList(@QueryMap RequestContent requestContent);

    /**
     * 天天游戏
     * 获取所有游戏排班信息
     *
     * @param date
     */
    @GET("discover/gameorder/getdatelist")
    Flowable<HttpResult<List<GameDateModel>>> getDateList(@Query("date") String date);

    /**
     * 天天游戏
     * 获取游戏排班统计信息
     *
     * @param week
     */
    @GET("discover/gameorder/getstatlist")
    Flowable<HttpResult<List<GameWeekModel>>> getStatList(@Query("week") int week);

    /**
     * 天天游戏
     * 获取游戏排班详情
     *
     * @param requestContent
     */
    @GET("discover/gameorder/getdetaillist")
    Flowable<HttpResult<List<GameDetailModel>>> getDetailList(@QueryMap RequestContent requestContent);

    /**
     * 获得游戏打开地址
     *
     * @param requestContent
     */
    @GET("discover/game/getopenurl")
    Flowable<HttpResult<GameOpenUrlModel>> getOpenUrl(@QueryMap RequestContent requestContent);

    /**
     * 特殊游戏-充值
     *
     * @param requestContent
     */
    @POST("discover/game/updateGameInvite")
    Flowable<HttpResult<String>> updateGameInvite(@Body RequestContent requestContent);

    /**
     * 特殊游戏-转账
     *
     * @param requestContent
     */
    @GET("discover/game/transfer")
    Flowable<HttpResult<String>> transfer(@QueryMap RequestContent requestContent);

    /**
     * 特殊游戏-清退用户账户资金
     *
     * @param gameCode
     * @param vendor
     */
    @GET("discover/game/cleanUpUser")
    Flowable<HttpResult<String>> cleanUpUser(@Query("gameCode") int gameCode, @Query("vendorId") int vendor);

    /**
     * The long gameId travels as the query parameter "id". The result is a list of
     * PreGameUrlModel, so one game id can yield several entries, or none.
     */
    @GET("discover/game/getPreGameUrl")
    Flowable<HttpResult<List<PreGameUrlModel>>> getPreGameUrl(@Query("id") long gameId);

    /**
     * A bare GET with no query parameters or body; the payload is read as a GameSudTokenModel.
     */
    @GET("discover/game/getJwtToken")
    Flowable<HttpResult<GameSudTokenModel>> getSudGameToken();

    /**
     * 更新游戏携带token
     *
     * @param body
     */
    @Headers({"Content-Type: application/json"})
    @PUT("discover/game/updateVendorUser")
    Flowable<HttpResult<String>> updateVendorUser(@Body RequestBody body);

    /**
     * 游戏内登出
     *
     * @param requestContent
     */
    @GET("discover/game/logout")
    Flowable<HttpResult<String>> gameLogout(@QueryMap RequestContent requestContent);
}
