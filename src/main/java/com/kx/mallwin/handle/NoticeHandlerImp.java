/*
 * Dispatches incoming websocket notice messages by their action string and by the runtime type of
 * their payload. It refreshes shared LiveData singletons, shows mute or ban prompts for the
 * logged-in member, and forwards live and game notices to the UI as Intent events on
 * EventIntentLiveData. The checks are separate ifs, not else-ifs, so one message can hit several
 * branches. For example, an action of "member_shotoff" carrying a MemberInfoAction payload calls
 * PersonInfoLiveData.init() twice. sendNotice builds a system notification whose tap broadcasts
 * "notice.action.click" with string extras that NoticeBroadcastReceiver reads back.
 */
package com.kx.mallwin.handle;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.obronia.http.data.flowable.ResultFlowableTransformer;
import com.obronia.im.R;
import com.obronia.im.component.service.notice.handle.INoticeHandler;
import com.obronia.im.data.model.im.chat.MemberStatus;
import com.obronia.im.data.model.socket.MemberInfoAction;
import com.obronia.im.data.model.socket.NoticeWsMessage;
import com.obronia.im.data.model.socket.OperateMemberAction;
import com.obronia.im.data.room.bean.NoticeBase;
import com.obronia.im.util.MessageUtils;
import com.obronia.lifecycle.ActivityManager;
import com.obronia.liveevent.data.EventIntentLiveData;
import com.obronia.liveevent.data.EventWrapper;
import com.obronia.repository.data.livedata.ApplyJoinAnchorRoomLiveData;
import com.obronia.repository.data.livedata.PersonInfoLiveData;
import com.obronia.repository.data.livedata.VipMemberInfoLiveData;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.model.params.repository.mallwin.notice.ApplyJoinAnchorRoom;
import com.obronia.repository.data.model.response.repository.mallwin.live.TaskGameTimes;
import com.obronia.repository.data.model.response.repository.mallwin.member.RegGoldNoticeModel;
import com.obronia.repository.data.model.response.repository.mallwin.notice.NoticeSocketModel;
import com.obronia.repository.util.behavior.live.ILiveBehavior;
import com.obronia.repository.util.behavior.live.LiveBehavior;
import com.kx.mallwin.ui.activity.NavigationActivity;

import io.reactivex.Flowable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.concurrent.TimeUnit;

public class NoticeHandlerImp extends INoticeHandler {

    /**
     * Application context kept for the registration-gift branch, which needs a context outside any
     * activity.
     */
    private final Application application;

    public NoticeHandlerImp(Application application) {
        // Passes a fixed tag name to the INoticeHandler base class.
        super("NoticeHandlerImp");
        this.application = application;
    }

    @Override
    public void onConnect() {

    }

