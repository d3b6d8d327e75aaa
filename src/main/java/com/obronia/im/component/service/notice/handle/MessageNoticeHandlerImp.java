/*
 * Handles the notice-socket messages that concern chat lists and the notification center. Each
 * action is acted on only when SocketUtils produced the expected payload class. Interval actions
 * wait the pushed delay and then refresh the chat list or refetch notices through the inherited
 * INoticeHandler helpers. A withdraw action deletes one stored notice. sendNotice posts a system
 * notification whose tap fires a package-restricted NOTICE_ACTION_CLICK broadcast.
 */
package com.obronia.im.component.service.notice.handle;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.obronia.im.R;
import com.obronia.im.data.livedata.P2PListLiveData;
import com.obronia.im.data.model.socket.NoticeIntervalAction;
import com.obronia.im.data.model.socket.NoticeWithdrawAction;
import com.obronia.im.data.model.socket.NoticeWsMessage;
import com.obronia.im.data.room.PushNoticeRepository;
import com.obronia.im.data.room.bean.NoticeBase;

import io.reactivex.Flowable;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.concurrent.TimeUnit;

public class MessageNoticeHandlerImp extends INoticeHandler {

    private final Application application;

    public MessageNoticeHandlerImp(Application application) {
        super("MessageNoticeHandlerImp");
        this.application = application;
    }

    @Override
    public void onConnect() {

    }

    @Override
    public void handle(NoticeWsMessage msg) {
        if (msg == null || TextUtils.isEmpty(msg.action))
            return;
        Object o = msg.data;
        switch (msg.action) {
            case "notice_chat":
                if (o instanceof NoticeIntervalAction)
                    chatListAction(((NoticeIntervalAction) o).getDelay());
                break;

            case "notice_website":
                //通知中心
                if (o instanceof NoticeIntervalAction)
                    officialNoticeAction(application, ((NoticeIntervalAction) msg.data).getDelay());
                break;
            case "notice_message":
                //通知中心
                if (o instanceof NoticeIntervalAction) {
                    //系统消息
                    sysNoticeAction(application, ((NoticeIntervalAction) msg.data).getDelay());
                    //互动消息
                    getInteractiveNotice(application, ((NoticeIntervalAction) msg.data).getDelay());
                }
                break;

            case "internal_match_10_kasai":
                //系统消息
                if (o instanceof NoticeIntervalAction)
                    sysNoticeAction(application, ((NoticeIntervalAction) msg.data).getDelay(), "130");
                break;
            case "internal_match_kasai":
                //系统消息
                if (o instanceof NoticeIntervalAction)
                    sysNoticeAction(application, ((NoticeIntervalAction) msg.data).getDelay(), "131");
                break;
        }

        // Checked separately from the first switch, because a notice_withdraw frame carries a
        // NoticeWithdrawAction, not an interval payload.
        if (o instanceof NoticeWithdrawAction) {
            //推送的消息撤回通用
            switch (msg.action) {
                case "notice_withdraw":
                    // type 1 removes an official notice and type 2 a system notice. Other values
                    // are ignored.
                    if (((NoticeWithdrawAction) msg.data).type == 1) {
                        deleteOfficail(((NoticeWithdrawAction) msg.data).noticeId);
                    } else if (((NoticeWithdrawAction) msg.data).type == 2) {
                        deleteSys(((NoticeWithdrawAction) msg.data).noticeId);
                    }
                    break;
            }
        }

    }

    private void deleteOfficail(int noticeId) {
        // A new repository instance is created for each delete, the same pattern the fetch helpers
        // use.
        PushNoticeRepository noticeDB = new PushNoticeRepository(application);
        noticeDB.deleteOfficial(noticeId);
    }

    private void deleteSys(int noticeId) {
        PushNoticeRepository noticeDB = new PushNoticeRepository(application);
        noticeDB.deleteSys(noticeId);
    }

    /**
     * After time seconds, P2PListLiveData.init() reloads the chat list. Errors are only printed.
     */
    private void chatListAction(int time) {
        Flowable.just("").delay(time, TimeUnit.SECONDS)
                .subscribe(new DisposableSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        //获取消息列表 -> 更新通知列表
                        P2PListLiveData.init();
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });


    }

    private static void sendNotice(Application application, NoticeBase entity) {
        NotificationManager notificationManager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(application)
                .setAutoCancel(true)
                .setContentTitle(entity.getTitle())
                .setContentText(entity.getContent())
                .setVibrate(new long[]{100L, 100L, 200L});

        // setPackage limits the click broadcast to receivers in this app. The extras carry the
        // notice's title, id, type and action path as strings.
        Intent clickIntent = new Intent(NoticeConstants.NOTICE_ACTION_CLICK);
        clickIntent.setPackage(application.getPackageName());
        clickIntent.putExtra("notice_title", entity.getTitle());
        clickIntent.putExtra("notice_id", String.valueOf(entity.getNoticeId()));
        clickIntent.putExtra("notice_type", String.valueOf(entity.getNoticeType()));
        clickIntent.putExtra("notice_action_path", entity.getActionPath());

        // Every notice uses request code 3000, so FLAG_UPDATE_CURRENT keeps one shared
        // PendingIntent and overwrites its extras with the latest notice.
        PendingIntent pendingIntentClick = PendingIntent.getBroadcast(application, 3000, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntentClick);
        // From API 26 a notification needs a channel. Each notice id gets its own channel, named
        // with the app name.
        if (Build.VERSION.SDK_INT >= 26) {
            builder.setChannelId(String.valueOf(entity.getNoticeId()));
            NotificationChannel channel = new NotificationChannel(String.valueOf(entity.getNoticeId()),application.getString(R.string.module_app_name),NotificationManager.IMPORTANCE_DEFAULT);
            channel.canBypassDnd();
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            channel.shouldShowLights();
            channel.enableLights(true);
            channel.canShowBadge();
            channel.enableVibration(true);
            channel.getAudioAttributes();
            channel.getGroup();
            notificationManager.createNotificationChannel(channel);
        }
        // The notice id is also the notification id, so posting the same id again replaces the
        // earlier notification.
        notificationManager.notify(entity.getNoticeId(), builder.build());
    }
}
