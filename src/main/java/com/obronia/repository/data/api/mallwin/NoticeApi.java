/*
 * Declares Retrofit calls for chat contacts and messages, unread and push message lists, reminder
 * settings and room messages, mostly under notice/ plus one anchor/ path. Reads use GET with
 * either a @QueryMap RequestContent or single String queries. Writes use POST with a
 * RequestContent body. Most writes decode only a Boolean or String result. speakNew takes the same
 * kind of body as speak but returns a ChatSpeakReason. Each returned Flowable issues one request
 * per subscription, and no state is shared between methods.
 */
package com.obronia.repository.data.api.mallwin;

import com.obronia.repository.data.model.common.HttpResult;
import com.obronia.repository.data.model.params.RequestContent;
import com.obronia.repository.data.model.response.repository.mallwin.notice.ChatContentListModel;
import com.obronia.repository.data.model.response.repository.mallwin.notice.ChatModel;
import com.obronia.repository.data.model.response.repository.mallwin.notice.ChatSpeakReason;
import com.obronia.repository.data.model.response.repository.mallwin.notice.NoticePopListModel;
import com.obronia.repository.data.model.response.repository.mallwin.notice.PushListModel;
import com.obronia.repository.data.model.response.repository.mallwin.notice.PushModel;
import com.obronia.repository.data.model.response.repository.mallwin.notice.PushRemind;
import com.obronia.repository.data.model.response.repository.mallwin.notice.RemindModel;
import com.obronia.repository.data.model.response.repository.mallwin.notice.ReminderResponse;
import com.obronia.repository.data.model.response.repository.mallwin.notice.SysNoticeResp;
import com.obronia.repository.data.model.response.repository.mallwin.notice.UserSettingsModel;
import com.obronia.repository.data.model.response.repository.mallwin.notice.WebsiteNoticeResp;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface NoticeApi {

    //获取用户推送信息切换
    @GET("notice/member/FriendChatSelect")
    Flowable<HttpResult<UserSettingsModel>> getUserSettings(@QueryMap RequestContent requestContent);

    //收藏消息弹窗/请求奥运会弹窗
    @GET("anchor/notice/GetPopList")
    Flowable<HttpResult<NoticePopListModel>> getPopList();

    //chat联系人列表
    @GET("notice/chat/GetChatList")
    Flowable<HttpResult<List<ChatModel>>> getChatList();

    //设置推送信息
    @POST("notice/member/FriendChatSet")
    Flowable<HttpResult<Object>> setUserSettings(@Body RequestContent requestContent);

    //未读信息
    @GET("notice/chat/GetUnreadChatContentList")
    Flowable<HttpResult<List<ChatModel>>> getUnReadList(@Query(value = "friendId") String friendId);

    //chat聊天列表
    @GET("notice/chat/GetChatContentList")
    Flowable<HttpResult<ChatContentListModel>> getChatContentList(@Query(value = "friendId") String friendId);

    //未读消息以读
    @POST("notice/pub/Read")
    Flowable<HttpResult<Boolean>> read(@Body RequestContent requestContent);

    //提交极光token
    @POST("notice/pub/SetMessageToken")
    Flowable<HttpResult<Boolean>> postPushToken(@Body RequestContent requestContent);

    //禁言
    @POST("notice/pub/SetChatBlock")
    Flowable<HttpResult<Boolean>> setChatBlock(@Body RequestContent requestContent);

    //发送文字/图片信息
    @POST("notice/chat/Speak")
    Flowable<HttpResult<Boolean>> speak(@Body RequestContent requestContent);

    //发送文字/图片信息
    @POST("notice/chat/SpeakNew")
    Flowable<HttpResult<ChatSpeakReason>> speakNew(@Body RequestContent requestContent);

    //删除聊天信息
    @POST("notice/chat/DeleteChat")
    Flowable<HttpResult<Boolean>> delSpeak(@Body RequestContent requestContent);

    //获取消息
    @GET("notice/push/GetPushRemind")
    Flowable<HttpResult<PushRemind>> pushRemind();

    //获取进入直播间消息列表
    @GET("notice/push/GetUnreadMessageList")
    Flowable<HttpResult<List<SysNoticeResp>>> sysMessageNotice(@Query(value = "type") String type, @Query(value = "unType") String unType);

    //获取进入聊聊 直播公告
    @GET("notice/push/GetUnreadWebsiteList")
    Flowable<HttpResult<List<WebsiteNoticeResp>>> websiteNotice();

    //获取聊聊跑马灯
    @POST("notice/roommessage/SendHorse")
    Flowable<HttpResult<String>> sendHorse(@Body RequestContent requestContent);

    //获取直播间提醒消息
    @GET("notice/member/GetChatRemindList")
    Flowable<HttpResult<ReminderResponse>> getChatRemindList(@QueryMap RequestContent requestContent);

    //获取关注提醒消息
    @GET("notice/member/GetFollowRemindList")
    Flowable<HttpResult<ReminderResponse>> getFollowRemindList(@QueryMap RequestContent requestContent);

    //推送消息列表
    @GET("notice/AppPush/GetPushList")
    Flowable<HttpResult<PushListModel>> getPushList(@QueryMap RequestContent requestContent);

    //推送消息详情
    @GET("notice/AppPush/GetPush")
    Flowable<HttpResult<PushModel>> getPush(@Query(value = "id") String id);

    //获取消息设置设置
    @GET("notice/pub/Remind")
    Flowable<HttpResult<RemindModel>> remind();

    //设置直播按
    @POST("notice/member/SetMemberLiveRemind")
    Flowable<HttpResult<Boolean>> setMemberLiveRemind(@Body RequestContent requestContent);

    //设置直播间消息
    @POST("notice/member/SetChatRemind")
    Flowable<HttpResult<Boolean>> setChatRemind(@Body RequestContent requestContent);


    //设置大师感赞
    @POST("notice/member/SetMasterRemind")
    Flowable<HttpResult<Boolean>> setMasterRemind(@Body RequestContent requestContent);

    //发送房间购买提示信息
    @POST("notice/roommessage/sendroommessage")
    Flowable<HttpResult<String>> postSendOperatorNotice(@Body RequestContent requestContent);
}
