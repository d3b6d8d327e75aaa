/*
 * Remote implementation of the notice data source. Each method gets a NoticeApi client from the
 * MallWin HTTP utility, sends one request and returns the server's answer as an RxJava Flowable or
 * Completable. Request bodies are built by wrapping the params, and sometimes a Page, with
 * RequestContent.create. Most responses go through HttpResultFlowableTransformer, whose output
 * type matches each method's declared element type. speakNew checks the raw state itself,
 * setUserSettings sets its own threads instead of using the transformer, and sysMessageNotice
 * derives one request argument locally from the app settings' noticeUnType list.
 */
package com.obronia.repository.data.source.remote.mallwin;

import android.text.TextUtils;

import com.obronia.http.HttpUtilFactory;
import com.obronia.repository.constants.AppConstants;
import com.obronia.repository.data.api.mallwin.NoticeApi;
import com.obronia.repository.data.exception.ResponseExceptionCenter;
import com.obronia.repository.data.exception.ResponseTipsException;
import com.obronia.repository.data.model.common.HttpResult;
import com.obronia.repository.data.model.params.RequestContent;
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
import com.obronia.repository.data.transform.flowable.HttpResultFlowableTransformer;
import com.obronia.repository.util.http.impl.MallWinHttpUtil;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.reactivestreams.Publisher;

public class NoticeRemoteDataSource implements NoticeDataSource {

    /**
     * Volatile so that a thread that sees a non-null value in getInstance's first, unlocked check
     * also sees a fully constructed object.
     */
    private static volatile NoticeRemoteDataSource INSTANCE = null;

