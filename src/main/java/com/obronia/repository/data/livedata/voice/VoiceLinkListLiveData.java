/*
 * Keeps one app-wide list of voice-link seats for a live room and changes it from server calls and
 * from pushed updates. init loads the server's seat users into fixed seats 1 to N, plus extra
 * entries for the anchor and higher positions. Most other methods change entries of the list held
 * by the LiveData in place and then post that same list, so observers see each change. Kicks,
 * per-seat mike disabling and the room-wide mike switch first call the repository and only change
 * the list once the request succeeds. The last init call's seat count, anchor and schedule are
 * reused later by update and getSeatListByType.
 */
package com.obronia.repository.data.livedata.voice;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.obronia.lifecycle.ActivityManager;
import com.obronia.lifecycle.DisposableManager;
import com.obronia.repository.R;
import com.obronia.repository.data.exception.ResponseErrorException;
import com.obronia.repository.data.livedata.LiveAnchorRoomSettingLiveData;
import com.obronia.repository.data.livedata.LockVoiceInfoLiveData;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.model.params.repository.mallwin.live.VoiceHangupParams;
import com.obronia.repository.data.model.params.repository.mallwin.live.VoiceListParams;
import com.obronia.repository.data.model.params.repository.mallwin.live.VoiceRoomSetParams;
import com.obronia.repository.data.model.response.repository.mallwin.live.LockInfo;
import com.obronia.repository.data.model.response.repository.mallwin.voice.VoiceLinkUser;
import com.obronia.repository.data.resources.mallwin.LiveRepository;
import com.obronia.repository.data.source.local.mallwin.LiveLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.LiveRemoteDataSource;
import com.obronia.util.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Description:语音连麦列表
 */
public enum VoiceLinkListLiveData {
    /**
     * The single enum constant makes this a process-wide singleton, so every screen reads and
     * edits the same seat list and request state.
     */
    INSTANCE;
    /**
     * Created once when the enum initializes, from the shared remote and local data sources.
     */
    LiveRepository repository =
            LiveRepository.getInstance(
                    LiveRemoteDataSource.getInstance(),
                    LiveLocalDataSource.getInstance());
    /**
     * Created lazily by getLiveData; all reads and writes of the seat list go through it.
     */
    private MutableLiveData<List<VoiceLinkUser>> mutableLiveData;
    /**
     * Holds the last seat-list request so that a new init can cancel a load that is still running.
     */
    private Disposable initDisposable;
    /**
     * Holds the most recent room-setting request; each new request replaces the reference.
     */
    private Disposable roomSetDisposable;
    /**
     * Pending hang-up requests keyed by member id, so at most one request per member is kept here
     * at a time.
     */
    private LinkedHashMap<String, Disposable> hangupMap;

    private String anchorId;
    private String scheduleId;
    /**
     * Seat count from the last init; update compares the list size with it to decide whether to
     * reload.
     */
    private int MAX_SEAT;

    /**
     * getValue is overridden so that an unset LiveData returns a new empty list rather than null.
     * That list is not stored, so edits to it only persist once they are posted.
     */
    public MutableLiveData<List<VoiceLinkUser>> getLiveData() {
        if (mutableLiveData == null) {
            mutableLiveData = new MutableLiveData<List<VoiceLinkUser>>() {
                @Override
                public List<VoiceLinkUser> getValue() {
                    return super.getValue() == null ? new ArrayList<>() : super.getValue();
                }

                @Override
                public void setValue(List<VoiceLinkUser> value) {
                    super.setValue(value);
                }

                @Override
                public void postValue(final List<VoiceLinkUser> value) {
                    super.postValue(value);
                }
            };
        }
        return mutableLiveData;
    }


