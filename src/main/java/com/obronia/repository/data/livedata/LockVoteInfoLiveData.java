/*
 * Holds one vote-lock LockInfo LiveData per member id, and unset entries read as a LockInfo whose
 * status is false. init calls LiveRepository.verifyLock with the anchor and member ids and posts
 * the result straight to the member's LiveData. update offers a post that skips equal values. One
 * disposable field is shared by all calls, so a new init cancels the previous request.
 */
package com.obronia.repository.data.livedata;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.data.model.params.repository.mallwin.live.LockType;
import com.obronia.repository.data.model.params.repository.mallwin.live.VerifyLockParams;
import com.obronia.repository.data.model.response.repository.mallwin.live.LockInfo;
import com.obronia.repository.data.resources.mallwin.LiveRepository;
import com.obronia.repository.data.source.local.mallwin.LiveLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.LiveRemoteDataSource;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.HashMap;
import java.util.Map;

public enum LockVoteInfoLiveData {
    INSTANCE;

    private final Map<String, MutableLiveData<LockInfo>> map = new HashMap<>();
    private Disposable disposable;

    /**
     * 注意是否加锁
     */
    public MutableLiveData<LockInfo> getLiveData(final String memberId) {
        MutableLiveData<LockInfo> mutableLiveData;
        if ((mutableLiveData = map.get(memberId)) == null) {
            mutableLiveData = new MutableLiveData<LockInfo>() {
                @Override
                public LockInfo getValue() {
                    // With nothing stored, each read returns a new default LockInfo that is not
                    // stored.
                    if (super.getValue() == null) {
                        LockInfo liveStatus = new LockInfo();
                        liveStatus.status = false;
                        return liveStatus;
                    } else {
                        return super.getValue();
                    }
                }
            };
            map.put(memberId, mutableLiveData);
        }
        return mutableLiveData;
    }


    public LockInfo getLiveLockInfo(String memberId) {
        return getLiveData(memberId).getValue();
    }

    public void update(final String anchorId, LockInfo lockInfo) {
        // The first argument is used as the key into the same map that getLiveData keys by member
        // id. Nothing is posted when lockInfo equals the current or default value, and a null
        // lockInfo throws because equals is called on it.
        LockInfo temp = getLiveLockInfo(anchorId);
        // 如果相等，就保留旧的结果
        if(lockInfo.equals(temp)) {
            return;
        }
        getLiveData(anchorId).postValue(lockInfo);
    }


    public void clear(String memberId) {
        // Removes only the map entry. A pending init result recreates it when it posts.
        map.remove(memberId);
    }

    public void clear() {
        map.clear();
    }

    public void init(final String anchorId, final String memberId) {
        LiveRepository repository = LiveRepository.getInstance(LiveRemoteDataSource.getInstance(), LiveLocalDataSource.getInstance());
        // Cancels the earlier request, so its result no longer arrives for whatever member it was
        // for.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }

        // Requests the VOTE_LOCK type for this anchor and member. singleOrError fails if the
        // stream ends with no item or emits more than one.
        disposable = repository.verifyLock(new VerifyLockParams(anchorId, LockType.VOTE_LOCK.value(), memberId))
                .singleOrError()
                .subscribeWith(new DisposableSingleObserver<LockInfo>() {

                    @Override
                    public void onSuccess(LockInfo lockInfo) {
                        // Posts under memberId without update's equality check, so an equal result
                        // still notifies observers.
                        LockVoteInfoLiveData.INSTANCE.getLiveData(memberId).postValue(lockInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed, and the member's value stays as it was.
                        e.printStackTrace();
                    }

                });
    }
}
