/*
 * Acts as the local-store implementation of LiveDataSource, covering live start and end, room
 * setup, rewards, moderation, locks, voice links, PK interaction and room queries. A single
 * stateless instance is created lazily by getInstance under double-checked locking and shared by
 * all callers. Every override ignores its arguments and returns null. This applies both to methods
 * typed as Flowable and to those typed as Completable, so a caller must null-check the result
 * before subscribing, composing or waiting for completion.
 */
package com.obronia.repository.data.source.local.mallwin;

import com.obronia.repository.data.model.common.PageResult;
import com.obronia.repository.data.model.params.common.Page;
import com.obronia.repository.data.model.params.repository.mallwin.live.AnchorIdParams;
import com.obronia.repository.data.model.params.repository.mallwin.live.AnchorRoomTypeParams;
import com.obronia.repository.data.model.params.repository.mallwin.live.ApplyHandleParams;
import com.obronia.repository.data.model.params.repository.mallwin.live.CategoryType;
import com.obronia.repository.data.model.params.repository.mallwin.live.DanmaParams;
import com.obronia.repository.data.model.params.repository.mallwin.live.FeatureMessageParams;
import com.obronia.repository.data.model.params.repository.mallwin.live.ForbidStatusParams;
import com.obronia.repository.data.model.params.repository.mallwin.live.GetRoomDetailsParams;
import com.obronia.repository.data.model.params.repository.mallwin.live.GetRoomParams;
import com.obronia.repository.data.model.params.repository.mallwin.live.HandleSettingType;
import com.obronia.repository.data.model.params.repository.mallwin.live.InteractiveApplyParams;
import com.obronia.repository.data.model.params.repository.mallwin.live.LiveShareParams;
import com.obronia.repository.data.model.params.repository.mallwin.live.LiveStartParams;
import com.obronia.repository.data.model.params.repository.mallwin.live.MemberOperateParams;
import com.obronia.repository.data.model.params.repository.mallwin.live.MsgRevokeParams;
import com.obronia.repository.data.model.params.repository.mallwin.live.NoTalkingParams;
import com.obronia.repository.data.model.params.repository.mallwin.live.PKApplyParams;
import com.obronia.repository.data.model.params.repository.mallwin.live.PayRoomTicketParams;
import com.obronia.repository.data.model.params.repository.mallwin.live.PushStreamParams;
import com.obronia.repository.data.model.params.repository.mallwin.live.PwdApplyHandleParams;
import com.obronia.repository.data.model.params.repository.mallwin.live.PwdRoomInviteParams;
import com.obronia.repository.data.model.params.repository.mallwin.live.PwdVerificationParams;
import com.obronia.repository.data.model.params.repository.mallwin.live.RebroadcastParams;
import com.obronia.repository.data.model.params.repository.mallwin.live.RegularRoomInitParams;
import com.obronia.repository.data.model.params.repository.mallwin.live.RewardParams;
import com.obronia.repository.data.model.params.repository.mallwin.live.RewardRankListParams;
import com.obronia.repository.data.model.params.repository.mallwin.live.RoomInitParams;
import com.obronia.repository.data.model.params.repository.mallwin.live.SetAnchorSwitchParams;
import com.obronia.repository.data.model.params.repository.mallwin.live.SetLiveScreenParams;
import com.obronia.repository.data.model.params.repository.mallwin.live.SetLockParams;
import com.obronia.repository.data.model.params.repository.mallwin.live.SetRoomMangerParams;
import com.obronia.repository.data.model.params.repository.mallwin.live.SetTopMsgParams;
import com.obronia.repository.data.model.params.repository.mallwin.live.ShowTagTheme;
import com.obronia.repository.data.model.params.repository.mallwin.live.StartInitParams;
import com.obronia.repository.data.model.params.repository.mallwin.live.VerifyJoinParams;
import com.obronia.repository.data.model.params.repository.mallwin.live.VerifyLockParams;
import com.obronia.repository.data.model.params.repository.mallwin.live.VoiceApplyHandleParams;
import com.obronia.repository.data.model.params.repository.mallwin.live.VoiceApplyParams;
import com.obronia.repository.data.model.params.repository.mallwin.live.VoiceHangupParams;
import com.obronia.repository.data.model.params.repository.mallwin.live.VoiceListParams;
import com.obronia.repository.data.model.params.repository.mallwin.live.VoiceRoomSetParams;
import com.obronia.repository.data.model.response.repository.mallwin.anchor.ranking.RankModel;
import com.obronia.repository.data.model.response.repository.mallwin.live.AgoraInfo;
import com.obronia.repository.data.model.response.repository.mallwin.live.AnchorVideoModel;
import com.obronia.repository.data.model.response.repository.mallwin.live.ForbidStatus;
import com.obronia.repository.data.model.response.repository.mallwin.live.GetRoom;
import com.obronia.repository.data.model.response.repository.mallwin.live.GetRoomDetails;
import com.obronia.repository.data.model.response.repository.mallwin.live.HandleSettings;
import com.obronia.repository.data.model.response.repository.mallwin.live.HistoryMessage;
import com.obronia.repository.data.model.response.repository.mallwin.live.JocloudInfo;
import com.obronia.repository.data.model.response.repository.mallwin.live.LiveEndModel;
import com.obronia.repository.data.model.response.repository.mallwin.live.LiveStartInitModel;
import com.obronia.repository.data.model.response.repository.mallwin.live.LiveStartModel;
import com.obronia.repository.data.model.response.repository.mallwin.live.LiverGame;
import com.obronia.repository.data.model.response.repository.mallwin.live.LockInfo;
import com.obronia.repository.data.model.response.repository.mallwin.live.MatchDetailsModel;
import com.obronia.repository.data.model.response.repository.mallwin.live.OfficialRoomSetting;
import com.obronia.repository.data.model.response.repository.mallwin.live.OnLineMember;
import com.obronia.repository.data.model.response.repository.mallwin.live.OperateMember;
import com.obronia.repository.data.model.response.repository.mallwin.live.PKMemberModel;
import com.obronia.repository.data.model.response.repository.mallwin.live.PrivateModel;
import com.obronia.repository.data.model.response.repository.mallwin.live.PullUrlModel;
import com.obronia.repository.data.model.response.repository.mallwin.live.PushStreamInfo;
import com.obronia.repository.data.model.response.repository.mallwin.live.Rebroadcast;
import com.obronia.repository.data.model.response.repository.mallwin.live.RewardTime;
import com.obronia.repository.data.model.response.repository.mallwin.live.RiskControlModel;
import com.obronia.repository.data.model.response.repository.mallwin.live.RoomInit;
import com.obronia.repository.data.model.response.repository.mallwin.live.RoomMemberInfo;
import com.obronia.repository.data.model.response.repository.mallwin.live.ShowTagModel;
import com.obronia.repository.data.model.response.repository.mallwin.live.ShowTagModelV2;
import com.obronia.repository.data.model.response.repository.mallwin.live.VerifyJoinModel;
import com.obronia.repository.data.model.response.repository.mallwin.live.VoiceApplyUser;
import com.obronia.repository.data.model.response.repository.mallwin.live.YxUser;
import com.obronia.repository.data.model.response.repository.mallwin.voice.VoiceLinkUser;
import com.obronia.repository.data.source.declare.mallwin.LiveDataSource;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

