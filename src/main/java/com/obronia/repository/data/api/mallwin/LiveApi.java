/*
 * Declares the Retrofit endpoints for a live room: entry and access checks, chat and barrage,
 * rewards, moderation, voice and PK linking, password-locked rooms, starting, ending and
 * rebroadcasting a stream, heartbeats and anchor settings. GET calls take a RequestContent
 * @QueryMap or typed @Query values. POST calls send RequestContent as @Body, serialized by
 * whichever converter the Retrofit instance is built with. Each call returns a Flowable of
 * HttpResult, so nothing is sent until something subscribes. end and rebroadcast are POST calls
 * with no @Body, so Retrofit sends an empty request body.
 */
package com.obronia.repository.data.api.mallwin;

import com.obronia.repository.data.model.common.HttpResult;
import com.obronia.repository.data.model.common.PageResult;
import com.obronia.repository.data.model.params.RequestContent;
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

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Some Java parameter names differ from the names sent: privsList sends its long as timezone, and
 * handleSettings sends liveType as type. Renaming a Java parameter changes nothing sent, but
 * changing the annotation value does. Overloads share a path: both verifyJoin methods call
 * live/verifyJoin, one with a map and one with anchorId and scheduleId. The anchorHeart and
 * setAnchorSwitch overloads that take a token set the x-token header for that call only, and
 * Retrofit omits the header when the value is null. postPwdApply, postPwdVerification and
 * voiceApply return Integer, and interactiveApply and pkInteractiveApply return Long.
 */
public interface LiveApi {


    /**
     * 获取IM和web端 聊天记录
     */
    @GET("live/historyMessage")
    Flowable<HttpResult<List<HistoryMessage>>> historyMessage(@QueryMap RequestContent params);


    /**
     * 发送弹幕 字符串 与点赞
     */
    @POST("live/barrage")
    Flowable<HttpResult<String>> sendBarrage(@Body RequestContent params);

    /**
     * 用户进入直播 加载直播配置接口 json
     */
    @GET("live/roomInit")
    Flowable<HttpResult<RoomInit>> roomInit(@QueryMap RequestContent params);


    /**
     * 固定房用户进入直播 加载直播配置接口 json
     */
    @GET("live/regularRoomInit")
    Flowable<HttpResult<RoomInit>> regularRoomInit(@QueryMap RequestContent params);


    /**
     * 获取用户房间信息
     */
    @GET("live/getRoom")
    Flowable<HttpResult<GetRoom>> getRoom(@QueryMap RequestContent params);


    /**
     * 获取房间详情
     */
    @GET("live/getRoomDetails")
    Flowable<HttpResult<GetRoomDetails>> getRoomDetails(@QueryMap RequestContent params);


    /**
     * 获取推流信息
     */
    @GET("live/pushStream")
    Flowable<HttpResult<PushStreamInfo>> pushStream(@QueryMap RequestContent params);


    /**
     * 获取游戏 地址
     */
    @GET("live/gameUrl")
    Flowable<HttpResult<LiverGame>> getLiveGameUrl(@Query("anchorId") String anchorId);

    /**
     * 比赛的详情页
     *
     * @param matchId 比赛id
     * @return 详情.
     */
    @GET("internalmatch/match/matchDetails")
    Flowable<HttpResult<MatchDetailsModel>> getMatchDetails(@Query("matchId") int matchId);

    /**
     * 比赛房间游戏 地址
     */
    @GET("internalmatch/match/gameUrl")
    Flowable<HttpResult<LiverGame>> getMatchGameUrl(@Query("id") String id);

    /**
     * 获取打赏排行榜列表
     */
    @GET("live/rewardList")
    Flowable<HttpResult<List<RankModel>>> rewardList(@QueryMap RequestContent params);

    /**
     * reward  发送礼物给主播的
     */
    @POST("live/reward")
    Flowable<HttpResult<String>> reward(@Body RequestContent params);

