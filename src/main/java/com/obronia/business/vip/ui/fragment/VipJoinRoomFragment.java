/*
 * Shows VIP room-entry notices one at a time in a RecyclerView that holds a single item. Joins
 * arrive through an observer on the shared VipJoinRoomLiveData, pass a room-setting filter, wait
 * in a FIFO queue, and takeJoin moves the head into the adapter only when the adapter is empty.
 * The adapter data observer starts a 2-second timer for each inserted join that removes it again.
 * Each removal calls takeJoin once more, which shows the next queued join or, once the queue is
 * empty, collapses the container to zero height 300 ms later. The forever observer and the pending
 * timers are released in onDestroy.
 */
package com.obronia.business.vip.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.obronia.adapter.rv.BaseRvAdapter;
import com.obronia.business.vip.R;
import com.obronia.business.vip.adapter.binder.VipJoinRoomViewBinder;
import com.obronia.business.vip.data.livedata.VipJoinRoomLiveData;
import com.obronia.component.ui.fragment.BaseSupportFragment;
import com.obronia.http.data.flowable.ResultFlowableTransformer;
import com.obronia.http.data.single.ResultSingleTransformer;
import com.obronia.im.data.model.im.ChatRoomData;
import com.obronia.im.data.model.im.chat.VipJoinRoom;
import com.obronia.lifecycle.DisposableManager;
import com.obronia.repository.data.livedata.RoomSettingLiveData;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.model.common.RoomSetting;
import com.obronia.repository.data.model.response.repository.mallwin.live.GetRoom;
import com.obronia.repository.util.http.ApiEnv;
import com.obronia.util.SizeUtils;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;

/**
 * Descirbe: VIP 入场消息
 */
public class VipJoinRoomFragment extends BaseSupportFragment {

    private RecyclerView recyclerView;
    private BaseRvAdapter adapter;
    /**
     * Joins waiting for the single visible slot, added at the tail and polled from the head;
     * created lazily by getQueue.
     */
    private LinkedList<VipJoinRoom> joinQueue;
    private Observer<VipJoinRoom> observer;
    /**
     * Pending collapse timer, kept so that a join arriving before it fires can cancel it.
     */
    private Disposable hideLayoutDisposable;

    private GetRoom getRoom;
    /**
     * One removal timer per shown join, keyed by the join object. A present entry stops a second
     * timer for an equal join, and the timer's own callback drops the entry.
     */
    private Map<VipJoinRoom, Disposable> giftDisposableMap = new HashMap<>(16);


