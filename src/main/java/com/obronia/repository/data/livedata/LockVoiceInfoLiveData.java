/*
 * Holds one voice-lock LockInfo LiveData per anchor id, and unset anchors read as a LockInfo whose
 * status is false. init calls LiveRepository.verifyLock for the anchor and passes the result to
 * update, which skips values equal to the current one. One disposable field is shared by all
 * anchors, so each init cancels the request started by the previous call, whichever anchor it was
 * for.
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

public enum LockVoiceInfoLiveData {
    INSTANCE;

    private final Map<String, MutableLiveData<LockInfo>> map = new HashMap<>();
    private Disposable disposable;

    /**
     * 注意是否加锁
     */
    public MutableLiveData<LockInfo> getLiveData(final String anchorId) {
        MutableLiveData<LockInfo> mutableLiveData;
        if ((mutableLiveData = map.get(anchorId)) == null) {
            mutableLiveData = new MutableLiveData<LockInfo>() {
                @Override
                public LockInfo getValue() {
                    // The default LockInfo is built fresh on each read and not stored, so changing
                    // it has no lasting effect.
                    if (super.getValue() == null) {
                        LockInfo liveStatus = new LockInfo();
                        liveStatus.status = false;
                        return liveStatus;
                    } else {
                        return super.getValue();
                    }
                }
            };
            map.put(anchorId, mutableLiveData);
        }
        return mutableLiveData;
    }

    public boolean isUnlock(String anchorId) {
        LockInfo lockInfo = getLiveLockInfo(anchorId);
        // True only when a LockInfo exists and its isUnLock() returns true.
        return !(lockInfo == null || !lockInfo.isUnLock());
    }

    public void update(final String anchorId, LockInfo lockInfo) {
        // Compares with the stored value or, when there is none, the default one. lockInfo must
        // not be null because equals is called on it.
        LockInfo temp = getLiveLockInfo(anchorId);
        // 如果相等，就保留旧的结果
        if(lockInfo.equals(temp)) {
            return;
        }
        getLiveData(anchorId).postValue(lockInfo);
    }

    public LockInfo getLiveLockInfo(String anchorId) {
        return getLiveData(anchorId).getValue();
    }


    public void init(final String anchorId) {
        LiveRepository repository = LiveRepository.getInstance(LiveRemoteDataSource.getInstance(), LiveLocalDataSource.getInstance());
        // Disposing the earlier request stops its result from arriving, so only the latest init
        // posts a value.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        // Requests the VOICE_LOCK type with the third parameter fixed to 0. singleOrError fails if
        // the stream completes with no item or emits more than one.
        disposable = repository.verifyLock(new VerifyLockParams(anchorId, LockType.VOICE_LOCK.value(), "0"))
                .singleOrError()
                .subscribeWith(new DisposableSingleObserver<LockInfo>() {

                    @Override
                    public void onSuccess(LockInfo lockInfo) {
                        LockVoiceInfoLiveData.INSTANCE.update(anchorId, lockInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only printed, and the anchor keeps its previous or default
                        // value.
                        e.printStackTrace();
                    }

                });
    }

    public void clear(String anchorId) {
        // Removes only the map entry. A pending init result still goes through update, which
        // recreates the entry.
        map.remove(anchorId);
    }

    public void clear() {
        map.clear();
    }
}
