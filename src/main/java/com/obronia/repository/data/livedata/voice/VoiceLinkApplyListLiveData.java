/*
 * Keeps the shared list of users who have applied for voice link and sends the apply and cancel
 * requests through the live repository. init replaces the list from the server. apply and
 * applyCancel share one pending request slot, so starting either one disposes whatever is still
 * running. A successful apply adds the caller's own id and raises the count in
 * VoiceLinkApplyCountLiveData, and a successful cancel removes that id and resets the count.
 */
package com.obronia.repository.data.livedata.voice;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.obronia.lifecycle.ActivityManager;
import com.obronia.lifecycle.DisposableManager;
import com.obronia.repository.data.exception.ResponseErrorException;
import com.obronia.repository.data.model.params.repository.mallwin.live.AnchorIdParams;
import com.obronia.repository.data.model.params.repository.mallwin.live.VoiceApplyParams;
import com.obronia.repository.data.model.response.repository.mallwin.live.VoiceApplyUser;
import com.obronia.repository.data.resources.mallwin.LiveRepository;
import com.obronia.repository.data.source.local.mallwin.LiveLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.LiveRemoteDataSource;
import com.obronia.util.ToastUtils;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

public enum VoiceLinkApplyListLiveData {

    INSTANCE;

    /**
     * Pending list fetch from init, disposed and replaced on each init call.
     */
    private Disposable disposable;

    /**
     * Pending apply or cancel request; a new call of either disposes it first, so only the latest
     * one reports back.
     */
    private Disposable applyDisposable;

    private final LiveRepository repository = LiveRepository.getInstance(
            LiveRemoteDataSource.getInstance(), LiveLocalDataSource.getInstance());

    private MutableLiveData<List<VoiceApplyUser>> mutableLiveData;

    /**
     * Time in ms of the last apply call, starting at 0, so the first call is never delayed.
     */
    private long lastApply ;

    /**
     * Lazily built holder whose getValue returns a new empty list while unset, so callers can use
     * contains, add and remove without null checks. That list is only kept once it is posted.
     */
    public MutableLiveData<List<VoiceApplyUser>> getLiveData() {
        if (mutableLiveData == null) {
            mutableLiveData = new MutableLiveData<List<VoiceApplyUser>>() {
                @Override
                public List<VoiceApplyUser> getValue() {
                    return super.getValue() == null ? new ArrayList<>() : super.getValue();
                }
            };
        }
        return mutableLiveData;
    }

    /**
     * Loads the list once and posts it, and only prints on failure, so the old list stays. The
     * subscription is registered with DisposableManager against the top activity when one exists.
     */
    public void init() {

        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }

        Activity activity = ActivityManager.getInstance().topOfStackActivity();

        disposable = repository.voiceApplyList().singleOrError().subscribeWith(new DisposableSingleObserver<List<VoiceApplyUser>>() {
            @Override
            public void onSuccess(List<VoiceApplyUser> voiceApplyUsers) {
                INSTANCE.getLiveData().postValue(voiceApplyUsers);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        });

        if (activity != null) {
            DisposableManager.getInstance().add(activity, disposable);
        }

    }


    public boolean inApplyList(String memberId) {
        List<VoiceApplyUser> list = INSTANCE.getLiveData().getValue();
        if (list == null || list.isEmpty()) {
            return false;
        }
        // Matching relies on VoiceApplyUser equality against a user built from the id alone.
        return list.contains(new VoiceApplyUser(memberId));
    }


    public void remove(String memberId) {
        List<VoiceApplyUser> list = INSTANCE.getLiveData().getValue();
        if (list == null || list.isEmpty()) {
            return;
        }
        // The held list is changed in place and then posted again so observers are told of the
        // change.
        list.remove(new VoiceApplyUser(memberId));
        INSTANCE.getLiveData().postValue(list);
    }


    public void apply(String anchorId, String mineId, String scheduleId) {
        apply(anchorId, mineId, scheduleId, null, null, null);
    }

    public void apply(String anchorId, String mineId, String scheduleId, ApplyStatusCallBack callBack) {
        apply(anchorId, mineId, scheduleId, null, null, callBack);
    }


    public void apply(String anchorId, String mineId, String scheduleId, String vendorCode, String gameCode) {
        apply(anchorId, mineId, scheduleId, vendorCode, gameCode, null);
    }

