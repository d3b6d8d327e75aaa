/*
 * Retrofit interface for the "菜老板" endpoints: a user state check, fetching a room code, querying
 * the balance for a room code, switching between voice and text mode, and an exchange action. The
 * state and room-code calls send nothing, balance sends roomCode as a query parameter, and the two
 * POST calls send a RequestContent as the request body. Each returns a Flowable of HttpResult.
 */
package com.obronia.repository.data.api.mallwin;

import com.obronia.repository.data.model.common.HttpResult;
import com.obronia.repository.data.model.params.RequestContent;
import com.obronia.repository.data.model.response.repository.mallwin.fxq.FxqCheckStateModel;
import com.obronia.repository.data.model.response.repository.mallwin.fxq.FxqRoomCodeModel;
import com.obronia.repository.data.model.response.repository.mallwin.fxq.FxqUserBalance;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The public modifiers on the methods add nothing, because interface methods are implicitly public
 * in Java.
 */
public interface FxqApi {

    /**
     * 菜老板用户状态检测
     * @return state
     */
    @GET("user/checkState")
    public Flowable<HttpResult<FxqCheckStateModel>> checkState();

    /**
     * 获取菜老板直播房间编号
     * @return model
     */
    @GET("chat/getFxqRoomCode")
    public Flowable<HttpResult<FxqRoomCodeModel>> getFxqRoomCode();

    /**
     * 菜老板查询余额
     * @return 余额
     */
    @GET("user/balance")
    public Flowable<HttpResult<FxqUserBalance>> balance(@Query("roomCode") String roomCode);

    /**
     * 菜老板切换发送语音模式，类型：1语音，2文字
     * @return str
     */
    @POST("chat/switchAudio")
    public Flowable<HttpResult<String>> switchAudio(@Body RequestContent requestContent);

    /**
     * 集合兑换
     * @return 兑换
     */
    @POST("chat/exchange")
    public Flowable<HttpResult<String>> exchange(@Body RequestContent requestContent);


}
