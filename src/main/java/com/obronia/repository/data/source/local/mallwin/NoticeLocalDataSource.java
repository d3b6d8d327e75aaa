/*
 * Implements NoticeDataSource as a lazily created singleton whose push, chat, reminder, notice and
 * user-setting operations all return null. The one instance is created under a class lock on first
 * request and shared afterwards. No method reads its parameters or keeps state, so a setter
 * followed by a getter never round-trips a value. Every Flowable and Completable result must be
 * null-checked before it is subscribed or chained.
 */
package com.obronia.repository.data.source.local.mallwin;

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
import com.obronia.repository.data.source.declare.mallwin.NoticeDataSource;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

/**
 * @describe: 消息相关模块本地数据源
 */
public class NoticeLocalDataSource implements NoticeDataSource {

    /**
     * Volatile publication makes the unlocked read in getInstance see either null or a fully built
     * instance, never one half-initialized.
     */
    private static volatile NoticeLocalDataSource INSTANCE = null;


    /**
     * Returns the shared instance, building it on the first call. Repeated calls and calls from
     * different threads all receive the same object.
     */
    public static NoticeLocalDataSource getInstance() {
        if (INSTANCE == null) {
            synchronized (NoticeLocalDataSource.class) {
                // Second test inside the lock, because another thread may have created the
                // instance while this one waited on the monitor.
                if (INSTANCE == null) {
                    INSTANCE = new NoticeLocalDataSource();
                }
            }
        }
        return INSTANCE;
    }

    // Prevent direct instantiation.
    private NoticeLocalDataSource() {
    }

    @Override
    public Flowable<PushListModel> getPushList(PushListParams params, Page page) {
        return null;
    }

    @Override
    public Flowable<PushModel> getPush(String id) {
        return null;
    }

    @Override
    public Flowable<List<ChatModel>> getChatList() {
        return null;
    }

    @Override
    public Flowable<ChatContentListModel> getChatContentList(String friendId) {
        return null;
    }

    @Override
    public Flowable<List<ChatModel>> getUnReadList(String friendId) {
        return null;
    }

    /**
     * Both speak and speakNew ignore the params and return null, so neither yields a Boolean nor a
     * ChatSpeakReason.
     */
    @Override
    public Flowable<Boolean> speak(SpeakParams params) {
        return null;
    }

    @Override
    public Flowable<ChatSpeakReason> speakNew(SpeakParams params) {
        return null;
    }

    /**
     * The Boolean-result operations delSpeak, read and setChatBlock return a null Flowable, not a
     * Flowable emitting false. No success or failure flag is ever emitted.
     */
    @Override
    public Flowable<Boolean> delSpeak(ChatDelParams params) {
        return null;
    }

    @Override
    public Flowable<RemindModel> remind() {
        return null;
    }

    @Override
    public Flowable<Boolean> read(ReadParams params) {
        return null;
    }

    @Override
    public Flowable<Boolean> setChatBlock(ShieldParams params) {
        return null;
    }

    @Override
    public Flowable<PushRemind> pushRemind() {
        return null;
    }

    @Override
    public Flowable<List<WebsiteNoticeResp>> websiteNotice() {
        return null;
    }

    /**
     * The type string is not read, and any value, null included, gives null.
     */
    @Override
    public Flowable<List<SysNoticeResp>> sysMessageNotice(String type) {
        return null;
    }

    @Override
    public Completable postPushToken(SetPushTokenParams params) {
        return null;
    }

    @Override
    public Completable postSendOperatorNotice(OperatorNoticeParams params) {
        return null;
    }

    @Override
    public Completable sendHorse(SendHorseParams params) {
        return null;
    }

    /**
     * The follow and chat reminder list methods ignore the Page argument and return null rather
     * than an empty ReminderResponse.
     */
    @Override
    public Flowable<ReminderResponse> getFollowRemindList(Page page) {
        return null;
    }

    /**
     * MemberRemindParams is not read here or in setChatRemind. Neither call records a reminder
     * that a later list call could return.
     */
    @Override
    public Completable setMemberLiveRemind(MemberRemindParams params) {
        return null;
    }

    @Override
    public Flowable<ReminderResponse> getChatRemindList(Page page) {
        return null;
    }

    @Override
    public Completable setChatRemind(MemberRemindParams params) {
        return null;
    }

    @Override
    public Completable setMasterRemind(MasterRemindParams params) {
        return null;
    }

    @Override
    public Flowable<NoticePopListModel> getPopList() {
        return null;
    }

    @Override
    public Completable setUserSettings(SetUserSettingsParams params) {
        return null;
    }

    /**
     * The check params are never read, so no UserSettingsModel comes back. Because setUserSettings
     * also stores nothing, a get after a set cannot reflect the set.
     */
    @Override
    public Flowable<UserSettingsModel> getUserSettings(UserSettingsCheckParams params) {
        return null;
    }
}