    /**
     * msgRevoke  撤回消息接口
     */
    @POST("live/msgRevoke")
    Flowable<HttpResult<String>> msgRevoke(@Body RequestContent params);

    /**
     * 管理员禁言会员
     */
    @POST("live/roomMute")
    Flowable<HttpResult<String>> roomMute(@Body RequestContent params);


    /**
     * 退出房间
     */
    @GET("live/outRoom")
    Flowable<HttpResult<String>> outRoom(@Query("anchorId") String anchorId);

    /**
     * 获取在线成员列表
     */
    @GET("live/onlineMemberList")
    Flowable<HttpResult<List<OnLineMember>>> onlineMemberList(@QueryMap RequestContent params);

    /**
     * 获取 jocloud 信息
     */
    @GET("live/jocloud")
    Flowable<HttpResult<JocloudInfo>> jocloud(@QueryMap RequestContent params);

    /**
     * 获取私信列表
     */
    @GET("live/privsList")
    Flowable<HttpResult<PrivateModel>> privsList(@Query("timezone") long time);

    /**
     * 请求 连接是否进入对应 直播房 权限是否满足 需要这个接口
     */
    @GET("live/verifyJoin")
    Flowable<HttpResult<VerifyJoinModel>> verifyJoin(@QueryMap RequestContent params);


    /**
     * 请求 连接是否进入对应 直播房 权限是否满足 需要这个接口
     */
    @GET("live/verifyJoin")
    Flowable<HttpResult<VerifyJoinModel>> verifyJoin(
            @Query("anchorId") String anchorId, @Query("scheduleId") String scheduleId
    );

    /**
     * 房间中，某个人禁止发言接口
     */
    @POST("live/noTalking")
    Flowable<HttpResult<String>> setNoTalking(@Body RequestContent params);

    /**
     * 房间中，某个人踢下麦的接口
     */
    @POST("live/mute")
    Flowable<HttpResult<String>> mute(@Body RequestContent params);

    /**
     * 房间中，某个踢出直播间
     */
    @POST("live/kickOut")
    Flowable<HttpResult<String>> kickOut(@Body RequestContent params);


    /**
     * 房主手动结束直播
     */
    @POST("live/forcedEnd")
    Flowable<HttpResult<String>> forcedEnd(@Body RequestContent params);

    /**
     * 获取所有 pk分组的成员
     */
    @GET("live/pkMemberList")
    Flowable<HttpResult<PageResult<PKMemberModel>>> getPKMemberList(@QueryMap RequestContent params);

    /**
     * 获取 语音连线 列表
     */
    @GET("live/voiceList")
    Flowable<HttpResult<List<VoiceLinkUser>>> voiceList(@QueryMap RequestContent params);

    /**
     * 语音连线 申请
     */
    @POST("live/voiceApply")
    Flowable<HttpResult<Integer>> voiceApply(@Body RequestContent params);

    /**
     * 语音连线 处理语音连线申请
     */
    @POST("live/voiceApplyHandle")
    Flowable<HttpResult<String>> voiceApplyHandle(@Body RequestContent params);


    /**
     * 语音连线 挂断
     */
    @POST("live/voiceHangup")
    Flowable<HttpResult<String>> voiceHangup(@Body RequestContent params);


    /**
     * 语音连线 取消语音连线申请
     */
    @POST("live/voiceApplyCancel")
    Flowable<HttpResult<String>> voiceApplyCancel(@Body RequestContent params);

    /**
     * 语音连线 申请人员列表
     */
    @GET("live/voiceApplyList")
    Flowable<HttpResult<List<VoiceApplyUser>>> voiceApplyList();

    /**
     * 互动连线 申请
     */
    @POST("live/interactiveApply")
    Flowable<HttpResult<Long>> interactiveApply(@Body RequestContent params);

    /**
     * 互动连线 处理申请
     */
    @POST("live/interactiveHandle")
    Flowable<HttpResult<String>> interactiveHandle(@Body RequestContent params);

