/*
 * Implements LiveDataSource as one shared repository whose methods all forward their arguments to
 * the remote data source it was created with. Each method returns the RxJava stream from the
 * matching remote call. Flowable results are passed through compose with a new
 * ResultFlowableTransformer, and most Completable results go through a new
 * ResultCompletableTransformer; reward and payRoomTicket are the two exceptions and are returned
 * unchanged. roomInit is the only method that changes a result: it writes the requested anchor id
 * into the emitted object.
 */
package com.obronia.repository.data.resources.mallwin;

import com.obronia.http.data.completable.ResultCompletableTransformer;
import com.obronia.http.data.flowable.ResultFlowableTransformer;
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
import io.reactivex.functions.Function;

import java.util.List;

/**
 * Implements LiveDataSource and also wraps LiveDataSource instances, so it can be passed to any
 * code that expects a data source. Its constructor is private, so getInstance is the only way to
 * get one.
 */
public class LiveRepository implements LiveDataSource {

    /**
     * Stays null until the first getInstance call. It is volatile so that a thread reading it
     * outside the synchronized block sees a fully built repository once another thread has
     * assigned it.
     */
    private static volatile LiveRepository INSTANCE = null;
    /**
     * Every method in this class calls this source. It is assigned once in the constructor and
     * never changed, so the repository's behaviour depends on the remote source passed by the
     * first getInstance caller.
     */
    private final LiveDataSource mRemoteDataSource;
    private final LiveDataSource mLocalDataSource;

    /**
     * Private so that objects are built only through getInstance. It stores both sources without
     * checking for null, so a null remote source fails only when the first method is called, with
     * a NullPointerException.
     */
    private LiveRepository(LiveDataSource mRemoteDataSource,
                                LiveDataSource mLocalDataSource) {
        this.mRemoteDataSource = mRemoteDataSource;
        this.mLocalDataSource = mLocalDataSource;
    }

    /**
     * Returns the shared repository and creates it on the first call. Once INSTANCE is set, later
     * calls ignore their arguments. For example, a second call with a different remote source
     * still gets the repository bound to the first one.
     */
    public static LiveRepository getInstance(LiveDataSource remoteSource,
                                                  LiveDataSource localSource) {
        // Skipping the lock when an instance already exists means repeated lookups do not contend
        // on the class monitor.
        if (INSTANCE == null) {
            synchronized (LiveRepository.class) {
                // The assignment happens while holding the class lock, and the write to the
                // volatile field makes the finished object visible to threads that read INSTANCE
                // later.
                INSTANCE = new LiveRepository(remoteSource, localSource);
            }
        }
        return INSTANCE;
    }

    /**
     * Each Flowable method has this shape: call the remote source, then compose with a new
     * ResultFlowableTransformer. The diamond lets the compiler infer the transformer's type
     * arguments from the declared return type, here LiveStartInitModel.
     */
    @Override
    public Flowable<LiveStartInitModel> startInit(StartInitParams params) {
        return mRemoteDataSource
                .startInit(params)
                .compose(new ResultFlowableTransformer<>());
    }