    /**
     * The room is stored under "room_init", the key init reads back, so the fragment must be built
     * here or getArguments() in init is null.
     */
    public static VipJoinRoomFragment newInstance(GetRoom getRoom) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("room_init", getRoom);
        VipJoinRoomFragment fragment = new VipJoinRoomFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both cleanups below run only while the fragment still has a context.
        Context context = getContext();
        if (context == null) return;
        if (giftDisposableMap != null) {
            for (Disposable disposable : giftDisposableMap.values()) {
                if (disposable != null) {
                    disposable.dispose();
                }
            }
        }
        // observeForever is not bound to a lifecycle, so the observer stays registered until it is
        // removed here.
        if (observer != null) {
            VipJoinRoomLiveData.INSTANCE.getLiveData().removeObserver(observer);
        }
    }

    @Override
    public int layoutRes() {
        return R.layout.chat_lib_fragment_vip_join_show;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        getRoom = getArguments().getParcelable("room_init");
        initView();
        initLiveData();
        // In the room test environment, simulated joins are fed into the same LiveData as real
        // ones.
        if (ApiEnv.isRoomTest()) {
            test();
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the shared LiveData's last value so a later observer is not handed a stale join
        // on registration; onChanged ignores null.
        VipJoinRoomLiveData.INSTANCE.getLiveData().postValue(null);
    }

    /**************************
     /*              init
     **************************/
    private void initView() {
        recyclerView = root.findViewById(R.id.recycler_view);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new BaseRvAdapter();
        adapter.register(VipJoinRoom.class, new VipJoinRoomViewBinder());
        // This observer drives the display cycle: each insertion starts a removal timer, and each
        // removal pulls the next join.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                // The slot is free again, so the next queued join, if any, is shown.
                takeJoin();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                try {
                    // takeJoin adds one item to an empty list, so positionStart points at the join
                    // just inserted.
                    VipJoinRoom joinRoom = (VipJoinRoom) adapter.getItems().get(positionStart);
                    if (giftDisposableMap == null) {
                        giftDisposableMap = new HashMap<>(16);
                    }
                    // An equal join that already has a running timer is not timed twice.
                    Disposable disposable = giftDisposableMap.get(joinRoom);
                    if (disposable == null) {
                        // remove the entry again after it has been shown for a while
                        disposable = Flowable.just(joinRoom)
                                .delay(2, TimeUnit.SECONDS)
                                .singleOrError()
                                .compose(new ResultSingleTransformer<>())
                                .subscribeWith(new DisposableSingleObserver<VipJoinRoom>() {
                                    @Override
                                    public void onSuccess(VipJoinRoom vipJoinRoom) {
                                        try {
                                            // Dropping the map entry first lets an equal join be
                                            // timed again, also the one that the removal below
                                            // takes from the queue at once.
                                            giftDisposableMap.remove(vipJoinRoom);
                                            adapter.remove(vipJoinRoom);
                                        } catch (Throwable e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }
                                });
                        // Kept so onDestroy can dispose the timer if the fragment goes away before
                        // it fires.
                        giftDisposableMap.put(joinRoom, disposable);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        SlideInLeftAnimator animator = new SlideInLeftAnimator();
        animator.setSupportsChangeAnimations(false);
        animator.setChangeDuration(0);
        recyclerView.setHasFixedSize(true);
        // A cache of one view matches the single item shown at a time.
        recyclerView.setItemViewCacheSize(1);
        recyclerView.setItemAnimator(animator);
        recyclerView.setAdapter(adapter);
    }

    private void initLiveData() {
        // Null values, such as the one posted in onDestroyView, are skipped.
        VipJoinRoomLiveData.INSTANCE.getLiveData().observeForever(observer = new Observer<VipJoinRoom>() {
            @Override
            public void onChanged(VipJoinRoom joinRoom) {
                if (joinRoom != null) {
                    messageProcess(joinRoom);
                }
            }
        });
        RoomSettingLiveData.INSTANCE.getLiveData().observe(this, new Observer<RoomSetting>() {
            @Override
            public void onChanged(RoomSetting roomSetting) {
                // Turning the effect off drops only the waiting joins; the join on screen stays
                // until its timer removes it.
                if (roomSetting != null && !roomSetting.isShowVipJoinEffect) {
                    getQueue().clear();
                }
            }
        });
    }

    /**************************
     /*          process
     **************************/
    private void messageProcess(VipJoinRoom joinRoom) {
        if (joinRoom == null) return;
        // A join equal to the one on screen is dropped.
        if (adapter != null && adapter.getItems().contains(joinRoom)) return;
        RoomSetting roomSetting = RoomSettingLiveData.INSTANCE.getRoomSetting();
        boolean enable = roomSetting.isShowVipJoinEffect;
        // own join is shown even when the effect is switched off
        if (!enable && !MemberInfoLiveData.getId().equals(joinRoom.memberId)) return;
        // Queue first, then try to show; if the slot is free the join appears at once, otherwise
        // it waits for the current removal.
        getQueue().add(joinRoom);
        takeJoin();
    }

    /**
     * Does nothing while an item is on screen. Example: joins A, B and C arriving together show A
     * at 0 s, B at about 2 s and C at about 4 s, and the layout collapses at about 6.3 s.
     */
    private void takeJoin() {
        if (adapter.getItemCount() < 1) {
            // A new join into an empty list cancels a pending collapse so the layout is not shrunk
            // after being re-expanded.
            if (hideLayoutDisposable != null) {
                hideLayoutDisposable.dispose();
                hideLayoutDisposable = null;
            }
            if (getQueue().size() > 0) {
                Context context = getContext();
                // The parent and the list are both set to 36 dp; this is skipped when the parent
                // is not a View.
                if (recyclerView.getParent() instanceof View) {
                    View root = (View) recyclerView.getParent();
                    ViewGroup.LayoutParams lp = root.getLayoutParams();
                    lp.height = SizeUtils.dp2px(context, 36);
                    root.setLayoutParams(lp);
                    lp = recyclerView.getLayoutParams();
                    lp.height = SizeUtils.dp2px(context, 36);
                    recyclerView.setLayoutParams(lp);
                }
                // adapter.add fires onItemRangeInserted, which starts the 2-second removal timer
                // for this join.
                adapter.add(getQueue().poll());
            } else {
                // collapse the layout shortly after the queue runs empty
                hideLayoutDisposable = Flowable.just("")
                        .delay(300, TimeUnit.MILLISECONDS)
                        .compose(new ResultFlowableTransformer<>())
                        .subscribeWith(new DisposableSubscriber<String>() {
                            @Override
                            public void onNext(String s) {
                                Context context = getContext();
                                if (recyclerView.getParent() instanceof View) {
                                    View root = (View) recyclerView.getParent();
                                    ViewGroup.LayoutParams lp = root.getLayoutParams();
                                    // Zero height on the parent and the list hides the strip until
                                    // the next join re-expands it.
                                    lp.height = SizeUtils.dp2px(context, 0);
                                    root.setLayoutParams(lp);
                                    lp = recyclerView.getLayoutParams();
                                    lp.height = SizeUtils.dp2px(context, 0);
                                    recyclerView.setLayoutParams(lp);
                                }
                            }

                            @Override
                            public void onError(Throwable t) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                // The collapse timer is also registered with DisposableManager against this
                // fragment, besides the field used to cancel it.
                DisposableManager.getInstance().add(this, hideLayoutDisposable);
            }
        }
    }

    /**************************
     /*        support
     **************************/
    private LinkedList<VipJoinRoom> getQueue() {
        if (joinQueue == null) {
            joinQueue = new LinkedList<>();
        }
        return joinQueue;
    }

    /**************************
     /*            test
     **************************/
    private void test() {
        // Simulation runs only for a logged-in member.
        if (TextUtils.isEmpty(MemberInfoLiveData.getToken())) {
            return;
        }
        // intervalRange(1, 9, 0, 6 s) emits 1 to 9, the first at once and then one every 6
        // seconds, so nine fake joins over 48 seconds.
        DisposableManager.getInstance().add(this, Flowable.intervalRange(1, 9, 0, 6, TimeUnit.SECONDS)
                .compose(new ResultFlowableTransformer<>())
                .subscribeWith(new DisposableSubscriber<Long>() {
                    @Override
                    public void onNext(Long count) {
                        String nickName = MemberInfoLiveData.getInfo().nickname;
                        String memberId = MemberInfoLiveData.getInfo().id;
                        String avatar = MemberInfoLiveData.getInfo().avatar;
                        ChatRoomData<VipJoinRoom> joinRoomData = new ChatRoomData<>();
                        joinRoomData.msgUuid = String.valueOf(System.currentTimeMillis());
                        joinRoomData.anchorId = getRoom.room.anchorId;
                        VipJoinRoom joinRoom = new VipJoinRoom();
                        joinRoom.nickname = nickName;
                        joinRoom.memberId = memberId;
                        joinRoom.avatar = avatar;
                        int type = count.intValue();
                        // The emitted count, 1 to 9, becomes the VIP level of the fake join.
                        joinRoom.vipId = type;
                        joinRoomData.data = joinRoom;
                        // The join carries the member's own id, so it passes the filter even when
                        // the effect is switched off.
                        VipJoinRoomLiveData.INSTANCE.getLiveData().postValue(joinRoom);

                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