    /**
     * The shorter overloads pass null for any missing vendor code, game code or callback.
     */
    public void apply(String anchorId, String mineId, String scheduleId, String vendorCode, String gameCode,final ApplyStatusCallBack callBack) {

        if (applyDisposable != null) {
            applyDisposable.dispose();
            applyDisposable = null;
        }

        // Keep at least 1200 ms between two apply requests
        long s = 0;
        long c = System.currentTimeMillis();
        long interval = c - lastApply;
        // Example: a call 500 ms after the previous one waits 1200 − 500 = 700 ms, while a call
        // 2000 ms later goes out at once.
        if (interval < 1200){
            s = 1200 - interval;
        }

        // Records the call time, not the moment the delayed request is sent.
        lastApply = c;

        VoiceApplyParams params = new VoiceApplyParams(anchorId, scheduleId, vendorCode, gameCode);

        // The request runs only after the delay. singleOrError requires the repository stream to
        // emit exactly one result; otherwise onError receives the failure.
        applyDisposable = Flowable.just(params).delay(s, TimeUnit.MILLISECONDS).flatMap(new Function<VoiceApplyParams, Publisher<Integer>>() {
            @Override
            public Publisher<Integer> apply(VoiceApplyParams voiceApplyParams) throws Exception {
                return repository.voiceApply(params);
            }
        }).singleOrError().subscribeWith(new DisposableSingleObserver<Integer>() {

            @Override
            public void onSuccess(Integer result) {

                // Only a result of 1 adds the caller's own id to the list, and only once. Other
                // results skip the list and only reach the callback.
                if (result == 1) {
                    List<VoiceApplyUser> temp = INSTANCE.getLiveData().getValue();
                    VoiceApplyUser nAdd = new VoiceApplyUser(mineId);
                    if(!temp.contains(nAdd)){
                        temp.add(nAdd);
                        INSTANCE.getLiveData().postValue(temp);
                    }
                    // Taking the larger value keeps a higher posted count; for example, a count of
                    // 3 with a list size of 2 posts 3.
                    int size = Math.max(VoiceLinkApplyCountLiveData.INSTANCE.getValue(),temp.size());
                    VoiceLinkApplyCountLiveData.INSTANCE.getLiveData().postValue(size);
                }

                if (callBack != null) {
                    callBack.applySuccess(result);
                }

            }

            @Override
            public void onError(Throwable e) {

                // Only ResponseErrorException shows a toast and reaches the callback. Other
                // failures are dropped without notice.
                if (e instanceof ResponseErrorException) {
                    Activity activity = ActivityManager.getInstance().topOfStackActivity();
                    ToastUtils.showShort(activity, ((ResponseErrorException) e).error());
                    if (callBack != null) {
                        callBack.error(((ResponseErrorException) e).error());
                    }
                }

            }
        });

    }


    /**
     * Disposing a pending apply here stops its success handler from re-adding the id after this
     * cancel.
     */
    public void applyCancel(String anchorId, String mineId, ApplyStatusCallBack callBack) {

        if (applyDisposable != null) {
            applyDisposable.dispose();
            applyDisposable = null;
        }

        applyDisposable = repository.voiceApplyCancel(new AnchorIdParams(anchorId)).subscribeWith(new DisposableCompletableObserver() {
            @Override
            public void onComplete() {

                // A cancel resets the shared count to 0 rather than lowering it by one.
                VoiceLinkApplyCountLiveData.INSTANCE.clear();

                List<VoiceApplyUser> list = INSTANCE.getLiveData().getValue();
                // getValue never returns null here, so the removal works even before init has
                // posted a list.
                list.remove(new VoiceApplyUser(mineId));
                INSTANCE.getLiveData().postValue(list);

                // A null message reports a successful cancel
                if (callBack != null) {
                    callBack.error(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (callBack != null && e instanceof ResponseErrorException) {
                    callBack.error(((ResponseErrorException) e).error());
                }
            }
        });


    }


    /**
     * Posts a new empty list instead of emptying the held one, so anyone still holding the old
     * list keeps its contents.
     */
    public void clear() {
        INSTANCE.getLiveData().postValue(new ArrayList<>());
    }

    /**
     * applySuccess receives the raw server result code, including values other than 1.
     */
    public interface ApplyStatusCallBack {

        void applySuccess(int result);

        void error(String msg);

    }

}