    /**
     * pk 互动 申请
     */
    @POST("live/interactiveDetailApply")
    Flowable<HttpResult<Long>> pkInteractiveApply(@Body RequestContent params);

    /**
     * pk 互动 同意 或者 拒绝
     */
    @POST("live/interactiveDetailHandle")
    Flowable<HttpResult<String>> pkInteractiveHandle(@Body RequestContent params);


    /**
     * 用户 申请 进入 密码 锁 房间
     */
    @POST("live/passLockApply")
    Flowable<HttpResult<Integer>> postPwdApply(@Body RequestContent params);


    /**
     * 用户 密码锁 批准 或者 拒绝
     */
    @POST("live/passLockApplyHandle")
    Flowable<HttpResult<String>> postPwdLockApplyHandle(@Body RequestContent params);


    /**
     * 会员 进入 密码房 验证 密码
     */
    @POST("live/pwdVerification")
    Flowable<HttpResult<Integer>> postPwdVerification(@Body RequestContent params);

    /**
     * 会员 进入 密码房 邀请 其他人 进来
     */
    @POST("live/pwdRoomInvite")
    Flowable<HttpResult<String>> postPwdRoomInvite(@Body RequestContent params);


    /**
     * 开播
     */
    @POST("live/start")
    Flowable<HttpResult<LiveStartModel>> start(@Body RequestContent params);

    /**
     * 直播结束接口
     */
    @POST("live/end")
    Flowable<HttpResult<LiveEndModel>> end();

    /**
     * 主播转播
     */
    @POST("live/rebroadcast")
    Flowable<HttpResult<Rebroadcast>> rebroadcast();


    /**
     * 主播转播
     */
    @POST("live/rebroadcast_v2")
    Flowable<HttpResult<Rebroadcast>> rebroadcastV2(@Body RequestContent params);


    /**
     * 获取 管理员 房间 禁言列表
     */
    @GET("live/roomMuteList")
    Flowable<HttpResult<PageResult<OperateMember>>> roomMuteList(@QueryMap RequestContent params);


    /**
     * 设置 管理员 或者 主播 取消 管理员
     */
    @POST("live/setRoomManage")
    Flowable<HttpResult<String>> setRoomManage(@Body RequestContent params);

    /**
     * 管理员列表
     */
    @GET("live/roomManageList")
    Flowable<HttpResult<PageResult<OperateMember>>> roomManageList(@QueryMap RequestContent params);

    /**
     * 踢人列表
     */
    @GET("live/kickOutList")
    Flowable<HttpResult<PageResult<OperateMember>>> kickOutList(@QueryMap RequestContent params);


    /**
     * 密码锁申请列表
     */
    @GET("live/passLockApplyList")
    Flowable<HttpResult<PageResult<OperateMember>>> postPwdLockApplyList(@QueryMap RequestContent params);


    /**
     * 设置房间语音配置
     */
    @POST("live/setRoomVoiceSetting")
    Flowable<HttpResult<String>> setRoomVoiceSetting(@Body RequestContent params);

    /**
     * 密码房转换逻辑
     */
    @POST("live/setLock")
    Flowable<HttpResult<String>> setLock(@Body RequestContent params);


    /**
     * 转换 密码房 之前需要验证是否 可以转换
     */
    @GET("live/verifyLock")
    Flowable<HttpResult<LockInfo>> verifyLock(@QueryMap RequestContent params);

    /**
     * 打赏时间
     */
    @GET("live/rewardTime")
    Flowable<HttpResult<List<RewardTime>>> rewardTime();


    /**
     * 获取 agora 信息
     */
    @GET("live/agora")
    Flowable<HttpResult<AgoraInfo>> agora(@QueryMap RequestContent params);


    /**
     * 房主设置置顶消息
     */
    @POST("live/setTopMsg")
    Flowable<HttpResult<String>> setTopMsg(@Body RequestContent params);

    /**
     * 心跳
     */
    @GET("live/heartbeat")
    Flowable<HttpResult<String>> heart(@Query("anchorId") String anchorId);

