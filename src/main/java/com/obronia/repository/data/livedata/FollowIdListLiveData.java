/*
 * Keeps the process-wide list of followed member ids in a LiveData and sends the follow and
 * unfollow requests that keep it current. updateList merges server lists into the held value.
 * addFollowId and removeFollowId call MemberCenterRepository.postSetFollow and, on success, edit
 * the list, toast on the top activity and broadcast member_followed or member_un_followed with the
 * id under key_app_member_id. MAP_DISPOSABLE is the per-id gate both methods check before starting
 * a request.
 */
package com.obronia.repository.data.livedata;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.obronia.lifecycle.ActivityManager;
import com.obronia.liveevent.data.EventIntentLiveData;
import com.obronia.liveevent.data.EventWrapper;
import com.obronia.repository.R;
import com.obronia.repository.RepositoryComponent;
import com.obronia.repository.data.exception.ResponseErrorException;
import com.obronia.repository.data.model.params.repository.mallwin.member.FollowParams;
import com.obronia.repository.data.resources.mallwin.MemberCenterRepository;
import com.obronia.repository.data.source.local.mallwin.MemberCenterLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.MemberCenterRemoteDataSource;
import com.obronia.util.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum FollowIdListLiveData {
    INSTANCE;
    private final MemberCenterRepository repository = MemberCenterRepository.getInstance(MemberCenterRemoteDataSource.getInstance(), MemberCenterLocalDataSource.getInstance());
    /**
     * Maps a member id to its pending request. The entry lives from subscription until onComplete
     * or onError removes it, and while it exists both addFollowId and removeFollowId ignore that
     * id.
     */
    private final Map<String, Disposable> MAP_DISPOSABLE = new HashMap<>();
    /**
     * Created lazily by getLiveData and has no value until the first post, so getValue can return
     * null.
     */
    private MutableLiveData<List<String>> mutableLiveData;

    public MutableLiveData<List<String>> getLiveData() {
        if (mutableLiveData == null) {
            mutableLiveData = new MutableLiveData<>();

        }
        return mutableLiveData;
    }

    //对比更新全部列表
    public void updateList(List<String> idLst, List<String> unIdLst) {
        // Merges both lists into the current list in place and posts that same list object. Null
        // lists count as empty, and nothing is posted when both are empty. Example: current [1,
        // 2], idLst [2, 3] and unIdLst [1] give [2, 3]. The 3 is appended, 2 is not duplicated,
        // and removeAll drops every copy of 1, so removal wins when an id is in both lists.
        if (idLst == null) {
            idLst = new ArrayList<>();
        }
        if (unIdLst == null) {
            unIdLst = new ArrayList<>();
        }
        if (idLst.size() == 0 && unIdLst.size() == 0) {
            return;
        }
        //与原有的列表进行对比，剔除不需要的
        List<String> lastData = getLiveData().getValue();
        // Nothing has been applied yet, possibly because a pending post has not reached the main
        // thread, so the merge starts from an empty list.
        if (lastData == null) {
            lastData = new ArrayList<>();
        }
        //添加新的
        for (String item : idLst) {
            if (lastData.contains(item) == false) {
                lastData.add(item);
            }
        }
        //剔除删除的
        lastData.removeAll(unIdLst);
        INSTANCE.getLiveData().postValue(lastData);
    }

    /**
     * Returns false while no value exists, and it sees only values the main thread has already
     * applied.
     */
    public static boolean isFollow(String id) {
        List<String> data = INSTANCE.getLiveData().getValue();
        if (data == null) {
            return false;
        }
        return data.contains(id);
    }

    public void addFollowId(String id) {
        // A follow or unfollow for this id is already pending, so the call is dropped, not queued.
        Disposable disposable = MAP_DISPOSABLE.get(id);
        if (disposable != null) {
            return;
        }
        // Integer.parseInt throws for a non-numeric id before anything is stored. The returned
        // observer is kept as this id's pending marker.
        MAP_DISPOSABLE.put(id, repository.postSetFollow(new FollowParams(Integer.parseInt(id), true))
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        try {
                            List<String> data = getLiveData().getValue();
                            if (data == null) {
                                data = new ArrayList<>();
                            }
                            // Like updateList, duplicates are skipped, so a repeated success lists
                            // the id only once.
                            if (!data.contains(id)) {
                                data.add(id);
                            }
                            getLiveData().postValue(data);
                            // Clearing the marker before the top-activity check frees the id even
                            // when no activity is shown.
                            MAP_DISPOSABLE.remove(id);
                            Activity act = ActivityManager.getInstance().topOfStackActivity();
                            // Without a top activity, both the toast and the member_followed event
                            // are skipped, but the list change has already been posted.
                            if (act == null) {
                                return;
                            }
                            ToastUtils.showShort(act, R.string.repository_follow_success);
                            Intent intent = new Intent();
                            intent.putExtra("key_app_member_id", id);
                            EventIntentLiveData.send(new EventWrapper<>("member_followed", intent));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The marker is removed outside the try block, so the id is freed even if
                        // showing the toast fails.
                        MAP_DISPOSABLE.remove(id);
                        try {
                            Context context = RepositoryComponent.getInstance();
                            // Only a ResponseErrorException shows its error() text, using the
                            // context from RepositoryComponent. Other errors show nothing.
                            if (e instanceof ResponseErrorException) {
                                ToastUtils.showShort(context, ((ResponseErrorException) e).error());
                            }
                        } catch (Exception m) {
                            m.printStackTrace();
                        }
                    }
                }));
    }

    /**
     * Mirrors addFollowId: it sends false and, on success, drops the id. It shares the same per-id
     * gate, so it is ignored while a follow for that id is pending.
     */
    public void removeFollowId(String id) {
        Disposable disposable = MAP_DISPOSABLE.get(id);
        if (disposable != null) {
            return;
        }
        MAP_DISPOSABLE.put(id, repository.postSetFollow(new FollowParams(Integer.parseInt(id), false))
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        try {
                            List<String> data = getLiveData().getValue();
                            if (data == null) {
                                data = new ArrayList<>();
                            }
                            // Removes only the first occurrence. A missing id leaves the list
                            // unchanged, but the list is still posted.
                            data.remove(id);
                            getLiveData().postValue(data);
                            MAP_DISPOSABLE.remove(id);
                            Activity act = ActivityManager.getInstance().topOfStackActivity();
                            // As in addFollowId, a missing top activity skips the cancel toast and
                            // the member_un_followed event after the list and map are updated.
                            if (act == null) {
                                return;
                            }
                            ToastUtils.showShort(act, R.string.repository_follow_cancel);
                            Intent intent = new Intent();
                            intent.putExtra("key_app_member_id", id);
                            EventIntentLiveData.send(new EventWrapper<>("member_un_followed", intent));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MAP_DISPOSABLE.remove(id);
                        try {
                            Context context = RepositoryComponent.getInstance();
                            if (e instanceof ResponseErrorException) {
                                ToastUtils.showShort(context, ((ResponseErrorException) e).error());
                            }
                        } catch (Exception m) {
                            m.printStackTrace();
                        }
                    }
                }));
    }

}