    /**
     * The fields are stored before the request starts, so later calls to update and
     * getSeatListByType use these ids even if the request fails.
     */
    public void init(final int initSeatSize, final String anchorId, final String scheduleId) {
        this.MAX_SEAT = initSeatSize;
        this.anchorId = anchorId;
        this.scheduleId = scheduleId;

        if (initDisposable != null) {
            initDisposable.dispose();
            initDisposable = null;
        }
        // True only when the logged-in member is this anchor and there is no schedule; it decides
        // where the seat lock flag comes from.
        final boolean anchorRoom = MemberInfoLiveData.getId().equals(anchorId) && TextUtils.isEmpty(scheduleId);

        // singleOrError turns the repository stream into a Single, so exactly one list is
        // delivered, or an error is delivered instead.
        initDisposable = repository.voiceList(new VoiceListParams(anchorId, scheduleId))
                .singleOrError()
                .subscribeWith(new DisposableSingleObserver<List<VoiceLinkUser>>() {
                    @Override
                    public void onSuccess(List<VoiceLinkUser> list) {
                        initList(list);
                    }

                    private void initList(final List<VoiceLinkUser> list) {
                        // Users not currently linking get their status from the state flag, NORMAL
                        // when it is true and MIKE_DISABLE when it is false. In an unscheduled
                        // room, the anchor's own entry is marked isAnchor.
                        for (VoiceLinkUser user : list) {
                            if (!user.isLinking()) {
                                user.linkStatus = user.state
                                        ? VoiceLinkUser.LinkStatus.NORMAL
                                        : VoiceLinkUser.LinkStatus.MIKE_DISABLE;
                            }
                            if (anchorId.equals(user.memberId) && TextUtils.isEmpty(scheduleId)) {
                                user.isAnchor = true;
                            }
                        }
                        LockInfo lockInfo = LockVoiceInfoLiveData.INSTANCE.getLiveData(anchorId).getValue();
                        // Empty seats are locked only when lock info exists, has a gift and is not
                        // unlocked. In the anchor's own room, the anchor room setting decides
                        // instead.
                        boolean lock = !(lockInfo == null ||
                                lockInfo.gift == null ||
                                lockInfo.isUnLock());
                        if (anchorRoom) {
                            lock = LiveAnchorRoomSettingLiveData.INSTANCE.get().isOpenVoiceLock;
                        }


                        // The current list is reused only if it already holds at least
                        // initSeatSize entries; otherwise it is emptied and rebuilt below.
                        List<VoiceLinkUser> initList = getAllSeatList();
                        if (initList.size() < initSeatSize) {
                            initList.clear();
                        }
                        //有数据
                        if (!initList.isEmpty()) {
                            //先找出相同的用户，然后更新数据
                            for (int i = 0; i < initList.size(); i++) {
                                for (VoiceLinkUser linkUser : list) {
                                    // Each existing seat takes its data from the first server user
                                    // at the same position. If it is the same member, the locally
                                    // held mikeIsOpen is kept, so a refresh does not undo the
                                    // user's own mike toggle.
                                    if (linkUser.pos == initList.get(i).pos) {
                                        if (linkUser.memberId != null &&
                                                linkUser.memberId.equals(initList.get(i).memberId)) {
                                            boolean mikeIsOpen = initList.get(i).mikeIsOpen;
                                            initList.get(i).copy(linkUser);
                                            initList.get(i).mikeIsOpen = mikeIsOpen;
                                        } else {
                                            initList.get(i).copy(linkUser);
                                        }
                                        break;
                                    }
                                }
                            }
                            //被踢下线的用户设置为空麦和锁麦
                            for (int i = 0; i < initList.size(); i++) {
                                // Seats whose entry is not in the server list are kicked and
                                // become empty or locked depending on the lock flag; contains
                                // depends on how VoiceLinkUser defines equality.
                                if (!list.contains(initList.get(i))) {
                                    initList.get(i).kick(lock);
                                }
                            }
                            for (VoiceLinkUser linkUser : list) {
                                // Server users beyond the fixed seats that the list does not
                                // already hold are appended at the end.
                                if (linkUser.pos > initSeatSize && !initList.contains(linkUser)) {
                                    initList.add(linkUser);
                                }
                            }
                        } else {
                            // Fresh build: positions 1 to initSeatSize all start locked or all
                            // start empty, depending on the lock flag.
                            initList = new ArrayList<>();
                            for (int a = 0; a < initSeatSize; a++) {
                                int pos = a + 1;
                                initList.add(lock
                                        ? VoiceLinkUser.lock(pos)
                                        : VoiceLinkUser.empty(pos));
                            }
                            for (VoiceLinkUser user : list) {
                                // The anchor and users beyond the seat count are appended as
                                // separate entries, and the anchor is moved to position -1. Any
                                // other user is copied into the seat with the same position.
                                if (user.pos > initSeatSize || user.isAnchor) {
                                    if (user.isAnchor) {
                                        user.pos = -1;
                                    }
                                    initList.add(user);
                                } else {
                                    for (VoiceLinkUser seat : initList) {
                                        if (seat.pos == user.pos) {
                                            seat.copy(user);
                                        }
                                    }
                                }
                            }
                            // Sorting by position puts the anchor first. Example: 8 seats, the
                            // anchor, a user at 3 and a user at 10 give the order -1, 1..8, 10,
                            // with seat 3 filled.
                            Collections.sort(initList, new Comparator<VoiceLinkUser>() {
                                @Override
                                public int compare(VoiceLinkUser o1, VoiceLinkUser o2) {
                                    return o1.pos - o2.pos;
                                }
                            });
                        }
                        // postValue applies the value later on the main thread, so a getValue call
                        // made straight after this may still return the previous list.
                        getLiveData().postValue(initList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });

        // The request is tied to whichever activity is on top, if any, so DisposableManager can
        // dispose it along with that activity.
        Activity activity = ActivityManager.getInstance().topOfStackActivity();
        if (activity != null) {
            DisposableManager.getInstance().add(activity, initDisposable);
        }
    }

    /**
     * The anchor is appended to whatever the list holds now. If nothing has been posted yet, the
     * posted list holds only the anchor.
     */
    public void setAnchorData(VoiceLinkUser anchor) {
        List<VoiceLinkUser> allSeatList = getAllSeatList();
        allSeatList.add(anchor);
        getLiveData().postValue(allSeatList);
    }

    /**
     * Only entries that are linking and whose identityType field is BYSTANDER are returned.
     */
    public List<VoiceLinkUser> getBystanderList() {
        List<VoiceLinkUser> resultList = new ArrayList<>();
        List<VoiceLinkUser> userList = getUserList();
        for (VoiceLinkUser user : userList) {
            if (user.identityType == VoiceLinkUser.IdentityType.BYSTANDER) {
                resultList.add(user);
            }
        }
        return resultList;
    }

    /**
     * Returns the first entry with this member id, or null when the id is null or not found.
     */
    public VoiceLinkUser getUserById(String memberId) {
        if (memberId == null) return null;
        List<VoiceLinkUser> list = getAllSeatList();
        for (VoiceLinkUser linkUser : list) {
            if (memberId.equals(linkUser.memberId)) {
                return linkUser;
            }
        }
        return null;
    }

    /**
     * After a fresh build in init, position -1 finds the anchor entry.
     */
    public VoiceLinkUser getUserByPos(int pos) {
        List<VoiceLinkUser> list = getAllSeatList();
        for (VoiceLinkUser linkUser : list) {
            if (linkUser.pos == pos) {
                return linkUser;
            }
        }
        return null;
    }

    //获取连麦用户
    public List<VoiceLinkUser> getUserList() {
        // Filters the whole list, including the anchor entry and extra entries, down to entries
        // that report isLinking.
        List<VoiceLinkUser> resultList = new ArrayList<>();
        List<VoiceLinkUser> allSeatList = getAllSeatList();
        for (VoiceLinkUser user : allSeatList) {
            if (user.isLinking()) {
                resultList.add(user);
            }
        }
        return resultList;
    }

    private List<VoiceLinkUser> getUserList(List<VoiceLinkUser> list) {
        // A null list gives an empty result rather than an exception.
        if (list == null) return new ArrayList<>();
        List<VoiceLinkUser> resultList = new ArrayList<>();
        for (VoiceLinkUser user : list) {
            if (user.isLinking()) {
                resultList.add(user);
            }
        }
        return resultList;
    }

    /**
     * Returns the list object held by the LiveData, not a copy, so the callers below change the
     * live data in place before posting it.
     */
    public List<VoiceLinkUser> getAllSeatList() {
        List<VoiceLinkUser> list = getLiveData().getValue();
        list = list == null ? new ArrayList<VoiceLinkUser>() : list;
        return list;
    }

    /**
     * Filters by getIdentityType(). Bystanders are left out whenever the scheduleId stored by the
     * last init is non-empty.
     */
    public List<VoiceLinkUser> getSeatListByType(VoiceLinkUser.IdentityType identityType) {
        List<VoiceLinkUser> list = getLiveData().getValue();
        list = list == null ? new ArrayList<VoiceLinkUser>() : list;
        List<VoiceLinkUser> resultList = new ArrayList<>();
        for (VoiceLinkUser user : list) {
            if (user.getIdentityType() == identityType) {
                if (identityType == VoiceLinkUser.IdentityType.BYSTANDER && !TextUtils.isEmpty(scheduleId)) {
                    //有排期时不添加旁观用户
                } else {
                    resultList.add(user);
                }
            }
        }
        return resultList;
    }

    //用户离开麦位
    public void standUp(boolean isAnchor, String anchorId, String memberId) {
        // The lock flag is worked out again on every pass: for the anchor's own room it comes from
        // the room setting, otherwise from the room's lock info.
        List<VoiceLinkUser> list = getAllSeatList();
        boolean lock;
        for (int i = 0; i < list.size(); i++) {
            if (isAnchor) {
                lock = LiveAnchorRoomSettingLiveData.INSTANCE.get().isOpenVoiceLock;
            } else {
                lock = !LockVoiceInfoLiveData.INSTANCE.getLiveData(anchorId).getValue().isUnLockRoom();
            }
            // When the anchor leaves their own room, every entry is kicked and the loop does not
            // stop early.
            if (isAnchor && anchorId.equals(memberId)) {
                list.get(i).kick(lock);
            } else {
                if (memberId.equals(list.get(i).memberId)) {
                    // A bystander's seat stays in the list but is kicked to empty or locked, while
                    // other identities are removed. The break makes the removal safe during index
                    // iteration.
                    if (list.get(i).getIdentityType() == VoiceLinkUser.IdentityType.BYSTANDER) {
                        list.get(i).kick(lock);
                    } else {
                        list.remove(i);
                    }
                    break;
                }
            }
        }
        getLiveData().postValue(list);
    }

    public boolean isLinking(String memberId) {
        List<VoiceLinkUser> list = getAllSeatList();
        // Builds a probe user from the id, so the result depends on how VoiceLinkUser defines
        // equality.
        return list.contains(new VoiceLinkUser(memberId));
    }

    //下麦
    public void postKick(final boolean isAnchor, final String anchorId, final String memberId, final String scheduleId) {
        // Defaults: no listener, and error toasts are shown.
        postKick(isAnchor, anchorId, memberId, scheduleId, null, true);
    }

    //下麦
    public void postKick(final boolean isAnchor, final String anchorId, final String memberId, final String scheduleId, boolean needErrorTips) {
        // Same as the full overload, without a listener.
        postKick(isAnchor, anchorId, memberId, scheduleId, null, needErrorTips);
    }

    //下麦
    public void postKick(final boolean isAnchor, final String anchorId, final String memberId, final String scheduleId, final OnEventListener listener) {
        // Same as the full overload, with error toasts shown.
        postKick(isAnchor, anchorId, memberId, scheduleId, listener, true);
    }

    public void postKick(final boolean isAnchor, final String anchorId, final String memberId, final String scheduleId, final OnEventListener listener, final boolean needErrorTips) {
        // An empty member id is treated as an offline user: a toast is shown if tips are wanted,
        // and no request is sent.
        if (TextUtils.isEmpty(memberId)) {
            if (needErrorTips) {
                final Activity activity = ActivityManager.getInstance().topOfStackActivity();
                ToastUtils.showShort(activity, R.string.chat_lib_user_is_off_line_tips);
            }
            return;
        }

        if (hangupMap == null) {
            hangupMap = new LinkedHashMap<>();
        }
        // A newer hang-up for the same member cancels and replaces the pending one, so only the
        // latest result changes the seats.
        if (hangupMap.get(memberId) != null) {
            hangupMap.get(memberId).dispose();
            hangupMap.remove(memberId);
        }
        Disposable disposable = repository.voiceHangup(new VoiceHangupParams(memberId, anchorId, scheduleId))
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        // Order on success: the listener runs first, then a toast if the kicked
                        // member is the current user, then the local seat removal through standUp.
                        if (listener != null) {
                            listener.onKickSuccess(memberId);
                        }
                        Activity activity = ActivityManager.getInstance().topOfStackActivity();
                        if (activity != null && memberId.equals(MemberInfoLiveData.getId())) {
                            ToastUtils.showShort(activity, activity.getString(R.string.chat_lib_voice_cut_down));
                        }
                        standUp(isAnchor, anchorId, memberId);
                        // After finishing, the member is dropped from the pending map; other
                        // requests are already in flight.
                        hangupMap.remove(memberId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (needErrorTips) {
                            // A message is shown only for ResponseErrorException, using that
                            // exception's error text; other failures are just logged.
                            if (e instanceof ResponseErrorException) {
                                final Activity activity = ActivityManager.getInstance().topOfStackActivity();
                                ToastUtils.showShort(activity, ((ResponseErrorException) e).error());
                            }
                        }
                        // On error the member is still dropped from the pending map.
                        hangupMap.remove(memberId);
                    }
                });
        // Stored after subscribing; the completion and error handlers remove the entry again.
        hangupMap.put(memberId, disposable);
    }

