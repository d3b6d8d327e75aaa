/*
 * Holds the current member's room info, including mute state, for one anchor in a single
 * process-wide LiveData. init clears the held value. Then, for a logged-in member with a numeric
 * anchor id, it fetches room member info, records any reward time in RewardListLiveData and posts
 * the result. updateMute patches only the mute part of whatever is held, and isNeedShow and
 * isMuted read the held value to decide whether a mute state applies. Each init disposes the
 * previous request, so only the latest anchor's response is posted.
 */
package com.obronia.repository.data.livedata;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.obronia.lifecycle.ActivityManager;
import com.obronia.lifecycle.DisposableManager;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.model.common.Reward;
import com.obronia.repository.data.model.params.repository.mallwin.live.AnchorIdParams;
import com.obronia.repository.data.model.params.repository.mallwin.live.RoomTemplate;
import com.obronia.repository.data.model.response.repository.mallwin.live.MutedInfo;
import com.obronia.repository.data.model.response.repository.mallwin.live.RoomMemberInfo;
import com.obronia.repository.data.resources.mallwin.LiveRepository;
import com.obronia.repository.data.source.local.mallwin.LiveLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.LiveRemoteDataSource;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

public enum MutedInfoLiveData {
    INSTANCE;

    /**
     * Latest room-info request; each init disposes the old one and replaces it.
     */
    private Disposable disposable;

    private MutableLiveData<RoomMemberInfo> mutableLiveData;

    public MutableLiveData<RoomMemberInfo> getLiveData() {
        if (mutableLiveData == null) {
            mutableLiveData = new MutableLiveData<>();
        }
        return mutableLiveData;
    }

    public void init(final String anchorId) {
        // setValue is synchronous, so init must run on the main thread. Clearing first means
        // observers see null even when a check below returns early.
        getLiveData().setValue(null);

        if (!MemberInfoLiveData.isLogin()) {
            return;
        }

        // A null or non-numeric anchor id ends init in the catch below, leaving the value null.
        long anchorIdLong = 0;
        try {
            anchorIdLong = Long.parseLong(anchorId);
        } catch (Exception e) {
            return;
        }

        // Disposing the previous request stops a late response for an earlier anchor from
        // overwriting this one.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }

        LiveRepository liveRepository = LiveRepository.getInstance(LiveRemoteDataSource.getInstance(), LiveLocalDataSource.getInstance());
        // Captured before subscribing, so the request is registered against the activity on top of
        // the stack when init was called.
        Activity activity = ActivityManager.getInstance().topOfStackActivity();
        disposable = liveRepository.roomMemberInfo(new AnchorIdParams(anchorIdLong))
                .singleOrError()
                .subscribeWith(new DisposableSingleObserver<RoomMemberInfo>() {
                    @Override
                    public void onSuccess(RoomMemberInfo roomMemberInfo) {
                        // A zero reward time means there is nothing to record. Otherwise a Reward
                        // for the logged-in member is added under this anchor id.
                        long rewardTime = roomMemberInfo.getFormatRewardTimeLong();
                        if (rewardTime != 0) {
                            Reward reward = new Reward();
                            reward.memberId = MemberInfoLiveData.getId();
                            reward.lastTime = rewardTime;
                            RewardListLiveData.INSTANCE.addReward(anchorId, reward);
                        }
                        // postValue, because the thread this callback runs on is not fixed here.
                        getLiveData().postValue(roomMemberInfo);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors are only logged, so the value stays null from the clearing step.
                        t.printStackTrace();
                    }
                });
        DisposableManager.getInstance().add(activity, disposable);
    }

    /**
     * 分离静音得到的信息
     *
     * @param mutedInfo
     */
    public void updateMute(MutedInfo mutedInfo) {
        // The held object is changed in place and reposted, so the other fields fetched by init
        // are kept. When nothing is held, a fresh RoomMemberInfo carries only the mute info.
        RoomMemberInfo roomMemberInfo = getLiveData().getValue();
        if (roomMemberInfo == null) {
            roomMemberInfo = new RoomMemberInfo();
        }
        roomMemberInfo.mute = mutedInfo;
        getLiveData().postValue(roomMemberInfo);
    }


    public boolean isNeedShow() {
        RoomMemberInfo roomMemberInfo = getLiveData().getValue();
        // All three must hold: a held value, mute info on it, and its own isNeedShow.
        return roomMemberInfo != null && roomMemberInfo.mute != null && roomMemberInfo.isNeedShow();
    }

    /**
     * 钓鱼是否静音
     *
     * @param roomTemplate
     * @return true无法发消息
     */
    public static boolean isMuted(RoomTemplate roomTemplate) {
        // Unlike isNeedShow, this does not require mute info to be present. It returns false for
        // any template that RoomTemplate.isFishing rejects.
        RoomMemberInfo roomMemberInfo = INSTANCE.getLiveData().getValue();
        return RoomTemplate.isFishing(roomTemplate) && roomMemberInfo != null && roomMemberInfo.isNeedShow();
    }
}
