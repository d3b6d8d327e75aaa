/*
 * Stateless adapter from LiveDataSource to LiveApi: each method gets LiveApi from HttpUtilFactory
 * for MallWinHttpUtil, turns its arguments into the request (mostly a RequestContent map,
 * sometimes a raw value) and composes a new HttpResultFlowableTransformer. Methods declared as
 * Completable then call ignoreElements, so the payload is dropped and only completion or the
 * transformer's error reaches the caller. Apart from the singleton reference the class has no
 * fields, so the methods share no state and need no call order; getInstance is the only way to
 * obtain the object.
 */
package com.obronia.repository.data.source.remote.mallwin;

import com.obronia.http.HttpUtilFactory;
import com.obronia.repository.data.api.mallwin.LiveApi;
import com.obronia.repository.data.model.common.PageResult;
import com.obronia.repository.data.model.params.RequestContent;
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
import com.obronia.repository.data.transform.flowable.HttpResultFlowableTransformer;
import com.obronia.repository.util.http.impl.MallWinHttpUtil;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import java.util.List;
import java.util.TimeZone;

/**
 * 直播: LiveApi over the main API client. Each call unwraps HttpResult; calls without a result
 * only complete.
 */
public class LiveRemoteDataSource implements LiveDataSource {

    /**
     * volatile makes a reference written inside the synchronized block visible, fully constructed,
     * to threads that read it outside the lock in getInstance.
     */
    private volatile static LiveRemoteDataSource INSTANCE = null;

    private LiveRemoteDataSource() {

    }