    /**
     * The stored entry is first overwritten with linkUser's data. When a non-anchor's mikes are
     * closed room-wide or at the seat, a toast is shown and nothing is switched or posted, though
     * the copied data stays in the list.
     */
    public void toggleMike(Context context, final VoiceLinkUser linkUser) {
        List<VoiceLinkUser> list = getAllSeatList();
        for (VoiceLinkUser user : list) {
            if (linkUser.memberId.equals(user.memberId)) {
                user.copy(linkUser);
                if (!linkUser.isAnchor && (isAllMikeClose() || user.linkStatus == VoiceLinkUser.LinkStatus.MIKE_DISABLE)) {
                    ToastUtils.showShort(context, context.getString(R.string.chat_lib_microphone_to_be_close));
                    return;
                }
                user.switchLocalMike();
                getLiveData().postValue(list);
                return;
            }
        }
    }

    /**
     * Unlike toggleMike there is no disable check; the mute state of the matching entry is always
     * switched and posted.
     */
    public void toggleMute(final VoiceLinkUser linkUser) {
        List<VoiceLinkUser> list = getAllSeatList();
        for (VoiceLinkUser user : list) {
            if (linkUser.memberId.equals(user.memberId)) {
                user.copy(linkUser);
                user.switchMute();
                getLiveData().postValue(list);
                return;
            }
        }
    }


