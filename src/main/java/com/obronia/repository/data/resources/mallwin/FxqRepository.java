/*
 * Single shared repository for room balance, exchange, room code, state check and audio switch
 * requests, each forwarded unchanged to the remote data source. getInstance builds the instance
 * once under double-checked locking and keeps the sources from that first call; later arguments
 * are ignored.
 */
package com.obronia.repository.data.resources.mallwin;

import com.obronia.repository.data.model.params.repository.mallwin.fxq.ExchangeParams;
import com.obronia.repository.data.model.params.repository.mallwin.fxq.SwitchAudioParams;
import com.obronia.repository.data.model.response.repository.mallwin.fxq.FxqCheckStateModel;
import com.obronia.repository.data.model.response.repository.mallwin.fxq.FxqRoomCodeModel;
import com.obronia.repository.data.model.response.repository.mallwin.fxq.FxqUserBalance;
import com.obronia.repository.data.source.declare.mallwin.FxqDataSource;

import io.reactivex.Completable;
import io.reactivex.Flowable;

public class FxqRepository implements FxqDataSource {
    /**
     * volatile is what makes the double-checked lock in getInstance publish a fully constructed
     * instance.
     */
    private static volatile FxqRepository INSTANCE = null;

    private final FxqDataSource mRemoteDataSource;

    private final FxqDataSource mLocalDataSource;

    // Prevent direct instantiation.
    private FxqRepository(FxqDataSource remoteDataSource,
                          FxqDataSource localDataSource) {
        mRemoteDataSource = remoteDataSource;
        mLocalDataSource = localDataSource;
    }

    public static FxqRepository getInstance(FxqDataSource remoteDataSource,
                                            FxqDataSource localDataSource) {
        if (INSTANCE == null) {
            synchronized (FxqRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FxqRepository(remoteDataSource, localDataSource);
                }
            }
        }
        return INSTANCE;
    }


    @Override
    public Flowable<FxqUserBalance> balance(String roomCode) {
        // roomCode is passed through without checks, so null or empty values reach the remote
        // source unchanged.
        return mRemoteDataSource.balance(roomCode);
    }

    @Override
    public Flowable<String> exchange(ExchangeParams exchangeParams) {
        // exchange yields a String result while switchAudio only completes, so only exchange gives
        // the caller a value back.
        return mRemoteDataSource.exchange(exchangeParams);
    }

    @Override
    public Flowable<FxqRoomCodeModel> getFxqRoomCode() {
        return mRemoteDataSource.getFxqRoomCode();
    }

    @Override
    public Flowable<FxqCheckStateModel> checkState() {
        return mRemoteDataSource.checkState();
    }

    @Override
    public Completable switchAudio(SwitchAudioParams switchAudioParams) {
        return mRemoteDataSource.switchAudio(switchAudioParams);
    }
}