    /**
     * Double-checked locking: the unlocked check skips synchronization once the instance exists,
     * and the second check inside the lock stops two threads that both saw null from each creating
     * one.
     */
    public static LiveRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            synchronized (LiveRemoteDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LiveRemoteDataSource();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The params fields become the request map via RequestContent, dropping null fields; a null
     * params object yields an empty map rather than an exception.
     */
    @Override
    public Completable featureMessage(FeatureMessageParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .featureMessage(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    /**
     * handleSettingType.value() is evaluated while this method runs, so a null argument throws
     * NullPointerException here instead of producing an error in the stream.
     */
    @Override
    public Flowable<HandleSettings> handleSettings(HandleSettingType handleSettingType) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .handleSettings(handleSettingType.value())
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * Only paging is sent: a default Page gives the map page=1, limit=20, and a null Page sends an
     * empty map.
     */
    @Override
    public Flowable<PageResult<PKMemberModel>> getPKMemberList(Page params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .getPKMemberList(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * Same map as the overload below, with token handed to LiveApi as a separate argument instead
     * of inside the map.
     */
    @Override
    public Completable setAnchorSwitch(SetAnchorSwitchParams params, String token) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .setAnchorSwitch(RequestContent.create(params), token)
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    /**
     * No token argument here; the request carries only the converted params map.
     */
    @Override
    public Completable setAnchorSwitch(SetAnchorSwitchParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .setAnchorSwitch(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    /**
     * The result value is discarded by ignoreElements; callers learn only that the screen setting
     * call finished or failed.
     */
    @Override
    public Completable setLiveScreen(SetLiveScreenParams liveScreenParams) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .setLiveScreen(RequestContent.create(liveScreenParams))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    /**
     * Emits the unwrapped RoomMemberInfo; params whose fields are all null still sends a request,
     * just with an empty map.
     */
    @Override
    public Flowable<RoomMemberInfo> roomMemberInfo(AnchorIdParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .roomMemberInfo(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * The tag type is sent as the enum's position plus one, so the first CategoryType constant
     * sends 1 and the third sends 3; reordering or inserting constants changes what the server
     * receives, and a null params throws here before any stream exists.
     */
    @Override
    public Flowable<ShowTagModel> showTag(CategoryType params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .showTag(params.ordinal() + 1)
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * Unlike showTag, this sends ShowTagTheme.value() rather than a position, so the order of the
     * enum constants does not affect the request.
     */
    @Override
    public Flowable<ShowTagModelV2> showTagV2(ShowTagTheme params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .showTagV2(params.value())
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * lotteryId goes to LiveApi unchanged, with no null or empty check in this class.
     */
    @Override
    public Flowable<LiverGame> getMatchGameUrl(String lotteryId) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .getMatchGameUrl(lotteryId)
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * Completes once the lock call succeeds; the unwrapped value, if any, never reaches the
     * caller.
     */
    @Override
    public Completable setLock(SetLockParams setLockParams) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .setLock(RequestContent.create(setLockParams))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    /**
     * Takes no arguments; rebroadcastV2 below is the variant that sends a RebroadcastParams map
     * and yields the same Rebroadcast type.
     */
    @Override
    public Flowable<Rebroadcast> rebroadcast() {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .rebroadcast()
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * Both room-init calls emit a RoomInit and differ only in the LiveApi method and the params
     * class converted into the map.
     */
    @Override
    public Flowable<RoomInit> regularRoomInit(RegularRoomInitParams regularRoomInitParams) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .regularRoomInit(RequestContent.create(regularRoomInitParams))
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * Like regularRoomInit, but the map comes from RoomInitParams and goes to LiveApi.roomInit.
     */
    @Override
    public Flowable<RoomInit> roomInit(RoomInitParams roomInitParams) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .roomInit(RequestContent.create(roomInitParams))
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * Emits the whole unwrapped list as one item; the list is not split into separate emissions.
     */
    @Override
    public Flowable<List<RewardTime>> rewardTime() {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .rewardTime()
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * roomId and version are passed as separate raw values rather than through RequestContent, so
     * a null roomId is not filtered out here.
     */
    @Override
    public Flowable<PullUrlModel> pullUrl(String roomId, int version) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .pullUrl(roomId, version)
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * Converted StartInitParams form the map; the unwrapped LiveStartInitModel is emitted as it
     * arrives.
     */
    @Override
    public Flowable<LiveStartInitModel> startInit(StartInitParams startInitParams) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .startInit(RequestContent.create(startInitParams))
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * roomMute, mute, kickOut, forbid and forcedEnd all take MemberOperateParams and differ only
     * in the LiveApi method they call.
     */
    @Override
    public Completable roomMute(MemberOperateParams memberOperateParams) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .roomMute(RequestContent.create(memberOperateParams))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    /**
     * Returns a Completable: an error signalled by the transformer surfaces as onError, otherwise
     * it completes with no value.
     */
    @Override
    public Completable mute(MemberOperateParams memberOperateParams) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .mute(RequestContent.create(memberOperateParams))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    /**
     * interactiveHandle and pkInteractiveHandle share ApplyHandleParams; this one calls
     * LiveApi.interactiveHandle.
     */
    @Override
    public Completable interactiveHandle(ApplyHandleParams applyHandleParams) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .interactiveHandle(RequestContent.create(applyHandleParams))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    /**
     * agora and jocloud send the same AnchorRoomTypeParams map and differ in the LiveApi method
     * and in the info type they emit.
     */
    @Override
    public Flowable<AgoraInfo> agora(AnchorRoomTypeParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .agora(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * Emits JocloudInfo from the same kind of request that agora makes.
     */
    @Override
    public Flowable<JocloudInfo> jocloud(AnchorRoomTypeParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .jocloud(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * Like getMatchGameUrl, passes lotteryId raw and emits a LiverGame, but through
     * LiveApi.getLiveGameUrl.
     */
    @Override
    public Flowable<LiverGame> getLiveGameUrl(String lotteryId) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .getLiveGameUrl(lotteryId)
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * No request data is supplied here; the LiveEndModel emitted is whatever the transformer
     * unwraps.
     */
    @Override
    public Flowable<LiveEndModel> end() {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .end()
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * The map merges anchorIdParams and the Page; Page is added second, so its page and limit
     * overwrite any same-named keys from anchorIdParams, e.g. Page(2, 20) ends with page=2,
     * limit=20 in the map.
     */
    @Override
    public Flowable<PageResult<OperateMember>> roomManageList(AnchorIdParams anchorIdParams, Page params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .roomManageList(RequestContent.create(anchorIdParams, params))
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * Not paged: only the anchor fields are sent and the whole member list arrives as one emitted
     * List.
     */
    @Override
    public Flowable<List<OnLineMember>> onlineMemberList(AnchorIdParams anchorIdParams) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .onlineMemberList(RequestContent.create(anchorIdParams))
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * Paged like roomManageList: anchor fields plus page and limit, emitted as a PageResult of
     * OperateMember.
     */
    @Override
    public Flowable<PageResult<OperateMember>> kickOutList(AnchorIdParams anchorIdParams, Page params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .kickOutList(RequestContent.create(anchorIdParams, params))
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * Same merged anchor-plus-page map as kickOutList, sent to LiveApi.roomMuteList.
     */
    @Override
    public Flowable<PageResult<OperateMember>> roomMuteList(AnchorIdParams anchorIdParams, Page params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .roomMuteList(RequestContent.create(anchorIdParams, params))
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * The RewardRankListParams fields are the whole request; the rank list comes back as one
     * emitted List of RankModel.
     */
    @Override
    public Flowable<List<RankModel>> rewardList(RewardRankListParams lotteryId) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .rewardList(RequestContent.create(lotteryId))
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * Completes after the ticket payment call succeeds; no payment result is passed on.
     */
    @Override
    public Completable payRoomTicket(PayRoomTicketParams payRoomTicketParams) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .payRoomTicket(RequestContent.create(payRoomTicketParams))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    /**
     * PK counterpart of interactiveHandle, sending the same ApplyHandleParams map.
     */
    @Override
    public Completable pkInteractiveHandle(ApplyHandleParams applyHandleParams) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .pkInteractiveHandle(RequestContent.create(applyHandleParams))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    /**
     * Emits the unwrapped String result; the LiveShareParams fields form the map.
     */
    @Override
    public Flowable<String> shareNotify(LiveShareParams lotteryId) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .shareNotify(RequestContent.create(lotteryId))
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * Emits the LiveStartModel the server returns for the converted LiveStartParams.
     */
    @Override
    public Flowable<LiveStartModel> start(LiveStartParams liveStartParams) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .start(RequestContent.create(liveStartParams))
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * Only the anchor fields are sent; the history arrives as a single List of HistoryMessage.
     */
    @Override
    public Flowable<List<HistoryMessage>> historyMessage(AnchorIdParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .historyMessage(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * Calls LiveApi.yxKey with no arguments and emits its unwrapped result typed as YxUser.
     */
    @Override
    public Flowable<YxUser> yxUser() {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .yxKey()
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * The PushStreamParams map goes out and the unwrapped PushStreamInfo comes back.
     */
    @Override
    public Flowable<PushStreamInfo> pushStream(PushStreamParams pushStreamParams) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .pushStream(RequestContent.create(pushStreamParams))
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * No arguments; the full RiskControlModel list is emitted as one item.
     */
    @Override
    public Flowable<List<RiskControlModel>> riskControlList() {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .riskControlList()
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * Completable, so callers of reward see only success or failure, never a response body.
     */
    @Override
    public Completable reward(RewardParams rewardParams) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .reward(RequestContent.create(rewardParams))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    /**
     * Unlike pkInteractiveApply, this keeps the result and emits it as a Long.
     */
    @Override
    public Flowable<Long> interactiveApply(InteractiveApplyParams interactiveApplyParams) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .interactiveApply(RequestContent.create(interactiveApplyParams))
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * Calls LiveApi.roomManagePrivs and emits the unwrapped List of String.
     */
    @Override
    public Flowable<List<String>> roomManagePrivsList(AnchorIdParams anchorIdParams) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .roomManagePrivs(RequestContent.create(anchorIdParams))
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * Converted GetRoomDetailsParams in, unwrapped GetRoomDetails out; nothing else is added to
     * the map.
     */
    @Override
    public Flowable<GetRoomDetails> getRoomDetails(GetRoomDetailsParams getRoomDetailsParams) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .getRoomDetails(RequestContent.create(getRoomDetailsParams))
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * anchorId is passed raw; heart discards the response, whereas anchorHeart below keeps a
     * Boolean.
     */
    @Override
    public Completable heart(String anchorId) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .heart(anchorId)
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    /**
     * Emits the unwrapped Boolean; this overload supplies no token.
     */
    @Override
    public Flowable<Boolean> anchorHeart(String anchorId) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .anchorHeart(anchorId)
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * Same call with token added as the first argument to LiveApi.anchorHeart, so the order there
     * is token, then anchorId.
     */
    @Override
    public Flowable<Boolean> anchorHeart(String token, String anchorId) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .anchorHeart(token, anchorId)
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * Completes without a value, in contrast to interactiveApply, which emits a Long.
     */
    @Override
    public Completable pkInteractiveApply(PKApplyParams pkApplyParams) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .pkInteractiveApply(RequestContent.create(pkApplyParams))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    /**
     * Takes the same MemberOperateParams as mute and roomMute; only the LiveApi endpoint differs.
     */
    @Override
    public Completable kickOut(MemberOperateParams memberOperateParams) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .kickOut(RequestContent.create(memberOperateParams))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    /**
     * No arguments; emits the VoiceApplyUser list as one item.
     */
    @Override
    public Flowable<List<VoiceApplyUser>> voiceApplyList() {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .voiceApplyList()
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * Like heart, anchorId goes to LiveApi as a raw string and the result is dropped.
     */
    @Override
    public Completable outRoom(String anchorId) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .outRoom(anchorId)
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    /**
     * VoiceApplyHandleParams map in, completion or error out.
     */
    @Override
    public Completable voiceApplyHandle(VoiceApplyHandleParams voiceApplyHandleParams) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .voiceApplyHandle(RequestContent.create(voiceApplyHandleParams))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    /**
     * Emits the VoiceLinkUser list unwrapped from the response to the VoiceListParams map.
     */
    @Override
    public Flowable<List<VoiceLinkUser>> voiceList(VoiceListParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .voiceList(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * The SetTopMsgParams fields form the map; the call yields only completion.
     */
    @Override
    public Completable setTopMsg(SetTopMsgParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .setTopMsg(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    /**
     * SetRoomMangerParams is converted and sent; any returned value is dropped by ignoreElements.
     */
    @Override
    public Completable setRoomManage(SetRoomMangerParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .setRoomManage(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    /**
     * Keeps the Integer result, unlike voiceApplyCancel, which only completes.
     */
    @Override
    public Flowable<Integer> voiceApply(VoiceApplyParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .voiceApply(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * Only the anchor fields are sent; the Completable completes once the cancel call succeeds.
     */
    @Override
    public Completable voiceApplyCancel(AnchorIdParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .voiceApplyCancel(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    /**
     * Emits the LockInfo for the VerifyLockParams map.
     */
    @Override
    public Flowable<LockInfo> verifyLock(VerifyLockParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .verifyLock(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * Emits the VerifyJoinModel for the VerifyJoinParams map.
     */
    @Override
    public Flowable<VerifyJoinModel> verifyJoin(VerifyJoinParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .verifyJoin(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * VoiceHangupParams map in, completion or error out; no value reaches the caller.
     */
    @Override
    public Completable voiceHangup(VoiceHangupParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .voiceHangup(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    /**
     * Sends the DanmaParams fields; only the outcome of the call is reported.
     */
    @Override
    public Completable sendBarrage(DanmaParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .sendBarrage(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    /**
     * Emits the unwrapped Integer result for the PwdVerificationParams map.
     */
    @Override
    public Flowable<Integer> postPwdVerification(PwdVerificationParams pwdVerificationParams) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .postPwdVerification(RequestContent.create(pwdVerificationParams))
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * Also emits an Integer, sending only the anchor fields of anchorIdParams.
     */
    @Override
    public Flowable<Integer> postPwdApply(AnchorIdParams anchorIdParams) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .postPwdApply(RequestContent.create(anchorIdParams))
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * VoiceRoomSetParams become the map; the Completable ignores any returned data.
     */
    @Override
    public Completable setRoomVoiceSetting(VoiceRoomSetParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .setRoomVoiceSetting(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    /**
     * Sends the device's standard UTC offset in whole hours: getRawOffset is in milliseconds and
     * excludes daylight saving, and long division truncates toward zero, so UTC+8 sends 28800000 /
     * 3600000 = 8, UTC+5:30 sends 5 and UTC-3:30 sends -3.
     */
    @Override
    public Flowable<PrivateModel> privsList() {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .privsList(TimeZone.getDefault().getRawOffset() / 3600000L)
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * NoTalkingParams map in, completion or error out.
     */
    @Override
    public Completable setNoTalking(NoTalkingParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .setNoTalking(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    /**
     * Completes when the revoke call succeeds; the MsgRevokeParams fields form the map.
     */
    @Override
    public Completable msgRevoke(MsgRevokeParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .msgRevoke(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    /**
     * PwdApplyHandleParams are converted and sent; the result is discarded.
     */
    @Override
    public Completable postPwdLockApplyHandle(PwdApplyHandleParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .postPwdLockApplyHandle(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    /**
     * PwdRoomInviteParams are converted and sent; only completion is reported.
     */
    @Override
    public Completable postPwdRoomInvite(PwdRoomInviteParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .postPwdRoomInvite(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    /**
     * Paged by the Page alone, with no anchor fields, so a default Page requests page 1 with limit
     * 20.
     */
    @Override
    public Flowable<PageResult<OperateMember>> postPwdLockApplyList(Page params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .postPwdLockApplyList(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * anchorId is an int here, unlike the String anchor ids elsewhere, and is passed raw to
     * LiveApi.getMatchDetails.
     */
    @Override
    public Flowable<MatchDetailsModel> getMatchDetails(int anchorId) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .getMatchDetails(anchorId)
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * Same MemberOperateParams map as kickOut; only completion is reported.
     */
    @Override
    public Completable forbid(MemberOperateParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .forbid(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    /**
     * Same MemberOperateParams map again, sent to LiveApi.forcedEnd.
     */
    @Override
    public Completable forcedEnd(MemberOperateParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .forcedEnd(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    /**
     * Emits the unwrapped ForbidStatus for the ForbidStatusParams map.
     */
    @Override
    public Flowable<ForbidStatus> forbidStatus(ForbidStatusParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .forbidStatus(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * Emits the GetRoom for the GetRoomParams map.
     */
    @Override
    public Flowable<GetRoom> getRoom(GetRoomParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .getRoom(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * Map-based variant of rebroadcast, emitting the same Rebroadcast type.
     */
    @Override
    public Flowable<Rebroadcast> rebroadcastV2(RebroadcastParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .rebroadcastV2(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * anchorId is passed raw; emits the unwrapped AnchorVideoModel.
     */
    @Override
    public Flowable<AnchorVideoModel> getAnchorVideo(String anchorId) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .getAnchorVideo(anchorId)
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * anchorId is passed raw; emits the unwrapped OfficialRoomSetting.
     */
    @Override
    public Flowable<OfficialRoomSetting> getOfficialRoomSetting(String anchorId) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LiveApi.class)
                .getOfficialRoomSetting(anchorId)
                .compose(new HttpResultFlowableTransformer<>());
    }
}
