/*
 * Keeps one lazily created FxqDataSource shared across the process. Balance, exchange, room code
 * and state checks are typed as Flowable, and the audio switch as Completable. All of them return
 * null here.
 */
package com.obronia.repository.data.source.local.mallwin;

import com.obronia.repository.data.model.params.repository.mallwin.fxq.ExchangeParams;
import com.obronia.repository.data.model.params.repository.mallwin.fxq.SwitchAudioParams;
import com.obronia.repository.data.model.response.repository.mallwin.fxq.FxqCheckStateModel;
import com.obronia.repository.data.model.response.repository.mallwin.fxq.FxqRoomCodeModel;
import com.obronia.repository.data.model.response.repository.mallwin.fxq.FxqUserBalance;
import com.obronia.repository.data.source.declare.mallwin.FxqDataSource;

import io.reactivex.Completable;
import io.reactivex.Flowable;

public class FxqLocalDataSource implements FxqDataSource {

    /**
     * Volatile so that getInstance's unlocked read is paired with a safely published write.
     */
    private static volatile FxqLocalDataSource INSTANCE = null;

    private FxqLocalDataSource() {
    }

    /**
     * Enters the class-level lock only while no instance exists, then re-tests so that only one
     * thread constructs it.
     */
    public static FxqLocalDataSource getInstance() {
        if (INSTANCE == null) {
            synchronized (FxqLocalDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FxqLocalDataSource();
                }
            }
        }
        return INSTANCE;
    }


    @Override
    public Flowable<FxqUserBalance> balance(String roomCode) {
        return null;
    }

    @Override
    public Flowable<String> exchange(ExchangeParams params) {
        return null;
    }

    @Override
    public Flowable<FxqRoomCodeModel> getFxqRoomCode() {
        return null;
    }

    @Override
    public Flowable<FxqCheckStateModel> checkState() {
        return null;
    }

    @Override
    public Completable switchAudio(SwitchAudioParams params) {
        return null;
    }


}