    //连麦用户更新
    public void update(VoiceLinkUser linkUser) {
        // Entries at linkUser's position take its data when the identity type matches; otherwise
        // that seat is reset to empty. If the list has fewer entries than MAX_SEAT, it is reloaded
        // through init with the stored ids instead of being posted.
        List<VoiceLinkUser> list = getAllSeatList();
        for (VoiceLinkUser user : list) {
            if (user.pos == linkUser.pos) {
                if (linkUser.getIdentityType() == user.getIdentityType()) {
                    user.copy(linkUser);
                    // Takes the global mike state from the first linking user; unchanged if no
                    // user is linking.
                    List<VoiceLinkUser> linkingUsers = getUserList();
                    if (!linkingUsers.isEmpty()) {
                        user.allMikeOpen = linkingUsers.get(0).allMikeOpen;
                    }
                    if (list.size() < MAX_SEAT) {
                        init(MAX_SEAT, anchorId, scheduleId);
                        return;
                    }
                    getLiveData().postValue(list);
                } else {
                    user.copy(VoiceLinkUser.empty(user.pos));
                }
            }
            //角色从2变更的用户
            if (linkUser.memberId.equals(user.memberId) && user.role == 2 && user.role != linkUser.role) {
                //原来麦位设置为空
                user.copy(VoiceLinkUser.empty(user.pos));
            }
        }
        // A user not yet in the list, such as one at a new position, is appended, and the list is
        // posted again.
        if (!list.contains(linkUser)) {
            list.add(linkUser);
        }
        getLiveData().postValue(list);
    }

