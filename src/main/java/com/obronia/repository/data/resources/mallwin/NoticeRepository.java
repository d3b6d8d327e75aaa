/*
 * Forwards notification, chat, reminder and user-setting requests to a remote data source that
 * implements the same interface, through one shared instance obtained from getInstance. Most
 * Flowable results are composed with a fresh ResultFlowableTransformer. websiteNotice and the two
 * reminder-list calls are returned unchanged, and so is every Completable. The class keeps no data
 * between calls apart from the instance and its source references.
 */
package com.obronia.repository.data.resources.mallwin;

import com.obronia.http.data.flowable.ResultFlowableTransformer;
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

public class NoticeRepository implements NoticeDataSource {

    /**
     * Volatile, so an instance assigned by one thread is visible to other threads calling
     * getInstance.
     */
    private static volatile NoticeRepository INSTANCE = null;

    /**
     * Each method calls this source, so the streams it returns decide what subscribers receive.
     */
    private final NoticeDataSource mRemoteDataSource;
    private final NoticeDataSource mLocalDataSource;

    /**
     * Private, so getInstance is the only way to create an instance; it just stores the two
     * sources.
     */
    private NoticeRepository(NoticeDataSource remote, NoticeDataSource locale) {
        this.mRemoteDataSource = remote;
        this.mLocalDataSource = locale;
    }

    /**
     * Creates the instance only while the field is null; every later call returns that first
     * instance and ignores the sources it is given.
     */
    public static NoticeRepository getInstance(NoticeDataSource remote, NoticeDataSource local) {
        if (INSTANCE == null) {
            synchronized (NoticeRepository.class) {
                INSTANCE = new NoticeRepository(remote, local);
            }
        }
        return INSTANCE;
    }

    /**
     * The params and the page are forwarded in that order; the result is a single PushListModel
     * even though a Page is passed.
     */
    @Override
    public Flowable<PushListModel> getPushList(PushListParams params, Page page) {
        return mRemoteDataSource.getPushList(params, page).compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<PushModel> getPush(String id) {
        return mRemoteDataSource.getPush(id).compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<List<ChatModel>> getChatList() {
        return mRemoteDataSource.getChatList().compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<ChatContentListModel> getChatContentList(String id) {
        return  mRemoteDataSource.getChatContentList(id).compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<List<ChatModel>> getUnReadList(String urlParams) {
        return mRemoteDataSource.getUnReadList(urlParams).compose(new ResultFlowableTransformer<>());
    }

    /**
     * speak and speakNew send the same SpeakParams but emit different things: a Boolean here and a
     * ChatSpeakReason below. Both pass through the transformer.
     */
    @Override
    public Flowable<Boolean> speak(SpeakParams params) {
        return mRemoteDataSource.speak(params).compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<ChatSpeakReason> speakNew(SpeakParams params) {
        return mRemoteDataSource.speakNew(params).compose(new ResultFlowableTransformer<>());
    }

    /**
     * Emits a Boolean after the transformer, in the same way as read and setChatBlock.
     */
    @Override
    public Flowable<Boolean> delSpeak(ChatDelParams params) {
        return mRemoteDataSource.delSpeak(params).compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<RemindModel> remind() {
        return mRemoteDataSource.remind().compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<Boolean> read(ReadParams params) {
        return mRemoteDataSource.read(params).compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<Boolean> setChatBlock(ShieldParams blaukParams) {
        return mRemoteDataSource.setChatBlock(blaukParams).compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<PushRemind> pushRemind() {
        return mRemoteDataSource.pushRemind().compose(new ResultFlowableTransformer<>());
    }

    /**
     * Returned without the result transformer, unlike sysMessageNotice just below, so its
     * emissions and errors come straight from the remote source.
     */
    @Override
    public Flowable<List<WebsiteNoticeResp>> websiteNotice() {
        return mRemoteDataSource.websiteNotice();
    }

    /**
     * The count arrives as a String and is forwarded untouched; nothing here parses it or checks
     * its range.
     */
    @Override
    public Flowable<List<SysNoticeResp>> sysMessageNotice(String count) {
        return mRemoteDataSource.sysMessageNotice(count).compose(new ResultFlowableTransformer<>());
    }

    /**
     * This method and every Completable call after it are forwarded with no transformer, so
     * completion and failure come directly from the remote source.
     */
    @Override
    public Completable postPushToken(SetPushTokenParams params) {
        return mRemoteDataSource.postPushToken(params);
    }

    @Override
    public Completable postSendOperatorNotice(OperatorNoticeParams params) {
        return mRemoteDataSource.postSendOperatorNotice(params);
    }

    @Override
    public Completable sendHorse(SendHorseParams params) {
        return mRemoteDataSource.sendHorse(params);
    }

    /**
     * This paged reminder list comes back as a ReminderResponse with no transformer;
     * getChatRemindList below follows the same pattern.
     */
    @Override
    public Flowable<ReminderResponse> getFollowRemindList(Page page) {
        return mRemoteDataSource.getFollowRemindList(page);
    }

    /**
     * Shares MemberRemindParams with setChatRemind, so the params type alone does not decide which
     * reminder changes; the method called does.
     */
    @Override
    public Completable setMemberLiveRemind(MemberRemindParams params) {
        return mRemoteDataSource.setMemberLiveRemind(params);
    }

    @Override
    public Flowable<ReminderResponse> getChatRemindList(Page page) {
        return mRemoteDataSource.getChatRemindList(page);
    }

    @Override
    public Completable setChatRemind(MemberRemindParams params) {
        return mRemoteDataSource.setChatRemind(params);
    }

    /**
     * Uses its own MasterRemindParams type, while the member and chat reminders share a single
     * params type.
     */
    @Override
    public Completable setMasterRemind(MasterRemindParams params) {
        return mRemoteDataSource.setMasterRemind(params);
    }

    /**
     * Takes no arguments; the remote stream is composed with a new transformer before it is
     * returned.
     */
    @Override
    public Flowable<NoticePopListModel> getPopList() {
        return mRemoteDataSource.getPopList().compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Completable setUserSettings(SetUserSettingsParams params) {
        return mRemoteDataSource.setUserSettings(params);
    }

    /**
     * Reading settings goes through the transformer, while writing them with setUserSettings above
     * does not, so only the read side passes through it.
     */
    @Override
    public Flowable<UserSettingsModel> getUserSettings(UserSettingsCheckParams params) {
        return mRemoteDataSource.getUserSettings(params).compose(new ResultFlowableTransformer<>());
    }
}
