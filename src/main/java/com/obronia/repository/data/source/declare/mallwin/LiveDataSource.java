/*
 * Declares the live-room contract for anchors and viewers: entering rooms; starting, pushing,
 * pulling and ending streams; moderation such as mute, kick, forbid and managers; voice-link and
 * PK requests; password-room locks; rewards; heartbeats; and room details. Completable is used
 * where only success or failure matters, and Flowable where a model, list, PageResult, Boolean,
 * Integer, Long or String comes back. Record lists for managers, kicks and mutes take
 * AnchorIdParams plus a Page. Most calls name their room or member through parameters. Calls such
 * as end, yxUser, rewardTime, voiceApplyList and privsList take no argument at all.
 */
package com.obronia.repository.data.source.declare.mallwin;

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

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

/**
 * Several members come in pairs that must be kept apart. setAnchorSwitch exists with and without a
 * languageCode, anchorHeart with and without a liverId, and rebroadcast() has a parameterised
 * rebroadcastV2. regularRoomInit and roomInit both emit RoomInit but take different parameter
 * types. heart only completes, while anchorHeart emits a Boolean. interactiveApply emits a Long,
 * while voiceApply emits an Integer. pullUrl also needs an int version beside the roomId. Changing
 * a shared parameter class such as MemberOperateParams or ApplyHandleParams affects every method
 * that takes it.
 */
public interface LiveDataSource {
    /**
     * 发送功能消息
     *
     * @return
     */
    Completable featureMessage(FeatureMessageParams params);
    /**
     * 主播控制设置
     *
     * @return
     */
    Flowable<HandleSettings> handleSettings(HandleSettingType handleSettingType);

    /**
     * PK主播列表
     *
     * @return
     */
    Flowable<PageResult<PKMemberModel>> getPKMemberList(Page params);

    /**
     * 存储功能开启及配置信息
     *
     * @return
     */
    Completable setAnchorSwitch(SetAnchorSwitchParams params, String languageCode);
    /**
     * 存储功能开启及配置信息
     *
     * @return
     */
    Completable setAnchorSwitch(SetAnchorSwitchParams params);
    /**
     * 设置直播画面
     *
     * @return
     */
    Completable setLiveScreen(SetLiveScreenParams liveScreenParams);
    /**
     * 获取直播间观众详情
     *
     * @return
     */
    Flowable<RoomMemberInfo> roomMemberInfo(AnchorIdParams params);
    /**
     * 获取主播领域标签
     *
     * @return
     */
    Flowable<ShowTagModel> showTag(CategoryType params);

    /**
     * Second form of the tag lookup. It takes ShowTagTheme instead of CategoryType and emits
     * ShowTagModelV2 instead of ShowTagModel, so moving a caller from showTag to this call means
     * changing both the argument and the result handling. The two game-URL calls nearby,
     * getMatchGameUrl and getLiveGameUrl, share a String lotteryId argument and a LiverGame result
     * and differ only in which method is called.
     */
    Flowable<ShowTagModelV2> showTagV2(ShowTagTheme params);
    /**
     * 获取赛事游戏链接
     *
     * @return
     */
    Flowable<LiverGame> getMatchGameUrl(String lotteryId);

    /**
     * 设置房间锁
     *
     * @return
     */
    Completable setLock(SetLockParams setLockParams);
    /**
     * 获取转播信息
     *
     * @return
     */
    Flowable<Rebroadcast> rebroadcast();

    /**
     * 普通房进入房间
     *
     * @return
     */
    Flowable<RoomInit> regularRoomInit(RegularRoomInitParams regularRoomInitParams);

    /**
     * 进入房间
     *
     * @return
     */
    Flowable<RoomInit> roomInit(RoomInitParams roomInitParams);
    /**
     * 获取打赏倒计时信息
     *
     * @return
     */
    Flowable<List<RewardTime>> rewardTime();

    /**
     * 拉流信息获取
     *
     * @return
     */
    Flowable<PullUrlModel> pullUrl(String roomId,int version);

    /**
     * 普通房主播数据
     *
     * @return
     */
    Flowable<LiveStartInitModel> startInit(StartInitParams startInitParams);

    /**
     * 禁言操作
     *
     * @return
     */
    Completable roomMute(MemberOperateParams memberOperateParams);

    /**
     * Takes the same MemberOperateParams as roomMute, kickOut, forbid and forcedEnd and, like
     * them, returns Completable, so the caller gets only success or an error and no updated member
     * state. Current mute records come from the separate roomMuteList read. setNoTalking is
     * another muting call with its own NoTalkingParams.
     */
    Completable mute(MemberOperateParams memberOperateParams);