    /**
     * Creates the singleton lazily with double-checked locking: the outer null check skips the
     * class lock once the instance exists, and the inner check stops two threads that both saw
     * null from each creating one.
     */
    public static NoticeRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            synchronized (NoticeRemoteDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new NoticeRemoteDataSource();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Private, so instances come only from getInstance; the class holds no per-request state, so
     * one shared instance serves all callers.
     */
    private NoticeRemoteDataSource() {
    }

    @Override
    public Flowable<PushListModel> getPushList(PushListParams params, Page page) {
        // The API client is looked up again on every call, and RequestContent wraps the filter
        // params together with the page being requested.
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(NoticeApi.class)
                .getPushList(RequestContent.create(params, page))
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<PushModel> getPush(String pushId) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(NoticeApi.class)
                .getPush(pushId)
                .compose(new HttpResultFlowableTransformer<>());
    }


    @Override
    public Flowable<List<ChatModel>> getChatList() {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(NoticeApi.class)
                .getChatList()
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<ChatContentListModel> getChatContentList(String friendId) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(NoticeApi.class)
                .getChatContentList(friendId)
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<List<ChatModel>> getUnReadList(String chatIds) {
        // The chat ids go to the API as one string and are not split or checked here.
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(NoticeApi.class)
                .getUnReadList(chatIds)
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<Boolean> speak(SpeakParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(NoticeApi.class)
                .speak(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * Checks the raw HttpResult itself instead of using the shared transformer: any state other
     * than 1 becomes an error, and which exception is built depends on whether data came back.
     */
    @Override
    public Flowable<ChatSpeakReason> speakNew(SpeakParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(NoticeApi.class)
                .speakNew(RequestContent.create(params))
                .flatMap(new Function<HttpResult<ChatSpeakReason>, Publisher<ChatSpeakReason>>() {
                    @Override
                    public Publisher<ChatSpeakReason> apply(final HttpResult<ChatSpeakReason> t) throws Exception {
                        // Emits the payload when present, otherwise an empty reason, so a success
                        // still yields one item
                        Flowable flowable = Flowable.just(t.data != null ? t.data : new ChatSpeakReason());
                        // Example: state 0 with non-null data gives a ResponseTipsException built
                        // from the whole result, state 0 with null data gives whatever
                        // ResponseExceptionCenter maps the result to, and state 1 emits the data.
                        if (t.state != 1) {
                            if (t.data != null) {
                                flowable = Flowable.error(new ResponseTipsException(t));
                            } else {
                                flowable = Flowable.error(ResponseExceptionCenter.getException(t));
                            }
                        }
                        return flowable;
                    }
                });
    }

    @Override
    public Flowable<Boolean> delSpeak(ChatDelParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(NoticeApi.class)
                .delSpeak(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<RemindModel> remind() {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(NoticeApi.class)
                .remind()
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<Boolean> read(ReadParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(NoticeApi.class)
                .read(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<Boolean> setChatBlock(ShieldParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(NoticeApi.class)
                .setChatBlock(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<PushRemind> pushRemind() {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(NoticeApi.class)
                .pushRemind()
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<List<WebsiteNoticeResp>> websiteNotice() {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(NoticeApi.class)
                .websiteNotice()
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<List<SysNoticeResp>> sysMessageNotice(String read) {
        // Builds a comma-separated list of the configured noticeUnType values, leaving out each
        // value whose text appears inside read. Example: noticeUnType [1, 2, 3] with read "2"
        // skips index 1 and gives "1,3"; a null or empty read keeps every value.
        StringBuilder unTypeSb = new StringBuilder();
        // If no list is configured, the loop is skipped and an empty string is sent as the second
        // argument.
        if (AppConstants.getAppSettings().noticeUnType != null) {
            for (int i = 0; i < AppConstants.getAppSettings().noticeUnType.size(); i++) {
                // The match is a substring test on the whole read string, so read "12" also leaves
                // out types 1 and 2.
                if (!TextUtils.isEmpty(read) && read.contains(String.valueOf(AppConstants.getAppSettings().noticeUnType.get(i)))){
                    continue;
                }else {
                    unTypeSb.append(AppConstants.getAppSettings().noticeUnType.get(i));
                    // A comma follows every kept value except one at the final index of the
                    // configured list.
                    if (i != AppConstants.getAppSettings().noticeUnType.size()-1){
                        unTypeSb.append(",");
                    }
                }
            }
        }
        // read is passed on unchanged next to the derived list.
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(NoticeApi.class)
                .sysMessageNotice(read,unTypeSb.toString())
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Completable postPushToken(SetPushTokenParams params) {
        // ignoreElements drops whatever value the transformer emits, so callers get only
        // completion or the error.
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(NoticeApi.class)
                .postPushToken(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    @Override
    public Completable postSendOperatorNotice(OperatorNoticeParams params) {
        // Same completion-only pattern as postPushToken: a failed response still arrives as an
        // error, and any success payload is discarded.
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(NoticeApi.class)
                .postSendOperatorNotice(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    @Override
    public Completable sendHorse(SendHorseParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(NoticeApi.class)
                .sendHorse(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    @Override
    public Flowable<ReminderResponse> getFollowRemindList(Page page) {
        // Only paging is sent here; RequestContent.create is given the Page alone, with no filter
        // params.
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(NoticeApi.class)
                .getFollowRemindList(RequestContent.create(page))
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Completable setMemberLiveRemind(MemberRemindParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(NoticeApi.class)
                .setMemberLiveRemind(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    @Override
    public Flowable<ReminderResponse> getChatRemindList(Page page) {
        // Paged the same way as getFollowRemindList, with the Page as the whole request content.
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(NoticeApi.class)
                .getChatRemindList(RequestContent.create(page))
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Completable setChatRemind(MemberRemindParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(NoticeApi.class)
                .setChatRemind(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    @Override
    public Completable setMasterRemind(MasterRemindParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(NoticeApi.class)
                .setMasterRemind(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    @Override
    public Flowable<NoticePopListModel> getPopList() {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(NoticeApi.class)
                .getPopList()
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Completable setUserSettings(SetUserSettingsParams params) {
        // Unlike the other Completable calls in this class, this skips
        // HttpResultFlowableTransformer; it subscribes on the io scheduler and delivers on the
        // Android main thread, and ignoreElements drops the response body.
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(NoticeApi.class)
                .setUserSettings(RequestContent.create(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .ignoreElements();
    }

    @Override
    public Flowable<UserSettingsModel> getUserSettings(UserSettingsCheckParams params) {
        // The check params are wrapped and sent, and the settings come back through the shared
        // transformer.
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(NoticeApi.class)
                .getUserSettings(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>());
    }

}
