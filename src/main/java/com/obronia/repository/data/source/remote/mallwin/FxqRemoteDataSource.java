/*
 * Implements FxqDataSource as a lazily created singleton over FxqApi from the MallWin HTTP
 * utility. Each method sends one request and composes HttpResultFlowableTransformer onto the
 * result. roomCode is passed as a plain argument, while parameter objects are wrapped with
 * RequestContent.create. switchAudio alone drops its reply through ignoreElements.
 */
package com.obronia.repository.data.source.remote.mallwin;

import com.obronia.http.HttpUtilFactory;
import com.obronia.repository.data.api.mallwin.FxqApi;
import com.obronia.repository.data.model.params.RequestContent;
import com.obronia.repository.data.model.params.repository.mallwin.fxq.ExchangeParams;
import com.obronia.repository.data.model.params.repository.mallwin.fxq.SwitchAudioParams;
import com.obronia.repository.data.model.response.repository.mallwin.fxq.FxqCheckStateModel;
import com.obronia.repository.data.model.response.repository.mallwin.fxq.FxqRoomCodeModel;
import com.obronia.repository.data.model.response.repository.mallwin.fxq.FxqUserBalance;
import com.obronia.repository.data.source.declare.mallwin.FxqDataSource;
import com.obronia.repository.data.transform.flowable.HttpResultFlowableTransformer;
import com.obronia.repository.util.http.impl.MallWinHttpUtil;

import io.reactivex.Completable;
import io.reactivex.Flowable;

/**
 * <p><b>Package</b> com.obronia.repository.data.source.remote.mallwin </p>
 * <p><b>Project</b> ObroNia </p>
 * <p><b>Classname</b> FxqRemoteDataSource </p>
 */
public class FxqRemoteDataSource implements FxqDataSource {
    /**
     * Volatile so the unlocked check in getInstance never reads a partly built object.
     */
    private volatile static FxqRemoteDataSource INSTANCE = null;

    /**
     * Private, so getInstance is the only way to create an instance.
     */
    private FxqRemoteDataSource() {

    }

    /**
     * The lock is taken only while INSTANCE is null. The inner check stops a second caller that
     * waited on the lock from creating another instance.
     */
    public static FxqRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            synchronized (FxqRemoteDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FxqRemoteDataSource();
                }
            }
        }
        return INSTANCE;
    }


    /**
     * roomCode goes to the API as is, and the reply maps to an FxqUserBalance.
     */
    @Override
    public Flowable<FxqUserBalance> balance(String roomCode) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(FxqApi.class)
                .balance(roomCode)
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * The exchange result is kept as a String rather than being reduced to completion only.
     */
    @Override
    public Flowable<String> exchange(ExchangeParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(FxqApi.class)
                .exchange(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * Needs no input and returns the room code model, which callers can then pass to balance.
     */
    @Override
    public Flowable<FxqRoomCodeModel> getFxqRoomCode() {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(FxqApi.class)
                .getFxqRoomCode()
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * Also takes no arguments and yields an FxqCheckStateModel.
     */
    @Override
    public Flowable<FxqCheckStateModel> checkState() {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(FxqApi.class)
                .checkState()
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * ignoreElements discards any emitted value, so callers learn only whether the switch
     * succeeded.
     */
    @Override
    public Completable switchAudio(SwitchAudioParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(FxqApi.class)
                .switchAudio(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }
}
