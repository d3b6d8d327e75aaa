/*
 * Handles taps on notifications posted by NoticeHandlerImp.sendNotice by reading back their string
 * extras. A notice with an action path is routed through NoticeActionUtils. Otherwise the app
 * opens NoticeMessageActivity, unless that screen is already in front.
 */
package com.kx.mallwin.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.obronia.im.ui.activity.NoticeMessageActivity;
import com.obronia.lifecycle.ActivityManager;
import com.obronia.repository.data.model.response.repository.mallwin.notice.NoticeModel;
import com.obronia.util.AppUtils;
import com.kx.mallwin.ui.utils.NoticeActionUtils;

public class NoticeBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String intentAction = intent.getAction();
        //点击通知
        if ("notice.action.click".equals(intentAction)) {
            final String actionPath = intent.getStringExtra("notice_action_path");
            final String title = intent.getStringExtra("notice_title");
            final String noticeType = intent.getStringExtra("notice_type");
            final String noticeId = intent.getStringExtra("notice_id");

            // Built before the branch, but only the action-path route uses it.
            NoticeModel model = new NoticeModel(noticeId, noticeType, actionPath);
           if (!TextUtils.isEmpty(actionPath)) {
               NoticeActionUtils.noticeAction(context, title, model);
            }else {
                String isRunTop = AppUtils.appIsRunTop(context);
                // A non-empty result from appIsRunTop leads to a check of the activity stack, so
                // the message list is not opened on top of itself.
                if (!TextUtils.isEmpty(isRunTop)) {
                    Activity topActivity = ActivityManager.getInstance().topOfStackActivity();
                    if (topActivity == null) {
                        // With no tracked top activity the tap is dropped and nothing opens.
                        return ;
                    }
                    if (!(topActivity instanceof NoticeMessageActivity)) {
                        NoticeMessageActivity.start(context, 1);
                    }
                }else {
                    // An empty result opens the message list straight away, using the same
                    // argument 1.
                    NoticeMessageActivity.start(context, 1);
                }
            }
        }
    }

}