    /**
     * Applies a per-seat mike disable pushed from outside, with no server call; only the first
     * entry at that position changes.
     */
    public void imMikeDisable(final int pos, final boolean disable) {
        List<VoiceLinkUser> list = getAllSeatList();
        for (VoiceLinkUser user : list) {
            if (user.pos == pos) {
                user.linkStatus = disable
                        ? VoiceLinkUser.LinkStatus.MIKE_DISABLE
                        : VoiceLinkUser.LinkStatus.NORMAL;
                //沿用第一个连麦用户的全局开麦状态
                List<VoiceLinkUser> linkingUsers = getUserList();
                if (!linkingUsers.isEmpty()) {
                    user.allMikeOpen = linkingUsers.get(0).allMikeOpen;
                }
                getLiveData().postValue(list);
                return;
            }
        }
    }

    public void setSBMike(final String anchorId, final String scheduleId, final VoiceLinkUser voiceLinkUser) {
        // If the room-wide switch is closed, a request to reopen it is sent first. That call
        // returns at once when the mikes are not all closed.
        if (!voiceLinkUser.allMikeOpen) {
            postAllMikeClose(anchorId, scheduleId, false);
        }
        // Toggles the seat: an open room with a NORMAL seat asks the server to disable it, and any
        // other state asks it to enable. Example: allMikeOpen true with NORMAL gives true,
        // MIKE_DISABLE gives false.
        final boolean isDisable = voiceLinkUser.allMikeOpen && voiceLinkUser.linkStatus == VoiceLinkUser.LinkStatus.NORMAL;
        roomSetDisposable = repository.setRoomVoiceSetting(VoiceRoomSetParams.setSBDisableMike(anchorId, scheduleId, isDisable, voiceLinkUser.pos))
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        // The local status changes only after the server accepts, then update
                        // merges the user back into the list.
                        voiceLinkUser.linkStatus = isDisable
                                ? VoiceLinkUser.LinkStatus.MIKE_DISABLE
                                : VoiceLinkUser.LinkStatus.NORMAL;
                        //更新列表数据
                        update(voiceLinkUser);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    public void postAllMikeClose(final String anchorId, String scheduledId, final boolean close) {
        // No request is sent when the current room-wide state, as read by isAllMikeClose, already
        // matches the requested one.
        if (close == isAllMikeClose()) {
            return;
        }
        roomSetDisposable = repository.setRoomVoiceSetting(VoiceRoomSetParams.setAllDisableMike(anchorId, scheduledId, close))
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        // After success, every linking entry takes the new state, the list is
                        // posted and the anchor room setting is updated to match.
                        List<VoiceLinkUser> list = getAllSeatList();
                        for (VoiceLinkUser user : list) {
                            if (user.isLinking()) {
                                user.allMikeOpen = !close;
                            }
                        }
                        getLiveData().postValue(list);
                        LiveAnchorRoomSettingLiveData.INSTANCE.voiceLinkALLMikeDisable(close);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }


    /**
     * Applies a room-wide mike state pushed from outside, to linking entries only, with no server
     * call.
     */
    public void imMikeAllClose(String anchorId, boolean close) {
        List<VoiceLinkUser> list = getAllSeatList();
        for (VoiceLinkUser user : list) {
            if (user.isLinking()) {
                user.allMikeOpen = !close;
            }
        }

        getLiveData().postValue(list);
    }

    /**
     * True only if a linking entry marked isAnchor has allMikeOpen false; the anchor's flag serves
     * as the room-wide state.
     */
    public boolean isAllMikeClose() {
        List<VoiceLinkUser> temp = getUserList();
        for (VoiceLinkUser user : temp) {
            if (user.isAnchor && !user.allMikeOpen) {
                return true;
            }
        }
        return false;
    }

    /**
     * Has an empty default body so callers override only the events they handle; only postKick
     * invokes it, after a successful hang-up.
     */
    public static abstract class OnEventListener {
        public void onKickSuccess(String memberId) {
        }
    }
}
