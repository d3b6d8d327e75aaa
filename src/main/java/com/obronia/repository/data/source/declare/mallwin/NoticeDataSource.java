/*
 * Declares the notice, chat and push operations a data source must provide: sendHorse, system and
 * website notices, push tokens and push lists, chat messages and read state, remind and user
 * settings, and chat blocking. Calls that report an outcome emit it through RxJava Flowables,
 * several as a plain Boolean, while setters that report nothing return Completables. Only
 * getPushList and the two remind lists take a Page argument.
 */
package com.obronia.repository.data.source.declare.mallwin;

import com.obronia.repository.data.model.params.common.Page;
import com.obronia.repository.data.model.params.repository.mallwin.notice.MasterRemindParams;
import com.obronia.repository.data.model.params.repository.mallwin.notice.MemberRemindParams;
import com.obronia.repository.data.model.params.repository.mallwin.notice.OperatorNoticeParams;
import com.obronia.repository.data.model.params.repository.mallwin.notice.PushListParams;
import com.obronia.repository.data.model.params.repository.mallwin.notice.ReadParams;
import com.obronia.repository.data.model.params.repository.mallwin.notice.SendHorseParams;
import com.obronia.repository.data.model.params.repository.mallwin.notice.SetPushTokenParams;
import com.obronia.repository.data.model.params.repository.mallwin.notice.SetUserSettingsParams;
import com.obronia.repository.data.model.params.repository.mallwin.notice.ShieldParams;
import com.obronia.repository.data.model.params.repository.mallwin.notice.SpeakParams;
import com.obronia.repository.data.model.params.repository.mallwin.notice.UserSettingsCheckParams;
import com.obronia.repository.data.model.response.repository.mallwin.notice.ChatContentListModel;
import com.obronia.repository.data.model.response.repository.mallwin.notice.ChatDelParams;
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

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

/**
 * 申明通用接口类
 */
public interface NoticeDataSource {

    Completable sendHorse(SendHorseParams params);

    Flowable<PushModel> getPush(String pushId);

    /**
     * Takes the user as a String and emits a List of SysNoticeResp, while websiteNotice takes no
     * argument at all.
     */
    Flowable<List<SysNoticeResp>> sysMessageNotice(String user);

    Flowable<List<WebsiteNoticeResp>> websiteNotice();

    Completable postPushToken(SetPushTokenParams setPushTokenParams);

    /**
     * speak and speakNew take the same SpeakParams; speak emits only a Boolean while speakNew
     * emits a ChatSpeakReason model.
     */
    Flowable<Boolean> speak(SpeakParams speakParams);

    Flowable<ChatSpeakReason> speakNew(SpeakParams speakParams);

    /**
     * Takes ChatDelParams, a type that lives in the response notice package rather than the params
     * package, and emits a Boolean.
     */
    Flowable<Boolean> delSpeak(ChatDelParams chatDelParams);

    Flowable<List<ChatModel>> getChatList();

    Flowable<ChatContentListModel> getChatContentList(String chatId);

    /**
     * Takes a type string and emits the same ChatModel list type as getChatList.
     */
    Flowable<List<ChatModel>> getUnReadList(String type);

    Flowable<Boolean> read(ReadParams readParams);

    Flowable<PushRemind> pushRemind();

    Flowable<RemindModel> remind();

    Flowable<NoticePopListModel> getPopList();

    /**
     * setMemberLiveRemind and setChatRemind share the MemberRemindParams type, while
     * setMasterRemind takes its own MasterRemindParams.
     */
    Completable setMemberLiveRemind(MemberRemindParams memberRemindParams);

    Completable setMasterRemind(MasterRemindParams masterRemindParams);

    Completable setChatRemind(MemberRemindParams memberRemindParams);

    /**
     * getUserSettings takes UserSettingsCheckParams and emits UserSettingsModel; setUserSettings
     * takes a separate SetUserSettingsParams and returns only completion.
     */
    Flowable<UserSettingsModel> getUserSettings(UserSettingsCheckParams params);

    Completable setUserSettings(SetUserSettingsParams params);

    Flowable<PushListModel> getPushList(PushListParams params, Page page);

    Flowable<Boolean> setChatBlock(ShieldParams params);

    /**
     * The follow and chat remind lists share one signature, a Page in and a ReminderResponse out.
     */
    Flowable<ReminderResponse> getFollowRemindList(Page page);

    Flowable<ReminderResponse> getChatRemindList(Page page);

    Completable postSendOperatorNotice(OperatorNoticeParams params);
}
