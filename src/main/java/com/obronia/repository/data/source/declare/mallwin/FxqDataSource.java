/*
 * Declares the Fxq calls: a state check, a balance lookup by user id string, an exchange that
 * emits a String, an audio switch that reports only completion, and a room-code fetch.
 */
package com.obronia.repository.data.source.declare.mallwin;

import com.obronia.repository.data.model.params.repository.mallwin.fxq.ExchangeParams;
import com.obronia.repository.data.model.params.repository.mallwin.fxq.SwitchAudioParams;
import com.obronia.repository.data.model.response.repository.mallwin.fxq.FxqCheckStateModel;
import com.obronia.repository.data.model.response.repository.mallwin.fxq.FxqRoomCodeModel;
import com.obronia.repository.data.model.response.repository.mallwin.fxq.FxqUserBalance;

import io.reactivex.Completable;
import io.reactivex.Flowable;

public interface FxqDataSource {

    Flowable<FxqCheckStateModel> checkState();

    Flowable<FxqUserBalance> balance(String userId);

    /**
     * Emits a String rather than a typed model, so any structure in the exchange result is left to
     * the receiver.
     */
    Flowable<String> exchange(ExchangeParams params);

    Completable switchAudio(SwitchAudioParams params);

    Flowable<FxqRoomCodeModel> getFxqRoomCode();
}