    @Override
    public void handle(NoticeWsMessage msg) {
        // A message with no action cannot be routed, so it is dropped before any payload is read.
        if (msg == null || TextUtils.isEmpty(msg.action)) {
            return;
        }
        Object data = msg.data;
        final String action = msg.action;
        //强制登出
        if (action.equals("member_shotoff")) {
            PersonInfoLiveData.INSTANCE.init();
        }
        //网费推荐团队提升/ vip礼金
        if (action.equals("vip_promotion") || action.equals("vip_exp")) {
            VipMemberInfoLiveData.INSTANCE.init();
        }
        //主播请求连麦
        if (action.equals("notice_join_onlive")) {
            // Assumes the payload for this action was parsed as ApplyJoinAnchorRoom; any other
            // type throws ClassCastException here.
            ApplyJoinAnchorRoom model = (ApplyJoinAnchorRoom) data;
            ApplyJoinAnchorRoomLiveData.INSTANCE.initApplyModel(model);
        }
        //会员信息改变的通知
        if (data instanceof MemberInfoAction) {
            PersonInfoLiveData.INSTANCE.init();
        }

        //会员状态修改通知
        if (data instanceof OperateMemberAction) {
            //判断是否是自己的
            boolean isMine = MemberInfoLiveData.getId().equals(msg.memberId);
            final OperateMemberAction muteAction = (OperateMemberAction) msg.data;
            if (isMine) {
                ActivityManager activityManager = ActivityManager.getInstance();
                ILiveBehavior liveBehavior = LiveBehavior.create();
                boolean isHasAudienceActivity = liveBehavior.isInRoom();
                boolean isHasAnchorActivity = liveBehavior.isOpenLive();
                // True when the member is in a live room either as an audience member or as an
                // anchor.
                boolean isShow = isHasAudienceActivity || isHasAnchorActivity;
                // Stays 0 and memberStatus stays null for any other action, so nothing is shown
                // and no tab check is scheduled.
                int msgType = 0;
                MemberStatus memberStatus = null;
                switch (action) {
                    case "member_mute"://禁言
                        // A mute is only shown while the member is inside a live room, because
                        // outside a room there is nothing to mute.
                        if (isShow) {
                            msgType = 501;
                            memberStatus = new MemberStatus();
                            memberStatus.memberId = msg.memberId;
                            memberStatus.expireTime = muteAction.expireTime;
                            memberStatus.reason = muteAction.reason;
                            memberStatus.status = muteAction.status;
                        }
                        break;
                    case "member_disable"://封禁账号
                        // A ban is shown wherever the member is, unlike a mute.
                        msgType = 505;
                        memberStatus = new MemberStatus();
                        memberStatus.memberId = msg.memberId;
                        memberStatus.expireTime = muteAction.expireTime;
                        memberStatus.reason = muteAction.reason;
                        memberStatus.status = muteAction.status;
                        break;
                }
                if (memberStatus != null) {
                    // The last argument to showMessageType is false for a mute (501) and true for
                    // a ban (505).
                    boolean isMemberCancel = msgType == 501 ? false : true;
                    MessageUtils.showMessageType(msgType, memberStatus, "", isMemberCancel);
                }
                if (msgType == 505) {
                    // Emits one dummy value after 200 ms, then looks at whichever activity is on
                    // top at that moment.
                    Flowable.just("")
                            .delay(200, TimeUnit.MILLISECONDS)
                            .compose(new ResultFlowableTransformer<>())
                            .singleOrError()
                            .subscribe(new DisposableSingleObserver<String>() {
                                @Override
                                public void onSuccess(String s) {
                                    // Calls checkTab only if NavigationActivity is in front when
                                    // the delay ends; any other top activity is left alone.
                                    if (activityManager.topOfStackActivity() instanceof NavigationActivity) {
                                        ((NavigationActivity) activityManager.topOfStackActivity()).checkTab();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {

                                }
                            });

                }
            }
        }
        // 注册赠送黄金
        if(action.equals("activity_reg_gift_gold")){
            // Assumes the payload was parsed as RegGoldNoticeModel and passes it on with the
            // application context and a fixed 1.
            RegGoldNoticeModel noticeModel = (RegGoldNoticeModel) data;
            getRegisterActivityInfo(application,1,noticeModel);
        }
        if (action.equals("follow_user_live")
                || action.equals("designated_user_live")
                || action.equals("notice_invite_onlive")
                || action.equals("notice_join_onlive_v2")
                || action.equals("internal_match_10_kasai_v2")
                || action.equals("internal_match_kasai_v2")
                || action.equals("game_invite_v2")) {
            // All seven actions share the NoticeSocketModel payload. The action is copied onto the
            // model so the UI receiver can tell which notice it got.
            NoticeSocketModel noticeSocketModel = (NoticeSocketModel) data;
            noticeSocketModel.action = action;
            //像前端发送广播，是否展示
            Intent intent = new Intent("event_user_warn_top_tips");
            intent.putExtra("notice_socket_model", noticeSocketModel);
            // The EventWrapper key and the Intent action are the same string, so listeners can
            // match on either.
            EventIntentLiveData.send(new EventWrapper<Intent>("event_user_warn_top_tips", intent));
        }
        if(action.equals("activity_task_game_record")){
            // Assumes a TaskGameTimes payload, and forwards it under its own event key so the task
            // screen can refresh.
            TaskGameTimes times = (TaskGameTimes) data;
            Intent intent = new Intent("event_activity_task_game_record");
            intent.putExtra("notice_socket_game_task", times);
            // 刷新
            EventIntentLiveData.send(new EventWrapper<Intent>("event_activity_task_game_record", intent));
        }
    }

    /**
     * Posts a system notification for a stored notice; a tap sends a broadcast instead of opening
     * an activity directly.
     */
    private static void sendNotice(Application application, NoticeBase entity) {
        NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(application)
                .setAutoCancel(true)
                .setContentTitle(entity.getTitle())
                .setContentText(entity.getContent())
                .setVibrate(new long[]{100, 100, 200});
        Intent intent = new Intent("notice.action.click");
        // Setting the package limits the tap broadcast to this app's own receivers.
        intent.setPackage(application.getPackageName());
        // title
        intent.putExtra("notice_title", entity.getTitle());
        // noticeId
        intent.putExtra("notice_id", String.valueOf(entity.getNoticeId()));
        //type
        intent.putExtra("notice_type", String.valueOf(entity.getNoticeType()));
        //actionPath
        intent.putExtra("notice_action_path", entity.getActionPath());
        // Every call uses request code 3000 and the same action. FLAG_UPDATE_CURRENT therefore
        // rewrites the extras of one shared PendingIntent, so every pending notification carries
        // the most recent notice's extras.
        PendingIntent pendingIntentClick = PendingIntent.getBroadcast(application, 3000, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntentClick);
        // From API 26 a notification needs a channel. Here each notice id gets its own channel,
        // created before notify.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(String.valueOf(entity.getNoticeId()));
            NotificationChannel channel = new NotificationChannel(String.valueOf(entity.getNoticeId()), application.getString(R.string.module_app_name), NotificationManager.IMPORTANCE_DEFAULT);
            channel.canBypassDnd();
            //锁屏 lockscreenVisibility
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            //闪光 shouldShowLights
            channel.shouldShowLights();
            channel.enableLights(true);
            channel.canShowBadge();
            channel.enableVibration(true);
            channel.getAudioAttributes();
            channel.getGroup();
            manager.createNotificationChannel(channel);
        }
        // The notice id also serves as the notification id, so a second notice with the same id
        // replaces the first.
        manager.notify(entity.getNoticeId(), builder.build());
    }
}