/**
 * 直播相关的数据源
 */
public class LiveLocalDataSource implements LiveDataSource {
    /**
     * Holds the one shared instance. volatile guarantees that a non-null read outside the lock
     * sees the object fully constructed.
     */
    private volatile static LiveLocalDataSource INSTANCE = null;

    /**
     * Private constructor, so getInstance is the sole entry point. No fields are initialized, so
     * construction cannot fail.
     */
    private LiveLocalDataSource() {
    }

    public static LiveLocalDataSource getInstance() {
        // Unsynchronized check lets every call after the first return without locking.
        if (INSTANCE == null) {
            synchronized (LiveLocalDataSource.class) {
                // Repeated inside the lock because another thread may have created the instance
                // between the outer check and acquiring the lock.
                if (INSTANCE == null) {
                    INSTANCE = new LiveLocalDataSource();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * StartInitParams is not read. The caller receives null rather than a LiveStartInitModel
     * stream.
     */
    @Override
    public Flowable<LiveStartInitModel> startInit(StartInitParams params) {
        return null;
    }

    @Override
    public Flowable<Rebroadcast> rebroadcast() {
        return null;
    }

    /**
     * The parameterless rebroadcast and this version both return null, so choosing between them
     * makes no difference here.
     */
    @Override
    public Flowable<Rebroadcast> rebroadcastV2(RebroadcastParams params) {
        return null;
    }

    /**
     * Completable-typed methods such as this one also return null, not a completed Completable.
     * Calling subscribe or blockingAwait on the result would throw NullPointerException.
     */
    @Override
    public Completable setLiveScreen(SetLiveScreenParams params) {
        return null;
    }

    @Override
    public Completable setAnchorSwitch(SetAnchorSwitchParams params) {
        return null;
    }

    /**
     * The token overload behaves the same as the single-argument form: token and params are both
     * ignored.
     */
    @Override
    public Completable setAnchorSwitch(SetAnchorSwitchParams params, String token) {
        return null;
    }

    @Override
    public Flowable<LiveStartModel> start(LiveStartParams params) {
        return null;
    }

    /**
     * Takes no arguments and returns null, so there is no LiveEndModel to read after a live
     * session ends.
     */
    @Override
    public Flowable<LiveEndModel> end() {
        return null;
    }

    /**
     * The reward parameters are not validated or stored, and nothing is recorded locally.
     */
    @Override
    public Completable reward(RewardParams params) {
        return null;
    }

    @Override
    public Completable payRoomTicket(PayRoomTicketParams params) {
        return null;
    }

    /**
     * No join check is performed. The result is null, not a VerifyJoinModel stream.
     */
    @Override
    public Flowable<VerifyJoinModel> verifyJoin(VerifyJoinParams params) {
        return null;
    }

    @Override
    public Flowable<PrivateModel> privsList() {
        return null;
    }

    /**
     * The categoryType argument is ignored, so every category yields the same null result. The
     * same holds for the ShowTagTheme variant below.
     */
    @Override
    public Flowable<ShowTagModel> showTag(CategoryType categoryType) {
        return null;
    }

    @Override
    public Flowable<ShowTagModelV2> showTagV2(ShowTagTheme showTagTheme) {
        return null;
    }

    /**
     * memberId is not used. The result is null rather than a Completable that signals success.
     */
    @Override
    public Completable heart(String memberId) {
        return null;
    }

    @Override
    public Flowable<Boolean> anchorHeart(String anchorId) {
        return null;
    }

    /**
     * Same as the single-argument anchorHeart: token and anchorId are ignored and null is returned
     * instead of a Flowable of Boolean.
     */
    @Override
    public Flowable<Boolean> anchorHeart(String token, String anchorId) {
        return null;
    }

    @Override
    public Completable featureMessage(FeatureMessageParams params) {
        return null;
    }

    @Override
    public Completable outRoom(String anchorId) {
        return null;
    }

    /**
     * AnchorRoomTypeParams is not read. This method and jocloud both return null instead of
     * connection info.
     */
    @Override
    public Flowable<AgoraInfo> agora(AnchorRoomTypeParams params) {
        return null;
    }

    @Override
    public Flowable<JocloudInfo> jocloud(AnchorRoomTypeParams params) {
        return null;
    }

    @Override
    public Flowable<PushStreamInfo> pushStream(PushStreamParams params) {
        return null;
    }

    /**
     * pullProtocolType is not range-checked, and any value, including zero or negative, gives
     * null.
     */
    @Override
    public Flowable<PullUrlModel> pullUrl(String anchorId, int pullProtocolType) {
        return null;
    }

    @Override
    public Flowable<List<RiskControlModel>> riskControlList() {
        return null;
    }

    /**
     * rankListParams is ignored, and the result is null rather than an empty list stream.
     */
    @Override
    public Flowable<List<RankModel>> rewardList(RewardRankListParams rankListParams) {
        return null;
    }

    @Override
    public Flowable<List<OnLineMember>> onlineMemberList(AnchorIdParams params) {
        return null;
    }

    @Override
    public Flowable<List<RewardTime>> rewardTime() {
        return null;
    }

    /**
     * roomInit and regularRoomInit both ignore their parameters and return null in place of a
     * RoomInit stream.
     */
    @Override
    public Flowable<RoomInit> roomInit(RoomInitParams params) {
        return null;
    }

    @Override
    public Flowable<RoomInit> regularRoomInit(RegularRoomInitParams params) {
        return null;
    }

    @Override
    public Flowable<YxUser> yxUser() {
        return null;
    }

    /**
     * anchorId and, in getMatchGameUrl, id are not read. Both return null instead of a LiverGame
     * stream.
     */
    @Override
    public Flowable<LiverGame> getLiveGameUrl(String anchorId) {
        return null;
    }

    @Override
    public Flowable<LiverGame> getMatchGameUrl(String id) {
        return null;
    }

    /**
     * MemberOperateParams is not read. The same holds for mute, roomMute, forbid and forcedEnd
     * below, which also return null.
     */
    @Override
    public Completable kickOut(MemberOperateParams params) {
        return null;
    }

    /**
     * The paged list methods ignore page as well as params, so no page size or offset rule applies
     * here.
     */
    @Override
    public Flowable<PageResult<OperateMember>> kickOutList(AnchorIdParams params, Page page) {
        return null;
    }

    @Override
    public Completable mute(MemberOperateParams params) {
        return null;
    }

    @Override
    public Completable roomMute(MemberOperateParams params) {
        return null;
    }

    @Override
    public Flowable<PageResult<OperateMember>> roomMuteList(AnchorIdParams params, Page page) {
        return null;
    }

    @Override
    public Completable setRoomManage(SetRoomMangerParams params) {
        return null;
    }

    @Override
    public Flowable<PageResult<OperateMember>> roomManageList(AnchorIdParams params, Page page) {
        return null;
    }

    /**
     * Null is returned in place of a list of privilege strings. Callers cannot treat this as an
     * empty list without a null check first.
     */
    @Override
    public Flowable<List<String>> roomManagePrivsList(AnchorIdParams params) {
        return null;
    }

    @Override
    public Completable forbid(MemberOperateParams params) {
        return null;
    }

    @Override
    public Completable forcedEnd(MemberOperateParams params) {
        return null;
    }

    /**
     * HandleSettingType is not consulted, and every type gets the same null result.
     */
    @Override
    public Flowable<HandleSettings> handleSettings(HandleSettingType type) {
        return null;
    }

    @Override
    public Flowable<ForbidStatus> forbidStatus(ForbidStatusParams params) {
        return null;
    }

    @Override
    public Flowable<RoomMemberInfo> roomMemberInfo(AnchorIdParams params) {
        return null;
    }

    /**
     * Neither setLock nor verifyLock stores or compares any lock data. setLock returns a null
     * Completable and verifyLock returns null instead of a LockInfo stream.
     */
    @Override
    public Completable setLock(SetLockParams params) {
        return null;
    }

    @Override
    public Flowable<LockInfo> verifyLock(VerifyLockParams params) {
        return null;
    }

    /**
     * DanmaParams is not read and no message is kept. This also holds for setTopMsg and
     * setNoTalking.
     */
    @Override
    public Completable sendBarrage(DanmaParams params) {
        return null;
    }

    @Override
    public Completable setTopMsg(SetTopMsgParams params) {
        return null;
    }

    @Override
    public Completable setNoTalking(NoTalkingParams params) {
        return null;
    }

    /**
     * Typed as a Flowable of Integer, but the result is null, so no status code is produced.
     * postPwdVerification behaves the same.
     */
    @Override
    public Flowable<Integer> postPwdApply(AnchorIdParams params) {
        return null;
    }

    @Override
    public Flowable<Integer> postPwdVerification(PwdVerificationParams params) {
        return null;
    }

    @Override
    public Completable postPwdRoomInvite(PwdRoomInviteParams params) {
        return null;
    }

    /**
     * page is ignored, and null is returned instead of a PageResult of pending applications.
     */
    @Override
    public Flowable<PageResult<OperateMember>> postPwdLockApplyList(Page page) {
        return null;
    }

    @Override
    public Completable postPwdLockApplyHandle(PwdApplyHandleParams params) {
        return null;
    }

    /**
     * Null is returned in place of the message list. msgRevoke after it likewise returns null and
     * removes nothing.
     */
    @Override
    public Flowable<List<HistoryMessage>> historyMessage(AnchorIdParams params) {
        return null;
    }

    @Override
    public Completable msgRevoke(MsgRevokeParams params) {
        return null;
    }

    /**
     * The voice-link methods that follow, from apply through cancel, ignore their parameters and
     * each return null, whether typed as Flowable or Completable.
     */
    @Override
    public Flowable<Integer> voiceApply(VoiceApplyParams params) {
        return null;
    }

    @Override
    public Flowable<List<VoiceApplyUser>> voiceApplyList() {
        return null;
    }

    @Override
    public Flowable<List<VoiceLinkUser>> voiceList(VoiceListParams params) {
        return null;
    }

    @Override
    public Completable voiceApplyHandle(VoiceApplyHandleParams params) {
        return null;
    }

    @Override
    public Completable voiceHangup(VoiceHangupParams params) {
        return null;
    }

    @Override
    public Completable setRoomVoiceSetting(VoiceRoomSetParams params) {
        return null;
    }

    @Override
    public Completable voiceApplyCancel(AnchorIdParams params) {
        return null;
    }

    /**
     * matchId is not range-checked, so any int value gives null.
     */
    @Override
    public Flowable<MatchDetailsModel> getMatchDetails(int matchId) {
        return null;
    }

    @Override
    public Flowable<OfficialRoomSetting> getOfficialRoomSetting(String anchorId) {
        return null;
    }

    /**
     * Null is returned instead of a Flowable of String, so no notify response text is available.
     */
    @Override
    public Flowable<String> shareNotify(LiveShareParams params) {
        return null;
    }

    @Override
    public Flowable<PageResult<PKMemberModel>> getPKMemberList(Page page) {
        return null;
    }

    /**
     * Typed as a Flowable of Long, but null is returned and no application id is produced.
     */
    @Override
    public Flowable<Long> interactiveApply(InteractiveApplyParams params) {
        return null;
    }

    @Override
    public Completable interactiveHandle(ApplyHandleParams params) {
        return null;
    }

    /**
     * The PK apply and handle methods, like the plain interactive ones above, return null instead
     * of a Completable.
     */
    @Override
    public Completable pkInteractiveApply(PKApplyParams params) {
        return null;
    }

    @Override
    public Completable pkInteractiveHandle(ApplyHandleParams params) {
        return null;
    }

    /**
     * GetRoomParams and, in getRoomDetails, GetRoomDetailsParams are not read, and both return
     * null.
     */
    @Override
    public Flowable<GetRoom> getRoom(GetRoomParams params) {
        return null;
    }

    @Override
    public Flowable<GetRoomDetails> getRoomDetails(GetRoomDetailsParams params) {
        return null;
    }

    /**
     * anchorId is ignored, and the result is null rather than an AnchorVideoModel stream.
     */
    @Override
    public Flowable<AnchorVideoModel> getAnchorVideo(String anchorId) {
        return null;
    }
}