    /**
     * 处理互动申请
     *
     * @return
     */
    Completable interactiveHandle(ApplyHandleParams applyHandleParams);

    /**
     * 获取声网信息
     *
     * @return
     */
    Flowable<AgoraInfo> agora(AnchorRoomTypeParams params);

    /**
     * 获取Jocloud信息
     *
     * @return
     */
    Flowable<JocloudInfo> jocloud(AnchorRoomTypeParams params);

    /**
     * 获取直播游戏链接
     *
     * @return
     */
    Flowable<LiverGame> getLiveGameUrl(String lotteryId);

    /**
     * 主播结束直播
     *
     * @return
     */
    Flowable<LiveEndModel> end();
    /**
     * 普通房管理员列表
     *
     * @return
     */
    Flowable<PageResult<OperateMember>> roomManageList(AnchorIdParams anchorIdParams, Page params);
    /**
     * 主播在线直播用户
     *
     * @return
     */
    Flowable<List<OnLineMember>> onlineMemberList(AnchorIdParams anchorIdParams);

    /**
     * 普通房观众被踢记录
     *
     * @return
     */
    Flowable<PageResult<OperateMember>> kickOutList(AnchorIdParams anchorIdParams, Page params);

    /**
     * 普通房观众被禁言记录
     *
     * @return
     */
    Flowable<PageResult<OperateMember>> roomMuteList(AnchorIdParams anchorIdParams, Page params);
    /**
     * 打赏排行
     *
     * @return
     */
    Flowable<List<RankModel>> rewardList(RewardRankListParams lotteryId);

    /**
     * 普通房内的支付门票
     *
     * @return
     */
    Completable payRoomTicket(PayRoomTicketParams payRoomTicketParams);
    /**
     * 申请PK操作
     *
     * @return
     */
    Completable pkInteractiveHandle(ApplyHandleParams applyHandleParams);
    /**
     * 分享通知
     *
     * @return
     */
    Flowable<String> shareNotify(LiveShareParams lotteryId);

    /**
     * 创建或者开启房间
     *
     * @return
     */
    Flowable<LiveStartModel> start(LiveStartParams liveStartParams);
    /**
     * 历史记录
     *
     * @return
     */
    Flowable<List<HistoryMessage>> historyMessage(AnchorIdParams params);
    /**
     * 获取YX用户信息
     *
     * @return
     */
    Flowable<YxUser> yxUser();

    /**
     * 推流
     *
     * @return
     */
    Flowable<PushStreamInfo> pushStream(PushStreamParams pushStreamParams);


    /**
     * 风控列表
     *
     * @return
     */
    Flowable<List<RiskControlModel>> riskControlList();

    /**
     * 打赏
     *
     * @return
     */
    Completable reward(RewardParams rewardParams);

    /**
     * 普通房内申请语音房
     *
     * @return
     */
    Flowable<Long> interactiveApply(InteractiveApplyParams interactiveApplyParams);
    /**
     * 房管权限列表
     *
     * @return List<String>
     */
    Flowable<List<String>> roomManagePrivsList(AnchorIdParams anchorIdParams);
    /**
     * 获取房间详情
     *
     * @return GetRoomDetails
     */
    Flowable<GetRoomDetails> getRoomDetails(GetRoomDetailsParams getRoomDetailsParams);

    /**
     * 观众心跳
     *
     * @return Completable
     */
    Completable heart(String anchorId);

    /**
     * 直播间心跳
     *
     * @return Boolean
     */
    Flowable<Boolean> anchorHeart(String anchorId);

    /**
     * 直播间心跳
     *
     * @return Boolean
     */
    Flowable<Boolean> anchorHeart(String anchorId,String liverId);

    /**
     * PK功能
     *
     * @return Completable
     */
    Completable pkInteractiveApply(PKApplyParams pkApplyParams);

    /**
     * 主播控制踢人
     *
     * @return Completable
     */
    Completable kickOut(MemberOperateParams memberOperateParams);


    /**
     * 主播获取申请语音房列表
     *
     * @return List<VoiceApplyUser>
     */
    Flowable<List<VoiceApplyUser>> voiceApplyList();

    /**
     * 退出房间
     *
     * @return Completable
     */
    Completable outRoom(String anchorId);

    /**
     * 处理语音申请
     *
     * @return Completable
     */
    Completable voiceApplyHandle(VoiceApplyHandleParams voiceApplyHandleParams);

    /**
     * 获取主播语音直播间用户列表
     *
     * @return List<VoiceLinkUser>
     */
    Flowable<List<VoiceLinkUser>> voiceList(VoiceListParams params);

    /**
     * 设置置顶消息
     *
     * @return Completable
     */
    Completable setTopMsg(SetTopMsgParams params);

