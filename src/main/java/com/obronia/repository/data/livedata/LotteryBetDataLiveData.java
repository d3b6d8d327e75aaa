/*
 * Keeps the current LotteryBetData in one LiveData behind the ILiveData methods and never leaves
 * it without a value.
 */
package com.obronia.repository.data.livedata;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.data.livedata.game.ILiveData;
import com.obronia.repository.data.model.common.lottery.LotteryBetData;

public enum LotteryBetDataLiveData implements ILiveData<LotteryBetData> {
    INSTANCE;

    MutableLiveData<LotteryBetData> mutableLiveData;

    @Override
    public MutableLiveData<LotteryBetData> getLiveData() {
        if (mutableLiveData == null) {
            mutableLiveData = new MutableLiveData<>();
            // Seeded with setValue, so the first getLiveData call must run on the main thread.
            mutableLiveData.setValue(new LotteryBetData());
        }
        return mutableLiveData;
    }

    @Override
    public void exit() {
        // Resets the bet data to a new, empty LotteryBetData.
        postValue(new LotteryBetData());
    }

    @Override
    public LotteryBetData getValue() {
        LotteryBetData lotteryBetData = getLiveData().getValue();
        if (null == lotteryBetData) {
            lotteryBetData = new LotteryBetData();
            // Restores a default object if null was stored, so callers never get null.
            getLiveData().setValue(lotteryBetData);
        }
        return lotteryBetData;
    }

    @Override
    public void postValue(LotteryBetData lotteryBetData) {
        // Calls setValue, not postValue, so the value is stored at once and is visible to getValue
        // immediately. Callers must be on the main thread.
        getLiveData().setValue(lotteryBetData);
    }
}