    /**
     * 主播心跳
     */
    @GET("live/anchorHeartbeat")
    Flowable<HttpResult<Boolean>> anchorHeart(@Query("anchorId") String anchorId);

    /**
     * 主播心跳
     */
    @GET("live/anchorHeartbeat")
    Flowable<HttpResult<Boolean>> anchorHeart(@Header("x-token") String token, @Query("anchorId") String anchorId);

    /**
     * 设置主播开关
     */
    @POST("live/setAnchorSwitch")
    Flowable<HttpResult<Boolean>> setAnchorSwitch(@Body RequestContent params);

    /**
     * 主播端 切换横屏 竖屏
     */
    @POST("live/setLiveScreen")
    Flowable<HttpResult<Boolean>> setLiveScreen(@Body RequestContent params);


    /**
     * 设置主播开关
     */
    @POST("live/setAnchorSwitch")
    Flowable<HttpResult<Boolean>> setAnchorSwitch(@Body RequestContent params, @Header("x-token") String token);

    /**
     * 风控列表
     */
    @GET("live/riskControlList")
    Flowable<HttpResult<List<RiskControlModel>>> riskControlList();

    /**
     * 拉流
     */
    @GET("live/pullUrl")
    Flowable<HttpResult<PullUrlModel>> pullUrl(@Query("anchorId") String anchorId, @Query("pullProtocolType") int pullProtocolType);


    /**
     * 房间管理权限
     */
    @GET("live/roomManagePrivs")
    Flowable<HttpResult<List<String>>> roomManagePrivs(@QueryMap RequestContent params);

    /**
     * 房间 成员信息
     */
    @GET("live/memberInfo")
    Flowable<HttpResult<RoomMemberInfo>> roomMemberInfo(@QueryMap RequestContent params);


    /**
     * 特色消息
     */
    @POST("live/featureMessage")
    Flowable<HttpResult<String>> featureMessage(@Body RequestContent params);

    /**
     * 支付房间门票
     */
    @POST("live/payRoomTicket")
    Flowable<HttpResult<String>> payRoomTicket(@Body RequestContent params);

    /**
     * 房间 强制 禁言
     */
    @POST("live/forbid")
    Flowable<HttpResult<String>> forbid(@Body RequestContent params);


    /**
     * 禁言状态
     */
    @GET("live/forbidStatus")
    Flowable<HttpResult<ForbidStatus>> forbidStatus(@QueryMap RequestContent params);


    /**
     * 统计 别人 分享自己的链接
     *
     * @return 没有data
     */
    @GET("activity/invite/shareNotify")
    Flowable<HttpResult<String>> shareNotify(@QueryMap RequestContent params);

    /**
     * 获取主播的视频
     */
    @GET("sports/match/getAnchorVideo")
    Flowable<HttpResult<AnchorVideoModel>> getAnchorVideo(@Query("anchorId") String anchorId);


    /**
     * 直播 得到标签分类
     */
    @GET("live/showTag")
    Flowable<HttpResult<ShowTagModel>> showTag(@Query("liveCategory") int liveCategory);
    /**
     * 直播 得到标签分类
     */
    @GET("live/showTag_v2")
    Flowable<HttpResult<ShowTagModelV2>> showTagV2(@Query("code") String code);


    /**
     * 开播初始化
     */
    @GET("live/startInit")
    Flowable<HttpResult<LiveStartInitModel>> startInit(@QueryMap RequestContent params);

    /**
     * 获取云信用户
     */
    @GET("live/yxUser")
    Flowable<HttpResult<YxUser>> yxKey();

    /**
     * 获取主播配置 主播端调用
     */
    @GET("live/handleSettings")
    Flowable<HttpResult<HandleSettings>> handleSettings(@Query("type") int liveType);


    /**
     * 获取官方配置房间配置 主播端调用
     */
    @GET("live/roomOfficialSetting")
    Flowable<HttpResult<OfficialRoomSetting>> getOfficialRoomSetting(@Query("anchorId") String anchorId);



}