    /**
     * Takes no arguments. rebroadcastV2 below sends RebroadcastParams but yields the same
     * Rebroadcast type, so callers read either result the same way.
     */
    @Override
    public Flowable<Rebroadcast> rebroadcast() {
        return mRemoteDataSource
                .rebroadcast()
                .compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<Rebroadcast> rebroadcastV2(RebroadcastParams params) {
        return mRemoteDataSource
                .rebroadcastV2(params)
                .compose(new ResultFlowableTransformer<>());
    }

    /**
     * Completable methods use ResultCompletableTransformer, which has no type argument. Callers
     * therefore learn only whether the request completed or failed; no value is returned.
     */
    @Override
    public Completable setLiveScreen(SetLiveScreenParams params) {
        return mRemoteDataSource
                .setLiveScreen(params)
                .compose(new ResultCompletableTransformer());
    }

    @Override
    public Completable setAnchorSwitch(SetAnchorSwitchParams params) {
        return mRemoteDataSource
                .setAnchorSwitch(params)
                .compose(new ResultCompletableTransformer());
    }

    /**
     * In this overload the token travels as a separate argument rather than inside params. Here
     * the token comes second, but in the anchorHeart overload it comes first.
     */
    @Override
    public Completable setAnchorSwitch(SetAnchorSwitchParams params, String token) {
        return mRemoteDataSource
                .setAnchorSwitch(params, token)
                .compose(new ResultCompletableTransformer());
    }

    @Override
    public Flowable<LiveStartModel> start(LiveStartParams params) {
        return mRemoteDataSource
                .start(params)
                .compose(new ResultFlowableTransformer<>());
    }

    /**
     * Takes no arguments, so nothing here says which session ends; the call is left entirely to
     * the remote source. The LiveEndModel result goes through the same transformer as start.
     */
    @Override
    public Flowable<LiveEndModel> end() {
        return mRemoteDataSource
                .end()
                .compose(new ResultFlowableTransformer<>());
    }

    /**
     * Unlike the other Completable methods, the remote Completable is returned as is, with no
     * compose step. Subscribers see exactly what the remote source emits.
     */
    @Override
    public Completable reward(RewardParams params) {
        return mRemoteDataSource.reward(params);
    }

    /**
     * Like reward, this returns the remote Completable without a transformer.
     */
    @Override
    public Completable payRoomTicket(PayRoomTicketParams params) {
        return mRemoteDataSource.payRoomTicket(params);
    }

    /**
     * The VerifyJoinModel arrives as a single emission after the transformer; the params are
     * forwarded as given.
     */
    @Override
    public Flowable<VerifyJoinModel> verifyJoin(VerifyJoinParams params) {
        return mRemoteDataSource
                .verifyJoin(params)
                .compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<PrivateModel> privsList() {
        return mRemoteDataSource
                .privsList()
                .compose(new ResultFlowableTransformer<>());
    }

    /**
     * showTag takes a CategoryType, while showTagV2 below takes a ShowTagTheme and returns the
     * separate ShowTagModelV2 type. The two are different calls, not overloads.
     */
    @Override
    public Flowable<ShowTagModel> showTag(CategoryType type) {
        return mRemoteDataSource
                .showTag(type)
                .compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<ShowTagModelV2> showTagV2(ShowTagTheme type) {
        return mRemoteDataSource
                .showTagV2(type)
                .compose(new ResultFlowableTransformer<>());
    }

    /**
     * heart returns a Completable, so it gives no value on success. anchorHeart below returns a
     * Flowable of Boolean.
     */
    @Override
    public Completable heart(String memberId) {
        return mRemoteDataSource
                .heart(memberId)
                .compose(new ResultCompletableTransformer());
    }

    /**
     * The Boolean comes from the remote source and reaches callers through onNext; this class does
     * not read or change it.
     */
    @Override
    public Flowable<Boolean> anchorHeart(String anchorId) {
        return mRemoteDataSource
                .anchorHeart(anchorId)
                .compose(new ResultFlowableTransformer<>());
    }

    /**
     * The token comes first and the anchor id second, and both are passed on in that order.
     * Swapping the two String arguments still compiles but sends each value in the other's place.
     */
    @Override
    public Flowable<Boolean> anchorHeart(String token, String anchorId) {
        return mRemoteDataSource
                .anchorHeart(token, anchorId)
                .compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Completable featureMessage(FeatureMessageParams params) {
        return mRemoteDataSource
                .featureMessage(params)
                .compose(new ResultCompletableTransformer());
    }

    /**
     * Takes a bare anchor id String rather than AnchorIdParams, unlike the member lists further
     * down.
     */
    @Override
    public Completable outRoom(String anchorId) {
        return mRemoteDataSource
                .outRoom(anchorId)
                .compose(new ResultCompletableTransformer());
    }

    /**
     * Takes the same AnchorRoomTypeParams as jocloud below. The two differ only in which remote
     * call is made and in the result type: AgoraInfo here, JocloudInfo there.
     */
    @Override
    public Flowable<AgoraInfo> agora(AnchorRoomTypeParams params) {
        return mRemoteDataSource
                .agora(params)
                .compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<JocloudInfo> jocloud(AnchorRoomTypeParams params) {
        return mRemoteDataSource
                .jocloud(params)
                .compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<PushStreamInfo> pushStream(PushStreamParams params) {
        return mRemoteDataSource
                .pushStream(params)
                .compose(new ResultFlowableTransformer<>());
    }

    /**
     * pullProtocolType is forwarded as a plain int with no range check, so any value the caller
     * passes reaches the remote source unchanged.
     */
    @Override
    public Flowable<PullUrlModel> pullUrl(String anchorId,int pullProtocolType) {
        return mRemoteDataSource
                .pullUrl(anchorId, pullProtocolType)
                .compose(new ResultFlowableTransformer<>());
    }

    /**
     * For list results the element type of the Flowable is the whole List. One emission carries
     * the full list rather than one item per element; this applies to rewardList, onlineMemberList
     * and rewardTime as well.
     */
    @Override
    public Flowable<List<RiskControlModel>> riskControlList() {
        return mRemoteDataSource
                .riskControlList()
                .compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<List<RankModel>> rewardList(RewardRankListParams params) {
        return mRemoteDataSource
                .rewardList(params)
                .compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<List<OnLineMember>> onlineMemberList(AnchorIdParams params) {
        return mRemoteDataSource
                .onlineMemberList(params)
                .compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<List<RewardTime>> rewardTime() {
        return mRemoteDataSource
                .rewardTime()
                .compose(new ResultFlowableTransformer<>());
    }

    /**
     * Does the same fetch and transform as the other methods, then adds a map step that writes the
     * requested anchor id onto the result. Downstream code can then read the anchor from
     * roomInit.im without keeping params. regularRoomInit below returns the same RoomInit type
     * without this step.
     */
    @Override
    public Flowable<RoomInit> roomInit(RoomInitParams params) {
        return mRemoteDataSource
                .roomInit(params)
                .compose(new ResultFlowableTransformer<>())
                .map(new Function<RoomInit, RoomInit>() {
                    @Override
                    public RoomInit apply(RoomInit roomInit) throws Exception {
                        // Changes the emitted object in place and needs im to be non-null. If im
                        // is null, apply throws a NullPointerException, which RxJava delivers to
                        // the subscriber as onError. For example, roomInit with params.anchorId
                        // set to A emits a RoomInit whose im.anchorId is A, whatever value the
                        // response carried before.
                        roomInit.im.anchorId = params.anchorId;
                        // Returns the same instance rather than a copy, so every reference to this
                        // RoomInit sees the changed anchorId.
                        return roomInit;
                    }
                });
    }

    @Override
    public Flowable<RoomInit> regularRoomInit(RegularRoomInitParams params) {
        return mRemoteDataSource
                .regularRoomInit(params)
                .compose(new ResultFlowableTransformer<>());
    }

    /**
     * Takes no arguments; the YxUser result is passed through the transformer like the others.
     */
    @Override
    public Flowable<YxUser> yxUser() {
        return mRemoteDataSource
                .yxUser()
                .compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<LiverGame> getLiveGameUrl(String anchorId) {
        return mRemoteDataSource
                .getLiveGameUrl(anchorId)
                .compose(new ResultFlowableTransformer<>());
    }

    /**
     * Returns the same LiverGame type as getLiveGameUrl but is keyed by a match id String.
     * getMatchDetails further down takes its match id as an int instead.
     */
    @Override
    public Flowable<LiverGame> getMatchGameUrl(String matchId) {
        return mRemoteDataSource
                .getMatchGameUrl(matchId)
                .compose(new ResultFlowableTransformer<>());
    }

    /**
     * kickOut, mute, roomMute, forbid and forcedEnd all take MemberOperateParams. The method
     * called, not the params type, decides which action the remote source performs.
     */
    @Override
    public Completable kickOut(MemberOperateParams params) {
        return mRemoteDataSource
                .kickOut(params)
                .compose(new ResultCompletableTransformer());
    }

    /**
     * This class does no paging of its own. Both AnchorIdParams and Page are forwarded unchanged,
     * and the PageResult from the remote source is returned after the transformer.
     */
    @Override
    public Flowable<PageResult<OperateMember>> kickOutList(AnchorIdParams params, Page page) {
        return mRemoteDataSource
                .kickOutList(params, page)
                .compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Completable mute(MemberOperateParams params) {
        return mRemoteDataSource
                .mute(params)
                .compose(new ResultCompletableTransformer());
    }

    /**
     * Has the same signature as mute above but makes a separate remote call, so the two are not
     * interchangeable.
     */
    @Override
    public Completable roomMute(MemberOperateParams params) {
        return mRemoteDataSource
                .roomMute(params)
                .compose(new ResultCompletableTransformer());
    }

    /**
     * Paged the same way as kickOutList: the AnchorIdParams and Page go through untouched.
     */
    @Override
    public Flowable<PageResult<OperateMember>> roomMuteList(AnchorIdParams params, Page page) {
        return mRemoteDataSource
                .roomMuteList(params, page)
                .compose(new ResultFlowableTransformer<>());
    }

    /**
     * Grants or changes a manager role through a Completable. The matching list is roomManageList
     * below.
     */
    @Override
    public Completable setRoomManage(SetRoomMangerParams params) {
        return mRemoteDataSource
                .setRoomManage(params)
                .compose(new ResultCompletableTransformer());
    }

    @Override
    public Flowable<PageResult<OperateMember>> roomManageList(AnchorIdParams params, Page page) {
        return mRemoteDataSource
                .roomManageList(params, page)
                .compose(new ResultFlowableTransformer<>());
    }

    /**
     * The privileges come back as plain strings in one List, with no mapping to a typed model.
     */
    @Override
    public Flowable<List<String>> roomManagePrivsList(AnchorIdParams params) {
        return mRemoteDataSource
                .roomManagePrivsList(params)
                .compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Completable forbid(MemberOperateParams params) {
        return mRemoteDataSource
                .forbid(params)
                .compose(new ResultCompletableTransformer());
    }

    /**
     * Shares MemberOperateParams with kickOut and the others. Only the remote method chosen makes
     * this a forced end rather than another member action.
     */
    @Override
    public Completable forcedEnd(MemberOperateParams params) {
        return mRemoteDataSource
                .forcedEnd(params)
                .compose(new ResultCompletableTransformer());
    }

    /**
     * The HandleSettingType argument goes to the remote source unchanged, and a single
     * HandleSettings object comes back.
     */
    @Override
    public Flowable<HandleSettings> handleSettings(HandleSettingType type) {
        return mRemoteDataSource
                .handleSettings(type)
                .compose(new ResultFlowableTransformer<>());
    }

    /**
     * Takes its own ForbidStatusParams rather than the MemberOperateParams used by forbid, and
     * returns a ForbidStatus value.
     */
    @Override
    public Flowable<ForbidStatus> forbidStatus(ForbidStatusParams params) {
        return mRemoteDataSource
                .forbidStatus(params)
                .compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<RoomMemberInfo> roomMemberInfo(AnchorIdParams params) {
        return mRemoteDataSource
                .roomMemberInfo(params)
                .compose(new ResultFlowableTransformer<>());
    }

    /**
     * setLock only reports completion. The lock details come from verifyLock below as a LockInfo.
     */
    @Override
    public Completable setLock(SetLockParams params) {
        return mRemoteDataSource
                .setLock(params)
                .compose(new ResultCompletableTransformer());
    }

    @Override
    public Flowable<LockInfo> verifyLock(VerifyLockParams params) {
        return mRemoteDataSource
                .verifyLock(params)
                .compose(new ResultFlowableTransformer<>());
    }

    /**
     * The DanmaParams payload is forwarded unchanged; success shows up only as completion.
     */
    @Override
    public Completable sendBarrage(DanmaParams params) {
        return mRemoteDataSource
                .sendBarrage(params)
                .compose(new ResultCompletableTransformer());
    }

    @Override
    public Completable setTopMsg(SetTopMsgParams params) {
        return mRemoteDataSource
                .setTopMsg(params)
                .compose(new ResultCompletableTransformer());
    }

    @Override
    public Completable setNoTalking(NoTalkingParams params) {
        return mRemoteDataSource
                .setNoTalking(params)
                .compose(new ResultCompletableTransformer());
    }

    /**
     * The Integer result is passed on as is; this class gives no meaning to any particular value.
     * postPwdVerification below works the same way.
     */
    @Override
    public Flowable<Integer> postPwdApply(AnchorIdParams params) {
        return mRemoteDataSource
                .postPwdApply(params)
                .compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<Integer> postPwdVerification(PwdVerificationParams params) {
        return mRemoteDataSource
                .postPwdVerification(params)
                .compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Completable postPwdRoomInvite(PwdRoomInviteParams params) {
        return mRemoteDataSource
                .postPwdRoomInvite(params)
                .compose(new ResultCompletableTransformer());
    }

    /**
     * Paged with only a Page and no AnchorIdParams, unlike kickOutList and the other member lists.
     */
    @Override
    public Flowable<PageResult<OperateMember>> postPwdLockApplyList(Page page) {
        return mRemoteDataSource
                .postPwdLockApplyList(page)
                .compose(new ResultFlowableTransformer<>());
    }

    /**
     * Takes PwdApplyHandleParams; interactiveHandle and pkInteractiveHandle below take the
     * separate ApplyHandleParams type.
     */
    @Override
    public Completable postPwdLockApplyHandle(PwdApplyHandleParams params) {
        return mRemoteDataSource
                .postPwdLockApplyHandle(params)
                .compose(new ResultCompletableTransformer());
    }

    /**
     * The whole history arrives as one List emission for the given AnchorIdParams.
     */
    @Override
    public Flowable<List<HistoryMessage>> historyMessage(AnchorIdParams params) {
        return mRemoteDataSource
                .historyMessage(params)
                .compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Completable msgRevoke(MsgRevokeParams params) {
        return mRemoteDataSource
                .msgRevoke(params)
                .compose(new ResultCompletableTransformer());
    }

    /**
     * Returns an Integer rather than completing silently. The value is forwarded without
     * interpretation, the same as for postPwdApply.
     */
    @Override
    public Flowable<Integer> voiceApply(VoiceApplyParams params) {
        return mRemoteDataSource
                .voiceApply(params)
                .compose(new ResultFlowableTransformer<>());
    }

    /**
     * Takes no parameters, so this class does not say which room's applications are listed.
     */
    @Override
    public Flowable<List<VoiceApplyUser>> voiceApplyList() {
        return mRemoteDataSource
                .voiceApplyList()
                .compose(new ResultFlowableTransformer<>());
    }

    /**
     * Yields VoiceLinkUser elements from the voice response package, not the VoiceApplyUser type
     * used by voiceApplyList.
     */
    @Override
    public Flowable<List<VoiceLinkUser>> voiceList(VoiceListParams params) {
        return mRemoteDataSource
                .voiceList(params)
                .compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Completable voiceApplyHandle(VoiceApplyHandleParams params) {
        return mRemoteDataSource
                .voiceApplyHandle(params)
                .compose(new ResultCompletableTransformer());
    }

    @Override
    public Completable voiceHangup(VoiceHangupParams params) {
        return mRemoteDataSource
                .voiceHangup(params)
                .compose(new ResultCompletableTransformer());
    }

    @Override
    public Completable setRoomVoiceSetting(VoiceRoomSetParams params) {
        return mRemoteDataSource
                .setRoomVoiceSetting(params)
                .compose(new ResultCompletableTransformer());
    }

    /**
     * Cancels with AnchorIdParams rather than one of the voice parameter types the other voice
     * calls use.
     */
    @Override
    public Completable voiceApplyCancel(AnchorIdParams params) {
        return mRemoteDataSource
                .voiceApplyCancel(params)
                .compose(new ResultCompletableTransformer());
    }

    /**
     * The match id is an int here but a String in getMatchGameUrl.
     */
    @Override
    public Flowable<MatchDetailsModel> getMatchDetails(int matchId) {
        return mRemoteDataSource
                .getMatchDetails(matchId)
                .compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<OfficialRoomSetting> getOfficialRoomSetting(String anchorId) {
        return mRemoteDataSource
                .getOfficialRoomSetting(anchorId)
                .compose(new ResultFlowableTransformer<>());
    }

    /**
     * The String result is forwarded through the transformer and not parsed here.
     */
    @Override
    public Flowable<String> shareNotify(LiveShareParams params) {
        return mRemoteDataSource
                .shareNotify(params)
                .compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<PageResult<PKMemberModel>> getPKMemberList(Page page) {
        return mRemoteDataSource
                .getPKMemberList(page)
                .compose(new ResultFlowableTransformer<>());
    }

    /**
     * Yields a Long from the remote source; interactiveHandle below takes ApplyHandleParams to act
     * on the application.
     */
    @Override
    public Flowable<Long> interactiveApply(InteractiveApplyParams params) {
        return mRemoteDataSource
                .interactiveApply(params)
                .compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Completable interactiveHandle(ApplyHandleParams params) {
        return mRemoteDataSource
                .interactiveHandle(params)
                .compose(new ResultCompletableTransformer());
    }

    /**
     * Takes PKApplyParams but returns only completion, unlike interactiveApply, which returns a
     * Long.
     */
    @Override
    public Completable pkInteractiveApply(PKApplyParams params) {
        return mRemoteDataSource
                .pkInteractiveApply(params)
                .compose(new ResultCompletableTransformer());
    }

    /**
     * Uses the same ApplyHandleParams as interactiveHandle but makes a separate PK remote call.
     */
    @Override
    public Completable pkInteractiveHandle(ApplyHandleParams params) {
        return mRemoteDataSource
                .pkInteractiveHandle(params)
                .compose(new ResultCompletableTransformer());
    }

    /**
     * getRoom, getRoomDetails and getAnchorVideo follow the same fetch-then-compose pattern, with
     * each transformer's types inferred from the return type.
     */
    @Override
    public Flowable<GetRoom> getRoom(GetRoomParams params) {
        return mRemoteDataSource.getRoom(params)
                .compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<GetRoomDetails> getRoomDetails(GetRoomDetailsParams params) {
        return mRemoteDataSource.getRoomDetails(params)
                .compose(new ResultFlowableTransformer<>());
    }

    /**
     * Takes a bare anchor id String, and the AnchorVideoModel result goes through the same
     * transformer as every other Flowable here.
     */
    @Override
    public Flowable<AnchorVideoModel> getAnchorVideo(String anchorId) {
        return mRemoteDataSource.getAnchorVideo(anchorId)
                .compose(new ResultFlowableTransformer<>());
    }
}