    /**
     * 添加房间管理员
     *
     * @return Completable
     */
    Completable setRoomManage(SetRoomMangerParams params);

    /**
     * 申请语音连麦
     *
     * @return Flowable<Integer>
     */
    Flowable<Integer> voiceApply(VoiceApplyParams params);

    /**
     * 取消语音申请
     *
     * @return Completable
     */
    Completable voiceApplyCancel(AnchorIdParams params);

    /**
     * 手机端普通房进房锁
     *
     * @return Flowable<LockInfo>
     */
    Flowable<LockInfo> verifyLock(VerifyLockParams params);

    /**
     * 验证是否可以直接观看
     *
     * @param params VerifyJoinParams
     * @return Flowable<VerifyJoinModel>
     */
    Flowable<VerifyJoinModel> verifyJoin(VerifyJoinParams params);

    /**
     * 语音挂断
     *
     * @param params VoiceHangupParams
     * @return Completable
     */
    Completable voiceHangup(VoiceHangupParams params);

    /**
     * 主播发送弹幕
     *
     * @param params DanmaParams
     * @return Completable
     */
    Completable sendBarrage(DanmaParams params);

    /**
     * 密码房密码验证
     *
     * @param pwdVerificationParams PwdVerificationParams
     * @return Flowable<Integer>
     */

    Flowable<Integer> postPwdVerification(PwdVerificationParams pwdVerificationParams);
    /**
     * 当前用户是否可以发起申请
     *
     * @param anchorIdParams AnchorIdParams
     * @return Flowable<Integer>
     */
    Flowable<Integer> postPwdApply(AnchorIdParams anchorIdParams);
    /**
     * 主播正式开播设置房间声音
     *
     * @return Completable
     */
    Completable setRoomVoiceSetting(VoiceRoomSetParams params);



    /**
     * 手机移动端获取用户权利
     *
     * @return Flowable<PrivateModel>
     */
    Flowable<PrivateModel> privsList();

    /**
     * 主播设置禁言
     *
     * @return Completable
     */
    Completable setNoTalking(NoTalkingParams params);

    /**
     * 消息撤回
     *
     * @return Completable
     */
    Completable msgRevoke(MsgRevokeParams params);

    /**
     * 处理密码房申请
     *
     * @return Completable
     */
    Completable postPwdLockApplyHandle(PwdApplyHandleParams params);

    /**
     * Sends a password-room invite and, like postPwdLockApplyHandle, returns Completable with no
     * payload. The nearby password calls do return data: postPwdVerification and postPwdApply emit
     * an Integer, and postPwdLockApplyList emits a PageResult of OperateMember for a Page. Only
     * those three give the caller a value to branch on.
     */
    Completable postPwdRoomInvite(PwdRoomInviteParams params);
    /**
     * 密码房申请列表
     *
     * @return Flowable<PageResult<OperateMember>>
     */
    Flowable<PageResult<OperateMember>> postPwdLockApplyList(Page params);
    /**
     * 获取赛事详情播放内容
     *
     * @return Flowable<MatchDetailsModel>
     */
    Flowable<MatchDetailsModel> getMatchDetails(int anchorId);

    /**
     * Reuses MemberOperateParams, the same type as mute, kickOut and roomMute, and completes
     * without a payload. A member's forbid state can then be read through forbidStatus.
     */
    Completable forbid(MemberOperateParams params);

    /**
     * Also takes MemberOperateParams and completes without a payload. end takes no arguments and
     * emits a LiveEndModel, whereas this call names its target only through its parameters and
     * returns no end summary.
     */
    Completable forcedEnd(MemberOperateParams params);

    /**
     * Emits a ForbidStatus model for ForbidStatusParams. It takes a different parameter type from
     * forbid, so a caller that forbids and then checks status must build two separate parameter
     * objects.
     */
    Flowable<ForbidStatus> forbidStatus(ForbidStatusParams params);

    /**
     * 获取房间信息(普通房 专属房共用)
     *
     * @return Flowable<GetRoom>
     */
    Flowable<GetRoom> getRoom(GetRoomParams params);

    /**
     * 获取转播信息 v2
     *
     * @return Flowable<Rebroadcast>
     */
    Flowable<Rebroadcast> rebroadcastV2(RebroadcastParams params);

    /**
     * 获取直播历史播放内容
     *
     * @return Flowable<AnchorVideoModel>
     */
    Flowable<AnchorVideoModel> getAnchorVideo(String anchorId);


    /**
     * 根据条件获取到官方房主播数据。
     *
     * @return
     */
    Flowable<OfficialRoomSetting> getOfficialRoomSetting(String anchorId);
}
