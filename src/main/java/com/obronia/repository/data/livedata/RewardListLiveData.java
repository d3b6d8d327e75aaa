/*
 * Keeps a reward list per anchor id in LiveData, replacing or appending entries, and treats a
 * member as highlighted for a while after their reward's lastTime.
 */
package com.obronia.repository.data.livedata;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.data.model.common.Reward;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum RewardListLiveData {
    INSTANCE;

    Map<String, MutableLiveData<List<Reward>>> map = new HashMap<>();

    public MutableLiveData<List<Reward>> getLiveData(String anchorId) {
        MutableLiveData<List<Reward>> listMutableLiveData = map.get(anchorId);
        if (listMutableLiveData == null) {
            listMutableLiveData = new MutableLiveData<>();
            map.put(anchorId, listMutableLiveData);
        }
        return listMutableLiveData;
    }

    /**
     * The list read from getValue is changed in place and posted back; an entry equal to the new
     * one by Reward.equals is overwritten at its index, otherwise the reward is appended.
     */
    public void addReward(String anchorId, Reward reward) {
        List<Reward> rewardList = getLiveData(anchorId).getValue();
        if (rewardList == null) {
            rewardList = new ArrayList<>();
        }
        int index = rewardList.indexOf(reward);
        if (index != -1) {
            rewardList.set(index, reward);
        } else {
            rewardList.add(reward);
        }
        getLiveData(anchorId).postValue(rewardList);
    }

    public boolean isHighLight(String anchorId, String memberId) {

        List<Reward> rewardList = getLiveData(anchorId).getValue();

        if (rewardList == null) {
            rewardList = new ArrayList<>();
        }
        // A probe carrying only memberId; which stored entry it matches depends on Reward.equals.
        Reward reward = new Reward();
        reward.memberId = memberId;
        int index = rewardList.indexOf(reward);
        if (index != -1) {
            // When nothing matches, the probe itself, with its default lastTime, is what gets
            // compared.
            reward = rewardList.get(index);
        }
        // highlighted for three minutes after the last reward
        boolean res = System.currentTimeMillis() - reward.lastTime < 180000L;
        // With lastTime 60000 ms in the past, the gap 60000 is under 180000 and the result is
        // true; with 200000 ms it is false.
        return res;
    }
}
