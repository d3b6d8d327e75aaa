/*
 * Holds a shared count of voice link applications in a LiveData that reads as 0 while unset. add
 * and reduce read the current value and post a changed one, and clear posts 0.
 */
package com.obronia.repository.data.livedata.voice;

import androidx.lifecycle.MutableLiveData;

public enum VoiceLinkApplyCountLiveData {

    INSTANCE;

    private MutableLiveData<Integer> mutableLiveData;

    public MutableLiveData<Integer> getLiveData() {
        if (mutableLiveData == null) {
            // Overriding getValue makes an unset holder return 0, so callers can unbox the result
            // without a null check.
            mutableLiveData = new MutableLiveData<Integer>() {
                @Override
                public Integer getValue() {
                    return super.getValue() == null ? 0 : super.getValue();
                }
            };
        }
        return mutableLiveData;
    }

    public int getValue() {
        if (getLiveData() == null) {
            return 0;
        }
        return getLiveData().getValue() == null?0:getLiveData().getValue();
    }

    public void add() {
        getLiveData().postValue(getValue() + 1);
    }

    public void reduce() {
        // At 0 nothing is posted, so this method never takes the count below zero.
        if (getValue() == 0) {
            return;
        }
        getLiveData().postValue(getValue() - 1);
    }


    public void clear() {
        getLiveData().postValue(0);
    }

}
